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
import com.belvitix.tsc.databinding.ActivityVideoTextureDownBinding
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodsDetailBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import http.HttpHeaders

/**
 * 视频片段素材：封面与播放、喜欢、复制标题、分享、下载视频到相册
 */
class VideoTextureDownActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, name: String?, id: Int, cover: String?) {
            val intent = Intent(context, VideoTextureDownActivity::class.java)
            intent.putExtra("title", name)
            intent.putExtra("", id)
            intent.putExtra("cover", cover)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityVideoTextureDownBinding
    private var goodsId = 0
    private var title: String? = ""
    private var detail: GoodsDetailBean? = null
    private var saved = false

    override fun getLayoutId(): Int = R.layout.activity_video_texture_down

    override fun initViews() {
        binding = ActivityVideoTextureDownBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        title = intent.getStringExtra("title")
        goodsId = intent.getIntExtra("", 0)
        binding.viewTitle.text = title
        binding.hdtitle.text = title
        val cover = intent.getStringExtra("cover")
        if (!cover.isNullOrEmpty()) {
            Glide.with(this).load(GlideUrl(cover, HttpHeaders.create("User-Agent", "android"))).into(binding.viewCover)
        }
        binding.viewSave.text = "下载视频"
    }

    override fun initData() {
        ApiRequests.getGoodsDetail2(SpUtil.getString("TAG_TOKEN", ""), goodsId).observe(this, object : ApiObserver<GoodsDetailBean>() {
            override fun onSuccess(response: Response<GoodsDetailBean>) {
                val data = response.data ?: return
                show(data)
                if (!data.video.isNullOrEmpty()) {
                    binding.videoPlayer2.setVideoPath(data.video)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@VideoTextureDownActivity, msg)
            }
        })
    }

    private fun show(data: GoodsDetailBean) {
        detail = data
        binding.detailThumb.text = data.thumb.toString()
        binding.thumbBtn.isSelected = data.is_thumb == 1
    }

    override fun initListeners() {
        binding.imBack.setOnClickListener { finish() }
        binding.viewPlay.setOnClickListener {
            binding.viewCover.visibility = View.GONE
            binding.viewPlay.visibility = View.GONE
            binding.videoPlayer2.start()
        }
        binding.videoPlayer2.setOnClickListener {
            binding.videoPlayer2.pause()
            binding.viewPlay.visibility = View.VISIBLE
        }
        binding.copyLayout.setOnClickListener { GoodsFiles.copyTitle(this, title) }
        binding.shareLayout.setOnClickListener { showShareDialog() }
        binding.albumLayout.setOnClickListener { GoodsFiles.openAlbum(this, "video/*") }
        binding.thumbLayout.setOnClickListener { thumb() }
        binding.downLayout.setOnClickListener { save() }
        binding.viewSave.setOnClickListener { save() }
    }

    private fun thumb() {
        val data = detail ?: return
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        ApiRequests.thumbGoods(SpUtil.getString("TAG_TOKEN", ""), goodsId, data.is_thumb != 1)
            .observe(this, object : ApiObserver<GoodsDetailBean>() {
                override fun onSuccess(response: Response<GoodsDetailBean>) {
                    response.data?.let { show(it) }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@VideoTextureDownActivity, msg)
                }
            })
    }

    private fun save() {
        val data = detail ?: return
        if (saved) {
            GoodsFiles.openAlbum(this, "video/*")
            return
        }
        if (data.video.isNullOrEmpty() || !binding.viewSave.isEnabled || !GoodsFiles.mayDownload(this, data)) {
            return
        }
        binding.viewSave.isEnabled = false
        binding.viewSave.text = "视频下载中..."
        GoodsFiles.download(this, listOf(data.video), AppContextHolder.getDownloadDir(), "视频素材", ".mp4", {}) { files, error ->
            binding.viewSave.isEnabled = true
            if (files == null) {
                binding.viewSave.text = "下载失败，点击重试"
                ToastUtils.showLongCenterToast(this, error)
            } else {
                saved = true
                binding.viewSave.setProgress(100)
                binding.viewSave.text = "视频已保存至相册"
            }
        }
    }
}
