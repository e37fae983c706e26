/*
 * Holds the three views of the shared toolbar: its container, the back icon and the title text.
 * ToolBarHelper sets the title and makes the back icon finish the activity.
 */
package main.smart.bus.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommonToolbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout toolBarLayout;

  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final TextView toolbarTvTitle;

  /**
   * Declares no bindable values, so everything on the toolbar is set from code.
   */
  protected CommonToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout toolBarLayout, ImageView toolbarIvBack, TextView toolbarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBarLayout = toolBarLayout;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarTvTitle = toolbarTvTitle;
  }
}
