/*
 * Keeps the lost-and-found edit form and its view model in step in both directions. Nine LiveData
 * fields of the view model each own one dirty bit (0 to 8), setting the view model sets bit 9 and
 * a full invalidation sets bit 10; executeBindings reads and clears the bits and rewrites only the
 * views whose own bit, or bit 9 or 10, is set. Four edit texts push typed text back into their
 * LiveData through inverse listeners, attached only on the full pass. The click listener has no
 * bit: setVariable hands it to the views at once.
 */
package main.smart.bus.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import main.smart.bus.home.R;
import main.smart.gaoyou.BR;

public class HomeActLostZzUpdateBindingImpl extends HomeActLostZzUpdateBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen binding slots in all; slot 0, the root, includes the shared toolbar layout, whose
    // binding lands in slot 13.
    sIncludes = new IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {13}, new int[] {main.smart.bus.common.R.layout.common_toolbar});
    // These two views are found by id rather than by a binding tag, in slots 11 and 12, which is
    // why the constructor clears no tag on them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_picture, 11);
    sViewsWithIds.put(R.id.mb_submit, 12);
  }

  /**
   * Starts with every bit set so anything before the first invalidateAll counts as pending; the
   * constructor then narrows it to the full-pass bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Inverse Binding Event Handlers: viewModel.title follows the typed text
  private InverseBindingListener etTitleandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // With no view model bound, the typed text is not stored anywhere. The write marks bit 5
      // through the LiveData observer, so the next pass sets the same text back on the field.
      if (mViewModel != null) mViewModel.title.setValue(TextViewBindingAdapter.getTextString(etTitle));
    }
  };

  // Inverse Binding Event Handlers: viewModel.name follows the typed text
  private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      if (mViewModel != null) mViewModel.name.setValue(TextViewBindingAdapter.getTextString(etName));
    }
  };

  // Inverse Binding Event Handlers: viewModel.phone follows the typed text
  private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      if (mViewModel != null) mViewModel.phone.setValue(TextViewBindingAdapter.getTextString(etPhone));
    }
  };

  // Inverse Binding Event Handlers: viewModel.content follows the typed text
  private InverseBindingListener etContentandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      if (mViewModel != null) mViewModel.content.setValue(TextViewBindingAdapter.getTextString(etContent));
    }
  };

  public HomeActLostZzUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private HomeActLostZzUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 is the number of observed fields, matching the nine LiveData registrations in
    // executeBindings. Slot order differs from argument order, e.g. etTitle is slot 1 and
    // etContent slot 9.
    super(bindingComponent, root, 9
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[1]
        , (android.widget.Button) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (main.smart.bus.common.databinding.CommonToolbarBinding) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
    );
    ((View) bindings[0]).setTag(null);
    this.etTitle.setTag(null);
    this.tvPublishType.setTag(null);
    this.tvObjType.setTag(null);
    this.tvTime.setTag(null);
    this.tvLineName.setTag(null);
    this.tvCph.setTag(null);
    this.etName.setTag(null);
    this.etPhone.setTag(null);
    this.etContent.setTag(null);
    setRootTag(root);
    // Schedules the first full pass so every field is filled and the text watchers attached.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 10 alone selects every block in executeBindings, since each
      // mask includes 0x400.
      mDirtyFlags = 0x400L;
    }
    // The toolbar is invalidated too, since its pass runs from executeBindings through
    // executeBindingsOn.
    toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return toolBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setViewModel((main.smart.bus.home.viewModel.LossZzUpdateVm) variable);
      return true;
    }
    if (BR.lis == variableId) {
      // The listener goes to the five text views and the submit button straight away, with no
      // dirty bit or rebind; passing null removes it from all six.
      this.mLis = (View.OnClickListener) variable;
      this.tvPublishType.setOnClickListener(mLis);
      this.tvObjType.setOnClickListener(mLis);
      this.tvTime.setOnClickListener(mLis);
      this.tvLineName.setOnClickListener(mLis);
      this.tvCph.setOnClickListener(mLis);
      this.mbSubmit.setOnClickListener(mLis);
      return true;
    }
    return false;
  }

  
  public void setViewModel(@Nullable main.smart.bus.home.viewModel.LossZzUpdateVm ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 9 (0x200) is in every text block's mask, so a new view model rewrites all nine fields
      // and moves each LiveData registration to the new model's fields, but leaves the text
      // watchers alone.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar gets the same owner so its LiveData is observed on the same lifecycle.
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only the nine LiveData slots count, and only a whole-value change (BR._all); e.g. a change
    // in slot 4 (cph) sets 0x10, which only the 0x610 block matches.
    if (localFieldId < 9 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change arriving while views are updated sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x601L) != 0) {
      MutableLiveData<String> publishTypeText = mViewModel != null ? mViewModel.publishTypeText : null;
      // Moves observation of slot 0 to the current model's LiveData, or drops it when there is no
      // model; a null model or a null value clears the text.
      updateLiveDataRegistration(0, publishTypeText);
      TextViewBindingAdapter.setText(this.tvPublishType, publishTypeText != null ? publishTypeText.getValue() : null);
    }
    if ((dirtyFlags & 0x602L) != 0) {
      MutableLiveData<String> itemTypeText = mViewModel != null ? mViewModel.itemTypeText : null;
      updateLiveDataRegistration(1, itemTypeText);
      TextViewBindingAdapter.setText(this.tvObjType, itemTypeText != null ? itemTypeText.getValue() : null);
    }
    if ((dirtyFlags & 0x604L) != 0) {
      MutableLiveData<String> pickupTime = mViewModel != null ? mViewModel.pickupTime : null;
      updateLiveDataRegistration(2, pickupTime);
      TextViewBindingAdapter.setText(this.tvTime, pickupTime != null ? pickupTime.getValue() : null);
    }
    if ((dirtyFlags & 0x608L) != 0) {
      MutableLiveData<String> lineName = mViewModel != null ? mViewModel.lineName : null;
      updateLiveDataRegistration(3, lineName);
      TextViewBindingAdapter.setText(this.tvLineName, lineName != null ? lineName.getValue() : null);
    }
    if ((dirtyFlags & 0x610L) != 0) {
      MutableLiveData<String> cph = mViewModel != null ? mViewModel.cph : null;
      updateLiveDataRegistration(4, cph);
      TextViewBindingAdapter.setText(this.tvCph, cph != null ? cph.getValue() : null);
    }
    if ((dirtyFlags & 0x620L) != 0) {
      MutableLiveData<String> title = mViewModel != null ? mViewModel.title : null;
      updateLiveDataRegistration(5, title);
      TextViewBindingAdapter.setText(this.etTitle, title != null ? title.getValue() : null);
    }
    if ((dirtyFlags & 0x640L) != 0) {
      MutableLiveData<String> name = mViewModel != null ? mViewModel.name : null;
      updateLiveDataRegistration(6, name);
      TextViewBindingAdapter.setText(this.etName, name != null ? name.getValue() : null);
    }
    if ((dirtyFlags & 0x680L) != 0) {
      MutableLiveData<String> phone = mViewModel != null ? mViewModel.phone : null;
      updateLiveDataRegistration(7, phone);
      TextViewBindingAdapter.setText(this.etPhone, phone != null ? phone.getValue() : null);
    }
    if ((dirtyFlags & 0x700L) != 0) {
      MutableLiveData<String> content = mViewModel != null ? mViewModel.content : null;
      updateLiveDataRegistration(8, content);
      TextViewBindingAdapter.setText(this.etContent, content != null ? content.getValue() : null);
    }
    if ((dirtyFlags & 0x400L) != 0) {
      // The watchers read mViewModel when they fire, so a later view model swap through bit 9
      // needs no new watchers; they are attached only on a full pass.
      TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, etTitleandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etName, null, null, null, etNameandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, etContentandroidTextAttrChanged);
    }
    // The included toolbar runs its own pending bindings last.
    executeBindingsOn(toolBar);
  }
}
