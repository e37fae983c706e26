/*
 * Keeps a list in LiveData that is filled one page at a time. refreshData goes back to page 1 and
 * loadMoreDate moves to the next page, and both then call load. load fetches the page through the
 * subclass's getMyApi and either replaces the list or appends to it.
 */
package main.smart.bus.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.hengyu.common.adapter.item.BaseItem
import main.smart.bus.common.http.other.retrofit
import main.smart.bus.common.http.resp.BaseResp
import main.smart.bus.common.http.resp.PagerResp

/** A list read page by page from [getMyApi]: [refreshData] starts again, [loadMoreDate] appends. */
abstract class BasePagerVm<T : BaseItem> : BaseViewModel() {
    val list = MutableLiveData<List<T>>()
    var noMore = false
    var pageNum = 1
    val pageSize = 10

    abstract suspend fun getMyApi(): BaseResp<PagerResp<T>>

    fun refreshData() {
        pageNum = 1
        load()
    }

    fun loadMoreDate() {
        pageNum++
        load()
    }

    private fun load() {
        // The page is captured before the request, so the merge and the rollback act on the page
        // this call asked for even if pageNum changes while it runs.
        val page = pageNum
        viewModelScope.retrofit<PagerResp<T>> {
            api { getMyApi() }
            onSuccess {
                val records = it.result?.records ?: emptyList()
                // A short page ends paging: with pageSize 10, a page of 7 records sets noMore,
                // while a page of exactly 10 leaves it false.
                noMore = records.size < pageSize
                list.value = if (page == 1) records else (list.value ?: emptyList()) + records
            }
            onFailed {
                // A failed next page is undone, so the following loadMoreDate asks for the same
                // page again.
                if (page > 1) pageNum--
                error.value = it
                // Reassigning the current list, or an empty one if none was set, still notifies
                // observers after a failure.
                list.value = list.value ?: emptyList()
            }
        }
    }
}
