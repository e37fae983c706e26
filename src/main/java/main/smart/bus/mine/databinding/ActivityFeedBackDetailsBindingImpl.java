/*
 * Binds the feedback details layout to FeedBackDetailsVm. Five LiveData of the view model (type,
 * company, content, reply, replyText) are observed as local fields 0 to 4. Changes to them,
 * setting vm or lis, and a full invalidation each add a bit to mDirtyFlags; executeBindings reads
 * and clears the bits, then updates only the views those bits touch. Text typed in etReply flows
 * back into replyText through an inverse listener, so the box works both ways. The included
 * toolbar binding is invalidated, checked, rebound and given the lifecycle owner along with this
 * one.
 */
package main.smart.bus.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import main.smart.bus.mine.R;
import main.smart.bus.mine.viewModel.FeedBackDetailsVm;
import main.smart.gaoyou.BR;

public class ActivityFeedBackDetailsBindingImpl extends ActivityFeedBackDetailsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twelve slots. The root at slot 0 includes common_toolbar into slot 7.
    sIncludes = new IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[] {"common_toolbar"}, new int[] {7},
        new int[] {main.smart.bus.common.R.layout.common_toolbar});
    sViewsWithIds = new SparseIntArray();
    // These four views have ids but no binding expressions, and they land in slots 8 to 11.
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.ratingBar, 9);
    sViewsWithIds.put(R.id.rvPicture, 10);
    sViewsWithIds.put(R.id.rvReply, 11);
  }

  /**
   * Bits 0 to 4 stand for the five LiveData fields, 0x20 for vm, 0x40 for lis and 0x80 for a full
   * rebind.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  // Inverse Binding Event Handlers: vm.replyText follows the typed reply
  private InverseBindingListener etReplyandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes only while a view model is set. With none, typing changes nothing outside the view.
      if (mVm != null) mVm.getReplyText().setValue(TextViewBindingAdapter.getTextString(etReply));
    }
  };

  public ActivityFeedBackDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityFeedBackDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The five local fields match the five LiveData registrations in executeBindings.
    super(bindingComponent, root, 5
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[5]
        , (android.widget.RatingBar) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.ScrollView) bindings[8]
        , (main.smart.bus.common.databinding.CommonToolbarBinding) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
    );
    ((View) bindings[0]).setTag(null);
    this.btnSubmit.setTag(null);
    this.etReply.setTag(null);
    this.tvCompany.setTag(null);
    this.tvContent.setTag(null);
    this.tvReply.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    // Leaves only 0x80, which every mask in executeBindings includes. The first pass therefore
    // binds the texts, the listener and the text watcher.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
    }
    // The toolbar is a separate binding and has to be invalidated on its own.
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
    // Pending work in the toolbar counts too, even when this binding has no dirty bits.
    return toolBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      this.mVm = (FeedBackDetailsVm) variable;
      synchronized(this) {
        // The dirty bit for vm. executeBindings then re-reads all five LiveData from the new view
        // model.
        mDirtyFlags |= 0x20L;
      }
    } else if (BR.lis == variableId) {
      this.mLis = (View.OnClickListener) variable;
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
    } else {
      // An unknown variable id is refused without touching the flags.
      return false;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar needs the owner too, or LiveData bound inside it would not update.
    toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A change to any of the five LiveData sets its own bit. For example, company is field 1 and
    // sets 0x2, which falls inside 0xbf and rebinds the texts.
    if (localFieldId < 5 && fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  private static String valueOf(MutableLiveData<String> field) {
    // A missing view model or field turns the text into null.
    return field != null ? field.getValue() : null;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedBackDetailsVm vm = mVm;
    // 0xbf is bits 0 to 5 plus 0x80. It matches any LiveData change, a new vm or a full rebind,
    // but not lis alone.
    if ((dirtyFlags & 0xbfL) != 0) {
      MutableLiveData<String> type = vm != null ? vm.getFeedBackType() : null;
      MutableLiveData<String> company = vm != null ? vm.getCompany() : null;
      MutableLiveData<String> content = vm != null ? vm.getFeedBackContent() : null;
      MutableLiveData<String> reply = vm != null ? vm.getFeedBackReply() : null;
      MutableLiveData<String> replyText = vm != null ? vm.getReplyText() : null;
      // Re-registering moves the observers to the current view model's LiveData, or drops them
      // when vm is null.
      updateLiveDataRegistration(0, type);
      updateLiveDataRegistration(1, company);
      updateLiveDataRegistration(2, content);
      updateLiveDataRegistration(3, reply);
      updateLiveDataRegistration(4, replyText);
      TextViewBindingAdapter.setText(this.tvType, valueOf(type));
      TextViewBindingAdapter.setText(this.tvCompany, valueOf(company));
      TextViewBindingAdapter.setText(this.tvContent, valueOf(content));
      TextViewBindingAdapter.setText(this.tvReply, valueOf(reply));
      // After typing, replyText changes and this line runs again. TextViewBindingAdapter.setText
      // leaves the view alone when the text is unchanged, so the echo of typed text does not loop.
      TextViewBindingAdapter.setText(this.etReply, valueOf(replyText));
    }
    // 0xc0 matches a new lis or a full rebind.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.btnSubmit.setOnClickListener(mLis);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Runs only on a full rebind, not on each text change.
      TextViewBindingAdapter.setTextWatcher(this.etReply, null, null, null, etReplyandroidTextAttrChanged);
    }
    // Runs the toolbar's own pending bindings after this layout's.
    executeBindingsOn(toolBar);
  }
}
