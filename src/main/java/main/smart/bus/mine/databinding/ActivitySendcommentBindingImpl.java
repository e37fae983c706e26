/*
 * Binds the send-comment layout to SendCommentViewModel and PictureAdapter. The view model's
 * images LiveData is the only observed field (local field 0). A change to it, a new view model, a
 * new adapter and a full invalidation set the dirty bits 0x1, 0x2, 0x4 and 0x8. executeBindings
 * puts the adapter on rvPicture, submits the current images to it, then runs the three included
 * bindings.
 */
package main.smart.bus.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import main.smart.bus.mine.R;
import main.smart.bus.mine.adapter.PictureAdapter;
import main.smart.bus.mine.viewModel.SendCommentViewModel;
import main.smart.gaoyou.BR;

public class ActivitySendcommentBindingImpl extends ActivitySendcommentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots. The root at slot 0 includes common_toolbar at 1, and the view at slot 7
    // includes the driver info and comment type layouts at 2 and 3.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {1},
        new int[] {main.smart.bus.common.R.layout.common_toolbar});
    sIncludes.setIncludes(7, new String[] {"view_driver_info", "view_comment_type"}, new int[] {2, 3},
        new int[] {R.layout.view_driver_info, R.layout.view_comment_type});
    sViewsWithIds = new SparseIntArray();
    // Views with ids but no binding expressions, in slots 4 to 6.
    sViewsWithIds.put(R.id.ratingView, 4);
    sViewsWithIds.put(R.id.rvPicture, 5);
    sViewsWithIds.put(R.id.submitButton, 6);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySendcommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivitySendcommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the images LiveData.
    super(bindingComponent, root, 1
        , (main.smart.bus.mine.databinding.ViewCommentTypeBinding) bindings[3]
        , (main.smart.bus.mine.databinding.ViewDriverInfoBinding) bindings[2]
        , (main.smart.bus.mine.view.RatingView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.Button) bindings[6]
        , (main.smart.bus.common.databinding.CommonToolbarBinding) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    ((View) bindings[7]).setTag(null);
    setRootTag(root);
    // Leaves only 0x8, which matches both masks in executeBindings, so the adapter and the images
    // are applied on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    // Each included layout has its own binding and is invalidated here as well.
    toolbar.invalidateAll();
    driverLayout.invalidateAll();
    commentLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any included binding makes the whole layout pending.
    return toolbar.hasPendingBindings() || driverLayout.hasPendingBindings() || commentLayout.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // Both known ids go through the typed setters, so they set the same flags as a direct call.
      setViewModel((SendCommentViewModel) variable);
    } else if (BR.adapter == variableId) {
      setAdapter((PictureAdapter) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable SendCommentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the view model as changed, so executeBindings re-registers images from it.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setAdapter(@Nullable PictureAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // Marks the adapter as changed, so it is put on rvPicture again and handed the current list.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
    driverLayout.setLifecycleOwner(lifecycleOwner);
    commentLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only field 0 exists, so any change to the images list sets 0x1.
    if (localFieldId == 0 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SendCommentViewModel viewModel = mViewModel;
    PictureAdapter adapter = mAdapter;
    // 0xc matches a new adapter or a full rebind. A changed images list alone keeps the same
    // adapter on the view.
    if ((dirtyFlags & 0xcL) != 0) {
      this.rvPicture.setAdapter(adapter);
    }
    // 0xf covers every bit. For example, an images change (0x1) resubmits the list to the current
    // adapter.
    if ((dirtyFlags & 0xfL) != 0) {
      MutableLiveData<List<String>> viewModelImages = viewModel != null ? viewModel.images : null;
      // The observer follows the current view model's images and is dropped when there is no view
      // model.
      updateLiveDataRegistration(0, viewModelImages);
      if (adapter != null && viewModelImages != null) {
        // Skipped while either one is null. The list submitted is the value at bind time.
        adapter.submitList(viewModelImages.getValue());
      }
    }
    // The included bindings run after this layout's own bindings.
    executeBindingsOn(toolbar);
    executeBindingsOn(driverLayout);
    executeBindingsOn(commentLayout);
  }
}
