/*
 * Shows the images of one copywriting item full screen in a ViewPager and lets the user like,
 * save, share or save the current image to the gallery with a watermark. initViews reads the item
 * id, author id and start page from the extras that launch writes. initData then fetches the
 * user's like and save state with the counts, loads the image list, builds one ImgFragment per URL
 * and subscribes to the WeChat share event. currentPos, moved by the pager listener, picks the
 * image that the gallery, share and post actions work on, while thumbed and saved decide whether a
 * tap adds or removes an operation. Operation types sent are 1 for like, 2 for save, 4 after a
 * gallery save or for share position 5, and 5 for the other share positions.
 */
package com.belvitix.tsc.activity.copywriting

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.google.android.material.snackbar.Snackbar
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.Bean.CopywritingOperRecord
import com.solvatec.net.Bean.TimesBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.LiveDataBus
import com.brameza.core.tools.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.base.ADA_JL_BaseActivity
import com.belvitix.tsc.fragment.ImgFragment
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.BitmapUtils
import com.belvitix.tsc.tools.FileUtils
import com.belvitix.tsc.tools.MyFragmentPagerAdapter
import com.belvitix.tsc.tools.PermissionHelper
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.view.SharePosterDialog
import permission.PermissionUtils

class CheckImgCopywritingActivity : ADA_JL_BaseActivity() {

    companion object {
        /**
         * Packs the item id, author id and start page into the extras that initViews reads back;
         * cpyrtId goes under the same key initViews uses for copywritingId, and imageViewId
         * becomes initPos.
         */
        @JvmStatic
        fun launch(context: Context, cpyrtId: Int, authorId: Int, imageViewId: Int) {
            val bundle = Bundle()
            val intent = Intent(context, CheckImgCopywritingActivity::class.java)
            bundle.putInt("", cpyrtId)
            bundle.putInt("author_id", authorId)
            bundle.putInt("currentPos", imageViewId)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        /** Set by the observers of the thumb and save calls once the server has answered. */
        @JvmStatic
        fun setThumbed(activity: CheckImgCopywritingActivity, thumbed: Boolean) {
            activity.thumbed = thumbed
        }

        /**
         * Counterpart of setThumbed for the save flag, which decides whether the next tap on the
         * save button posts or removes operation type 2.
         */
        @JvmStatic
        fun setSaved(activity: CheckImgCopywritingActivity, saved: Boolean) {
            activity.saved = saved
        }
    }

    private var pagerAdapter: MyFragmentPagerAdapter? = null
    /**
     * True when the user has already liked this item; set in initData from the operation record
     * and through setThumbed, and read by onThumbClicked to choose between posting and removing
     * type 1.
     */
    private var thumbed: Boolean = false
    /**
     * Same role as thumbed for the save button and operation type 2.
     */
    var saved: Boolean = false
    /**
     * Page to open first, taken from the intent; it is -1 when the extra is absent.
     */
    private var initPos: Int = 0
    /**
     * Index of the page on screen; it starts at initPos and is afterwards changed only by
     * onPageSelected, and the gallery, share and post actions index imageUrls or fragments with
     * it.
     */
    private var currentPos: Int = 0
    private var copywritingId = 0
    private var authorId = 0
    private var copywritingName: String? = "abcdef"
    /**
     * imageUrls, fragments and selectedUrls are filled together in loadCopywritingData, so index i
     * in each refers to the same image.
     */
    private val imageUrls: MutableList<String> = ArrayList()
    private val fragments = ArrayList<Fragment>()
    private val selectedUrls = ArrayList<String>()
    /**
     * cpyrtContent and cpyrtAuth are concatenated into the text handed to SharePosterDialog.
     */
    private var cpyrtContent: String? = ""
    private var cpyrtAuth: String? = ""
    private var imageTotalCount: Int? = 0
    private var downloadedCount: Int? = 0

    private fun downloadImage(imageURL: String, imgSavePath: String, postion: Int?) {
        findViewById<LinearLayout>(R.id.ll_download).isClickable = false
        ToastUtils.showLongBottomToast(this@CheckImgCopywritingActivity, "")
        AndroidNetworking.download(imageURL, AppContextHolder.getDownloadDir() + "/", "$postion$imgSavePath")
            .setPriority(Priority.HIGH).build()
            .setDownloadProgressListener { bytesDownloaded: Long, totalBytes: Long -> }
            .startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    downloadedCount = (downloadedCount ?: 0) + 1
                    ToastUtils.showLongBottomToast(
                        this@CheckImgCopywritingActivity,
                        "$downloadedCount"
                    )
                    if (downloadedCount == imageTotalCount) {
                        ToastUtils.showLongCenterToast(this@CheckImgCopywritingActivity, "")
                        findViewById<LinearLayout>(R.id.ll_download).isClickable = true
                    }
                }

                override fun onError(error: ANError) {
                    ToastUtils.showLongCenterToast(this@CheckImgCopywritingActivity, "")
                    findViewById<LinearLayout>(R.id.ll_download).isClickable = true
                    AndroidNetworking.cancel(postion)
                }
            })
    }

    /**
     * Entry point for saving the shown image; it returns quietly when no images are loaded or
     * currentPos is past the end, otherwise opens the loading dialog that saveImageToGallery
     * closes on each of its exits.
     */
    private fun saveCurrentImage() {
        if (imageUrls.size == 0 || currentPos > imageUrls.size - 1) {
            return
        }
        if (!PermissionUtils.check(AppContextHolder)) {
            FileUtils.setupDefaults()
        }
        showLoadingDialog("")
        saveImageToGallery()
    }

    /**
     * Each WX_SHARE event reports the share to the server with freeTimes2; state 1 in the reply
     * counts as a successful share and also saves the current image, any other state shows a
     * notice that repeated shares within one day add no privilege.
     */
    private fun observeWxShare() {
        LiveDataBus.get().with("WX_SHARE", String::class.java).observe(this) {
            ApiRequests.freeTimes2(SpUtil.getString("TAG_TOKEN", ""), "inc", 1)
                .observe(this, object : ApiObserver<TimesBean>() {
                    override fun onFailure(code: Int, msg: String?) {}
                    override fun onSuccess(response: Response<TimesBean>) {
                        ToastUtils.showShortCenterToast(
                            this@CheckImgCopywritingActivity,
                            if (response.data!!.state == 1) {
                                saveCurrentImage()
                                "微信分享成功"
                            } else "亲，1天内重复分享不增加特权哦！"
                        )

                    }
                })
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    /**
     * Toggle: an existing like is removed with type 1, otherwise a like is posted with type 1;
     * thumbed itself is changed only by the observers and initData.
     */
    private fun onThumbClicked(view: View?) {
        if (thumbed) {
            removeCopywritingOper(1)
        } else {
            postCopywritingOper(1, "")
        }
    }

    /**
     * Same toggle as onThumbClicked, using saved and operation type 2.
     */
    private fun onSaveClicked(view: View?) {
        if (saved) {
            removeCopywritingOper(2)
        } else {
            postCopywritingOper(2, "")
        }
    }

    /**
     * Saves the current image after making sure storage permission is granted and the user is
     * logged in.
     */
    private fun onDownloadClicked(view: View?) {
        if (PermissionX.isGranted(
                this@CheckImgCopywritingActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            ensureLoginThenSave()
        } else {
            PermissionX.init(this@CheckImgCopywritingActivity)
                .permissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason { scope: ExplainScope, list: List<String> ->
                    scope.showRequestReasonDialog(
                        list,
                        "下载功能需要您授权读写手机存储权限后才能正常使用。",
                        "",
                        ""
                    )
                }
                .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                    if (allGranted) {
                        // Permission callback of the base class runs before the login check and
                        // the save.
                        onStoragePermissionGranted()
                        ensureLoginThenSave()
                    } else {
                        // When any storage permission is denied, the user is sent to the app
                        // settings screen instead of saving.
                        PermissionHelper.getInstance()
                            .showSettingsAlertForResult(
                                this@CheckImgCopywritingActivity,
                                "下载需要赋予存储权限，请到「淘素材」应用详情页面，在“权限管理”中手动开启。",
                                901
                            )
                    }
                }
        }
    }

    /**
     * Opens the share poster for the current image; after the user picks a target, the choice is
     * reported as an operation on this item.
     */
    private fun onRetransClicked(view: View?) {
        // With no URL for currentPos, for example when the detail request failed and imageUrls is
        // still empty, only a network failure snackbar is shown.
        if (imageUrls.size <= currentPos) {
            Snackbar.make(
                findViewById<LinearLayout>(R.id.ll_retrans),
                "网络不给力，数据下载失败！",
                Snackbar.LENGTH_LONG
            ).setAction("Action", null).show()
            return
        }
        SharePosterDialog(
            this@CheckImgCopywritingActivity,
            cpyrtContent + cpyrtAuth,
            imageUrls[currentPos]
        ) { position: Int ->
            // position 5 keeps oper type 4, any other position reports oper type 5
            var operType = 4
            var channel = ""
            // Maps the picked position to an operation: position 3 sends type 5 with channel "qq",
            // 4 sends type 5 with "sina weibo", 5 leaves type 4 and the default channel, and 1, 2
            // or anything else sends type 5 with the default channel.
            when (position) {
                1 -> {
                    channel = ""
                    operType = 5
                }
                2 -> {
                    channel = ""
                    operType = 5
                }
                3 -> {
                    channel = "qq"
                    operType = 5
                }
                4 -> {
                    channel = "sina weibo"
                    operType = 5
                }
                5 -> {
                }
                else -> operType = 5
            }
            // The channel travels as the tip argument of postCopywritingOper.
            postCopywritingOper(operType, channel)
        }
    }

    /**
     * Fetches the item detail and fills the pager; the like and save state come from the separate
     * request in initData.
     */
    private fun loadCopywritingData() {
        ApiRequests.getCopywritingDetail2(
            SpUtil.getString("TAG_TOKEN", ""),
            copywritingId
        ).observe(this@CheckImgCopywritingActivity, object : ApiObserver<CopywritingItem>() {
            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@CheckImgCopywritingActivity, msg)
            }

            override fun onSuccess(response: Response<CopywritingItem>) {
                if (response.data == null) {
                    return
                }
                copywritingName = response.data!!.name
                copywritingName!!.contains("如果缺少破土")
                // Without card_res or its vrs_image list there is nothing to page through, so the
                // pager stays without an adapter.
                if (response.data!!.card_res == null || response.data!!.card_res.vrs_image == null) {
                    ToastUtils.showLongCenterToast(
                        this@CheckImgCopywritingActivity,
                        ""
                    )
                    return
                }
                imageUrls.clear()
                imageUrls.addAll(response.data!!.card_res.vrs_image)
                imageTotalCount = imageUrls.size
                cpyrtContent = response.data!!.name
                // cpyrtAuth keeps its initial value when subname is empty.
                if (response.data!!.subname != "") {
                    cpyrtAuth = "" + response.data!!.subname
                }
                // The do-while runs once for each index from 0 to size - 1 and is skipped for an
                // empty list; with 3 URLs it adds fragments for indices 0, 1 and 2 and stops when
                // n reaches 3.
                var i = 0
                val imageUrlsSize = imageUrls.size - 1
                if (i <= imageUrlsSize) {
                    do {
                        val n = i + 1
                        fragments.add(
                            ImgFragment.newInstance(
                                imageUrls[i],
                                copywritingId,
                                authorId,
                                copywritingName!!
                            )
                        )
                        selectedUrls.add(imageUrls[i])
                        i = n
                    } while (n <= imageUrlsSize)
                }
                pagerAdapter = MyFragmentPagerAdapter(supportFragmentManager, selectedUrls, fragments)
                // Counter is 1-based: initPos 2 with 5 images shows "3/5".
                findViewById<TextView>(R.id.tv_ImageNum).text = "${initPos + 1}/${imageUrls.size}"
                findViewById<ViewPager>(R.id.vp_bigImages).adapter = pagerAdapter
                // The listener is added only after currentItem is set, so onPageSelected does not
                // fire for the first page and currentPos keeps the value initViews gave it.
                findViewById<ViewPager>(R.id.vp_bigImages).currentItem = initPos
                findViewById<ViewPager>(R.id.vp_bigImages).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    // Each page change moves currentPos and rewrites the counter, for example
                    // position 0 of 4 images gives "1/4".
                    override fun onPageSelected(position: Int) {
                        currentPos = position
                        findViewById<TextView>(R.id.tv_ImageNum).text = "${position + 1}/${imageUrls.size}"
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
        })
    }

    /**
     * Saves when logged in; otherwise it only opens the login screen, and the user taps download
     * again after logging in.
     */
    private fun ensureLoginThenSave() {
        if (AuthorityUtil.isLoggedIn())
            saveCurrentImage()
        else
            LoginActivity.startLogin(
                this@CheckImgCopywritingActivity,
                false
            )
    }

    /**
     * Posts one operation for the current image and animates the matching button.
     */
    private fun postCopywritingOper(operType: Int, tip: String) {
        // The range check also rejects -1, the initPos used when the intent had no page.
        if (currentPos !in imageUrls.indices) return
        val animationZoomIn =
            AnimationUtils.loadAnimation(this@CheckImgCopywritingActivity, R.anim.zoomin)
        val animationZoomOut =
            AnimationUtils.loadAnimation(this@CheckImgCopywritingActivity, R.anim.zoomout)
        // Only types 1 and 2 start the zoom-in animation, so for types 4 and 5 the
        // PostAnimationListener set below never fires.
        when (operType) {
            1 -> findViewById<LinearLayout>(R.id.ll_thumb).startAnimation(
                animationZoomIn
            )
            2 -> findViewById<LinearLayout>(R.id.ll_save).startAnimation(
                animationZoomIn
            )
        }
        animationZoomIn.setAnimationListener(PostAnimationListener(
            operType,
            this@CheckImgCopywritingActivity,
            animationZoomOut
        )
        )
        val tag_token =  SpUtil.getString("TAG_TOKEN", "")
        // The image is sent without the urlPrefix string; removePrefix leaves a URL that does not
        // start with it unchanged.
        val imageUrl = imageUrls[currentPos]
        ApiRequests.payCopywritingOperDetailed(
            tag_token,
            copywritingId,
            imageUrl.removePrefix(
                resources!!.getString(R.string.urlPrefix)
            ),
            authorId,
            operType,
            tip
        ).observe(this@CheckImgCopywritingActivity, PayCopywritingOperObserver(
            operType,
            this@CheckImgCopywritingActivity
        )
        )
    }

    /**
     * Withdraws a like or save; unlike postCopywritingOper it sends no image URL and does not
     * check currentPos, identifying the record only by item, author and operation type.
     */
    private fun removeCopywritingOper(operType: Int) {
        val animationZoomIn =
            AnimationUtils.loadAnimation(this@CheckImgCopywritingActivity, R.anim.zoomin)
        val animationZoomOut =
            AnimationUtils.loadAnimation(this@CheckImgCopywritingActivity, R.anim.zoomout)
        when (operType) {
            1 -> findViewById<LinearLayout>(R.id.ll_thumb).startAnimation(
                animationZoomIn
            )
            2 -> findViewById<LinearLayout>(R.id.ll_save).startAnimation(
                animationZoomIn
            )
        }
        animationZoomIn.setAnimationListener(RemoveAnimationListener(
            operType,
            this@CheckImgCopywritingActivity,
            animationZoomOut
        )
        )
        ApiRequests.removeCopywritingOper2(
            SpUtil.getString("TAG_TOKEN", ""),
            copywritingId,
            authorId,
            operType
        ).observe(this@CheckImgCopywritingActivity, RemoveCopywritingOperObserver(
            operType,
            this@CheckImgCopywritingActivity
        )
        )
    }

    /**
     * Turns the current page's image into a watermarked bitmap that carries the stored nickname,
     * writes it to the MediaStore and reports type 4 when that succeeds.
     */
    private fun saveImageToGallery() {
        // Guards the fragments index; fragments and imageUrls have the same size after a single
        // load, so this matches the check in saveCurrentImage.
        if (currentPos > fragments.size - 1) {
            ToastUtils.showLongCenterToast(
                this@CheckImgCopywritingActivity,
                ""
            )
            dismissLoadingDialog()
            return
        }
        // The cast holds because loadCopywritingData only adds ImgFragment instances.
        val watermarked = BitmapUtils.drawWatermarkIfPresent(
            this@CheckImgCopywritingActivity,
            (fragments[currentPos] as ImgFragment).getImage(),
            SpUtil.getString("USER_NICKNAME", "")
        )
        // A null bitmap means the image could not be produced, and the user is asked to go back
        // and retry.
        if (watermarked == null) {
            dismissLoadingDialog()
            ToastUtils.showLongCenterToast(
                this@CheckImgCopywritingActivity,
                "图片生成失败，请返回重试！"
            )
            return
        }
        val savedUri =
            BitmapUtils.saveToMediaStore(this@CheckImgCopywritingActivity, watermarked)
        // Closes the dialog opened in saveCurrentImage before either outcome is shown.
        dismissLoadingDialog()
        // A null Uri means the MediaStore write failed, and no operation is posted.
        if (savedUri != null) {
            showReminderDialogAutoDismiss("", 1500)
            postCopywritingOper(4, "")
        } else {
            ToastUtils.showLongCenterToast(this@CheckImgCopywritingActivity, "图片下载失败！")
        }
    }

    /**
     * Connects the back, like, save, download and share views to their handlers.
     */
    override fun initListeners() {
        findViewById<ImageView>(R.id.iv_backList).setOnClickListener { view: View? ->
            onBackClicked(
                view
            )
        }
        findViewById<LinearLayout>(R.id.ll_thumb).setOnClickListener { view: View? ->
            onThumbClicked(
                view
            )
        }
        findViewById<LinearLayout>(R.id.ll_save).setOnClickListener { view: View? ->
            onSaveClicked(
                view
            )
        }
        findViewById<LinearLayout>(R.id.ll_download).setOnClickListener { view: View? ->
            onDownloadClicked(
                view
            )
        }
        findViewById<LinearLayout>(R.id.ll_retrans).setOnClickListener { view: View? ->
            onRetransClicked(
                view
            )
        }
    }


    override fun onInitFinished() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_copywriting_img_check
    }

    /**
     * Requests the user's operation record for this item, then starts the detail load and the
     * share subscription; the two requests answer in no fixed order, and copywritingId must
     * already be set by initViews or 0 is sent.
     */
    override fun initData() {
        ApiRequests.getCopywritingOperRecord(
            SpUtil.getString("TAG_TOKEN", ""),
            copywritingId
        ).observe(this@CheckImgCopywritingActivity, object : ApiObserver<CopywritingOperRecord>() {
            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(
                    this@CheckImgCopywritingActivity,
                    ""
                )
            }

            override fun onSuccess(response: Response<CopywritingOperRecord>) {
                if (response.data == null) {
                    return
                }
                // myThumbed 0 means not liked: outline icon and white tint, otherwise the solid
                // icon and accent tint; the same pattern follows for saves with the yellow color.
                if (response.data!!.myThumbed == 0) {
                    thumbed = false
                    findViewById<ImageView>(R.id.thumbIcon).setImageResource(R.drawable.icon_like)
                    resources?.let { findViewById<ImageView>(R.id.thumbIcon).imageTintList = ColorStateList.valueOf(it.getColor(R.color.white)) }
                    // A zero like count is replaced by the note_thumb label; once liked, the
                    // number is shown as it is.
                    if (response.data!!.like_times != 0) {
                        findViewById<TextView>(R.id.thumbNum).text =
                            response.data!!.like_times.toString()
                    } else {
                        findViewById<TextView>(R.id.thumbNum).text =
                            resources?.getString(R.string.note_thumb)
                    }
                    resources?.let { findViewById<TextView>(R.id.thumbNum).setTextColor(it.getColor(R.color.white)) }
                } else {
                    thumbed = true
                    findViewById<ImageView>(R.id.thumbIcon).setImageResource(R.drawable.icon_like_solid)
                    resources?.let { findViewById<ImageView>(R.id.thumbIcon).imageTintList = ColorStateList.valueOf(it.getColor(R.color.colorAccent)) }
                    findViewById<TextView>(R.id.thumbNum).text = response.data!!.like_times.toString()
                    resources?.let { findViewById<TextView>(R.id.thumbNum).setTextColor(it.getColor(R.color.colorAccent)) }
                }
                if (response.data!!.mySaved == 0) {
                    saved = false
                    findViewById<ImageView>(R.id.saveIcon).setImageResource(R.drawable.icon_save)
                    resources?.let { findViewById<ImageView>(R.id.saveIcon).imageTintList = ColorStateList.valueOf(it.getColor(R.color.white)) }
                    if (response.data!!.save_times != 0) {
                        findViewById<TextView>(R.id.saveNum).text =
                            response.data!!.save_times.toString()
                    } else {
                        findViewById<TextView>(R.id.saveNum).text =
                            resources?.getString(R.string.note_save)
                    }
                    resources?.let { findViewById<TextView>(R.id.saveNum).setTextColor(it.getColor(R.color.white)) }
                } else {
                    saved = true
                    findViewById<ImageView>(R.id.saveIcon).setImageResource(R.drawable.icon_save_solid)
                    resources?.let { findViewById<ImageView>(R.id.saveIcon).imageTintList = ColorStateList.valueOf(it.getColor(R.color.colorYellow)) }
                    findViewById<TextView>(R.id.saveNum).text = response.data!!.save_times.toString()
                    resources?.let { findViewById<TextView>(R.id.saveNum).setTextColor(it.getColor(R.color.colorYellow)) }
                }
                // Download and share counts are written only when nonzero, so a zero keeps the
                // text from the layout.
                if (response.data!!.download_times != 0) {
                    findViewById<TextView>(R.id.downloadNum).text =
                        response.data!!.download_times.toString()
                }
                if (response.data!!.retrans_times != 0) {
                    findViewById<TextView>(R.id.retransNum).text =
                        response.data!!.retrans_times.toString()
                }
            }
        })
        loadCopywritingData()
        observeWxShare()
    }

    /**
     * Copies the launch extras into fields; currentPos starts equal to initPos.
     */
    override fun initViews() {
        copywritingId = intent.getIntExtra("", 0)
        authorId = intent.getIntExtra("author_id", 0)
        initPos = intent.getIntExtra("currentPos", -1)
        currentPos = initPos
    }

    /**
     * FLAG_SECURE is added before super.onCreate, so the window blocks screenshots and display on
     * non-secure screens from the start; the screen is then locked to portrait.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        this@CheckImgCopywritingActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(
            this@CheckImgCopywritingActivity, false, true
        )
    }
}
