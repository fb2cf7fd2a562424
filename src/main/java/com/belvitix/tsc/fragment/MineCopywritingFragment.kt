/*
 * Lists the user's copywritings under four filters and supplies request, rows, more and state to
 * PagedListFragment. initView wires up the RecyclerView, the row controls and the four filter
 * buttons. Changing the filter sets mType, restyles the buttons through showType and reloads page
 * 1; mType also picks each row's view type in itemType. Like and save change the row's count and
 * flag at once through oper. Follow, share and copy ask the backend first. redraw observes each
 * call on the view's lifecycle and redraws only that row once the call succeeds.
 */
package com.belvitix.tsc.fragment

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LinkmanActivity
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity
import com.belvitix.tsc.activity.copywriting.copyText
import com.belvitix.tsc.adapter.CopywritingMultiItemListQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.base.named
import com.belvitix.tsc.tools.ActionThrottle
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.ConfirmAddImagesDialog
import com.belvitix.tsc.view.DeleteItemDialog
import com.belvitix.tsc.view.ReportDialog
import com.belvitix.tsc.view.ShareDialog
import com.brameza.core.tools.ToastUtils
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.AgreementBean
import com.solvatec.net.Bean.CopywritingBean
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Entity.CopywritingMultiItemEntity
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * Mine tab page "我的文案": the copywritings the user wrote (type 0), liked (1), saved (2) or copied (3), one
 * button each; a row's controls do what they do on the copywriting tab's list, share asking for pictures where there are none.
 */
class MineCopywritingFragment : PagedListFragment<CopywritingMultiItemEntity, CopywritingBean>() {
    /**
     * Index of the chosen filter button, 0 to 3, in the order of the button and label arrays
     * below. It is sent as the list type in request and read by itemType and state.
     */
    private var mType = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_copywriting, container, false)

    override fun initView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.rv_cpytList)
        rv.layoutManager = LinearLayoutManager(context)
        // The adapter is given mList itself, so a position from its listeners indexes mList
        // directly. Any removal from mList must be followed by a notify call.
        val adapter = CopywritingMultiItemListQuickAdapter(context, mList)
        rv.adapter = adapter
        mAdapter = adapter
        adapter.setEmptyView(R.layout.empty_copywriting_mine)
        // Only the views listed here reach the child click listener below. A new control needs its
        // id added here and a branch in the when.
        adapter.addChildClickViewIds(R.id.iv_authImg, R.id.tv_followMe, R.id.ll_like, R.id.ll_save, R.id.ll_copy, R.id.ll_share, R.id.iv_x)
        adapter.setOnItemChildClickListener { _, view, pos ->
            val item = mList[pos].item as CopywritingItem
            val token = SpUtil.get("TAG_TOKEN", "")
            when (view.id) {
                // An author_visitme of 0 shows a toast instead of opening LinkmanActivity.
                R.id.iv_authImg -> if (item.author_visitme == 0) ToastUtils.showLongCenterToast(context, "用户闭关中，敬请期待！")
                else startActivity(Intent(context, LinkmanActivity::class.java).putExtra("user_id", item.author_id).putExtra("isFellow", item.isFellow))
                // Sends -1 to unfollow when already following, else 1. isFellow flips only after
                // the call succeeds, and then the row is redrawn.
                R.id.tv_followMe -> ApiRequests.followLinkman(token, item.author_id, if (item.isFellow) -1 else 1).redraw(pos) { item.isFellow = !item.isFellow }
                R.id.ll_like -> {
                    // The count changes on the tap, before the reply. With like_times 10 and
                    // myThumbed 0, oper sends the like and returns 1, giving 11 and myThumbed 1. A
                    // second tap sends the undo and returns -1, giving back 10 and 0. oper must
                    // run before the flag flips, because it reads the old flag.
                    item.like_times += oper(view, pos, item, 1, item.myThumbed)
                    item.myThumbed = if (item.myThumbed != 0) 0 else 1
                }
                R.id.ll_save -> {
                    // Same toggle as the like, with operation 2 on save_times and mySaved.
                    item.save_times += oper(view, pos, item, 2, item.mySaved)
                    item.mySaved = if (item.mySaved != 0) 0 else 1
                }
                R.id.ll_copy -> {
                    ActionThrottle.throttle(view.context, 60)
                    copyText(requireActivity(), item) { adapter.notifyItemChanged(pos) }
                }
                // Sharing first fetches the item's pictures, and the share dialog is built only
                // from what comes back.
                R.id.ll_share -> ApiRequests.getCopywritingImages(token, item.id).observe(viewLifecycleOwner, object : ApiObserver<List<String>>() {
                    override fun onSuccess(response: Response<List<String>>) {
                        // With no pictures, the user is asked to upload some. On confirm, a user
                        // with basic authority goes straight to addImages; others go through
                        // signUploadAgreement first.
                        if (response.data.isNullOrEmpty()) DeleteItemDialog.showDeleteDialog(requireActivity(), "",
                            "合成分享卡片需要配图，请上传！\n\n（备注：你上传的图片将附加为该文案的配图，其他用户分享时亦可使用该图片，你或将被标注为该文案的作者，有机会获得平台收益）") {
                            if (AuthorityUtil.hasBasicAuthority()) addImages(item) else signUploadAgreement(item)
                        }
                        else ShareDialog(context, item.name + item.subname, response.data!!) { channel ->
                            val pk = when (channel) { 3 -> "qq"; 4 -> "sina weibo"; else -> "" }
                            ApiRequests.payCopywritingOper(token, item.id, item.author_id, if (channel == 5) 4 else 5, pk).redraw(pos)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {}
                })
                // Report type 2 for this copywriting. When the dialog calls back, the row leaves
                // mList and the whole list is redrawn, because every later position shifts down by
                // one.
                R.id.iv_x -> ReportDialog(context, 2, item.id) {
                    mList.removeAt(pos)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // The array index is the list type, so this order must match the label and icon arrays in
        // showType.
        val buttons = intArrayOf(R.id.btn_mine, R.id.btn_thumb, R.id.btn_save, R.id.btn_copy)
        buttons.forEachIndexed { type, id ->
            requireView().findViewById<LinearLayout>(id).setOnClickListener {
                // Tapping the already chosen button does nothing. Otherwise the styling changes
                // before page 1 of the new type is requested.
                if (mType != type) {
                    mType = type
                    showType()
                    loadPage(1)
                }
            }
        }
        showType()
    }

    /** The picture upload agreement (type 2) signed where it is not yet, then [addImages]. */
    private fun signUploadAgreement(item: CopywritingItem) {
        val token = SpUtil.get("TAG_TOKEN", "")
        // Agreement type 2 is fetched to see whether the user has already signed it.
        ApiRequests.getAgreement(token, 2).observe(viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
            override fun onSuccess(response: Response<AgreementBean>) {
                // A reply with no agreement stops here with a toast, so addImages is not reached.
                val agreement = response.data ?: return ToastUtils.showLongCenterToast(context, "暂无可用协议！")
                if (agreement.isSigned != 0) addImages(item)
                else ConfirmAddImagesDialog.showConfirmImagesDialog(requireActivity(), agreement.title, agreement.content) {
                    // The signing request is sent only after the user confirms the dialog that
                    // shows the agreement's title and content.
                    ApiRequests.signAgreement(token, 2, agreement.id).observe(viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
                        override fun onSuccess(response: Response<AgreementBean>) {
                            // A reply whose agreement id is missing or 0 counts as a failed
                            // signature.
                            if ((response.data?.id ?: 0) != 0) addImages(item) else ToastUtils.showLongCenterToast(context, "协议签署异常，请重试！")
                        }

                        override fun onFailure(code: Int, msg: String?) = ToastUtils.showLongCenterToast(context, msg)
                    })
                }
            }

            override fun onFailure(code: Int, msg: String?) = ToastUtils.showLongCenterToast(context, msg)
        })
    }

    /** The upload granted, the screen that adds pictures to [item]. */
    private fun addImages(item: CopywritingItem) {
        // ORs bit 0x02 into the stored AUTHORITY_GRANTED value and keeps any other bits: a stored
        // 1 becomes 3, and a stored 2 stays 2.
        SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 0x02)
        startActivity(Intent(context, AddCopywritingImagesActivity::class.java)
            .putExtra("copywriting_id", item.id).putExtra("copywriting_content", item.name))
    }

    /** Like (1) or save (2) when [mine] is 0, else its undo, on the backend, the row redrawn on the answer; the count's change. */
    private fun oper(view: View, pos: Int, item: CopywritingItem, operation: Int, mine: Int): Int {
        ActionThrottle.throttle(view.context, 60)
        val token = SpUtil.get("TAG_TOKEN", "")
        (if (mine != 0) ApiRequests.removeCopywritingOper(token, item.id, item.author_id, operation)
        else ApiRequests.payCopywritingOper(token, item.id, item.author_id, operation, "")).redraw(pos)
        // The sign follows the old flag, which the caller flips afterwards.
        return if (mine != 0) -1 else 1
    }

    /** The row redrawn once the call succeeds, after [done]. */
    private fun <T> LiveData<Response<T>>.redraw(pos: Int, done: () -> Unit = {}) = observe(viewLifecycleOwner, object : ApiObserver<T>() {
        override fun onSuccess(response: Response<T>) {
            done()
            // mAdapter is set in initView, before any click can lead here.
            mAdapter!!.notifyItemChanged(pos)
        }

        // A failed call leaves the row as drawn, and done does not run.
        override fun onFailure(code: Int, msg: String?) {}
    })

    /** The chosen button's label in bold black, the others grey. */
    private fun showType() {
        // The index here is the type, matching the button order in initView.
        val labels = intArrayOf(R.id.tv_mine, R.id.tv_thumb, R.id.tv_save, R.id.tv_copy)
        val icons = intArrayOf(R.id.iv_mine, R.id.iv_thumb, R.id.iv_save, R.id.iv_copy)
        labels.forEachIndexed { type, id ->
            val label = requireView().findViewById<TextView>(id)
            label.setTextColor(ContextCompat.getColor(requireContext(), if (type == mType) R.color.black else R.color.them_gray_tab))
            label.typeface = if (type == mType) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            requireView().findViewById<ImageView>(icons[type]).isSelected = type == mType
        }
    }

    /**
     * Pages of 10 copywritings of the current type.
     */
    override fun request(token: String, pageNo: Int) = ApiRequests.getCopywritingListOfMine(token, 0, mType, pageNo, 10)

    /**
     * A reply without a list adds no rows; each row's view type comes from itemType.
     */
    override fun rows(data: CopywritingBean) = data.list.orEmpty().map { CopywritingMultiItemEntity(itemType(it), it) }

    override fun more(data: CopywritingBean) = data.more

    /** A reply for a button no longer chosen is dropped. */
    override fun state() = mType

    /** The user's own ones without the author line; the others with it; images where there are some. */
    private fun itemType(item: CopywritingItem): Int {
        // True only when the thumbnail and its image list are both present and the list holds at
        // least one entry.
        val hasImages = item.card_res_thumbnail?.vrs_image?.isNotEmpty() == true
        // Types 1 and 2 are for the user's own list, 3 and 4 for the others, and the even type
        // means the item has images. A liked item (mType 1) with images is 4; an own item without
        // images is 1.
        return if (mType == 0) (if (hasImages) 2 else 1) else (if (hasImages) 4 else 3)
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String) = MineCopywritingFragment().named(name)
    }
}
