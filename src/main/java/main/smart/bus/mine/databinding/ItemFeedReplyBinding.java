/*
 * Base of a reply row's binding that exposes the time and content text views, together with the
 * FeedBackReplyEntity being displayed; getReplyEntity gives null until a value has been stored.
 */
package main.smart.bus.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import main.smart.bus.mine.bean.FeedBackReplyEntity;

public abstract class ItemFeedReplyBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView contentText;

  @Bindable
  protected FeedBackReplyEntity mReplyEntity;

  protected ItemFeedReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView timeText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.contentText = contentText;
  }

  @Nullable
  public FeedBackReplyEntity getReplyEntity() {
    return mReplyEntity;
  }
}
