/*
 * Lets the user edit an existing lost-and-found post. It reads a LostZzEntity from the "entity"
 * intent extra and copies its values into LossZzUpdateVm. The pickers, and the line and bus
 * screens that return results under request codes 80100 and 80101, write their choices back into
 * the same view model. On submit the fields are checked in order. The view model then either
 * uploads the pictures or submits with an empty list, and the screen closes when the view model
 * emits on vmEvent.
 */
package main.smart.bus.home.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.hengyu.common.adapter.PublishImgAdapter2
import com.hengyu.common.bean.PictureEntity
import com.hengyu.common.utils.hideKeyboard
import com.hengyu.common.utils.toast
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import kotlinx.coroutines.launch
import main.smart.bus.common.base.BaseActivity
import main.smart.bus.common.config.ThemeConfig
import main.smart.bus.common.config.ToolBarHelper
import main.smart.bus.common.http.other.NetConfig
import main.smart.bus.common.util.DateUtils
import main.smart.bus.home.R
import main.smart.bus.home.bean.LostZzEntity
import main.smart.bus.home.databinding.HomeActLostZzUpdateBinding
import main.smart.bus.home.viewModel.LossZzUpdateVm

class LostZzUpdateActivity : BaseActivity<HomeActLostZzUpdateBinding>(), View.OnClickListener {

    private val vm by viewModels<LossZzUpdateVm>()

    private var pvTime: TimePickerView? = null
    private var objOptions: OptionsPickerView<String>? = null
    private var publishOptions: OptionsPickerView<String>? = null

    private val publishList = listOf("招领", "寻物")
    private val objList = listOf("钱包", "证件", "钥匙", "手机", "首饰", "数码", "宠物", "其他")
    private lateinit var mPictureAdapter: PublishImgAdapter2

    /**
     * 回填数据
     */
    private fun fillData() {
        // The cast throws if the "entity" extra is absent or holds another type, so this screen
        // can only be opened with a LostZzEntity attached.
        val entity = intent.getSerializableExtra("entity") as LostZzEntity
        // The id and the type and line codes go into plain fields, while every text the layout
        // shows goes into observable values. Each picker and result handler below updates both.
        vm.id = entity.id

        vm.title.value = entity.title
        vm.publishType = entity.publishType
        vm.publishTypeText.value = entity.publishTypeText()
        vm.itemType = entity.itemType
        vm.itemTypeText.value = entity.objType()

        // Both times come from the entity. A later pick in showDayPop overwrites both together
        // from a single date.
        vm.pickupTime.value = entity.pickupTime
        vm.occurTime.value = entity.occurTime
        vm.lineCode = entity.lineCode
        vm.lineName.value = entity.lineName
        vm.busCode = entity.busCode
        vm.cph.value = entity.licensePlateNo
        vm.name.value = entity.contacts
        vm.phone.value = entity.contactsPhone
        vm.content.value = entity.lastDetails
        initImgRecycleView(entity)
    }

    /**
     * 初始化图片
     */
    private fun initImgRecycleView(entity: LostZzEntity) {
        // 设置图片展示
        mPictureAdapter = PublishImgAdapter2(this, 9, true)
        binding.rvPicture.adapter = mPictureAdapter
        // Existing pictures are shown from the server. For a stored path "p.jpg", imgUrl becomes
        // NetConfig.retrofitUrl + "p.jpg", while oldPath keeps "p.jpg" unchanged.
        if (!entity.urlList.isNullOrEmpty()) {
            val fileList = entity.urlList!!.map {
                PictureEntity().apply {
                    imgUrl = NetConfig.retrofitUrl + it
                    oldPath = it
                }
            }
            mPictureAdapter.setOldList(fileList)
        } else {
            // With no stored pictures, the adapter is given a null list instead of old entries.
            mPictureAdapter.submitList(null)
        }
    }

    /**
     * 展示失物类别
     */
    private fun shoObjOptions() {
        hideKeyboard(this)
        // The picker is built only on the first call and reused afterwards, so it reopens on the
        // last chosen option.
        if (objOptions == null) {
            objOptions =
                OptionsPickerBuilder(this) { options1, _, _, _ ->
                    vm.itemType = options1 + 1
                    // The listener turns the 0-based position into a 1-based code. Picking the
                    // second entry of objList sets itemType to 2 and shows that entry's text.
                    vm.itemTypeText.value = objList[options1]
                }
                    .setSelectOptions(-1)
                    .setSubmitColor(ThemeConfig.colorPrimary)
                    .setCancelColor(ThemeConfig.colorPrimary)
                    .setContentTextSize(18).setTextColorCenter(Color.WHITE).build<String>()
            objOptions?.setPicker(objList, null, null)
        }
        objOptions?.show()
    }

    /**
     * 展示发布类型
     */
    private fun showPublishOptions() {
        hideKeyboard(this)
        if (publishOptions == null) {
            publishOptions =
                OptionsPickerBuilder(this) { options1, _, _, _ ->
                    vm.publishType = options1 + 1
                    // This uses the same offset as the category picker: the first entry of
                    // publishList gives publishType 1.
                    vm.publishTypeText.value = publishList[options1]
                }
                    .setSelectOptions(-1)
                    .setSubmitColor(ThemeConfig.colorPrimary)
                    .setCancelColor(ThemeConfig.colorPrimary)
                    .setContentTextSize(18).setTextColorCenter(Color.WHITE).build<String>()
            publishOptions?.setPicker(publishList, null, null)
        }
        publishOptions?.show()
    }

    /**
     * 展示时间类别
     */
    private fun showDayPop() {
        hideKeyboard(this)
        if (pvTime == null) {
            // One picked moment fills both fields: pickupTime as "yyyy-MM-dd" and occurTime as
            // "yyyy-MM-dd HH:mm:ss". The six true flags let the user set every unit from year down
            // to second.
            pvTime = TimePickerBuilder(
                this
            ) { date, _ ->
                vm.pickupTime.value = DateUtils.formatDate(date.time, "yyyy-MM-dd")
                vm.occurTime.value = DateUtils.formatDate(date.time, "yyyy-MM-dd HH:mm:ss")
            }
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setContentTextSize(18).setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
        }
        pvTime?.show()
    }

    /**
     * 校验数据
     */
    private fun submit() {
        // The checks run top to bottom, and only the first failing one shows a toast, mostly using
        // that view's hint as the message. A value of -1 means the type or category is unset.
        // Since fillData copies the entity's codes, these checks pass unless the entity itself
        // held -1.
        when {
            vm.title.value.isNullOrEmpty() -> {
                toast(binding.etTitle.hint.toString())
                binding.etTitle.requestFocus()
            }

            vm.publishType == -1 -> toast(binding.tvPublishType.hint.toString())
            vm.itemType == -1 -> toast(binding.tvObjType.hint.toString())
            vm.pickupTime.value.isNullOrEmpty() -> toast(binding.tvTime.hint.toString())
            // A line is required. The bus code and plate are not checked.
            vm.lineCode.isNullOrEmpty() -> toast(binding.tvLineName.hint.toString())
            vm.content.value.isNullOrEmpty() -> {
                toast("请填写反馈信息")
                binding.etContent.requestFocus()
            }

            else -> {
                // When the adapter holds any pictures, upLoadFile is called in place of submit.
                // Otherwise the update is sent with an empty picture list.
                val realList = mPictureAdapter.realList
                if (realList.isNotEmpty()) {
                    vm.upLoadFile(realList)
                } else {
                    vm.submit(listOf()) // 更新失物
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.home_act_lost_zz_update

    override fun initUI(savedInstanceState: Bundle?) {
        ToolBarHelper.bindToolBar(binding, binding.toolBar, "失物发布", this, vm, this)

        fillData()

        // Any value emitted on vmEvent closes the screen. Collection runs only while the activity
        // is at least STARTED.
        lifecycleScope.launch {
            vm.vmEvent.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { finish() }
        }
    }

    /**
     * 页面回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the current line and bus stay as they were.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // The 80100 result comes from "/search/LineSelect" and carries the line. The 80101
            // result comes from "/search/BusSelect" and carries the bus.
            80100 -> data?.run {
                vm.lineName.value = getStringExtra("lineName")
                vm.lineCode = getStringExtra("lineCode")
            }

            80101 -> data?.run {
                vm.cph.value = getStringExtra("cph")
                vm.busCode = getStringExtra("busCode")
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_publish_type -> {
                showPublishOptions()
            }

            R.id.tv_obj_type -> {
                shoObjOptions()
            }

            R.id.tv_time -> {
                showDayPop()
            }

            R.id.tv_cph -> {
                // Bus selection depends on the chosen line, because lineCode is passed to the bus
                // screen.
                if (vm.lineCode.isNullOrEmpty()) {
                    toast("请先选择线路")
                    return
                }
                val bundle = Bundle()
                bundle.putString("lineCode", vm.lineCode)
                startActivityForResult(this, "/search/BusSelect", 80101, bundle)
            }

            R.id.mb_submit -> {
                submit()
            }

            R.id.tv_line_name -> {
                startActivityForResult(this, "/search/LineSelect", 80100)
            }
        }
    }

}
