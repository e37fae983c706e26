/*
 * A card-style item view. It inflates a data-bound layout and adds it at full width and 165 dp
 * high, and gives itself full width with 10 dp top, left and right margins. bindData puts a record
 * bean into the binding along with a fixed card name and description.
 */
package main.smart.bus.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import main.smart.bus.common.util.DensityUtil;
import main.smart.bus.home.bean.BusCardExamineItemBean;
import main.smart.bus.home.databinding.ViewBuscardExamineItemBinding;

/**
 *@description：公交卡类信息记录
 */
public class BusCardExamineItemView extends ConstraintLayout {

    public Context context;

    public ViewBuscardExamineItemBinding binding;

    public BusCardExamineItemView(@NonNull Context context) {
        this(context, null);
    }

    public BusCardExamineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors all end here, so each instance inflates its layout exactly once.
     */
    public BusCardExamineItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void bindData(BusCardExamineItemBean data) {
        binding.setBean(data);
        // The card name and description are fixed text and do not depend on the bean.
        binding.setCardName("老年卡");
        binding.setCardDesc("线下老年卡");
    }

    public final void initView() {
        binding = ViewBuscardExamineItemBinding.inflate(LayoutInflater.from(context));
        // The context is cast to LifecycleOwner, so this view must be created from a context that
        // implements it; any other context throws ClassCastException.
        binding.setLifecycleOwner((LifecycleOwner) context);
        initLayoutParams();
        int height = (int) DensityUtil.dp2px(context, 165);
        addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    public final void initLayoutParams() {
        MarginLayoutParams linearLayoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // dp2px returns a float, which is truncated to whole pixels for the margin.
        int margin = (int) DensityUtil.dp2px(context, 10);
        linearLayoutParams.topMargin = margin;
        linearLayoutParams.leftMargin = margin;
        linearLayoutParams.rightMargin = margin;
        setLayoutParams(linearLayoutParams);
    }

}
