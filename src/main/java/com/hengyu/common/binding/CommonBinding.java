/*
 * Binding adapter for a "visible" boolean attribute on any view.
 */
package com.hengyu.common.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class CommonBinding {
    @BindingAdapter("visible")
    public static void visible(View view, boolean visible) {
        // false uses GONE, so the view takes no space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
