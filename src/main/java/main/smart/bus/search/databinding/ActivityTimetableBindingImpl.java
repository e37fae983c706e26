/*
 * Binds the timetable screen's views to a TimetableViewModel and two ListAdapters. The constructor
 * uses mapBindings to pull every view out of the inflated layout, including two included child
 * bindings, and then invalidateAll schedules the first pass. Setters and observed LiveData or
 * ObservableBoolean changes only OR bits into the shared mDirtyFlags under a lock and request a
 * rebind. executeBindings later takes and clears those bits, reads each dirty view-model field,
 * re-registers its observer, and writes only the views whose inputs changed, finishing with the
 * child bindings. Bits 0–20 follow the observed fields, bits 21–23 the three variables, and bit 24
 * forces everything.
 */
package main.smart.bus.search.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.hengyu.common.binding.CommonBinding;
import com.hengyu.common.databinding.TopHeaderNewBinding;

import java.util.List;

import binding.image.RecyclerBindingAdapter;

import main.smart.bus.common.databinding.LayoutLoadingBinding;
import main.smart.bus.search.R;
import main.smart.bus.search.bean.TimeBean;
import main.smart.bus.search.viewModel.TimetableViewModel;

import main.smart.gaoyou.BR;

/**
 * Views passed to the super constructor are fields of the base binding; the views with no base
 * field are declared here and assigned from the same bindings array.
 */
public class ActivityTimetableBindingImpl extends ActivityTimetableBinding  {

    /**
     * Describes the two included layouts: which parent slot hosts each include, its layout tag
     * name, the bindings-array slot where its child binding lands, and its layout resource.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions; mapBindings stores them at the given slots
     * so the constructor can hand them to the base binding.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * One bit per input: bits 0–20 match the localFieldId of each observed field, bit 21 the view
     * model, bit 22 the new adapter, bit 23 the old adapter, and bit 24 everything. It starts with
     * all bits set, and the constructor's invalidateAll narrows it to bit 24 before the first
     * pass. It is read and written only inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    static {
        // 28 slots in total: 0–22 for tagged views, 23–24 for the included bindings, and 25–27 for
        // id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The top header include sits inside the view at slot 1 (frameLayout), and its binding is
        // stored at slot 23.
        sIncludes.setIncludes(1, 
            new String[] {"top_header_new"},
            new int[] {23},
            new int[] {com.hengyu.common.R.layout.top_header_new});
        // The loading include sits inside slot 3 (loadingContainer), and its binding is stored at
        // slot 24.
        sIncludes.setIncludes(3, 
            new String[] {"layout_loading"},
            new int[] {24},
            new int[] {main.smart.bus.common.R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineLll, 25);
        sViewsWithIds.put(R.id.textLayout, 26);
        sViewsWithIds.put(R.id.normalText, 27);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Parent of the top header include; it has no expressions of its own.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View lineView;
    @NonNull
    public final View lineBottomView;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final View backgroundView;
    /**
     * Shows the prefixed first-departure label, not a header title.
     */
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView lastTimeText;
    @NonNull
    public final TextView nextDepartText;
    /**
     * Parent of the loading include; its visibility is never set here, only the include's root
     * visibility is.
     */
    @NonNull
    public final FrameLayout loadingContainer;
    @Nullable
    public final LayoutLoadingBinding loadingBinding;
    /**
     * Receives the view model's subtitle value; the title value goes to mainTitleText.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView directionText;
    @NonNull
    public final TextView stationText;
    @NonNull
    public final TextView routeText;

    /**
     * Inflation entry point: mapBindings walks the root once and fills a 28-slot array, sized to
     * match sIncludes, with views and child bindings, which the other constructor then distributes
     * to fields.
     */
    public ActivityTimetableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityTimetableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of observable local fields, matching localFieldId 0–20 in
        // onFieldChange. The array slots used here must stay in step with the layout's tag
        // numbering; a wrong index gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 21
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[25]
            , (TextView) bindings[27]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[22]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[26]
            , (TopHeaderNewBinding) bindings[23]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (ImageView) bindings[9]
            , (View) bindings[14]
            );
        // Clearing each tag removes the binding marker placed on the view at inflation, which
        // frees the tag for other use.
        this.iconImage.setTag(null);
        this.dividerImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.lineView = (View) bindings[10];
        this.lineView.setTag(null);
        this.lineBottomView = (View) bindings[12];
        this.lineBottomView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[13];
        this.constraintLayout.setTag(null);
        this.backgroundView = (View) bindings[16];
        this.backgroundView.setTag(null);
        this.headerText = (TextView) bindings[18];
        this.headerText.setTag(null);
        this.lastTimeText = (TextView) bindings[19];
        this.lastTimeText.setTag(null);
        this.nextDepartText = (TextView) bindings[20];
        this.nextDepartText.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[3];
        this.loadingContainer.setTag(null);
        this.loadingBinding = (LayoutLoadingBinding) bindings[24];
        // Registers the loading include as a child binding of this one; its root visibility is
        // then driven from isLoading in executeBindings.
        setContainedBinding(this.loadingBinding);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.directionText = (TextView) bindings[6];
        this.directionText.setTag(null);
        this.stationText = (TextView) bindings[7];
        this.stationText.setTag(null);
        this.routeText = (TextView) bindings[8];
        this.routeText.setTag(null);
        this.firstDepartRecycler.setTag(null);
        this.nextDepartRecycler.setTag(null);
        this.statusText.setTag(null);
        // The header include is registered as a child in the same way; its own views are filled by
        // its own bindings, which run at the end of each executeBindings.
        setContainedBinding(this.topHeader);
        this.arrivalText.setTag(null);
        this.mainTitleText.setTag(null);
        this.endImage.setTag(null);
        this.markerView.setTag(null);
        // Tags the root with this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // Schedules the first full pass; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // bit 24 marks every binding as dirty
                mDirtyFlags = 0x1000000L;
        }
        topHeader.invalidateAll();
        loadingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topHeader.hasPendingBindings()) {
            return true;
        }
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TimetableViewModel) variable);
        }
        else if (BR.newAdapter == variableId) {
            setNewAdapter((ListAdapter) variable);
        }
        else if (BR.oldAdapter == variableId) {
            setOldAdapter((ListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TimetableViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setNewAdapter(@Nullable ListAdapter NewAdapter) {
        this.mNewAdapter = NewAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.newAdapter);
        super.requestRebind();
    }
    @Override
    public void setOldAdapter(@Nullable ListAdapter OldAdapter) {
        this.mOldAdapter = OldAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.oldAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topHeader.setLifecycleOwner(lifecycleOwner);
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeFirstTimeText((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeMarkerColor((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeConstraintVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeRouteName((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeIconTint((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeStationName((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeNextDepartList((MutableLiveData<List<TimeBean.ResultBean>>) object, fieldId);
            case 9 :
                return onChangeHeaderBinding((TopHeaderNewBinding) object, fieldId);
            case 10 :
                return onChangeNextDepartText((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeDividerVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeStatusVisible((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeDirectionText((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeArrivalText((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeBackgroundColor((MutableLiveData<Integer>) object, fieldId);
            case 17 :
                return onChangeFirstDepartList((MutableLiveData<List<TimeBean.ResultBean>>) object, fieldId);
            case 18 :
                return onChangeEndVisible((MutableLiveData<Boolean>) object, fieldId);
            case 19 :
                return onChangeEndVisibleFlag((MutableLiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeEndTimeText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets the single bit 1 << localFieldId, here bit 0 for slot 0, and does
     * so only for BR._all, the id reported when the whole value changes. Any other field id is
     * ignored and returns false.
     */
    public final boolean onChangeTitleText(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstTimeText(MutableLiveData<String> ViewModelFirstTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMarkerColor(MutableLiveData<Integer> ViewModelMarkerColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeConstraintVisible(MutableLiveData<Boolean> ViewModelConstraintVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRouteName(MutableLiveData<String> ViewModelRouteName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIconTint(MutableLiveData<Integer> ViewModelIconTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStationName(MutableLiveData<String> ViewModelStationName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextDepartList(MutableLiveData<List<TimeBean.ResultBean>> ViewModelNextDepartList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 9, which lies outside the 0x1fffdff mask tested in executeBindings. When this is
     * the only bit set, a pass reads no view-model fields and writes no views of its own; it only
     * runs the child bindings.
     */
    public final boolean onChangeHeaderBinding(TopHeaderNewBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNextDepartText(MutableLiveData<String> ViewModelNextDepartText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDividerVisible(MutableLiveData<Boolean> ViewModelDividerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusVisible(MutableLiveData<Boolean> ViewModelStatusVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDirectionText(MutableLiveData<String> ViewModelDirectionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeArrivalText(MutableLiveData<String> ViewModelArrivalText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Watches an ObservableBoolean registered with updateRegistration rather than LiveData, but
     * follows the same pattern and sets bit 15.
     */
    public final boolean onChangeLoading(ObservableBoolean ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBackgroundColor(MutableLiveData<Integer> ViewModelBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirstDepartList(MutableLiveData<List<TimeBean.ResultBean>> ViewModelFirstDepartList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndVisible(MutableLiveData<Boolean> ViewModelEndVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndVisibleFlag(MutableLiveData<Boolean> ViewModelEndVisibleFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEndTimeText(MutableLiveData<String> ViewModelEndTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits and get a pass of their own instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals, so the whole pass uses one view model and
        // adapter pair even if a setter runs meanwhile.
        TimetableViewModel viewModel = this.mViewModel;
        ListAdapter newAdapter = this.mNewAdapter;
        ListAdapter oldAdapter = this.mOldAdapter;
        String endTimeLabel = null;
        int iconTintValue;
        boolean endVisibleFlagValue;
        String titleTextValue;
        String routeNameValue;
        int endVisibility;
        List nextDepartListValue;
        String nextDepartLabel;
        boolean dividerVisibleValue;
        String arrivalTextValue;
        int loadingVisibility;
        List firstDepartListValue;
        String firstTimeLabel;
        int statusVisibility;
        String directionLabel;
        int markerColorValue;
        boolean endVisibleFlagInverted;
        String subtitleValue;
        boolean constraintVisibleValue;
        int backgroundColorValue;
        String stationNameValue;

        // 0x1fffdff covers bits 0–24 except bit 9, so any input but the header binding leads into
        // the value phase. Otherwise the else branch gives every local a default.
        if ((dirtyFlags & 0x1fffdffL) != 0L) {
            if ((dirtyFlags & 0x1200001L) != 0L) {
                LiveData titleTextData;
                if (viewModel != null) {
                    titleTextData = viewModel.titleText;
                } else {
                    titleTextData = null;
                }
                // Registration runs even when the view model is null: passing null drops the
                // observer left on the previous view model's LiveData in slot 0. A non-null
                // LiveData is observed, so its later changes reach onChangeTitleText.
                updateLiveDataRegistration(0, titleTextData);
                if (titleTextData != null) {
                    titleTextValue = (String) titleTextData.getValue();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            if ((dirtyFlags & 0x1200002L) != 0L) {
                LiveData firstTimeTextData;
                if (viewModel != null) {
                    firstTimeTextData = viewModel.firstTimeText;
                } else {
                    firstTimeTextData = null;
                }
                updateLiveDataRegistration(1, firstTimeTextData);
                // The fixed prefix is joined with the value; with no view model or a null value,
                // the result is the prefix followed by the text null, since Java string
                // concatenation renders null that way.
                firstTimeLabel = "首班：" + (firstTimeTextData != null ? (String) firstTimeTextData.getValue() : null);
            } else {
                firstTimeLabel = null;
            }
            if ((dirtyFlags & 0x1200004L) != 0L) {
                LiveData subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.subtitle;
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(2, subtitleData);
                if (subtitleData != null) {
                    subtitleValue = (String) subtitleData.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x1200008L) != 0L) {
                LiveData markerColorData;
                if (viewModel != null) {
                    markerColorData = viewModel.markerColor;
                } else {
                    markerColorData = null;
                }
                updateLiveDataRegistration(3, markerColorData);
                // safeUnbox turns a null Integer into 0, so a missing marker color reaches
                // setBgColor as 0.
                markerColorValue = ViewDataBinding.safeUnbox(markerColorData != null ? (Integer) markerColorData.getValue() : null);
            } else {
                markerColorValue = 0;
            }
            if ((dirtyFlags & 0x1200010L) != 0L) {
                LiveData constraintVisibleData;
                if (viewModel != null) {
                    constraintVisibleData = viewModel.constraintVisible;
                } else {
                    constraintVisibleData = null;
                }
                updateLiveDataRegistration(4, constraintVisibleData);
                // A null Boolean unboxes to false, which hides the constraint layout.
                constraintVisibleValue = ViewDataBinding.safeUnbox(constraintVisibleData != null ? (Boolean) constraintVisibleData.getValue() : null);
            } else {
                constraintVisibleValue = false;
            }
            if ((dirtyFlags & 0x1200020L) != 0L) {
                LiveData routeNameData;
                if (viewModel != null) {
                    routeNameData = viewModel.routeName;
                } else {
                    routeNameData = null;
                }
                updateLiveDataRegistration(5, routeNameData);
                if (routeNameData != null) {
                    routeNameValue = (String) routeNameData.getValue();
                } else {
                    routeNameValue = null;
                }
            } else {
                routeNameValue = null;
            }
            if ((dirtyFlags & 0x1200040L) != 0L) {
                LiveData iconTintData;
                if (viewModel != null) {
                    iconTintData = viewModel.iconTint;
                } else {
                    iconTintData = null;
                }
                updateLiveDataRegistration(6, iconTintData);
                // A missing tint unboxes to 0 before imgTintColor applies it to iconImage.
                iconTintValue = ViewDataBinding.safeUnbox(iconTintData != null ? (Integer) iconTintData.getValue() : null);
            } else {
                iconTintValue = 0;
            }
            if ((dirtyFlags & 0x1200080L) != 0L) {
                LiveData stationNameData;
                if (viewModel != null) {
                    stationNameData = viewModel.stationName;
                } else {
                    stationNameData = null;
                }
                updateLiveDataRegistration(7, stationNameData);
                if (stationNameData != null) {
                    stationNameValue = (String) stationNameData.getValue();
                } else {
                    stationNameValue = null;
                }
            } else {
                stationNameValue = null;
            }
            // Mask 0x1600100 adds bit 22, so this list is also re-read when the new adapter
            // changes; bindList below needs both at once.
            if ((dirtyFlags & 0x1600100L) != 0L) {
                LiveData nextDepartListData;
                if (viewModel != null) {
                    nextDepartListData = viewModel.nextDepartList;
                } else {
                    nextDepartListData = null;
                }
                updateLiveDataRegistration(8, nextDepartListData);
                if (nextDepartListData != null) {
                    nextDepartListValue = (List) nextDepartListData.getValue();
                } else {
                    nextDepartListValue = null;
                }
            } else {
                nextDepartListValue = null;
            }
            if ((dirtyFlags & 0x1200400L) != 0L) {
                LiveData nextDepartTextData;
                if (viewModel != null) {
                    nextDepartTextData = viewModel.nextDepartText;
                } else {
                    nextDepartTextData = null;
                }
                updateLiveDataRegistration(10, nextDepartTextData);
                // Same prefix pattern as the first-departure label: a null value yields the prefix
                // plus the text null.
                nextDepartLabel = "下一班发车时间：" + (nextDepartTextData != null ? (String) nextDepartTextData.getValue() : null);
            } else {
                nextDepartLabel = null;
            }
            if ((dirtyFlags & 0x1200800L) != 0L) {
                LiveData dividerVisibleData;
                if (viewModel != null) {
                    dividerVisibleData = viewModel.dividerVisible;
                } else {
                    dividerVisibleData = null;
                }
                updateLiveDataRegistration(11, dividerVisibleData);
                dividerVisibleValue = ViewDataBinding.safeUnbox(dividerVisibleData != null ? (Boolean) dividerVisibleData.getValue() : null);
            } else {
                dividerVisibleValue = false;
            }
            // The status flag becomes a visibility: true gives VISIBLE, while false or null gives
            // GONE. The extra bit ORed in records the chosen branch on the local copy only; it
            // lies above bit 24, so it matches none of the masks tested later, and mDirtyFlags is
            // untouched.
            long statusDirty = dirtyFlags & 0x1201000L;
            if (statusDirty != 0L) {
                LiveData statusVisibleData;
                if (viewModel != null) {
                    statusVisibleData = viewModel.statusVisible;
                } else {
                    statusVisibleData = null;
                }
                updateLiveDataRegistration(12, statusVisibleData);
                boolean statusVisibleValue = ViewDataBinding.safeUnbox(statusVisibleData != null ? (Boolean) statusVisibleData.getValue() : null);
                if (statusDirty != 0L) {
                    dirtyFlags |= statusVisibleValue ? 0x40000000L : 0x20000000L;
                }
                if (!statusVisibleValue) {
                    statusVisibility = View.GONE;
                } else {
                    statusVisibility = View.VISIBLE;
                }
            } else {
                statusVisibility = 0;
            }
            long directionDirty = dirtyFlags & 0x1202000L;
            if (directionDirty != 0L) {
                LiveData directionTextData;
                if (viewModel != null) {
                    directionTextData = viewModel.directionText;
                } else {
                    directionTextData = null;
                }
                updateLiveDataRegistration(13, directionTextData);
                // Only the exact string "1" selects R.string.search_bus_up; anything else,
                // including null or "2", selects R.string.search_bus_down. The string is loaded
                // from directionText's own resources.
                boolean isUp = TextUtils.equals("1", directionTextData != null ? (String) directionTextData.getValue() : null);
                if (directionDirty != 0L) {
                    dirtyFlags |= isUp ? 0x100000000L : 0x80000000L;
                }
                Resources resources;
                int directionRes;
                if (isUp) {
                    resources = this.directionText.getResources();
                    directionRes = R.string.search_bus_up;
                } else {
                    resources = this.directionText.getResources();
                    directionRes = R.string.search_bus_down;
                }
                directionLabel = resources.getString(directionRes);
            } else {
                directionLabel = null;
            }
            if ((dirtyFlags & 0x1204000L) != 0L) {
                LiveData arrivalTextData;
                if (viewModel != null) {
                    arrivalTextData = viewModel.arrivalText;
                } else {
                    arrivalTextData = null;
                }
                updateLiveDataRegistration(14, arrivalTextData);
                if (arrivalTextData != null) {
                    arrivalTextValue = (String) arrivalTextData.getValue();
                } else {
                    arrivalTextValue = null;
                }
            } else {
                arrivalTextValue = null;
            }
            long loadingDirty = dirtyFlags & 0x1208000L;
            if (loadingDirty != 0L) {
                ObservableBoolean isLoading;
                if (viewModel != null) {
                    // isLoading comes through a getter as an ObservableBoolean, so it is tracked
                    // with updateRegistration in slot 15 rather than as LiveData.
                    isLoading = viewModel.getIsLoading();
                } else {
                    isLoading = null;
                }
                updateRegistration(15, isLoading);
                boolean loading;
                if (isLoading != null) {
                    loading = isLoading.get();
                } else {
                    loading = false;
                }
                if (loadingDirty != 0L) {
                    dirtyFlags |= loading ? 0x4000000L : 0x2000000L;
                }
                // Loading true shows the loading include's root; false, or no view model, hides it
                // with GONE.
                if (!loading) {
                    loadingVisibility = View.GONE;
                } else {
                    loadingVisibility = View.VISIBLE;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x1210000L) != 0L) {
                LiveData backgroundColorData;
                if (viewModel != null) {
                    backgroundColorData = viewModel.backgroundColor;
                } else {
                    backgroundColorData = null;
                }
                updateLiveDataRegistration(16, backgroundColorData);
                backgroundColorValue = ViewDataBinding.safeUnbox(backgroundColorData != null ? (Integer) backgroundColorData.getValue() : null);
            } else {
                backgroundColorValue = 0;
            }
            // Mask 0x1a20000 adds bit 23, tying this list to the old adapter used for
            // firstDepartRecycler.
            if ((dirtyFlags & 0x1a20000L) != 0L) {
                LiveData firstDepartListData;
                if (viewModel != null) {
                    firstDepartListData = viewModel.firstDepartList;
                } else {
                    firstDepartListData = null;
                }
                updateLiveDataRegistration(17, firstDepartListData);
                if (firstDepartListData != null) {
                    firstDepartListValue = (List) firstDepartListData.getValue();
                } else {
                    firstDepartListValue = null;
                }
            } else {
                firstDepartListValue = null;
            }
            long endVisibleDirty = dirtyFlags & 0x1240000L;
            if (endVisibleDirty != 0L) {
                LiveData endVisibleData;
                if (viewModel != null) {
                    endVisibleData = viewModel.endVisible;
                } else {
                    endVisibleData = null;
                }
                updateLiveDataRegistration(18, endVisibleData);
                boolean endVisibleValue = ViewDataBinding.safeUnbox(endVisibleData != null ? (Boolean) endVisibleData.getValue() : null);
                if (endVisibleDirty != 0L) {
                    dirtyFlags |= endVisibleValue ? 0x10000000L : 0x8000000L;
                }
                // End flag true makes endImage VISIBLE; false or null makes it GONE.
                if (!endVisibleValue) {
                    endVisibility = View.GONE;
                } else {
                    endVisibility = View.VISIBLE;
                }
            } else {
                endVisibility = 0;
            }
            if ((dirtyFlags & 0x1280000L) != 0L) {
                LiveData endVisibleFlagData;
                if (viewModel != null) {
                    endVisibleFlagData = viewModel.endVisibleFlag;
                } else {
                    endVisibleFlagData = null;
                }
                updateLiveDataRegistration(19, endVisibleFlagData);
                // The flag and its negation drive two pairs of views in opposite ways. With false
                // or null, the inverted value is true, so lineBottomView and nextDepartRecycler
                // show while lineView and firstDepartRecycler hide; true gives the reverse.
                endVisibleFlagValue = ViewDataBinding.safeUnbox(endVisibleFlagData != null ? (Boolean) endVisibleFlagData.getValue() : null);
                endVisibleFlagInverted = ViewDataBinding.safeUnbox(Boolean.valueOf(!endVisibleFlagValue));
            } else {
                endVisibleFlagValue = false;
                endVisibleFlagInverted = false;
            }
            if ((dirtyFlags & 0x1300000L) != 0L) {
                LiveData endTimeTextData;
                if (viewModel != null) {
                    endTimeTextData = viewModel.endTimeText;
                } else {
                    endTimeTextData = null;
                }
                updateLiveDataRegistration(20, endTimeTextData);
                // endTimeLabel starts as null at the top of the method, so with no LiveData or a
                // null value the result is the prefix plus the text null, like the other prefixed
                // labels.
                if (endTimeTextData != null) {
                    endTimeLabel = (String) endTimeTextData.getValue();
                }
                endTimeLabel = "末班：" + endTimeLabel;
            }
        } else {
            // Defaults for passes where no value-phase bit is set; Java requires every local to be
            // definitely assigned. No view write below uses them, because each guard needs bit 21
            // or 24, and both lie in 0x1fffdff.
            subtitleValue = null;
            directionLabel = null;
            stationNameValue = null;
            endTimeLabel = null;
            firstTimeLabel = null;
            nextDepartLabel = null;
            routeNameValue = null;
            firstDepartListValue = null;
            nextDepartListValue = null;
            arrivalTextValue = null;
            titleTextValue = null;
            loadingVisibility = 0;
            endVisibleFlagValue = false;
            dividerVisibleValue = false;
            endVisibleFlagInverted = false;
            backgroundColorValue = 0;
            constraintVisibleValue = false;
            iconTintValue = 0;
            markerColorValue = 0;
            endVisibility = 0;
            statusVisibility = 0;
        }
        // The list masks are taken after the value phase; the branch bits ORed into dirtyFlags
        // above lie outside these masks, so they don't change the result.
        long nextDepartListDirty = dirtyFlags & 0x1600100L;
        long firstDepartListDirty = dirtyFlags & 0x1a20000L;
        // Each guard repeats the mask used to compute its value, so a view is written only when
        // its value was freshly computed in this pass.
        if ((dirtyFlags & 0x1200040L) != 0L) {
            CommonBinding.imgTintColor(this.iconImage, iconTintValue);
        }
        if ((dirtyFlags & 0x1200800L) != 0L) {
            CommonBinding.visible(this.dividerImage, dividerVisibleValue);
        }
        if ((dirtyFlags & 0x1280000L) != 0L) {
            CommonBinding.visible(this.lineView, endVisibleFlagValue);
            CommonBinding.visible(this.lineBottomView, endVisibleFlagInverted);
            CommonBinding.visible(this.firstDepartRecycler, endVisibleFlagValue);
            CommonBinding.visible(this.nextDepartRecycler, endVisibleFlagInverted);
        }
        if ((dirtyFlags & 0x1200010L) != 0L) {
            CommonBinding.visible(this.constraintLayout, constraintVisibleValue);
        }
        if ((dirtyFlags & 0x1210000L) != 0L) {
            CommonBinding.setBgColor(this.backgroundView, backgroundColorValue);
        }
        if ((dirtyFlags & 0x1200002L) != 0L) {
            TextViewBindingAdapter.setText(this.headerText, firstTimeLabel);
        }
        if ((dirtyFlags & 0x1300000L) != 0L) {
            TextViewBindingAdapter.setText(this.lastTimeText, endTimeLabel);
        }
        if ((dirtyFlags & 0x1200400L) != 0L) {
            TextViewBindingAdapter.setText(this.nextDepartText, nextDepartLabel);
        }
        if ((dirtyFlags & 0x1208000L) != 0L) {
            // Visibility is applied to the loading include's root view, not to loadingContainer.
            this.loadingBinding.getRoot().setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x1200004L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, subtitleValue);
        }
        if ((dirtyFlags & 0x1202000L) != 0L) {
            TextViewBindingAdapter.setText(this.directionText, directionLabel);
        }
        if ((dirtyFlags & 0x1200080L) != 0L) {
            TextViewBindingAdapter.setText(this.stationText, stationNameValue);
        }
        if ((dirtyFlags & 0x1200020L) != 0L) {
            TextViewBindingAdapter.setText(this.routeText, routeNameValue);
        }
        if (firstDepartListDirty != 0L) {
            // firstDepartRecycler pairs with oldAdapter, and nextDepartRecycler with newAdapter.
            // The list passed may be null when the view model or its value is missing.
            RecyclerBindingAdapter.bindList(this.firstDepartRecycler, oldAdapter, firstDepartListValue, false, false);
        }
        if (nextDepartListDirty != 0L) {
            RecyclerBindingAdapter.bindList(this.nextDepartRecycler, newAdapter, nextDepartListValue, false, false);
        }
        if ((dirtyFlags & 0x1201000L) != 0L) {
            this.statusText.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x1204000L) != 0L) {
            TextViewBindingAdapter.setText(this.arrivalText, arrivalTextValue);
        }
        if ((dirtyFlags & 0x1200001L) != 0L) {
            // mainTitleText, not titleText, receives the view model's title value.
            TextViewBindingAdapter.setText(this.mainTitleText, titleTextValue);
        }
        if ((dirtyFlags & 0x1240000L) != 0L) {
            this.endImage.setVisibility(endVisibility);
        }
        if ((dirtyFlags & 0x1200008L) != 0L) {
            CommonBinding.setBgColor(this.markerView, markerColorValue);
        }
        // Child bindings run last and on every pass, so pending changes in the header and loading
        // layouts are flushed even when this binding's own bits select no views.
        ViewDataBinding.executeBindingsOn(this.topHeader);
        ViewDataBinding.executeBindingsOn(loadingBinding);
    }
}
