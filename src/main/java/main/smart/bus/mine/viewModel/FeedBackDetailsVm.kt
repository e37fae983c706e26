/*
 * Backs the feedback detail screen: it holds the feedback's fields and pictures as live data for
 * the layout, loads the thread of replies for id, and posts the passenger's reply. Both requests
 * run through the retrofit builder on viewModelScope, and their failures go to error. A posted
 * reply clears the input and reloads the list, and only then emits vmEvent.
 */
package main.smart.bus.mine.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hengyu.common.bean.PictureEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import main.smart.bus.common.base.BaseViewModel
import main.smart.bus.common.http.APIRetrofit
import main.smart.bus.common.http.other.NetConfig
import main.smart.bus.common.http.other.retrofit
import main.smart.bus.mine.bean.FeedBackReplyEntity
import main.smart.bus.mine.http.MineConApi

/** The feedback detail screen: the feedback's fields, its replies, and the passenger's reply. */
class FeedBackDetailsVm : BaseViewModel() {
    val selectedIndex = MutableLiveData<Int>()
    val contentText = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val imageItemsData = MutableLiveData<List<PictureEntity>>()
    val replyText = MutableLiveData<String>()
    val imageItems = ArrayList<PictureEntity>()

    val feedBackType = MutableLiveData<String>()
    val feedBackContent = MutableLiveData<String>()
    val feedBackReply = MutableLiveData<String>()
    val company = MutableLiveData<String>()
    val replyList = MutableLiveData<List<FeedBackReplyEntity>>()
    /** Emits once a reply has been posted and the list reloaded. */
    val vmEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    var id: String? = null

    /**
     * A getter, so getRetrofit is called on each access rather than once.
     */
    private val api get() = APIRetrofit.getRetrofit(false, MineConApi::class.java)

    fun setImageUrls(imageUrls: List<String>) {
        for (imageUrl in imageUrls) {
            // Stored paths are relative to the server, so "img/a.jpg" becomes retrofitUrl followed
            // by "img/a.jpg".
            imageItems.add(PictureEntity().apply { imgUrl = NetConfig.retrofitUrl + imageUrl })  // 拼接服务器地址
        }
        // 更新 MutableLiveData 数据
        imageItemsData.value = imageItems
    }

    fun reqReplyList(onLoaded: () -> Unit = {}) {
        viewModelScope.retrofit<List<FeedBackReplyEntity>> {
            api { api.reqReplyList(id) }
            onSuccess {
                // A missing result shows as an empty thread; onLoaded runs only after a successful
                // load.
                replyList.value = it.result ?: emptyList()
                onLoaded()
            }
            onFailed { error.value = it }
        }
    }

    fun submitReply() {
        // Sends the typed reply, trimmed, under the feedback's id.
        val body = APIRetrofit.getJsonBody(mapOf("infoFeedbackId" to id, "replyContent" to replyText.value?.trim()))
        viewModelScope.retrofit<Any> {
            api { api.submitReply(body) }
            onSuccess {
                replyText.value = ""
                // emit suspends, so it runs in a new coroutine once the reload has succeeded; a
                // failed reload emits nothing.
                reqReplyList { viewModelScope.launch { vmEvent.emit(Unit) } }
            }
            onFailed { error.value = it }
        }
    }
}
