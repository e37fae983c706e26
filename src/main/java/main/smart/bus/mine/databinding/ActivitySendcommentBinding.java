/*
 * View handles and two bindable variables for the send-comment layout. The toolbar, driver info
 * and comment type blocks are included layouts with their own bindings, registered as contained so
 * that they rebind with this one. ActivitySendcommentBindingImpl implements setViewModel and
 * setAdapter; it puts the adapter on rvPicture and hands it the view model's images list. inflate
 * builds a new, unattached instance with the default binding component.
 */
package main.smart.bus.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import main.smart.bus.common.databinding.CommonToolbarBinding;
import main.smart.bus.mine.R;
import main.smart.bus.mine.adapter.PictureAdapter;
import main.smart.bus.mine.view.RatingView;
import main.smart.bus.mine.viewModel.SendCommentViewModel;

public abstract class ActivitySendcommentBinding extends ViewDataBinding {
  @NonNull
  public final ViewCommentTypeBinding commentLayout;

  @NonNull
  public final ViewDriverInfoBinding driverLayout;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final CommonToolbarBinding toolbar;

  /**
   * The source of the images LiveData. While it is null, the adapter's list is left as it is.
   */
  @Bindable
  protected SendCommentViewModel mViewModel;

  /**
   * Placed on rvPicture. submitList runs only when both this and the view model are set.
   */
  @Bindable
  protected PictureAdapter mAdapter;

  protected ActivitySendcommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCommentTypeBinding commentLayout, ViewDriverInfoBinding driverLayout, RatingView ratingView,
      RecyclerView rvPicture, Button submitButton, CommonToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentLayout = commentLayout;
    setContainedBinding(this.commentLayout);
    this.driverLayout = driverLayout;
    setContainedBinding(this.driverLayout);
    this.ratingView = ratingView;
    this.rvPicture = rvPicture;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
  }

  /**
   * The implementation marks the view model dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable SendCommentViewModel viewModel);

  public abstract void setAdapter(@Nullable PictureAdapter adapter);

  @NonNull
  public static ActivitySendcommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false mean the caller adds the root view itself.
    return ViewDataBinding.<ActivitySendcommentBinding>inflateInternal(inflater, R.layout.activity_sendcomment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
