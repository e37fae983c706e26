/*
 * Keeps the comment EditText and SendCommentViewModel.feedbackContent in step in both directions.
 * executeBindings writes the LiveData's value into the field and registers to observe it, and a
 * text watcher installed on the first pass writes each edit back. The dirty bits are: 0x1 when
 * feedbackContent changes, 0x2 when the view model is replaced, and 0x4 on full invalidation.
 */
package main.smart.bus.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import main.smart.gaoyou.BR;

public class ViewCommentTypeBindingImpl extends ViewCommentTypeBinding {

  /**
   * All bits are set until the constructor's invalidateAll narrows them to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Inverse Binding Event Handlers: viewModel.feedbackContent follows the typed text
  private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // When no view model is set, the typed text is not stored anywhere.
      if (mViewModel != null) mViewModel.feedbackContent.setValue(TextViewBindingAdapter.getTextString(etContent));
    }
  };

  public ViewCommentTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ViewCommentTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0, which is the observed feedbackContent LiveData.
    super(bindingComponent, root, 1, (android.widget.EditText) bindings[1]);
    ((View) bindings[0]).setTag(null);
    this.etContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 on its own also passes the 0x7 text check, so a full rebind both sets the text and
      // installs the watcher.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((main.smart.bus.mine.viewModel.SendCommentViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable main.smart.bus.mine.viewModel.SendCommentViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks only that the view model changed, so the next pass re-reads and re-registers
      // feedbackContent but leaves the watcher as it is.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is feedbackContent, and a new value in it sets 0x1 so the text is refreshed.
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
      // The flags are copied and cleared under the lock, so any change that arrives during the
      // pass schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      MutableLiveData<String> content = mViewModel != null ? mViewModel.feedbackContent : null;
      // Moves observation to the current view model's LiveData, or stops observing when the view
      // model is null.
      updateLiveDataRegistration(0, content);
      // setText leaves the field alone when the text is unchanged, which stops the watcher's
      // write-back from coming round again.
      TextViewBindingAdapter.setText(this.etContent, content != null ? content.getValue() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The watcher only has to be installed once, on full invalidation.
      TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentandroidTextAttrChanged);
    }
  }
}
