/*
 * Binds one bus card row inside an EasySwipeMenuLayout: a MyBusCardEntity fills four text views
 * and chooses the card background, and two click listeners forward taps to a Handler. A new entity
 * or a full invalidation triggers the text and background pass. Listeners are attached only on
 * full invalidation, and at tap time they read mHandler and mEntity, so clicks use the latest
 * values without a rebind.
 */
package main.smart.bus.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hengyu.common.binding.CommonBinding;

import main.smart.bus.mine.generated.callback.OnClickListener;
import main.smart.gaoyou.BR;

public class ItemMyBusCardBindingImpl extends ItemMyBusCardBinding implements  OnClickListener.Listener {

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
    public final com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout swipeLayout;
    @NonNull
    public final android.widget.TextView gkxmText;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView cardNoText;
    @NonNull
    public final android.widget.TextView expiryText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Source id 1, attached to frameLayout; its partner with source id 2 is attached to cardView.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * 0x1 is the handler, 0x2 the entity and 0x4 full invalidation. 0x8 and 0x10 are set only on
     * the local copy in executeBindings, where they choose a background.
     */
    public long mDirtyFlags = -1L;

    public ItemMyBusCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMyBusCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count is 0 because no field is observed, so onFieldChange never asks for a rebind.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[6]
            );
        this.frameLayout.setTag(null);
        this.swipeLayout = (com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.gkxmText = (android.widget.TextView) bindings[2];
        this.gkxmText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.cardNoText = (android.widget.TextView) bindings[4];
        this.cardNoText.setTag(null);
        this.expiryText = (android.widget.TextView) bindings[5];
        this.expiryText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.hengyu.common.adapter.Handler) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((main.smart.bus.mine.bean.MyBusCardEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in none of executeBindings' masks, so a new handler updates no view; taps read it
     * from mHandler directly.
     */
    public void setHandler(@Nullable com.hengyu.common.adapter.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setEntity(@Nullable main.smart.bus.mine.bean.MyBusCardEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        int cardBgRes = 0;
        java.lang.String entityIcfsbYxqx = null;
        main.smart.bus.mine.bean.MyBusCardEntity entity = mEntity;
        boolean methodCallEntityGetRecharge = false;
        java.lang.String entityBusCard = null;
        java.lang.String entityGetIckbbMc = null;
        java.lang.String entityIcfsbGkxm = null;

        // Mask 0x6 means a new entity or a full invalidation. A null entity leaves recharge false
        // and all four texts null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (entity != null) {
                    // read entity.getIckbbMc()
                    entityGetIckbbMc = entity.getIckbbMc();
                    // read entity.busCard
                    entityBusCard = entity.getBusCard();
                    // read entity.getRecharge()
                    methodCallEntityGetRecharge = entity.getRecharge();
                    // read entity.icfsbGkxm
                    entityIcfsbGkxm = entity.getIcfsbGkxm();
                    // read entity.icfsbYxqx
                    entityIcfsbYxqx = entity.getIcfsbYxqx();
                }
                // Records the chosen background branch as a local bit, which the lines just below
                // read.
                if((dirtyFlags & 0x6L) != 0) {
                    if(methodCallEntityGetRecharge) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // rechargeable cards get the normal background, the others the greyed-out one
        int rechargeBgRes = (dirtyFlags & 0x10L) != 0 ? main.smart.bus.mine.R.mipmap.mine_icon_my_bus_card_bg : 0;
        int unClickBgRes = (dirtyFlags & 0x8L) != 0 ? main.smart.bus.mine.R.mipmap.mine_icon_my_bus_card_un_click_bg : 0;
        // Example: an entity with recharge true sets 0x10, so rechargeBgRes holds the normal card
        // image and cardBgRes takes it. Recharge false, or a null entity, sets 0x8 instead, and
        // the un-click image is used.
        if ((dirtyFlags & 0x6L) != 0) {
            cardBgRes = methodCallEntityGetRecharge ? rechargeBgRes : unClickBgRes;
        }
        // Only full invalidation reaches this block, so each listener is set once and later entity
        // changes leave it alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frameLayout.setOnClickListener(mCallback5);
            this.cardView.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            CommonBinding.setBgRes(this.frameLayout, cardBgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gkxmText, entityIcfsbGkxm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, entityGetIckbbMc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNoText, entityBusCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryText, entityIcfsbYxqx);
        }
    }

    /**
     * Both source ids do the same thing: they hand the tapped view and the current entity to the
     * handler, which can tell frameLayout taps from cardView taps by the view. With no handler the
     * tap is ignored, and a null entity is passed on unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // entity
        main.smart.bus.mine.bean.MyBusCardEntity entity = mEntity;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.hengyu.common.adapter.Handler handler = mHandler;



        switch(sourceId) {
            case 2: {
                // handler.onClick(view, entity)
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(callbackArg_0, entity);
                }
                break;
            }
            case 1: {
                // handler.onClick(view, entity)
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.onClick(callbackArg_0, entity);
                }
                break;
            }
        }
    }
}
