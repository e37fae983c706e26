/*
 * Shows one feedback item passed in the intent extra "bean" and lets the user reply to it. initUI
 * copies the item's fields into FeedBackDetailsVm, with placeholder text for empty ones, shows its
 * pictures and star rating, stores its id, and starts loading replies. The onClick handler checks
 * the reply text before asking the view model to submit it. Each vmEvent emission hides the
 * keyboard and then scrolls the page to the bottom.
 */
package main.smart.bus.mine.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.hengyu.common.adapter.MultipleAdapter
import com.hengyu.common.adapter.PublishImgAdapter
import com.hengyu.common.bean.PictureEntity
import com.hengyu.common.utils.hideKeyboard
import com.hengyu.common.utils.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import main.smart.bus.common.base.BaseActivity
import main.smart.bus.common.config.ToolBarHelper
import main.smart.bus.common.http.other.NetConfig
import main.smart.bus.mine.R
import main.smart.bus.mine.bean.FeedBackEntity
import main.smart.bus.mine.databinding.ActivityFeedBackDetailsBinding
import main.smart.bus.mine.viewModel.FeedBackDetailsVm

@Route(path = "/mine/FeedBackDetails")
class FeedBackDetailsActivity : BaseActivity<ActivityFeedBackDetailsBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_feed_back_details
    /**
     * The view model is scoped to this activity, so it survives configuration changes.
     */
    private val vm by viewModels<FeedBackDetailsVm>()

    override fun initUI(savedInstanceState: Bundle?) {
        ToolBarHelper.bindToolBar(binding, binding.toolBar, "反馈详情",this,vm,this)
        initUI()
        lifecycleScope.launch {
            // flowWithLifecycle pauses collection while the activity is below STARTED and resumes
            // it when the activity returns.
            vm.vmEvent.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                hideKeyboard(this@FeedBackDetailsActivity)
                // The delayed scroll runs in its own coroutine so the collector is not held up for
                // 300 ms waiting for it.
                lifecycleScope.launch {
                    delay(300)
                    binding.scrollView.fullScroll(View.FOCUS_DOWN)  // 确保界面滚动到最底部
                }
            }
        }
    }

    private fun initReplyRecycler() {
        // Every replyList emission replaces the whole list shown in the adapter.
        val multiAdapter = MultipleAdapter()
        binding.rvReply.adapter = multiAdapter
        vm.replyList.observe(this){
            multiAdapter.submitList(it)
        }
    }

    // 根据传入的反馈数据填充详情
    private fun initUI() {
        // A missing extra, or one of another type, yields null, so the let block is skipped and no
        // fields, pictures or replies are loaded.
        var feedbackBean = intent.getSerializableExtra("bean") as? FeedBackEntity
        feedbackBean?.let {
            vm.feedBackType.value = if (it.type.isNullOrEmpty()) "暂无反馈类型" else it.type
            vm.feedBackContent.value = if (it.opinion.isNullOrEmpty()) "暂无描述" else it.opinion
            vm.feedBackReply.value = if (it.res.isNullOrEmpty()) "暂无回复" else it.res
            vm.company.value = if (it.cityProper.isNullOrEmpty()) "未选择" else it.cityProper

            if(!it.url.isNullOrEmpty()){
                // Each stored path gets NetConfig.retrofitUrl as a prefix, so "a.jpg" becomes
                // retrofitUrl + "a.jpg".
                val imgsList = it.url?.map { model ->
                    PictureEntity().apply {
                        imgUrl = NetConfig.retrofitUrl + model
                    }
                }
                val picAdapter = PublishImgAdapter(
                    this@FeedBackDetailsActivity,
                    9,
                    false,
                    com.hengyu.common.R.layout.common_item_picture2
                )
                binding.rvPicture.adapter = picAdapter
                picAdapter.submitList(imgsList)
            }
            binding.ratingBar.rating = it.stars
            // The id is stored on the view model before the reply request is started.
            vm.id = it.id
            vm.reqReplyList()
            // Attaching the observer after the request started is fine, because LiveData delivers
            // its latest value to a newly added observer.
            initReplyRecycler()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_submit -> {
                // Null text and whitespace-only text both count as empty, so the user sees a toast
                // and submitReply is never called.
                val replyText = vm.replyText.value?.trim()
                if (replyText.isNullOrEmpty()) {
                    toast("请输入回复内容")
                    return
                }
                vm.submitReply()
            }
        }
    }


}
