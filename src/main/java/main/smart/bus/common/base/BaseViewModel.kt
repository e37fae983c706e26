package main.smart.bus.common.base

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the Kotlin view models: the error channel and the loading flag. */
open class BaseViewModel : ViewModel() {
    @JvmField
    val error = MutableLiveData<String>()
    val isLoading = ObservableBoolean()

    fun setIsLoading(loading: Boolean) {
        isLoading.set(loading)
    }
}
