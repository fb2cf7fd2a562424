/*
 * Shows one copywriting, fetched by the id in the intent: its title, a three-column grid of
 * thumbnails, a like count that can be toggled, WeChat sharing, and a download of every full-size
 * picture at once. initData fills item, imageUrls and thumbnails from a single detail response.
 * Until item is set, the copy, thumb and picture handlers return without acting. saveAll checks
 * that nothing was saved yet, that the user is signed in and that storage access is granted, then
 * starts one download per URL. The top-level copyText decides whether copying is allowed, and
 * copyToClipboard reports a first copy to the backend.
 */
package com.belvitix.tsc.activity.copywriting

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.adapter.ImgListQuickAdapter
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.CopyCopywritingDialog
import com.belvitix.tsc.view.ProgressButton
import com.belvitix.tsc.view.WechatShareDialog
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Bean.CopywritingOperBean
import com.solvatec.net.Bean.shareBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * One copywriting (extra copywriting_id): its text (copied under the copy rule), its pictures (a tap
 * opens the large-image viewer), thumb, WeChat share, and saving every picture at once, with the
 * progress on the save button (ImageSaveCallback counts the pictures).
 */
class CopywritingDetailsActivity : BaseActivity() {

    /** Pictures saved so far in the current batch, of [totalCount]. */
    var downloadedCount: Int? = 0
    /**
     * Set from imageUrls.size both when the detail loads and when each save starts, so the
     * progress total always matches the URL list.
     */
    var totalCount = 0
    /** Full-size picture URLs, in order. */
    val imageUrls: MutableList<String> = ArrayList()
    /**
     * Once true, saveAll shows a toast and downloads nothing.
     */
    var isSaved = false
    /** The activity WeChat's share request is made from. */
    val shareActivity: Activity get() = this

    /**
     * Stays 0 when the intent has no copywriting_id extra; it also becomes part of every saved
     * file name.
     */
    private var copywritingId = 0
    /**
     * Null until the detail request succeeds; every handler that needs it returns early while it
     * is null.
     */
    private var item: CopywritingItem? = null
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private val thumbnails = ArrayList<String>()
    private var adapter: ImgListQuickAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_copywriting_details

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun initViews() {
        copywritingId = intent.getIntExtra("copywriting_id", 0)
        adapter = ImgListQuickAdapter(this, thumbnails)
        findViewById<RecyclerView>(R.id.viewRecyclerView).apply {
            // Three columns, so for example seven thumbnails fill two full rows and one picture on
            // a third.
            layoutManager = GridLayoutManager(this@CopywritingDetailsActivity, 3)
            adapter = this@CopywritingDetailsActivity.adapter
        }
        // The tapped position is passed on so the viewer opens at that picture. This assumes the
        // thumbnail list and the full-size list share one order.
        adapter!!.setOnItemClickListener { _, _, position -> openImages(position) }
    }

    override fun initData() {
        ApiRequests.getCopywritingDetail2(SpUtil.getString("TAG_TOKEN", ""), copywritingId)
            .observe(this, object : ApiObserver<CopywritingItem>() {
                override fun onSuccess(response: Response<CopywritingItem>) {
                    // A response without data leaves the screen and every list unchanged.
                    val data = response.data ?: return
                    item = data
                    findViewById<TextView>(R.id.viewTitle).text = data.name
                    // Any nonzero myThumbed counts as already liked.
                    showThumb(data.like_times, data.myThumbed != 0)
                    imageUrls.clear()
                    // Either picture list may be absent from the response, and that list then
                    // stays empty.
                    data.card_res?.vrs_image?.let { imageUrls.addAll(it) }
                    thumbnails.clear()
                    data.card_res_thumbnail?.vrs_image?.let { thumbnails.addAll(it) }
                    adapter!!.notifyDataSetChanged()
                    totalCount = imageUrls.size
                    // With no pictures the label gets a fixed text and the save button is hidden.
                    // With four pictures the label shows the count 4.
                    findViewById<TextView>(R.id.hdbottom).text =
                        if (imageUrls.isEmpty()) "该文案暂无配图" else "共${imageUrls.size}张配图"
                    findViewById<View>(R.id.viewSave_).visibility = if (imageUrls.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@CopywritingDetailsActivity, msg)
                }
            })
    }

    override fun initListeners() {
        findViewById<View>(R.id.imBack).setOnClickListener { finish() }
        // Before the detail has loaded, a tap on copy does nothing.
        findViewById<View>(R.id.copyTitle).setOnClickListener { item?.let { copyText(this, it) } }
        findViewById<View>(R.id.thumbLayout).setOnClickListener { toggleThumb() }
        findViewById<View>(R.id.thumbBtn).setOnClickListener { toggleThumb() }
        // The album buttons always open the viewer at the first picture.
        findViewById<View>(R.id.albumLayout).setOnClickListener { openImages(0) }
        findViewById<View>(R.id.albumBtn).setOnClickListener { openImages(0) }
        findViewById<View>(R.id.shareLayout).setOnClickListener { share() }
        findViewById<View>(R.id.shareBtn).setOnClickListener { share() }
        findViewById<View>(R.id.viewSave_).setOnClickListener { saveAll() }
    }

    /**
     * Counts under 10000 are shown whole. Larger counts are divided by 10000 and shown with one
     * decimal and a "w" suffix, so 12345 becomes "1.2w" and 9999 stays "9999".
     */
    private fun showThumb(likes: Int, mine: Boolean) {
        findViewById<TextView>(R.id.detailThumb).text =
            (if (mine) "已赞 " else "点赞 ") + (if (likes < 10000) likes.toString() else String.format("%.1fw", likes / 10000.0))
    }

    private fun openImages(position: Int) {
        val data = item ?: return
        // With no pictures the viewer is not opened at all.
        if (imageUrls.isEmpty()) return
        // The viewer receives ids and a start position, not the URLs.
        CheckImgCopywritingActivity.launch(this, data.id, data.author_id, position)
    }

    private fun toggleThumb() {
        val data = item ?: return
        val token = SpUtil.getString("TAG_TOKEN", "")
        // The current state is read before the call; the flag flips only after the server accepts
        // the change.
        val thumbed = data.myThumbed != 0
        // An existing like is removed; otherwise operation 1 is recorded with an empty extra
        // argument.
        val call = if (thumbed) ApiRequests.removeCopywritingOper(token, data.id, data.author_id, 1)
        else ApiRequests.payCopywritingOper(token, data.id, data.author_id, 1, "")
        call.observe(this, object : ApiObserver<CopywritingOperBean>() {
            override fun onSuccess(response: Response<CopywritingOperBean>) {
                data.myThumbed = if (thumbed) 0 else 1
                // The server's count is preferred; if it returns none, the local count is kept.
                data.like_times = response.data?.oper_num ?: data.like_times
                showThumb(data.like_times, !thumbed)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@CopywritingDetailsActivity, msg)
            }
        })
    }

    private fun share() {
        // Share info is fetched again on each share, after the dialog reports the chosen target.
        WechatShareDialog(this) { shareType ->
            ApiRequests.getShareInfo().observe(this, object : ApiObserver<shareBean>() {
                override fun onSuccess(response: Response<shareBean>) {
                    if (response.data == null) return
                    CopywritingDetailsShareThread(this@CopywritingDetailsActivity, response, shareType).start()
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@CopywritingDetailsActivity, msg)
                }
            })
        }
    }

    /** Saving needs a signed-in user and storage access; every picture is downloaded and scanned in. */
    private fun saveAll() {
        // The checks run in this order: already saved, signed in, permission, then pictures
        // present. An earlier check stops the later ones.
        if (isSaved) {
            ToastUtils.showShortCenterToast(this, "图片已保存至相册")
            return
        }
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        // Only read access is checked. After a grant, onPermissionGranted calls saveAll again, so
        // the user does not need to tap a second time.
        if (!PermissionX.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            requestStoragePermissions()
            return
        }
        if (imageUrls.isEmpty()) return
        // Each batch restarts the count from zero.
        downloadedCount = 0
        totalCount = imageUrls.size
        val button = findViewById<ProgressButton>(R.id.viewSave_)
        button.text = "图片下载中...0/$totalCount"
        // The button stops taking taps so that a second batch cannot start while this one runs.
        button.isClickable = false
        // All files share one suffix, and the index is put in front of it. For copywriting 22 with
        // three pictures the files are "0_cpyrt22.jpg", "1_cpyrt22.jpg" and "2_cpyrt22.jpg".
        val name = "_cpyrt$copywritingId.jpg"
        for (i in imageUrls.indices) {
            // All downloads start at once at high priority, and each callback is given its picture
            // index.
            AndroidNetworking.download(imageUrls[i], AppContextHolder.getDownloadDir() + "/", "$i$name")
                .setPriority(Priority.HIGH).build()
                .startDownload(ImageSaveCallback(i, this, name))
        }
    }

    /**
     * Runs when the permission request started by saveAll is granted, and retries the save.
     */
    override fun onPermissionGranted() {
        saveAll()
    }
}

/**
 * The copy rule: one's own copywriting, a copywriting membership, or a bought topic named in the text copies it
 * (a first copy counted on the backend, then [counted]); anyone else is offered the membership.
 */
fun copyText(activity: FragmentActivity, data: CopywritingItem, counted: () -> Unit = {}) {
    // The author check uses the stored USER_ID, which defaults to -1. A match, or a member login
    // status, copies at once with no network call.
    if (data.author_id == SpUtil.get("USER_ID", -1) || VipUtils.isLoggedIn(SpUtil.get("LoginSatus", "UserNotLogin"))) {
        copyToClipboard(activity, data, counted)
        return
    }
    // Other users are allowed to copy only when they have bought a matching topic.
    ApiRequests.getMineBoughtTopicNames2(SpUtil.getString("TAG_TOKEN", ""))
        .observe(activity, object : ApiObserver<List<String>>() {
            override fun onSuccess(response: Response<List<String>>) {
                // A case-insensitive match. If a bought topic name appears anywhere in the copied
                // text, copying is allowed. A null or empty list offers membership instead.
                if ((response.data ?: emptyList()).any { data.name.contains(it, true) }) copyToClipboard(activity, data, counted)
                else askForVip(activity)
            }

            // A failed lookup also offers membership, so copying never happens on an error.
            override fun onFailure(code: Int, msg: String?) = askForVip(activity)
        })
}

private fun askForVip(activity: FragmentActivity) {
    // Only dialog action 0 opens the membership purchase; any other action just closes the dialog.
    CopyCopywritingDialog(activity, false, 0, false) { action ->
        if (action == 0) BuyVipActivity.start(activity)
    }
}

private fun copyToClipboard(activity: FragmentActivity, data: CopywritingItem, counted: () -> Unit) {
    val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip has an empty label, and its text is data.name.
    clipboard.setPrimaryClip(ClipData.newPlainText("", data.name))
    ToastUtils.showLongCenterToast(activity, "复制文案成功")
    // Only the first copy is reported. The local flag and count change before the request, so a
    // repeat copy is not reported again even if this request fails. counted runs only on success.
    if (data.myCopied == 0) {
        data.myCopied = 1
        data.copy_times += 1
        ApiRequests.payCopywritingOper(SpUtil.getString("TAG_TOKEN", ""), data.id, data.author_id, 3, "")
            .observe(activity, object : ApiObserver<CopywritingOperBean>() {
                override fun onSuccess(response: Response<CopywritingOperBean>) = counted()
                // Reporting failures are ignored; the copy has already happened.
                override fun onFailure(code: Int, msg: String?) {}
            })
    }
}
