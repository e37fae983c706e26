/*
 * Base of the comment-text binding. It exposes the comment EditText and the SendCommentViewModel,
 * and leaves setViewModel abstract so that the implementing class marks its own dirty bits and
 * schedules the rebind.
 */
package main.smart.bus.mine.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import main.smart.bus.mine.viewModel.SendCommentViewModel;

public abstract class ViewCommentTypeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @Bindable
  protected SendCommentViewModel mViewModel;

  protected ViewCommentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
  }

  /**
   * A null view model is allowed, and then the text field is bound to nothing.
   */
  public abstract void setViewModel(@Nullable SendCommentViewModel viewModel);
}
