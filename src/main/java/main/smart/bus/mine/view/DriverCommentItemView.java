/*
 * Builds a card view for one driver comment. The three constructors chain into the last one, which
 * inflates a data-binding layout, gives this view top and side margins, and adds the inflated root
 * as its child. bindData then turns the bean's assessment type into a label and its reply into
 * display text before passing both to the binding. The Context this view is created with must be a
 * LifecycleOwner, because the binding is tied to it.
 */
package main.smart.bus.mine.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import main.smart.bus.common.util.DensityUtils;
import main.smart.bus.mine.R;
import main.smart.bus.mine.bean.DriverCommentItemBean;
import main.smart.bus.mine.databinding.ViewDrivercommentItemBinding;

public class DriverCommentItemView extends ConstraintLayout {

    /**
     * Created in the constructor through initBinding, so it is already set when bindData is first
     * called.
     */
    public ViewDrivercommentItemBinding binding;

    public Context context;

    public DriverCommentItemView(@NonNull Context context) {
        this(context, null);
    }

    public DriverCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DriverCommentItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Runs after super so that getResources and addView work on a fully constructed layout.
        initBinding();
    }

    /**
     * 绑定数据
     */
    public void bindData(DriverCommentItemBean bean) {
        // This label is the default for any assessmentTypes value other than 1 or 2, for example 0
        // or 3.
        String s = getResources().getString(R.string.str_comment_type_jy);
        if (bean.assessmentTypes == 1) {
            s = getResources().getString(R.string.str_comment_type_ts);
        } else if (bean.assessmentTypes == 2) {
            s = getResources().getString(R.string.str_comment_type_by);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing reply shows the fixed no-reply
        // string, and any other reply is substituted into the format string.
        String df = TextUtils.isEmpty(bean.reply) ? getResources().getString(R.string.str_item_driver_comment_df2) :
                String.format(getResources().getString(R.string.str_item_driver_comment_df), bean.reply);
        // The reply text is set on the view directly, while the type label and bean go through
        // binding variables.
        binding.replyText.setText(df);
        binding.setCommentType(s);
        binding.setBean(bean);
    }

    /**
     * 初始化binding
     */
    public final void initBinding() {
        binding = ViewDrivercommentItemBinding.inflate(LayoutInflater.from(context));
        // The cast throws ClassCastException if the view is created with a Context that is not a
        // LifecycleOwner, such as the application context.
        binding.setLifecycleOwner((LifecycleOwner) context);
        setMargins();
        addView(binding.getRoot());
    }

    /**
     * 设置距离上方和左右方的间距
     */
    public final void setMargins() {
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 10dp becomes pixels for the current density; at density 3 that is 30px on the left, top
        // and right, with a bottom margin of 0.
        int margins = (int) DensityUtils.dp2px(context, 10);
        layoutParams.setMargins(margins, margins, margins, 0);
        this.setLayoutParams(layoutParams);
    }
}
