/*
 * Binds one feedback reply row: the entity's creation time is written to timeText after a fixed
 * label, and the reply content is written to contentText. No observable is registered, so work is
 * marked only by setReplyEntity and invalidateAll, and any marked bit makes executeBindings
 * rewrite both texts.
 */
package main.smart.bus.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.smart.gaoyou.BR;

public class ItemFeedReplyBindingImpl extends ItemFeedReplyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * 0x1 marks a new entity and 0x2 a full invalidation; both fall under mask 0x3, so they cause
     * the same work.
     */
    public long mDirtyFlags = -1L;

    public ItemFeedReplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemFeedReplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero observable count means onFieldChange never requests a rebind. A changed entity
        // is shown only after it is passed to setReplyEntity again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable id is BR.entity even though the setter is named for the reply. Ids other
        // than BR.entity are reported as not set.
        if (BR.entity == variableId) {
            setReplyEntity((main.smart.bus.mine.bean.FeedBackReplyEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReplyEntity(@Nullable main.smart.bus.mine.bean.FeedBackReplyEntity ReplyEntity) {
        this.mReplyEntity = ReplyEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyEntityGetCreateTime = null;
        java.lang.String replyEntityGetReplyContent = null;
        java.lang.String stringValueOfReplyEntityGetCreateTime = null;
        main.smart.bus.mine.bean.FeedBackReplyEntity replyEntity = mReplyEntity;

        // If replyEntity is null, both values stay null. Concatenating the label with a null time
        // yields the label plus the text null, and contentText is given null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (replyEntity != null) {
                    // read replyEntity.getCreateTime()
                    replyEntityGetCreateTime = replyEntity.getCreateTime();
                    // read replyEntity.getReplyContent()
                    replyEntityGetReplyContent = replyEntity.getReplyContent();
                }


                // read ("公交回复 ") + ((replyEntity)?.getCreateTime())
                stringValueOfReplyEntityGetCreateTime = ("公交回复 ") + (replyEntityGetCreateTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, stringValueOfReplyEntityGetCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, replyEntityGetReplyContent);
        }
    }
}
