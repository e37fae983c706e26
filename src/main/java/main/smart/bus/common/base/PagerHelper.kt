/*
 * Connects a BasePagerVm's paged list to a RecyclerView and a SmartRefreshLayout.
 * initRefreshLayout sends pull-to-refresh to vm.refreshData and load-more to vm.loadMoreDate. The
 * bind functions observe vm.list, and on each emission they end any refresh or load animation, set
 * the footer state from vm.noMore and submit the list. A screen uses one bind function together
 * with initRefreshLayout.
 */
package main.smart.bus.common.base

import android.graphics.Color
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hengyu.common.R
import com.hengyu.common.adapter.BaseAdapter
import com.hengyu.common.adapter.NoneAdapter
import com.hengyu.common.adapter.SimpleAdapter
import com.hengyu.common.adapter.item.BaseItem
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object PagerHelper {


    fun <T : BaseItem> bindSimplePager(owner: LifecycleOwner, vm:BasePagerVm<T>,@LayoutRes itemLayoutId:Int,
                                       recycler: RecyclerView, refreshLayout: SmartRefreshLayout, onClick: ((View, T) -> Unit)? = null){

        // With a null onClick, taps on items do nothing.
        val adapter = SimpleAdapter<T>(itemLayoutId) { view, item -> onClick?.invoke(view, item) }
        recycler.adapter = adapter
        // The observer is tied to owner's lifecycle, so updates stop when that lifecycle ends.
        vm.list.observe(owner) {
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            // Unlike bindNonePager, this never calls resetNoMoreData after a load that still has
            // more data.
            if(vm.noMore){
                refreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                refreshLayout.finishLoadMore()
            }
            adapter.submitList(it)
        }
    }

    fun <T : BaseItem> bindSimpleNonePager(owner: LifecycleOwner, vm:BasePagerVm<T>,@LayoutRes itemLayoutId:Int,
                                           recycler: RecyclerView, refreshLayout: SmartRefreshLayout, @LayoutRes noneLayoutId:Int = R.layout.view_no_data, onClick: ((View, T) -> Unit)? = null){

        bindNonePager(owner, vm, SimpleAdapter<T>(itemLayoutId) { view, item -> onClick?.invoke(view, item) }, recycler, refreshLayout, noneLayoutId)
    }

    fun <T : BaseItem> bindNonePager(owner: LifecycleOwner, vm:BasePagerVm<T>,
                                     adapter:BaseAdapter<T>,
                                     recycler: RecyclerView, refreshLayout: SmartRefreshLayout, @LayoutRes noneLayoutId:Int = R.layout.view_no_data,){

        // NoneAdapter wraps the given adapter with noneLayoutId. The recycler receives
        // NoneAdapter's adapter, not the one passed in.
        val noneAdapter = NoneAdapter(adapter, noneLayoutId)
        recycler.adapter = noneAdapter.adapter

        vm.list.observe(owner) {
            if (refreshLayout.isRefreshing) {
                refreshLayout.finishRefresh()
            }
            if(vm.noMore){
                refreshLayout.finishLoadMoreWithNoMoreData()
            }else{
                refreshLayout.finishLoadMore()
                // Clears an earlier no-more-data state, so load-more works again once a refresh
                // brings back more pages.
                refreshLayout.resetNoMoreData()
            }
            noneAdapter.submitList(it)
        }
    }

    fun initRefreshLayout(vm:BasePagerVm<*>, refreshLayout: SmartRefreshLayout, isWhite:Boolean = false){

        // In white mode the primary color is white and the accent gray. An existing header is
        // kept; otherwise a white ClassicsHeader is created.
        if(isWhite){
            refreshLayout.setPrimaryColors(Color.WHITE,Color.GRAY)
            var header = refreshLayout.getRefreshHeader()
            if(header == null){
                header = ClassicsHeader(refreshLayout.context).setPrimaryColor(Color.WHITE)
            }
            refreshLayout.setRefreshHeader(header)
        }

        //刷新
        refreshLayout.setOnRefreshListener {
            vm.refreshData()
        }
        //加载更多
        refreshLayout.setOnLoadMoreListener {
            vm.loadMoreDate()
        }
    }
}
