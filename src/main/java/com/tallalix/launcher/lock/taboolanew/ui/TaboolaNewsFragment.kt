/*
 * Shows a paged news list for one channel in a RecyclerView inside a pull-to-refresh layout.
 * Pull-to-refresh and load-more gestures call the view model's getNews with a mode string and
 * channelId. Results come back through the newsData LiveData, which either replaces or appends the
 * adapter's items and stops the spinners. onCreateView gets the view model and onViewCreated reads
 * the channel before wiring listeners and the observer. onResume starts an automatic refresh
 * whenever the adapter is still empty.
 */
package com.tallalix.launcher.lock.taboolanew.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.DDU.launcher.R
import com.tallalix.launcher.lock.taboolanew.adapter.NewsAdapter
import com.tallalix.launcher.lock.taboolanew.vm.NewsFragmentViewModel
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TaboolaNewsFragment : Fragment() {
    private var refreshLayout: SmartRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var viewModel: NewsFragmentViewModel? = null
    /**
     * Set when the view model already holds data as the view is created, because LiveData hands
     * its last value to a new observer; the flag makes the observer skip that one replayed
     * delivery.
     */
    private var ignoreNextUpdate: Boolean = false

    /**
     * Filled from the "channel_id" argument in onViewCreated and left empty when no arguments were
     * passed.
     */
    var channelId: String = ""
    private var adapter: NewsAdapter = NewsAdapter()

    private fun refreshNews(refreshLayoutInside: RefreshLayout) {
        viewModel?.getNews(
            "refresh", channelId, requireContext()
        )
    }

    private fun loadMoreNews(refreshLayoutInside: RefreshLayout) {
        viewModel?.getNews(
            "loadmore", channelId, requireContext()
        )
    }

    private fun observeNewsData() {
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view never gets two observers.
        viewModel?.newsData?.observe(viewLifecycleOwner, Observer { newNews ->
            newNews?.let {
                if (ignoreNextUpdate) {
                    ignoreNextUpdate = false
                    return@Observer
                }
                if (it.isNotEmpty()) {
                    // The view model's refresh_type decides whether to append or replace, which
                    // relies on it still naming the request that produced this list.
                    if (viewModel?.refresh_type == "loadmore") {
                        adapter.addData(it)
                    } else {
                        adapter.setData(it)
                    }
                    // A page shorter than PAGE_SIZE is treated as the last one, so load-more is
                    // turned off until a full page arrives.
                    if (it.size < NewsFragmentViewModel.PAGE_SIZE) {
                            refreshLayout?.setEnableLoadMore(false)
                    } else {
                            refreshLayout?.setEnableLoadMore(true)
                    }
                }
                // Both spinners are stopped on every delivery, including an empty list, whichever
                // gesture started the request.
                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()

            }
        })
    }


    private fun initViews(view: View) {
        refreshLayout = view.findViewById(R.id.swipe)
        recyclerView = view.findViewById(R.id.rv)
        val refreshHeader: MaterialHeader = view.findViewById(R.id.refresh_header)
        recyclerView?.adapter = adapter
        refreshLayout?.setOnRefreshListener { refreshNews(it) }
        refreshLayout?.setOnLoadMoreListener { loadMoreNews(it) }
        refreshHeader.setColorSchemeColors(resources.getColor(R.color.blue_color))
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to the fragment rather than its view, so the data survives view recreation; that
        // is why the existing value is checked here.
        viewModel = ViewModelProvider(this)[NewsFragmentViewModel::class.java]
        val value = viewModel?.newsData?.value
        if (value != null) {
            ignoreNextUpdate = true
        }
        return LayoutInflater.from(context).inflate(R.layout.fragment_taboolanews, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // autoRefresh shows the header and fires the refresh listener, which leads to refreshNews.
        if (adapter.data.size == 0) {
            refreshLayout?.autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            channelId = requireArguments().getString("channel_id", "")
        }
        initViews(view)
        observeNewsData()
    }
}
