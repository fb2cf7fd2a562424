package com.belvitix.tsc.activity.watermark

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.PhotoViewActivity
import com.belvitix.tsc.adapter.ImgListQuickAdapter
import com.belvitix.tsc.databinding.ActivityImgDownBinding
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodsDetailBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 图片组素材：图片网格（点开大图翻页）、喜欢、复制标题、分享、下载全部图片到相册
 */
class downloadImageActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, name: String?, id: Int) {
            val intent = Intent(context, downloadImageActivity::class.java)
            intent.putExtra("title", name)
            intent.putExtra("", id)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityImgDownBinding
    private var goodsId = 0
    private var title: String? = ""
    private var detail: GoodsDetailBean? = null
    private val images = ArrayList<String>()
    private var saved = false

    override fun getLayoutId(): Int = R.layout.activity_img_down

    override fun initViews() {
        binding = ActivityImgDownBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        title = intent.getStringExtra("title")
        goodsId = intent.getIntExtra("", 0)
        binding.titleView.text = title
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = ImgListQuickAdapter(this, images)
        adapter.setOnItemClickListener { _, _, position -> PhotoViewActivity.launch(this, goodsId, position) }
        binding.recyclerView.adapter = adapter
        binding.saveButton.text = "下载全部图片"
    }

    override fun initData() {
        ApiRequests.getGoodsDetail2(SpUtil.getString("TAG_TOKEN", ""), goodsId).observe(this, object : ApiObserver<GoodsDetailBean>() {
            override fun onSuccess(response: Response<GoodsDetailBean>) {
                val data = response.data ?: return
                show(data)
                images.clear()
                images.addAll(data.card_res.vrs_image)
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.hdBottomView.text = "共 ${images.size} 张"
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@downloadImageActivity, msg)
            }
        })
    }

    private fun show(data: GoodsDetailBean) {
        detail = data
        binding.detailThumbView.text = data.thumb.toString()
        binding.thumbButton.isSelected = data.is_thumb == 1
    }

    override fun initListeners() {
        binding.backLayout.setOnClickListener { finish() }
        binding.copyLayout.setOnClickListener { GoodsFiles.copyTitle(this, title) }
        binding.shareLayout.setOnClickListener { showShareDialog() }
        binding.albumLayout.setOnClickListener { GoodsFiles.openAlbum(this, "image/*") }
        binding.thumbLayout.setOnClickListener { thumb() }
        binding.downLayout.setOnClickListener { save() }
        binding.saveButton.setOnClickListener { save() }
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
                    ToastUtils.showLongCenterToast(this@downloadImageActivity, msg)
                }
            })
    }

    private fun save() {
        val data = detail ?: return
        if (saved) {
            GoodsFiles.openAlbum(this, "image/*")
            return
        }
        if (images.isEmpty() || !binding.saveButton.isEnabled || !GoodsFiles.mayDownload(this, data)) {
            return
        }
        binding.saveButton.isEnabled = false
        binding.saveButton.setMaxProgress(images.size)
        GoodsFiles.download(this, ArrayList(images), AppContextHolder.getDownloadDir(), "图片素材", ".png", { count ->
            binding.saveButton.setProgress(count)
            binding.saveButton.text = "下载中 $count/${images.size}"
        }) { files, error ->
            binding.saveButton.isEnabled = true
            if (files == null) {
                binding.saveButton.text = "下载失败，点击重试"
                ToastUtils.showLongCenterToast(this, error)
            } else {
                saved = true
                binding.saveButton.text = "已保存 ${files.size} 张图片到相册"
            }
        }
    }
}
