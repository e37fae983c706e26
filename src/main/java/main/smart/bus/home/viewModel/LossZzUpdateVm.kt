/*
 * Holds the fields of the lost-and-found edit form and sends the edited record. The layout's
 * binding reads and writes the LiveData fields; upLoadFile turns the picture list into stored
 * paths and then calls submit, which posts every field and signals vmEvent on success or sets
 * error on failure. The loading flag is raised in upLoadFile and lowered only when an upload fails
 * or the update request ends.
 */
package main.smart.bus.home.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hengyu.common.bean.PictureEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import main.smart.bus.common.base.BaseViewModel
import main.smart.bus.common.http.APIRetrofit
import main.smart.bus.common.http.FileUpload
import main.smart.bus.common.http.other.retrofit
import main.smart.bus.home.http.HomeConApi
import java.io.File

/** Editing a published lost-and-found record: its fields, its pictures, and the update. */
class LossZzUpdateVm : BaseViewModel() {
    var id: String? = null
    var publishType = -1
    var itemType = -1
    var lineCode: String? = null
    var busCode: String? = null
    @JvmField val title = MutableLiveData<String?>()
    @JvmField val publishTypeText = MutableLiveData<String?>()
    @JvmField val itemTypeText = MutableLiveData<String?>()
    @JvmField val pickupTime = MutableLiveData<String?>()
    @JvmField val occurTime = MutableLiveData<String?>()
    @JvmField val lineName = MutableLiveData<String?>()
    @JvmField val cph = MutableLiveData<String?>()
    @JvmField val name = MutableLiveData<String?>()
    @JvmField val phone = MutableLiveData<String?>()
    @JvmField val content = MutableLiveData<String?>()
    /** Emits once the record is updated. */
    val vmEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Uploads the new pictures, then updates the record with the stored ones kept and the new. */
    fun upLoadFile(pictures: List<PictureEntity>) {
        setIsLoading(true)
        viewModelScope.launch {
            val names = try {
                // Order is kept: a picture already stored keeps its oldPath, each other one is
                // uploaded from imgUrl, which must then be non-null. One failed upload drops the
                // whole update.
                withContext(Dispatchers.IO) { pictures.map { picture -> picture.oldPath ?: upload(File(picture.imgUrl!!)) } }
            } catch (e: Exception) {
                setIsLoading(false)
                error.value = e.message
                return@launch
            }
            submit(names)
        }
    }

    /**
     * blockingFirst blocks the thread, so this runs only inside the IO context above.
     */
    private fun upload(file: File): String = FileUpload.upload(file).blockingFirst()

    /** Updates the record, with [paths] as its pictures. */
    fun submit(paths: List<String?>) {
        val body = APIRetrofit.getJsonBody(mapOf(
            "id" to id, "title" to title.value, "publishType" to publishType, "itemType" to itemType,
            "pickupTime" to pickupTime.value, "occurTime" to occurTime.value, "lineCode" to lineCode, "lineName" to lineName.value,
            "busCode" to busCode, "licensePlateNo" to cph.value, "contacts" to name.value, "contactsPhone" to phone.value,
            "lastDetails" to content.value, "urlList" to paths,
        ))
        viewModelScope.retrofit<Any> {
            api { APIRetrofit.getRetrofit(false, HomeConApi::class.java).updateLost(body) }
            onSuccess {
                setIsLoading(false)
                // With no collector at that moment the value is dropped, as the flow keeps no
                // replay.
                viewModelScope.launch { vmEvent.emit(Unit) }
            }
            onFailed {
                setIsLoading(false)
                error.value = it
            }
        }
    }
}
