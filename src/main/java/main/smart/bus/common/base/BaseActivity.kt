package main.smart.bus.common.base

import android.os.Bundle
import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Base of the Kotlin screens: binds the layout of [getLayoutId], then runs [initUI]. */
abstract class BaseActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    abstract fun initUI(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        initUI(savedInstanceState)
    }

    /** Content under a transparent status bar; the screen pads its toolbar itself. */
    fun doImmersion() {
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Opens the screen at [path] for a result that comes back with [requestCode]. */
    fun startActivityForResult(activity: Activity, path: String, requestCode: Int, bundle: Bundle? = null) {
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
    }

    fun goActivity(path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle).navigation(this)
    }
}
