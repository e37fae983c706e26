/*
 * Binds the mine screen's layout to a MineViewModel and a RecyclerView ListAdapter. Setters and
 * observer callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, rereads and reregisters only the view-model fields
 * whose bits are set, and writes the results to views. The included loading layout has its own
 * binding, and this class keeps it in step for invalidation, pending checks, lifecycle owner and
 * execution. Six observed fields use local ids 0 to 5, which map to dirty bits 0x1 to 0x20.
 */
package main.smart.bus.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import main.smart.gaoyou.BR;

import binding.image.RecyclerBindingAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * Describes the one included layout: the common loading layout sits inside the root view
     * (index 0), and its binding is stored in slot 6 of the bindings array. The 41 matches the
     * size of that array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have no binding expression but still need a field are found by id. Each id maps
     * to a fixed slot from 7 to 40, and the constructor casts those slots in the order the base
     * class takes them.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {6},
            new int[] {main.smart.bus.common.R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(main.smart.bus.mine.R.id.ImgBgTc, 7);
        sViewsWithIds.put(main.smart.bus.mine.R.id.mine_ll, 8);
        sViewsWithIds.put(main.smart.bus.mine.R.id.ll_top_common, 9);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_top_bg, 10);
        sViewsWithIds.put(main.smart.bus.mine.R.id.ImgBg, 11);
        sViewsWithIds.put(main.smart.bus.mine.R.id.ll_user_msg, 12);
        sViewsWithIds.put(main.smart.bus.mine.R.id.loginTipsText, 13);
        sViewsWithIds.put(main.smart.bus.mine.R.id.dayText, 14);
        sViewsWithIds.put(main.smart.bus.mine.R.id.integralText, 15);
        sViewsWithIds.put(main.smart.bus.mine.R.id.tipsText, 16);
        sViewsWithIds.put(main.smart.bus.mine.R.id.signInButton, 17);
        sViewsWithIds.put(main.smart.bus.mine.R.id.intel_service, 18);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_line_intelservice, 19);
        sViewsWithIds.put(main.smart.bus.mine.R.id.driver_comment, 20);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_line_drivercomment, 21);
        sViewsWithIds.put(main.smart.bus.mine.R.id.myTicketLL, 22);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_line_ticket, 23);
        sViewsWithIds.put(main.smart.bus.mine.R.id.ll_my_passenger, 24);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_line_passenger, 25);
        sViewsWithIds.put(main.smart.bus.mine.R.id.myCardLL, 26);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_line_card, 27);
        sViewsWithIds.put(main.smart.bus.mine.R.id.blankCardLL, 28);
        sViewsWithIds.put(main.smart.bus.mine.R.id.adviceLL, 29);
        sViewsWithIds.put(main.smart.bus.mine.R.id.changePwdLL, 30);
        sViewsWithIds.put(main.smart.bus.mine.R.id.site_warn, 31);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_line_sitewarn, 32);
        sViewsWithIds.put(main.smart.bus.mine.R.id.ll_collect_my, 33);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_collect_my, 34);
        sViewsWithIds.put(main.smart.bus.mine.R.id.ll_search_his, 35);
        sViewsWithIds.put(main.smart.bus.mine.R.id.view_search_his, 36);
        sViewsWithIds.put(main.smart.bus.mine.R.id.clearCacheLL, 37);
        sViewsWithIds.put(main.smart.bus.mine.R.id.versionLL, 38);
        sViewsWithIds.put(main.smart.bus.mine.R.id.cancellationLL, 39);
        sViewsWithIds.put(main.smart.bus.mine.R.id.privacyLL, 40);
    }
    // views
    @Nullable
    public final main.smart.bus.common.databinding.LayoutLoadingBinding loadingBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
    /**
     * One bit per input: 0x1 to 0x20 for observed fields 0 to 5, 0x40 for the view model, 0x80 for
     * the adapter and 0x100 for full invalidation. It starts as all ones, and the constructor's
     * invalidateAll then replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and fills a 41-slot array, indexes 0 to 40, which
     * the three-argument constructor then consumes.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many observable fields this binding tracks, matching
        // local ids 0 to 5 in onFieldChange. The casts must follow the base constructor's
        // parameter order, so a change to the layout means reordering this list.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[40]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[38]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that let mapBindings find views bound through expressions (slots 1 to 5
        // and the root), leaving each tag free for other use.
        this.recyclerView.setTag(null);
        this.phoneLayout.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        // Slot 6 holds the include's binding, built from sIncludes. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings call it without a null check,
        // so the include must stay in the layout.
        this.loadingBinding = (main.smart.bus.common.databinding.LayoutLoadingBinding) bindings[6];
        setContainedBinding(this.loadingBinding);
        this.primaryText = (android.widget.TextView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryText = (android.widget.TextView) bindings[4];
        this.secondaryText.setTag(null);
        this.userIdText.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets 0x100, which is part of every mask in executeBindings, so the first pass fills
        // every bound view.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing, because 0x100 alone already forces every read in executeBindings.
     * The include is invalidated as well, so both layouts rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        loadingBinding.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any set bit or the loading include still has work, since
     * executeBindings also flushes the include.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((main.smart.bus.mine.viewModel.MineViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is in every view-model mask, so a new view model makes the next pass reread and
     * reregister all six fields. notifyPropertyChanged lets anything observing this binding react.
     */
    @Override
    public void setViewModel(@Nullable main.smart.bus.mine.viewModel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The local id is whatever executeBindings registered under it: 0 userPhone, 1 nickname, 2
     * isLoading, 3 cacheSize, 4 menuItems, 5 userId. Each case goes to the handler that sets that
     * id's bit. Returning true requests a rebind, and unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for the whole value (BR._all) sets bit 0x1. executeBindings tests
     * that bit for the phone-driven visibility of phoneLayout.
     */
    public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 1, bit 0x2: on the next pass, nickname is reread and written to secondaryText.
     */
    public final boolean onChangeViewModelHint(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 2 is the ObservableBoolean registered through updateRegistration. Its bit 0x4 drives the
     * visibility of the loading include.
     */
    public final boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 3, bit 0x8: on the next pass, cacheSize is reread and shown in primaryText.
     */
    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 4, bit 0x10: on the next pass, the menu list handed to the RecyclerView is reread.
     */
    public final boolean onChangeViewModelList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Object>> ViewModelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 5, bit 0x20: on the next pass, userId is reread and shown in userIdText.
     */
    public final boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 appears only in mask 0x1d0, so swapping the adapter redoes just the list step. That
     * step rereads menuItems and passes both the list and the adapter to
     * RecyclerBindingAdapter.setItems.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Forwarded so that LiveData bound inside the included loading layout is observed with the
     * same lifecycle owner as this layout.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Copies and clears the flags under the lock, so a change that lands mid-pass sets a fresh bit
     * and schedules another pass instead of being lost. Locals start as null, false or 0, and
     * views receive those values when the view model is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserIdGetValue = null;
        java.lang.String viewModelNicknameGetValue = null;
        boolean viewModelIsLoadingGet = false;
        boolean textUtilsIsEmptyViewModelUserPhoneGetValue = false;
        int phoneLayoutAndroidViewViewGONE = 0;
        java.util.List viewModelMenuItemsGetValue = null;
        androidx.lifecycle.LiveData viewModelCacheSize = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        main.smart.bus.mine.viewModel.MineViewModel viewModel = mViewModel;
        androidx.recyclerview.widget.ListAdapter adapter = mAdapter;
        androidx.lifecycle.LiveData viewModelUserPhone = null;
        androidx.lifecycle.LiveData viewModelNickname = null;
        androidx.lifecycle.LiveData viewModelMenuItems = null;
        androidx.lifecycle.LiveData viewModelUserId = null;
        java.lang.String viewModelUserPhoneGetValue = null;
        java.lang.String viewModelCacheSizeGetValue = null;

        // 0x1ff covers every input bit. Each inner mask combines one field's bit with 0x40 and
        // 0x100, so a new view model or a full invalidation rereads everything.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: a phone value of null or "" makes TextUtils.isEmpty true, so phoneLayout
            // gets View.GONE; any non-empty value such as "13800" gives View.VISIBLE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userPhone
                        viewModelUserPhone = viewModel.userPhone;
                    }
                    // Registration runs on every pass, even with null, so the observer moves to
                    // the current view model's LiveData and any earlier registration under id 0 is
                    // replaced.
                    updateLiveDataRegistration(0, viewModelUserPhone);


                    if (viewModelUserPhone != null) {
                        // read viewModel.userPhone.getValue()
                        viewModelUserPhoneGetValue = (java.lang.String) viewModelUserPhone.getValue();
                    }

                    // read android.text.TextUtils.isEmpty(viewModel.userPhone.getValue())
                    textUtilsIsEmptyViewModelUserPhoneGetValue = android.text.TextUtils.isEmpty(viewModelUserPhoneGetValue);
                if((dirtyFlags & 0x141L) != 0) {
                    if(textUtilsIsEmptyViewModelUserPhoneGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read android.text.TextUtils.isEmpty(viewModel.userPhone.getValue()) ? View.GONE : View.VISIBLE
                    phoneLayoutAndroidViewViewGONE = ((textUtilsIsEmptyViewModelUserPhoneGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateLiveDataRegistration(1, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.getValue()
                        viewModelNicknameGetValue = (java.lang.String) viewModelNickname.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getIsLoading()
                        viewModelIsLoading = viewModel.getIsLoading();
                    }
                    // isLoading is a plain observable, so updateRegistration is used instead of
                    // the LiveData variant. With no view model the value stays false, and false is
                    // passed to CommonBinding.visible.
                    updateRegistration(2, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.getIsLoading().get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cacheSize
                        viewModelCacheSize = viewModel.cacheSize;
                    }
                    updateLiveDataRegistration(3, viewModelCacheSize);


                    if (viewModelCacheSize != null) {
                        // read viewModel.cacheSize.getValue()
                        viewModelCacheSizeGetValue = (java.lang.String) viewModelCacheSize.getValue();
                    }
            }
            // This mask also includes the adapter bit 0x80, so an adapter change rereads and
            // reregisters the list even when the list itself has not changed.
            if ((dirtyFlags & 0x1d0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.menuItems
                        viewModelMenuItems = viewModel.menuItems;
                    }
                    updateLiveDataRegistration(4, viewModelMenuItems);


                    if (viewModelMenuItems != null) {
                        // read viewModel.menuItems.getValue()
                        viewModelMenuItemsGetValue = (java.util.List) viewModelMenuItems.getValue();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userId
                        viewModelUserId = viewModel.userId;
                    }
                    updateLiveDataRegistration(5, viewModelUserId);


                    if (viewModelUserId != null) {
                        // read viewModel.userId.getValue()
                        viewModelUserIdGetValue = (java.lang.String) viewModelUserId.getValue();
                    }
            }
        }
        // Either the adapter or the list may be null here, for example before a view model is set;
        // setItems receives them as they are.
        if ((dirtyFlags & 0x1d0L) != 0) {

            RecyclerBindingAdapter.setItems(this.recyclerView, adapter, viewModelMenuItemsGetValue, false, false);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.phoneLayout.setVisibility(phoneLayoutAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            com.hengyu.common.binding.CommonBinding.visible(this.loadingBinding.getRoot(), viewModelIsLoadingGet);
        }
        // The pairing is cacheSize to primaryText and nickname to secondaryText. Each text is
        // written only when its own bit, 0x40 or 0x100 is set.
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelCacheSizeGetValue);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelNicknameGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userIdText, viewModelUserIdGetValue);
        }
        // Runs the include's own pending bindings inside this pass, after its root's visibility
        // has been set above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingBinding);
    }
}
