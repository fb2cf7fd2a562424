/*
 * Shared base for the material download pages. The subclass calls bindCommon, which reads the
 * title and goods id from the intent and wires the buttons. initData then fetches the detail for
 * that id and keeps it in detail. It updates the like count and state, and hands the detail to the
 * subclass's loaded. Liking and saving both wait for detail. Saving downloads the subclass's files
 * into the download directory and shows a progress count on saveButton. After one success, a
 * further tap opens the album instead.
 */
package com.belvitix.tsc.activity.watermark

import android.view.View
import android.widget.TextView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.ProgressButton
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodsDetailBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 素材下载页的共同部分（图片组 downloadImageActivity、视频片段 VideoTextureDownActivity）：标题与素材编号、
 * 喜欢、复制标题、分享、打开相册、下载到相册。mime 是相册里的类型，kind 与 extension 给下载的文件命名。
 */
abstract class GoodsDownActivity(private val mime: String, private val kind: String, private val extension: String) :
    BaseActivity() {

    /**
     * Stays 0 until bindCommon runs; initData requests the detail with whatever value it holds.
     */
    protected var goodsId = 0
    protected var title: String? = ""
    private var detail: GoodsDetailBean? = null
    /**
     * Set only after a successful download, which turns the save button into a shortcut to the
     * album.
     */
    private var saved = false
    /**
     * show reads these lateinit views, so a detail arriving before bindCommon has run would throw.
     */
    private lateinit var thumbCount: TextView
    private lateinit var thumbButton: View
    private lateinit var saveButton: ProgressButton

    /** 子类的 initViews 里：读标题与编号，接上返回、复制、分享、相册、喜欢、下载 */
    protected fun bindCommon(back: View, copy: View, share: View, album: View, thumb: View, down: View,
                             count: TextView, thumbBtn: View, save: ProgressButton) {
        title = intent.getStringExtra("title")
        goodsId = intent.getIntExtra("", 0)
        thumbCount = count
        thumbButton = thumbBtn
        saveButton = save
        back.setOnClickListener { finish() }
        copy.setOnClickListener { GoodsFiles.copyTitle(this, title) }
        share.setOnClickListener { showShareDialog() }
        album.setOnClickListener { GoodsFiles.openAlbum(this, mime) }
        thumb.setOnClickListener { thumb() }
        down.setOnClickListener { save() }
        save.setOnClickListener { save() }
    }

    /** 素材详情到了，子类显示自己的部分 */
    protected abstract fun loaded(data: GoodsDetailBean)

    /** 要下载的文件 */
    protected abstract fun files(data: GoodsDetailBean): List<String>

    /** 下载完成后按钮上的话 */
    protected abstract fun savedText(count: Int): String

    override fun initData() {
        ApiRequests.getGoodsDetail2(SpUtil.getString("TAG_TOKEN", ""), goodsId).observe(this, object : ApiObserver<GoodsDetailBean>() {
            override fun onSuccess(response: Response<GoodsDetailBean>) {
                val data = response.data ?: return
                show(data)
                loaded(data)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@GoodsDownActivity, msg)
            }
        })
    }

    private fun show(data: GoodsDetailBean) {
        detail = data
        thumbCount.text = data.thumb.toString()
        // An is_thumb of 1 means liked, and the button's selected state mirrors it.
        thumbButton.isSelected = data.is_thumb == 1
    }

    private fun thumb() {
        // Before the detail has loaded a tap does nothing. A user who is not logged in is sent to
        // login instead.
        val data = detail ?: return
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        // Asks for the opposite of the current state, then shows the detail the server returns, so
        // the count and state come from the reply.
        ApiRequests.thumbGoods(SpUtil.getString("TAG_TOKEN", ""), goodsId, data.is_thumb != 1)
            .observe(this, object : ApiObserver<GoodsDetailBean>() {
                override fun onSuccess(response: Response<GoodsDetailBean>) {
                    response.data?.let { show(it) }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@GoodsDownActivity, msg)
                }
            })
    }

    private fun save() {
        val data = detail ?: return
        if (saved) {
            GoodsFiles.openAlbum(this, mime)
            return
        }
        val urls = files(data)
        // A disabled button means a download is already running, so a second tap is ignored.
        // mayDownload can also refuse, and the callback it receives reloads the detail through
        // initData.
        if (urls.isEmpty() || !saveButton.isEnabled || !GoodsFiles.mayDownload(this, data) { initData() }) {
            return
        }
        saveButton.isEnabled = false
        // One progress step per file. For example, with 3 files the button reads "下载中 2/3" after
        // the second file.
        saveButton.setMaxProgress(urls.size)
        GoodsFiles.download(this, urls, AppContextHolder.getDownloadDir(), kind, extension, { count ->
            saveButton.setProgress(count)
            saveButton.text = "下载中 $count/${urls.size}"
        }) { files, error ->
            saveButton.isEnabled = true
            // A null file list means the download failed. The button offers a retry and saved
            // stays false, so the next tap downloads again.
            if (files == null) {
                saveButton.text = "下载失败，点击重试"
                ToastUtils.showLongCenterToast(this, error)
            } else {
                saved = true
                saveButton.text = savedText(files.size)
            }
        }
    }
}
