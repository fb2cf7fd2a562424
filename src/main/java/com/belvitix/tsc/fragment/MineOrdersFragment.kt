package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.goods.OrderDetailsActivity
import com.belvitix.tsc.adapter.OrderListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.OrderBean
import com.solvatec.net.Bean.OrderItemBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * Mine tab page "素材订单": the user's material orders, newest first; an order's button opens its details
 * (where a paid order shows how to get the material). T is not used: the mine tab declares its pages as
 * MineOrdersFragment<*>.
 */
class MineOrdersFragment<T> : BaseFragment() {
    private val mList = ArrayList<OrderItemBean>()
    private var mAdapter: OrderListQuickAdapter? = null
    private var mPageNo = 1
    private val pageSize = 20

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_orders, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_topics_mine)
        rv.layoutManager = LinearLayoutManager(context)
        mAdapter = OrderListQuickAdapter(requireContext(), mList)
        rv.adapter = mAdapter
        mAdapter!!.setEmptyView(R.layout.empty)
        mAdapter!!.setOnItemClickListener { _, _, position -> openOrder(mList[position]) }
        mAdapter!!.setOnItemChildClickListener { _, _, position -> openOrder(mList[position]) }
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { loadPage(1) }
        refreshLayout.setOnLoadMoreListener { loadPage(mPageNo + 1) }
    }

    override fun onLazyLoad() {
        loadPage(1)
    }

    private fun openOrder(order: OrderItemBean) {
        OrderDetailsActivity.start(requireContext(), order.id, order.name)
    }

    private fun loadPage(pageNo: Int) {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        if (!AuthorityUtil.isLoggedIn()) {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
            return
        }
        ApiRequests.getOrderList(SpUtil.getString("TAG_TOKEN", ""), pageNo, pageSize)
            .observe(viewLifecycleOwner, object : ApiObserver<OrderBean>() {
                override fun onSuccess(response: Response<OrderBean>) {
                    if (pageNo == 1) mList.clear()
                    mPageNo = pageNo
                    mList.addAll(response.data?.list.orEmpty())
                    mAdapter!!.notifyDataSetChanged()
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    refreshLayout.setNoMoreData((response.data?.more ?: 0) <= 0)
                }

                override fun onFailure(code: Int, msg: String?) {
                    refreshLayout.finishRefresh(false)
                    refreshLayout.finishLoadMore(false)
                    ToastUtils.showLongCenterToast(context, msg)
                }
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String): MineOrdersFragment<Any> {
            val fragment = MineOrdersFragment<Any>()
            val args = Bundle()
            args.putString("name", name)
            fragment.arguments = args
            return fragment
        }
    }
}
