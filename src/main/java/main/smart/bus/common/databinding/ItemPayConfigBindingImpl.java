/*
 * Binds one pay-method row. A click on the root passes the current record to handler, and a rebind
 * copies the record's name and hasChecked into the text and the radio button. Only record has a
 * dirty bit, 0x1, because handler is read at click time.
 */
package main.smart.bus.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import main.smart.bus.common.bean.PayConfigBean;
import main.smart.gaoyou.BR;

public class ItemPayConfigBindingImpl extends ItemPayConfigBinding {

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemPayConfigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemPayConfigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.RadioButton) bindings[2]
    );
    ((View) bindings[0]).setTag(null);
    this.tvPayName.setTag(null);
    this.mrbCheck.setTag(null);
    setRootTag(root);
    // listeners
    root.setOnClickListener(v -> {
      // A null handler drops the click. The record is read when the row is clicked, not when it is
      // bound.
      if (handler != null) handler.onClick(v, record);
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (BR.record == variableId) {
      // hasChecked is a plain property and no field is observed, so a changed selection shows only
      // after record is set again or the binding is invalidated.
      this.record = (PayConfigBean) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
    } else if (BR.handler == variableId) {
      this.handler = (com.hengyu.common.adapter.Handler) variable;
    } else {
      return false;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PayConfigBean record = this.record;
    // Mask 0x5 is the record bit or the invalidate bit 0x4. A null record leaves both views as
    // they were.
    if ((dirtyFlags & 0x5L) != 0 && record != null) {
      TextViewBindingAdapter.setText(this.tvPayName, record.getPayName());
      this.mrbCheck.setChecked(record.getHasChecked());
    }
  }
}
