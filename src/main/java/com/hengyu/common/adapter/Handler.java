package com.hengyu.common.adapter;

import android.view.View;

/** Click on a view of a list row, with the row's item. */
public interface Handler<T> {
    void onClick(View view, T data);
}
