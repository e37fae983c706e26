/*
 * Typed view handles plus two bindable variables for the feedback details layout.
 * ActivityFeedBackDetailsBindingImpl finds the views and passes them to the constructor. It also
 * reads the text LiveData of mVm into the four text views and the reply box, and sets mLis as the
 * submit button's click listener. The toolbar is an included layout with its own binding.
 */
package main.smart.bus.mine.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import main.smart.bus.common.databinding.CommonToolbarBinding;
import main.smart.bus.mine.viewModel.FeedBackDetailsVm;

public abstract class ActivityFeedBackDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etReply;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView rvPicture;

  @NonNull
  public final RecyclerView rvReply;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CommonToolbarBinding toolBar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvType;

  /**
   * Set through setVariable with BR.vm. When it is null, all bound texts become null.
   */
  @Bindable
  protected FeedBackDetailsVm mVm;

  /**
   * Set through setVariable with BR.lis. It becomes the click listener of btnSubmit only.
   */
  @Bindable
  protected View.OnClickListener mLis;

  protected ActivityFeedBackDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText etReply, RatingBar ratingBar, RecyclerView rvPicture, RecyclerView rvReply,
      ScrollView scrollView, CommonToolbarBinding toolBar, TextView tvCompany, TextView tvContent,
      TextView tvReply, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etReply = etReply;
    this.ratingBar = ratingBar;
    this.rvPicture = rvPicture;
    this.rvReply = rvReply;
    this.scrollView = scrollView;
    this.toolBar = toolBar;
    // Registers the toolbar as a contained binding, so its rebinds run through this parent
    // binding.
    setContainedBinding(this.toolBar);
    this.tvCompany = tvCompany;
    this.tvContent = tvContent;
    this.tvReply = tvReply;
    this.tvType = tvType;
  }
}
