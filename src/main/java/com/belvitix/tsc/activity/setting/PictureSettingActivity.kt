/*
 * Shared flow for a picture the user can replace. initData shows the URL stored under key, and
 * taps on the image or the tip call the subclass's chooseWay. An album pick comes back to
 * onActivityResult and goes through crop to ClipImageActivity with this category. The cropped
 * path, plus any thumb_path, is then passed to the subclass's upload. Subclasses report success
 * through onPictureChanged, which stores, shows and returns the new URL. They wrap their requests
 * in answer so the loading dialog closes on every reply.
 */
package com.belvitix.tsc.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.ClipImageActivity
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.UriUtils
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.bumptech.glide.load.model.LazyHeaders
import java.io.File

/**
 * A picture of the user's, shown large (view), that a tap on it or on tip changes (chooseWay): a new one picked
 * from the album is cropped (ClipImageActivity, category) and uploaded; or one had before is taken again. The new
 * picture's URL is stored under key and goes back to the caller as extra. AvatarActivity, MineHeaderActivity.
 */
abstract class PictureSettingActivity(
    private val view: Int, private val tip: Int, private val placeholder: Int, private val category: Int,
    private val key: String, private val extra: String, private val changed: String,
) : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun initData() {
        show(SpUtil.getString(key, ""))
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(tip).setOnClickListener { chooseWay() }
        findViewById<ImageView>(view).setOnClickListener { chooseWay() }
    }

    protected abstract fun chooseWay()

    /** Uploads the cropped picture (and its thumbnail, where the crop made one). */
    protected abstract fun upload(path: String, thumbPath: String?)

    private fun show(url: String) {
        val image = findViewById<ImageView>(view)
        // An empty value and the text "null" both count as no picture and show the placeholder.
        if (url == "" || url == "null") {
            image.setImageResource(placeholder)
        } else {
            // Glide fetches the URL with a User-Agent header of "android" and shows the
            // placeholder until the image arrives.
            Glide.with(this).load(GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", "android").build())).placeholder(placeholder).into(image)
        }
    }

    protected fun openAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_ALBUM)
    }

    protected fun crop(path: String?) {
        // A null path from UriUtils, or a file missing on disk, stops here with a toast. So
        // ClipImageActivity is only started with an existing file.
        if (path == null || !File(path).exists()) {
            ToastUtils.showLongCenterToast(this, "无法读取所选图片")
            return
        }
        val intent = Intent(this, ClipImageActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("category", category)
        startActivityForResult(intent, REQUEST_CLIP)
    }

    protected fun onPictureChanged(url: String) {
        // The URL is stored under key first, so the next initData shows the new picture. The
        // result is set on every change, so the caller gets the latest URL however many changes
        // were made.
        SpUtil.put(key, url)
        show(url)
        val intent = Intent()
        intent.putExtra(extra, url)
        setResult(Activity.RESULT_OK, intent)
        ToastUtils.showShortCenterToast(this, changed)
    }

    /** An observer that hides the loading dialog, then hands the reply's data on or shows the refusal. */
    protected fun <T : Any> answer(then: (T) -> Unit) = object : ApiObserver<T>() {
        override fun onSuccess(response: Response<T>) {
            dismissLoadingDialog()
            // A reply with null data only closes the loading dialog, and then is not called.
            response.data?.let(then)
        }

        override fun onFailure(code: Int, msg: String?) {
            dismissLoadingDialog()
            ToastUtils.showLongCenterToast(this@PictureSettingActivity, msg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled album pick or crop ends here. This return ends only this method, so a
        // subclass's own handling after super still runs.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ALBUM -> data?.data?.let { crop(UriUtils.getPathFromUri(this, it)) }
            REQUEST_CLIP -> {
                val path = data?.getStringExtra("result_path")
                // A missing or empty result_path means there is nothing to upload. thumb_path may
                // be null and is passed on as it is.
                if (path != null && path != "") upload(path, data.getStringExtra("thumb_path"))
            }
        }
    }

    companion object {
        /**
         * These differ from AvatarActivity's 527, so a camera result is never taken for an album
         * or crop result.
         */
        private const val REQUEST_ALBUM = 526
        private const val REQUEST_CLIP = 528
    }
}
