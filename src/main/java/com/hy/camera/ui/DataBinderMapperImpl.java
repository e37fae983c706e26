package com.hy.camera.ui;

/** This module has no layout with a binding in this build. */
public class DataBinderMapperImpl extends main.smart.hy.NoLayoutMapper {
}
