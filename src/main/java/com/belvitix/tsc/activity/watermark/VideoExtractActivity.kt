/*
 * Shows one video from a shared link: its text, a cover image, a player, and buttons to copy the
 * text and save the video. start packs three values as extras, initViews reads them back and fills
 * the views, and save sends the single URL through GoodsFiles.download. After a successful save,
 * the saved flag turns the same button into a shortcut to the gallery.
 */
package com.belvitix.tsc.activity.watermark

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.databinding.ActivityVideoExtractBinding
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.video.base.BaseActivity
import com.bumptech.glide.load.model.LazyHeaders

/**
 * 从分享链接提取出的视频：标题（可复制）、封面与播放、保存到相册（存入「我的」提取的视频）
 */
class VideoExtractActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, desc: String?, videoUrl: String?, imgUrl: String?) {
            // Any of the three values may be null; initViews skips the cover or the player when
            // its value is null or empty.
            val intent = Intent(context, VideoExtractActivity::class.java)
            intent.putExtra("desc", desc)
            intent.putExtra("video_url", videoUrl)
            intent.putExtra("img_url", imgUrl)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVideoExtractBinding
    private var desc: String? = ""
    private var videoUrl: String? = ""
    /**
     * Set only after a successful download, and not kept when the activity is recreated.
     */
    private var saved = false

    override fun getLayoutId(): Int = R.layout.activity_video_extract

    override fun initViews() {
        // Binds to the view already in the content frame instead of inflating a new one, so the
        // layout must be set before this runs.
        binding = ActivityVideoExtractBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        desc = intent.getStringExtra("desc")
        videoUrl = intent.getStringExtra("video_url")
        binding.viewTitle.text = desc
        binding.copyTitle.text = "复制标题"
        binding.viewSave.text = "保存视频"
        val cover = intent.getStringExtra("img_url")
        if (!cover.isNullOrEmpty()) {
            // The cover request carries a User-Agent header of "android".
            Glide.with(this).load(GlideUrl(cover, LazyHeaders.Builder().addHeader("User-Agent", "android").build())).into(binding.viewCover)
        }
        if (!videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.setVideoPath(videoUrl)
        }
    }

    override fun initListeners() {
        binding.imBack.setOnClickListener { finish() }
        binding.copyTitle.setOnClickListener { GoodsFiles.copyTitle(this, desc) }
        // Play hides both the cover and the play button. Tapping the player pauses it and shows
        // the play button again, but the cover stays hidden.
        binding.viewPlay.setOnClickListener {
            binding.viewCover.visibility = View.GONE
            binding.viewPlay.visibility = View.GONE
            binding.videoPlayer.start()
        }
        binding.videoPlayer.setOnClickListener {
            binding.videoPlayer.pause()
            binding.viewPlay.visibility = View.VISIBLE
        }
        binding.viewSave.setOnClickListener { save() }
    }

    /**
     * The checks run in order: already saved opens the gallery; signed out opens login; no URL, or
     * a save already running (button disabled), does nothing.
     */
    private fun save() {
        if (saved) {
            GoodsFiles.openAlbum(this, "video/*")
            return
        }
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        val url = videoUrl
        if (url.isNullOrEmpty() || !binding.viewSave.isEnabled) {
            return
        }
        // The disabled button blocks a second tap while the download runs; it is enabled again
        // whatever the outcome.
        binding.viewSave.isEnabled = false
        binding.viewSave.text = "视频保存中..."
        // One URL and an empty progress callback; the file gets a .mp4 name in the video directory
        // from AppContextHolder.
        GoodsFiles.download(this, listOf(url), AppContextHolder.getVideoDir(), "视频提取", ".mp4", {}) { files, error ->
            binding.viewSave.isEnabled = true
            if (files == null) {
                binding.viewSave.text = "保存失败，点击重试"
                ToastUtils.showLongCenterToast(this, error)
            } else {
                saved = true
                binding.viewSave.setProgress(100)
                binding.viewSave.text = "视频已保存至相册"
            }
        }
    }
}
