/*
 * Shows a paginated list of copywriting entries for one linkman and lets the user like, save,
 * copy, share, report or follow from each row. The list lives in mList, which is filled by
 * loadInitialList or refreshList (page 1) and extended by the load-more listener (page 2 onward),
 * with pageNum tracking the next page to fetch. Each entry is wrapped in a
 * CopywritingMultiItemEntity whose type comes from resolveItemType; non-subscribers also get a
 * trailing type 99 entry that opens the VIP purchase screen. Row actions call ApiRequests and
 * refresh single rows through notifyItemChanged. onViewCreated must build the adapter before any
 * load runs, because every load callback writes through mAdapter.
 */
package com.belvitix.tsc.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solvatec.net.Bean.AgreementBean
import com.solvatec.net.Bean.CopywritingBean
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Bean.CopywritingOperBean
import com.solvatec.net.Bean.ImagesBean
import com.solvatec.net.Bean.ImgRes
import com.solvatec.net.Entity.CopywritingMultiItemEntity
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.solvatec.net.ApiRequests
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LinkmanActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity
import com.belvitix.tsc.adapter.AdapterStateViews
import com.belvitix.tsc.adapter.CopywritingMultiItemInTopicQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.ActionThrottle
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.AgreementDialog
import com.belvitix.tsc.view.DeleteItemDialog
import com.belvitix.tsc.view.DeleteItemConfirmDialog
import com.belvitix.tsc.view.ReportDialog
import com.belvitix.tsc.view.ShareDialog
import app.content.CopywritingCounter
import kotlinx.android.synthetic.main.fragment_linkman_copywriting.*
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Arguments come from newInstance: the tab name and the linkman id, read back in onCreate before
 * any view work.
 */
class LinkmanCopywritingFragment : BaseFragment() {

    /**
     * Linkman id sent with every list request; it stays 0 when no arguments were supplied.
     */
    private var mLinkmanId = 0
    /**
     * Passed to the adapter constructor; nothing in this class assigns it, so it stays 0.
     */
    private var mTopicId = 0
    /**
     * Created in setupRecyclerView; the load callbacks null-check it or force-unwrap it, so they
     * rely on setupRecyclerView having run first.
     */
    private var mAdapter: CopywritingMultiItemInTopicQuickAdapter? = null

    private var mSearchType = 0
    private var drawableMine: Drawable? = null
    private var drawableThumb: Drawable? = null
    private var drawableSave: Drawable? = null
    private var drawableCopy: Drawable? = null

    private var mLastBtnClicked: LinearLayout? = null

    /**
     * Set once in onCreate and never changed, so the load-more listener, the VIP entry and the
     * item click listener are all fixed for the fragment's lifetime.
     */
    private var isSubscribed:Boolean = false
    private var mTabName: String = ""
    /**
     * Backing list shared with the adapter; loads and image updates mutate it in place and then
     * notify the adapter instead of replacing it.
     */
    private val mList: MutableList<CopywritingMultiItemEntity> = mutableListOf()
    /**
     * Loads page 1 when the view is first created. An empty or missing list switches the adapter
     * to its empty state and leaves mList untouched.
     */
    private fun loadInitialList() {
        val keyword = mLinkmanId.toString()
        // Puts the adapter in its loading state while the request is in flight.
        AdapterStateViews.showLoadingState(context, mAdapter,0)
        ApiRequests.getCopywritingListOfMine(SpUtil.get("TAG_TOKEN", ""), mLinkmanId,0, 1,pageSize)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean?>() {
                override fun onSuccess(response: Response<CopywritingBean?>) {
                    if (response.data?.list == null || response.data?.list?.isEmpty() == true) {
                        AdapterStateViews.showEmptyState(context, mAdapter, "")
                        return
                    }
                    // Clears only after a non-empty response arrives, so a failed or empty reload
                    // keeps the previous entries in memory.
                    mList.clear()
                    // The loop below is inclusive, so it reads indices 0 through amount; the
                    // returned value must be at most list.size - 1. For example, amount 5 adds six
                    // entries, which matches pageSize 6.
                    val amount = CopywritingCounter.countItemsWithOffset(response.data!!, -1)
                    for (i in 0..amount) {
                        val data = response.data!!.list[i]
                        val entity = CopywritingMultiItemEntity(resolveItemType(data), data)
                        mList.add(entity)
                    }

                    // trailing entry that prompts non-subscribers to buy VIP
                    if (!isSubscribed) {
                        // The VIP entry wraps the same CopywritingItem object as the first row, so
                        // setting item_num here also changes the object behind row 0. Type 99 is
                        // what the item click listener checks for.
                        val dataItem:CopywritingItem = response.data!!.list[0]
                        dataItem.item_num = response.data!!.count
                        val entity = CopywritingMultiItemEntity(99, dataItem)
                        mList.add(entity)
                    }
                    if (mAdapter != null) {
                        mAdapter!!.notifyDataSetChanged()
                        // Deferred with post so that pageNum, the refresh state and the
                        // no-more-data flag change after the RecyclerView has handled the data
                        // change.
                        rv_cpytList.post {
                            // Page 1 is now loaded, so the next load-more asks for page 2.
                            pageNum = 2
                            refreshLayout?.finishRefresh()
                            val more = response.data!!.more
                            // Non-subscribers never page, so the footer is closed even when the
                            // server reports more. Subscribers see it closed only when more is 0
                            // or negative.
                            if (more <= 0 || !isSubscribed) {
                                refreshLayout?.setNoMoreData(true)
                            }
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    // Shows a fixed failure string rather than the server message, unlike
                    // refreshList.
                    AdapterStateViews.showErrorState(context, mAdapter,resources.getString(R.string.onFailureMsg))
                    refreshLayout.finishRefresh(true)
                }
            })
    }


    /**
     * -1 means the bought-topic names have not been fetched yet; 0 means the fetch returned an
     * empty list; a positive value is the number of cached names. The copy handler uses this to
     * decide whether to fetch again.
     */
    private var mMineBoughtTopicNum: Int = -1
    /**
     * Names used by the copy handler: a non-member may copy an entry whose text contains any of
     * these names, ignoring case.
     */
    private val mMineBoughtTopicNames: ArrayList<String> = ArrayList() //已购买的专题列表
    /**
     * Fetches the full-size image URLs for one entry and opens the share dialog with position, id
     * and author id all 0. An empty or null result only dismisses the loading dialog.
     */
    private fun loadImagesAndShare(copywritingId: Int,copywritingFullName: String) {
        showLoadingDialog("")
        val uris: MutableList<String> = ArrayList()
        ApiRequests.getCopywritingImages(SpUtil.get("TAG_TOKEN", ""), copywritingId)
            .observe(viewLifecycleOwner, object : ApiObserver<MutableList<String?>?>() {
            override fun onSuccess(response: Response<MutableList<String?>?>) {
                dismissLoadingDialog()
                if (response.data != null && response.data?.isEmpty() == false) {
                    // The cast drops the nullable element type; the URLs go to the dialog
                    // unfiltered.
                    uris.addAll(response.data as MutableList<String>)
                    showShareDialog(copywritingFullName, uris, 0,0,0)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                dismissLoadingDialog()
            }
        })
    }
    /**
     * Called after an image upload returns. It fetches full images and thumbnails, attaches the
     * thumbnails to the matching row so its layout type can change, then opens the share dialog
     * with the full images.
     */
    private fun loadCopywritingImages(copywritingId: Int,copywritingFullName: String) {
        showLoadingDialog("")
        val uris: MutableList<String> = ArrayList()
        val urisThumbnail: MutableList<String> = ArrayList()
        ApiRequests.getCopywritingImagesAndThumbnails(SpUtil.get("TAG_TOKEN", ""), copywritingId)
            .observe(viewLifecycleOwner, object : ApiObserver<ImagesBean?>() {
                override fun onSuccess(response: Response<ImagesBean?>) {
                    dismissLoadingDialog()
                    // Both lists must be present and non-empty; otherwise it returns without
                    // sharing and without touching any row.
                    if (response.data == null || response.data?.uris.isNullOrEmpty() || response.data?.thumbnails.isNullOrEmpty()) {
                        return
                    }
                    val data: ImagesBean? = response.data
                    urisThumbnail.addAll(data?.thumbnails!!)
                    var posChanged = -1
                    var copywritingAuthorId =0
                    // Linear search by id. It stops at the first entry with a null item or type
                    // 90, so matching rows after such an entry are never updated.
                    val lastIndex = mList.size - 1
                    loop@ for (ci in 0..lastIndex) {
                        val multiItem = mList[ci]
                        when {
                            multiItem.item == null -> {
                                break@loop
                            }
                            multiItem.itemType == 90 -> {
                                break@loop
                            }
                            else -> {
                                // Type 99 entries also reach this cast; since the VIP entry reuses
                                // the first row's item, a match on that id hits the first row
                                // before it.
                                val copywritingItem = multiItem.item as CopywritingItem
                                if (copywritingItem.id == copywritingId) {
                                    copywritingAuthorId = copywritingItem.author_id
                                    // New thumbnails plus the server's width and height replace
                                    // the old card data before the type is recomputed, so a type 1
                                    // row can become type 2 and a type 3 row can become type 4.
                                    copywritingItem.card_res_thumbnail = ImgRes(urisThumbnail)
                                    copywritingItem.width = data.width
                                    copywritingItem.height = data.height

                                    multiItem.setItemType(resolveItemType(copywritingItem))
                                    posChanged = ci
                                    break@loop
                                }
                            }
                        }
                    }
                    // posChanged stays -1 when no row matched. The share dialog still opens in
                    // that case, with author id 0.
                    if (posChanged != -1) {
                        mAdapter!!.notifyItemChanged(posChanged)
                    }
                    uris.addAll(data.uris)
                    showShareDialog(copywritingFullName, uris, posChanged,copywritingId,copywritingAuthorId)
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Picks one of four row layouts from two tests. A missing author name (null, empty, or the
     * literal text "null") gives 1 or 2; any other name gives 3 or 4. The lower number is used
     * when the thumbnail or its vrs_image list is missing or empty. Example: author "Li" with two
     * thumbnails gives 4, and no author with no thumbnail gives 1.
     */
    private fun resolveItemType(data: CopywritingItem): Int {
        return when {
            data.author_name.isNullOrEmpty() || data.author_name == "null" -> {
                if (data.card_res_thumbnail == null || data.card_res_thumbnail?.vrs_image == null || data.card_res_thumbnail?.vrs_image?.isEmpty() == true)
                    1
                else
                    2
            }
            else -> {
                if (data.card_res_thumbnail == null || data.card_res_thumbnail?.vrs_image == null || data.card_res_thumbnail?.vrs_image?.isEmpty() == true)
                    3
                else
                    4
            }
        }
    }
    /**
     * Next page to request. It is reset to 2 after every page-1 load and incremented after each
     * successful load-more, e.g. 2 → 3 → 4.
     */
    private var pageNum: Int? = 1
    /**
     * Page size for every list request, so a full page has six entries.
     */
    private var pageSize: Int = 6
    /**
     * Only installed for subscribers, by onViewCreated. Each trigger requests pageNum and appends
     * to mList without clearing it.
     */
    private fun setupLoadMore() {
        refreshLayout.setOnLoadMoreListener { b ->
            ApiRequests.getCopywritingListOfMine(
                SpUtil.get("TAG_TOKEN", ""), mLinkmanId, 0, pageNum!!, pageSize
            )
                .observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean?>() {
                    override fun onSuccess(response: Response<CopywritingBean?>) {
                        // A null body ends the load successfully but leaves pageNum unchanged, so
                        // the same page is requested again next time.
                        if (response.data == null) {
                            b.finishLoadMore(true)
                            return
                        }
                        // Same inclusive-range rule as the first page: amount must not exceed
                        // list.size - 1.
                        val amount = CopywritingCounter.countItemsWithOffset(response.data!!, -1)
                        for (i in 0..amount) {
                            val data = response.data!!.list[i]
                            val entity = CopywritingMultiItemEntity(resolveItemType(data), data)
                            mList.add(entity)
                        }
                        mAdapter!!.notifyDataSetChanged()
                        b.finishLoadMore(true)
                        // Advanced only after the rows are appended, so a failed request retries
                        // the same page.
                        pageNum = pageNum!! + 1
                        if (response.data!!.more <= 0) {
                            refreshLayout.setNoMoreData(true)
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        // Failures show the server message and tell the layout the load did not
                        // succeed.
                        ToastUtils.showLongCenterToast(context, msg)
                        b.finishLoadMore(false)
                    }
                })
        }
    }

    private fun afterLoad() {   }

    /**
     * Builds the adapter over mList and wires all row click handling. It must run before any load,
     * because the loads notify mAdapter.
     */
    private fun setupRecyclerView() {
        rv_cpytList.layoutManager =
            LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
        (rv_cpytList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = CopywritingMultiItemInTopicQuickAdapter(context, mList,mTopicId)
        rv_cpytList.adapter = mAdapter
        // Whole-row clicks are only handled for non-subscribers, and only the type 99 entry
        // reacts, by opening the purchase screen at position 0.
        if (!isSubscribed) {
            mAdapter!!.setOnItemClickListener { adapter, view, position ->
                val dataEntity = mList[position]
                if (dataEntity.itemType == 99) {
                    val intent = Intent(context, BuyVipActivity::class.java)
                    intent.putExtra("vip_position",0)
                    startActivity(intent)
                }
            }
        }
        // Registers which child views report clicks; any id not listed here never reaches the when
        // below.
        mAdapter!!.addChildClickViewIds(R.id.iv_authImg, R.id.tv_followMe, R.id.ll_like, R.id.ll_save,R.id.ll_copy, R.id.ll_share, R.id.iv_x)
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val dataEntity = adapter.data[position] as CopywritingMultiItemEntity
            // Type 90 entries and entries with no item end the handler before any child action
            // runs.
            val data = (if (dataEntity.itemType == 90) null else dataEntity.item) as CopywritingItem?
                ?: return@setOnItemChildClickListener

            when (view.id) {
                R.id.iv_x -> {
                    // Once the report dialog returns, the clicked row is removed by the position
                    // captured at click time. An emptied list switches to the empty state;
                    // otherwise the whole list is redrawn.
                    ReportDialog(context, 2, data.id) { code ->
                        adapter.data.removeAt(position)
                        if (adapter.data.isEmpty()) {
                            AdapterStateViews.showEmptyState(context, mAdapter, "")
                        } else {
                            mAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
                R.id.iv_authImg -> {
                    var toast = ""
                    val userId = data.author_id
                    // Checks run in order: a zero author_visitme shows the closed message even
                    // when the author id is valid; otherwise a non-zero id opens the author page
                    // with request code 611; a zero id shows the error toast.
                    when {
                        data.author_visitme == 0 -> {
                            toast = "用户闭关中，敬请期待！"
                        }
                        userId != 0 -> {
                            val intent = Intent(view.context, LinkmanActivity::class.java)
                            intent.putExtra("user_id", userId)
                            intent.putExtra("isFellow", data.isFellow)
                            startActivityForResult(intent, 611)
                            return@setOnItemChildClickListener
                        }
                        else -> {
                            toast = "用户状态异常！"
                        }
                    }
                    ToastUtils.showLongCenterToast(view.context, toast)
                }
                R.id.tv_followMe -> {
                    // Builds an observer and a request in one of two ways and subscribes once
                    // below. Following sends 1 and unfollowing sends -1. The local isFellow flag
                    // flips only when the server call succeeds, and failures are ignored.
                    val observer: ApiObserver<Boolean?>
                    val liveData: LiveData<Response<Boolean?>?>
                    val owner = viewLifecycleOwner
                    if (!data.isFellow) {
                        observer = object : ApiObserver<Boolean?>() {
                            override fun onSuccess(response: Response<Boolean?>?) {
                                data.isFellow = true
                                mAdapter?.notifyItemChanged(position)
                            }

                            override fun onFailure(code: Int, msg: String) {}
                        }
                        liveData = ApiRequests.followLinkman(
                            SpUtil.get("TAG_TOKEN", ""), data.author_id, 1
                        )
                    } else {
                        observer = object : ApiObserver<Boolean?>() {
                            override fun onSuccess(response: Response<Boolean?>?) {
                                data.isFellow = false
                                mAdapter?.notifyItemChanged(position)
                            }

                            override fun onFailure(code: Int, msg: String) {}
                        }
                        liveData = ApiRequests.followLinkman(
                            SpUtil.get("TAG_TOKEN", ""), data.author_id, -1
                        )
                    }
                    liveData.observe(owner, observer)
                }
                R.id.ll_copy -> {
                    // Throttled before any branch, so non-member lookups and direct copies are
                    // rate-limited the same way.
                    ActionThrottle.throttle(view.context, 60)
                    // Any status for which isLoginStatus returns false, including the
                    // "UserNotLogin" default, takes the restricted path. There the entry can be
                    // copied only if its text contains one of the user's bought topic names.
                    if (!VipUtils.isLoginStatus(SpUtil.get("LoginSatus", "UserNotLogin"))) {
                        var hasCopied = false
                        // First tap in this fragment: fetch the names and finish inside the
                        // callback. The handler returns right after subscribing, so the dialog at
                        // the bottom is not shown for this tap.
                        if (mMineBoughtTopicNum == -1){
                            ApiRequests.getMineBoughtTopicNames(SpUtil.get("TAG_TOKEN", "")).observe(viewLifecycleOwner,
                                object : ApiObserver<ArrayList<String>?>() {
                                    override fun onSuccess(response: Response<ArrayList<String>?>) {
                                        // A null body leaves mMineBoughtTopicNum at -1, so the
                                        // next tap fetches again.
                                        if (response.data == null){
                                            DeleteItemConfirmDialog.show(requireActivity(), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n",
                                                DeleteItemConfirmDialog.DeleteItemConfirmListener { openBuyVip() })
                                            return
                                        }
                                        if (response.data?.isEmpty() == false) {
                                            // Caches the names so later taps can match without a
                                            // request. Example: cached name "spring" matches the
                                            // text "Spring rain" because contains ignores case.
                                            mMineBoughtTopicNames.addAll(response.data as ArrayList<String>)
                                            mMineBoughtTopicNum = mMineBoughtTopicNames.size
                                            var hasCopied = false
                                            for (s in mMineBoughtTopicNames) {
                                                if (data.name.contains(s, true)) {
                                                    hasCopied = true
                                                    break
                                                }
                                            }

                                            if (hasCopied) {
                                                // Only the first copy by this user is reported, as
                                                // operation type 3, and only that copy raises the
                                                // counters. Later copies still put the text on the
                                                // clipboard.
                                                if (data.myCopied == 0) {
                                                    sendCopywritingOper(
                                                        position, data.id, data.author_id, 3, ""
                                                    )
                                                    data.myCopied += 1
                                                    data.copy_times += 1
                                                }
                                                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                                cm.setPrimaryClip(
                                                    ClipData.newPlainText(
                                                        "",
                                                        data.name
                                                    )
                                                )
                                                ToastUtils.showLongCenterToast(context, "复制文案成功")
                                            } else {
                                                DeleteItemConfirmDialog.show(
                                                    requireActivity(), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n",
                                                    DeleteItemConfirmDialog.DeleteItemConfirmListener {
                                                        openBuyVip()
                                                    })
                                            }
                                        } else {
                                            // Records an empty result as 0 so later taps go
                                            // straight to the purchase prompt without fetching
                                            // again.
                                            mMineBoughtTopicNum = 0
                                            DeleteItemConfirmDialog.show(requireActivity(), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n",
                                                DeleteItemConfirmDialog.DeleteItemConfirmListener {
                                                    openBuyVip()
                                                })
                                        }
                                    }

                                    // A failed fetch keeps the counter at -1, so the next tap
                                    // tries again.
                                    override fun onFailure(code: Int, msg: String?) {
                                        DeleteItemConfirmDialog.show(requireActivity(), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n",
                                            DeleteItemConfirmDialog.DeleteItemConfirmListener {
                                                openBuyVip()
                                            })
                                    }

                                })
                            return@setOnItemChildClickListener
                        } else if (mMineBoughtTopicNum > 0){

                            for (s in mMineBoughtTopicNames) {
                                if (data.name.contains(s, true)) {
                                    hasCopied = true
                                    break
                                }
                            }
                            if (hasCopied) {
                                if (data.myCopied == 0) {
                                    sendCopywritingOper(position, data.id, data.author_id, 3, "")
                                    data.myCopied = data.myCopied + 1
                                    data.copy_times += 1
                                }
                                val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                cm.setPrimaryClip(ClipData.newPlainText("", data.name))
                                ToastUtils.showLongCenterToast(context, "复制文案成功")
                                return@setOnItemChildClickListener
                            }
                        }
                        DeleteItemConfirmDialog.show(requireActivity(), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n", DeleteItemConfirmDialog.DeleteItemConfirmListener {
                                openBuyVip()
                            })
                    } else {
                        // Unrestricted path: copy directly, reporting operation type 3 on the
                        // first copy only.
                        if (data.myCopied == 0) {
                            sendCopywritingOper(position, data.id, data.author_id, 3, "")
                            data.myCopied = data.myCopied + 1
                            data.copy_times += 1
                        }
                        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setPrimaryClip(ClipData.newPlainText("", data.name))
                        ToastUtils.showLongCenterToast(context, "复制文案成功")
                    }
                }

                // Toggles the like. Operation type 1 is sent or cancelled, and the flag and
                // counter change locally at once; the row is redrawn when the server call
                // succeeds.
                R.id.ll_like -> {
                    ActionThrottle.throttle(view.context, 60)
                    if (data.myThumbed != 0) {
                        cancelCopywritingOper(position, data.id, data.author_id, 1)
                        data.myThumbed = 0
                        data.like_times = data.like_times - 1
                    } else {
                        sendCopywritingOper(position, data.id, data.author_id, 1, "")
                        data.myThumbed = 1
                        data.like_times = data.like_times + 1
                    }
                }
                R.id.ll_save -> {
                    ActionThrottle.throttle(view.context, 60)
                    // Same toggle pattern as the like button, using operation type 2 and the save
                    // counter.
                    if (data.mySaved != 0) {
                        cancelCopywritingOper(position, data.id, data.author_id, 2)
                        data.mySaved = 0
                        data.save_times = data.save_times - 1
                    } else {
                        sendCopywritingOper(position, data.id, data.author_id, 2, "")
                        data.mySaved = 1
                        data.save_times = data.save_times + 1
                    }
                }
                R.id.ll_share -> {
                    // Shares with the entry's existing images. With none, a logged-in user is
                    // offered an upload through addImagesFlow; the upload result comes back in
                    // onActivityResult with request code 701.
                    showLoadingDialog("")
                    val uris: MutableList<String> = ArrayList()
                    ApiRequests.getCopywritingImages(SpUtil.get("TAG_TOKEN", ""), data.id)
                        .observe(viewLifecycleOwner, object : ApiObserver<MutableList<String?>?>() {
                            override fun onSuccess(response: Response<MutableList<String?>?>) {
                                dismissLoadingDialog()
                                if (response.data == null || response.data?.isEmpty() == true) {
                                    if (!AuthorityUtil.isLoggedIn()) {
                                        ToastUtils.showLongBottomToast(context, "")
                                    } else {
                                        val desc = "合成分享卡片需要配图，请上传！\n" + "\n" + "（备注：你上传的图片将附加为该文案的配图，其他用户分享时亦可使用该图片，你或将被标注为该文案的作者，有机会获得平台收益）"
                                        DeleteItemDialog.showDeleteDialog(requireActivity(), "", desc, object : DeleteItemDialog.OnDeleteConfirmListener {
                                                override fun onConfirm() {
                                                    addImagesFlow(data)
                                                }
                                            })
                                    }
                                    return
                                }
                                uris.addAll(response.data as MutableList<String>)
                                // The share title is the entry's name followed directly by its
                                // subname, with no separator.
                                showShareDialog(data.name+data.subname, uris, position, data.id, data.author_id)
                            }

                            override fun onFailure(code: Int, msg: String?) {
                                dismissLoadingDialog()
                            }
                        })
                }
                else -> {}
            }
        }
        mAdapter!!.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInBottom)
    }

    /**
     * Opens the purchase screen through its own start helper rather than an intent built here.
     */
    private fun openBuyVip() {
        BuyVipActivity.start(requireContext())
    }

    // Opens the image upload page directly when already authorized, otherwise asks for the agreement first
    private fun addImagesFlow(item: CopywritingItem) {
        // Authorized users go straight to the upload screen. Everyone else first needs agreement
        // type 2 signed.
        if (AuthorityUtil.hasBasicAuthority()) {
            val intent = Intent(context, AddCopywritingImagesActivity::class.java)
            intent.putExtra("copywriting_id", item.id)
            intent.putExtra("copywriting_content", item.name)
            startActivityForResult(intent, 701)
        } else {
            ApiRequests.getAgreement(SpUtil.get("TAG_TOKEN", ""), 2)
                .observe(viewLifecycleOwner, object : ApiObserver<AgreementBean?>() {
                    override fun onSuccess(response: Response<AgreementBean?>?) {
                        if (response != null && response.data != null) {
                            if (response.data!!.isSigned != 0) {
                                // OR-ing in bit 2 keeps any bits already stored. Example: stored 1
                                // becomes 3, and stored 3 stays 3.
                                SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 2)
                                val intent = Intent(context, AddCopywritingImagesActivity::class.java)
                                intent.putExtra("copywriting_id", item.id)
                                intent.putExtra("copywriting_content", item.name)
                                startActivityForResult(intent, 701)
                            } else {
                                val activity = requireActivity()
                                val title = response.data!!.title
                                // Unsigned: show the agreement, and sign it only when the user
                                // confirms.
                                AgreementDialog.show(activity, title, response.data!!.content) {
                                    confirmAgreement(response, item)
                                }
                            }
                            return
                        }
                        // A null response or a null body both end here.
                        ToastUtils.showLongCenterToast(context, "暂无可用协议！")
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showLongCenterToast(context, msg)
                    }
                })
        }
    }

    /**
     * Signs agreement type 2 with the id from the fetched agreement. A non-zero id in the reply
     * counts as success: the authority bit is stored and the upload screen opens. Any other reply
     * only shows a toast.
     */
    private fun confirmAgreement(response: Response<AgreementBean?>, item: CopywritingItem) {
        val token = SpUtil.get("TAG_TOKEN", "")
        ApiRequests.signAgreement(token, 2, response.data!!.id)
            .observe(viewLifecycleOwner, object : ApiObserver<AgreementBean?>() {
                override fun onSuccess(signResponse: Response<AgreementBean?>?) {
                    if (signResponse != null && signResponse.data != null) {
                        if (signResponse.data!!.id != 0) {
                            SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 2)
                            val intent = Intent(context, AddCopywritingImagesActivity::class.java)
                            intent.putExtra("copywriting_id", item.id)
                            intent.putExtra("copywriting_content", item.name)
                            startActivityForResult(intent, 701)
                            return
                        }
                    }
                    ToastUtils.showLongCenterToast(context, "")
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(context, msg)
                }
            })
    }

    /**
     * Pull-to-refresh reloads page 1 through refreshList.
     */
    private fun setupRefresh() {
        refreshLayout.setOnRefreshListener { b -> refreshList(b) }
    }

    /**
     * Works like loadInitialList, but it finishes the refresh directly instead of in a posted
     * block, shows the server message on failure, and also finishes the refresh on an empty
     * result.
     */
    private fun refreshList(b: RefreshLayout) {
        AdapterStateViews.showLoadingState(context, mAdapter,0)
        ApiRequests.getCopywritingListOfMine(SpUtil.get("TAG_TOKEN", ""), mLinkmanId,0, 1,pageSize)
            .observe(viewLifecycleOwner, object : ApiObserver<CopywritingBean?>() {
                override fun onSuccess(response: Response<CopywritingBean?>) {
                    if (response.data?.list == null || response.data?.list?.isEmpty() == true) {
                        AdapterStateViews.showEmptyState(context, mAdapter, "")
                        b.finishRefresh(true)
                        return
                    }
                    mList.clear()
                    // Same inclusive-range rule as the other loads: amount must not exceed
                    // list.size - 1.
                    val amount = CopywritingCounter.countItemsWithOffset(response.data!!, -1)

                    for (i in 0..amount) {
                        val data = response.data!!.list[i]
                        val entity = CopywritingMultiItemEntity(resolveItemType(data), data)
                        mList.add(entity)
                    }

                    // Re-adds the VIP entry after the clear, so a refresh never leaves two of
                    // them.
                    if (!isSubscribed) {
                        val dataItem:CopywritingItem = response.data!!.list[0]
                        dataItem.item_num = response.data!!.count
                        val entity = CopywritingMultiItemEntity(99, dataItem)
                        mList.add(entity)
                    }

                    mAdapter!!.notifyDataSetChanged()
                    b.finishRefresh(true)
                    pageNum = 2
                    val more = response.data!!.more
                    // Non-subscribers keep the no-more-data state after every refresh.
                    if (more <= 0 || !isSubscribed) {
                        refreshLayout.setNoMoreData(true)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    AdapterStateViews.showErrorState(context, mAdapter, msg)
                    b.finishRefresh(false)
                }
            })
    }

    /**
     * Reports an operation on one entry and redraws that row when the call succeeds. It is
     * observed on the hosting activity rather than the view lifecycle, and it is skipped entirely
     * when the fragment has no activity. Failures are ignored.
     */
    private fun sendCopywritingOper(position: Int, cId: Int, authorId: Int, operType:Int, tip:String) {
        val activity: FragmentActivity? = activity
        if (activity != null) {
            ApiRequests.payCopywritingOper(SpUtil.get("TAG_TOKEN", ""), cId, authorId, operType, tip)
                .observe(activity, object : ApiObserver<CopywritingOperBean?>() {
                    override fun onSuccess(response: Response<CopywritingOperBean?>) {
                        mAdapter!!.notifyItemChanged(position)
                    }
                    override fun onFailure(code: Int, msg: String?) {}
                })
        }
    }

    /**
     * Counterpart of sendCopywritingOper for undoing a like or save. It has the same
     * activity-scoped observation and the same silent failure.
     */
    private fun cancelCopywritingOper(position: Int, cId: Int, authorId: Int, operType: Int) {
        val activity = activity
        if (activity != null) {
            ApiRequests.removeCopywritingOper(SpUtil.get("TAG_TOKEN", ""), cId, authorId,operType)
                .observe(activity, object : ApiObserver<CopywritingOperBean?>() {
                    override fun onSuccess(response: Response<CopywritingOperBean?>) {
                        mAdapter!!.notifyItemChanged(position)
                    }

                    override fun onFailure(code: Int, msg: String?) { }
                })
        }
    }

    /**
     * Opens the share dialog and reports the chosen channel. Type 5 is reported as operation 4 and
     * every other type as operation 5. Only types 3 and 4 carry a non-empty scene, "qq" and "sina
     * weibo" respectively.
     */
    private fun showShareDialog(title: String, urls: MutableList<String>, position: Int, id: Int, authorId: Int) {
        ShareDialog(context, title, urls) { type ->
            var scene = ""
            val operType = when (type) {
                1 -> {
                    scene = ""
                    5
                }
                2 -> {
                    scene = ""
                    5
                }
                3 -> {
                    scene = "qq"
                    5
                }
                4 -> {
                    scene = "sina weibo"
                    5
                }
                5 -> {
                    scene = ""
                    4
                }
                else -> 5
            }
            // Position, id and author id are passed through unchanged, so a dialog opened with
            // position 0 and id 0 reports against those values.
            sendCopywritingOper(position, id, authorId,operType, scene)
        }
    }

    override fun initData() {

    }

    override fun initView() {

    }

    /**
     * Handles only successful upload results (request 701). A non-zero id with content reloads
     * that entry's images and opens sharing; anything else shows a toast. Results for request 611
     * reach only the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 701) {
            val id = data.getIntExtra("", 0)
            val content = data.getStringExtra("content")
            if (id != 0 && content != ""){
                loadCopywritingImages(id, content!!)
            } else {
                ToastUtils.showLongCenterToast(context,"")
            }
        }
    }

    /**
     * Reads the fragment arguments and decides the subscription state before the view exists,
     * because onViewCreated and setupRecyclerView branch on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTabName = it.getString("param1","")
            mLinkmanId = it.getInt("param2")
        }
        // Not logged in starts the login screen without marking the user subscribed. A logged-in
        // user is marked subscribed only when isLoginStatus accepts the stored status, whose
        // default here is "UserIsLogin", unlike the copy handler's default.
        if (AuthorityUtil.isLoggedIn()) {
            if (VipUtils.isLoginStatus(SpUtil.get("LoginSatus", "UserIsLogin"))){
                isSubscribed = true
            }
        } else {
            LoginActivity.startLogin(requireContext(),false)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_linkman_copywriting, container, false)
    }

    /**
     * Order matters: the adapter must exist before the loads, and the load-more listener is added
     * only for subscribers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefresh()
        if (isSubscribed) {
            setupLoadMore()
        }
        loadInitialList()
        afterLoad()
    }

    companion object {
        /**
         * Stores the tab name under "param1" and the linkman id under "param2", the keys onCreate
         * reads back.
         */
        @JvmStatic fun newInstance(param1: String, param2: Int):
                LinkmanCopywritingFragment {
            return LinkmanCopywritingFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putInt("param2", param2)
                }
            }
        }
    }
}
