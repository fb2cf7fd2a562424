package com.belvitix.tsc.activity.watermark

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.belvitix.tsc.R
import com.belvitix.tsc.databinding.ActivityVideoTextureDownBinding
import com.solvatec.net.Bean.GoodsDetailBean
import com.bumptech.glide.load.model.LazyHeaders

/**
 * 视频片段素材：封面与播放、喜欢、复制标题、分享、下载视频到相册
 */
class VideoTextureDownActivity : GoodsDownActivity("video/*", "视频素材", ".mp4") {

    companion object {
        @JvmStatic
        fun start(context: Context, name: String?, id: Int, cover: String?) {
            // The name goes under "title" and the cover URL under "cover"; initViews reads "cover"
            // back.
            val intent = Intent(context, VideoTextureDownActivity::class.java)
            intent.putExtra("title", name)
            intent.putExtra("", id)
            intent.putExtra("cover", cover)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVideoTextureDownBinding

    override fun getLayoutId(): Int = R.layout.activity_video_texture_down

    override fun initViews() {
        binding = ActivityVideoTextureDownBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        bindCommon(binding.imBack, binding.copyLayout, binding.shareLayout, binding.albumLayout, binding.thumbLayout,
            binding.downLayout, binding.detailThumb, binding.thumbBtn, binding.viewSave)
        binding.viewTitle.text = title
        binding.hdtitle.text = title
        // The cover request carries a User-Agent header of "android"; with no cover, the image
        // view is left as it is.
        val cover = intent.getStringExtra("cover")
        if (!cover.isNullOrEmpty()) {
            Glide.with(this).load(GlideUrl(cover, LazyHeaders.Builder().addHeader("User-Agent", "android").build())).into(binding.viewCover)
        }
        binding.viewSave.text = "下载视频"
    }

    override fun loaded(data: GoodsDetailBean) {
        if (!data.video.isNullOrEmpty()) {
            binding.videoPlayer2.setVideoPath(data.video)
        }
    }

    /**
     * Returns an empty list when the detail has no video, otherwise that one URL.
     */
    override fun files(data: GoodsDetailBean): List<String> = if (data.video.isNullOrEmpty()) emptyList() else listOf(data.video)

    /**
     * The count is ignored because this material has at most one file.
     */
    override fun savedText(count: Int) = "视频已保存至相册"

    /**
     * Only the player listeners are set here; the shared buttons were given to bindCommon in
     * initViews.
     */
    override fun initListeners() {
        binding.viewPlay.setOnClickListener {
            binding.viewCover.visibility = View.GONE
            binding.viewPlay.visibility = View.GONE
            binding.videoPlayer2.start()
        }
        binding.videoPlayer2.setOnClickListener {
            binding.videoPlayer2.pause()
            binding.viewPlay.visibility = View.VISIBLE
        }
    }
}
