package com.belvitix.tsc.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.CopywritingMultiItemListQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.base.named
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingBean
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Entity.CopywritingMultiItemEntity

/**
 * Mine tab page "我的文案": the copywritings the user wrote (type 0), liked (1), saved (2) or copied (3), one
 * button each.
 */
class MineCopywritingFragment : PagedListFragment<CopywritingMultiItemEntity, CopywritingBean>() {
    private var mType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_copywriting, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_cpytList)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = CopywritingMultiItemListQuickAdapter(context, mList)
        rv.adapter = adapter
        mAdapter = adapter
        adapter.setEmptyView(R.layout.empty_copywriting_mine)
        val buttons = intArrayOf(R.id.btn_mine, R.id.btn_thumb, R.id.btn_save, R.id.btn_copy)
        buttons.forEachIndexed { type, id ->
            requireView().findViewById<LinearLayout>(id).setOnClickListener {
                if (mType != type) {
                    mType = type
                    showType()
                    loadPage(1)
                }
            }
        }
        showType()
    }

    /** The chosen button's label in bold black, the others grey. */
    private fun showType() {
        val labels = intArrayOf(R.id.tv_mine, R.id.tv_thumb, R.id.tv_save, R.id.tv_copy)
        val icons = intArrayOf(R.id.iv_mine, R.id.iv_thumb, R.id.iv_save, R.id.iv_copy)
        labels.forEachIndexed { type, id ->
            val label = requireView().findViewById<TextView>(id)
            label.setTextColor(ContextCompat.getColor(requireContext(), if (type == mType) R.color.black else R.color.them_gray_tab))
            label.typeface = if (type == mType) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            requireView().findViewById<ImageView>(icons[type]).isSelected = type == mType
        }
    }

    override fun request(token: String, pageNo: Int) = ApiRequests.getCopywritingListOfMine(token, 0, mType, pageNo, 10)

    override fun rows(data: CopywritingBean) = data.list.orEmpty().map { CopywritingMultiItemEntity(itemType(it), it) }

    override fun more(data: CopywritingBean) = data.more

    /** A reply for a button no longer chosen is dropped. */
    override fun state() = mType

    /** The user's own ones without the author line; the others with it; images where there are some. */
    private fun itemType(item: CopywritingItem): Int {
        val hasImages = item.card_res_thumbnail?.vrs_image?.isNotEmpty() == true
        return if (mType == 0) (if (hasImages) 2 else 1) else (if (hasImages) 4 else 3)
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String) = MineCopywritingFragment().named(name)
    }
}
