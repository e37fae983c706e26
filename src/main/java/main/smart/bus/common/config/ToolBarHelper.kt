/*
 * Connects a screen's data binding to the shared toolbar layout in one call.
 */
package main.smart.bus.common.config

import android.app.Activity
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import main.smart.bus.common.databinding.CommonToolbarBinding
import main.smart.gaoyou.BR

object ToolBarHelper {

    /** Titles the toolbar, makes back finish [activity], and gives the layout its vm and listener. */
    fun bindToolBar(binding: ViewDataBinding, toolBar: CommonToolbarBinding, title: String, activity: Activity,
                    vm: ViewModel?, listener: View.OnClickListener? = null) {
        // Throws ClassCastException unless the activity is a LifecycleOwner. The owner lets
        // LiveData used in the layout update its views.
        binding.lifecycleOwner = activity as LifecycleOwner
        toolBar.toolbarTvTitle.text = title
        toolBar.toolbarIvBack.setOnClickListener { activity.finish() }
        // The result of setVariable is ignored, so a binding with no vm or lis variable just drops
        // the value.
        binding.setVariable(BR.vm, vm)
        binding.setVariable(BR.lis, listener)
    }
}
