/*
 * Pages through the user's orders, 20 at a time, by supplying request, rows and more to
 * PagedListFragment. From a row it opens either OrderDetailsActivity or the payment flow.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity
import com.belvitix.tsc.activity.goods.OrderDetailsActivity
import com.belvitix.tsc.adapter.OrderListQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.base.named
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.OrderBean
import com.solvatec.net.Bean.OrderItemBean

/**
 * Mine tab page "素材订单": the user's material orders, newest first. A row opens the order's details (where a
 * paid order shows how to get the material); an unpaid order's button (立即支付) pays it as the material's page
 * does. T is not used: the mine tab declares its pages as MineOrdersFragment<*>.
 */
class MineOrdersFragment<T> : PagedListFragment<OrderItemBean, OrderBean>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_orders, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_topics_mine)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = OrderListQuickAdapter(requireContext(), mList)
        rv.adapter = adapter
        mAdapter = adapter
        adapter.setEmptyView(R.layout.empty)
        // A tap anywhere on the row always opens the details, whatever the order's status.
        adapter.setOnItemClickListener { _, _, position -> openOrder(mList[position]) }
        adapter.setOnItemChildClickListener { _, _, position ->
            val order = mList[position]
            // For order_status 1, the child button opens the details. Any other status starts
            // GoodsDetailsActivity.pay, whose callback reloads page 1 so the list shows the
            // server's new status.
            if (order.order_status == 1) openOrder(order)
            else GoodsDetailsActivity.pay(requireActivity() as AppCompatActivity, order.id, order.name) { loadPage(1) }
        }
    }

    private fun openOrder(order: OrderItemBean) {
        OrderDetailsActivity.start(requireContext(), order.id, order.name)
    }

    override fun request(token: String, pageNo: Int) = ApiRequests.getOrderList(token, pageNo, 20)

    /**
     * A reply without a list adds no rows.
     */
    override fun rows(data: OrderBean): List<OrderItemBean> = data.list.orEmpty()

    override fun more(data: OrderBean) = data.more

    companion object {
        @JvmStatic
        fun newInstance(name: String) = MineOrdersFragment<Any>().named(name)
    }
}
