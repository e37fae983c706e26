/*
 * Binding class for the month card layout. It holds the layout's views that carry ids, the
 * included title bar's binding and the MonthCardViewModel variable. Its concrete subclass fills
 * these fields from the views found when the layout is mapped and does the actual binding. Callers
 * inflate it, then set the view model and a lifecycle owner.
 */
package main.smart.bus.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import main.smart.bus.cloud.R;
import main.smart.bus.cloud.viewModel.MonthCardViewModel;
import main.smart.bus.common.databinding.LayoutTitleBarBinding;

/**
 * Every view field is final and non-null, and each is set once in the constructor.
 */
public abstract class ActivityMonthCardBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView chooseMonthText;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivPositive;

  @NonNull
  public final LinearLayout materialLayout;

  @NonNull
  public final LinearLayout monthLayout;

  @NonNull
  public final TextView openRecord;

  @NonNull
  public final RecyclerView payConfigRecycler;

  @NonNull
  public final Button payRightnowMb;

  @NonNull
  public final LinearLayout payTitleLayout;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView textMonthType;

  /**
   * The included title bar appears as its own binding, not as a view.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * Bindable, so setting it notifies BR.viewModel listeners.
   */
  @Bindable
  protected MonthCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed values the subclass tracks, which is one in
   * ActivityMonthCardBindingImpl.
   */
  protected ActivityMonthCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView chooseMonthText, ImageView imageType, ImageView ivCard, ImageView ivPositive, LinearLayout materialLayout, LinearLayout monthLayout, TextView openRecord, RecyclerView payConfigRecycler, Button payRightnowMb, LinearLayout payTitleLayout, LinearLayout payTypeLayout, LinearLayout priceLayout, TextView textMonthType, LayoutTitleBarBinding titleBar, TextView tvPrice, LinearLayout uploadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.chooseMonthText = chooseMonthText;
    this.imageType = imageType;
    this.ivCard = ivCard;
    this.ivPositive = ivPositive;
    this.materialLayout = materialLayout;
    this.monthLayout = monthLayout;
    this.openRecord = openRecord;
    this.payConfigRecycler = payConfigRecycler;
    this.payRightnowMb = payRightnowMb;
    this.payTitleLayout = payTitleLayout;
    this.payTypeLayout = payTypeLayout;
    this.priceLayout = priceLayout;
    this.textMonthType = textMonthType;
    this.titleBar = titleBar;
    // Marks this binding as the container of the title bar's binding.
    setContainedBinding(this.titleBar);
    this.tvPrice = tvPrice;
    this.uploadLayout = uploadLayout;
  }

  /**
   * Implemented by the subclass, which also schedules the rebind.
   */
  public abstract void setViewModel(@Nullable MonthCardViewModel viewModel);

  @NonNull
  public static ActivityMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root view, for example
    // with setContentView.
    return ViewDataBinding.<ActivityMonthCardBinding>inflateInternal(inflater, R.layout.activity_month_card, null, false, DataBindingUtil.getDefaultComponent());
  }
}
