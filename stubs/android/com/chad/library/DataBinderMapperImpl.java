package com.chad.library;

/**
 * Stand-in for the mapper of BaseRecyclerViewAdapterHelper 3.x (not served by the registries here):
 * none of that library's layouts is used by this build.
 */
public class DataBinderMapperImpl extends main.smart.hy.NoLayoutMapper {
}
