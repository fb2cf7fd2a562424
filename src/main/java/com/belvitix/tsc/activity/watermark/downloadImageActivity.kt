/*
 * Shows an image-set material on top of GoodsDownActivity: a three-column grid of the images,
 * where a tap opens the photo viewer at that position. loaded refills the images list shared with
 * the grid adapter and shows the count. files returns a copy of that list, and savedText builds
 * the message from the saved count.
 */
package com.belvitix.tsc.activity.watermark

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.PhotoViewActivity
import com.belvitix.tsc.adapter.ImgListQuickAdapter
import com.belvitix.tsc.databinding.ActivityImgDownBinding
import com.solvatec.net.Bean.GoodsDetailBean

/**
 * 图片组素材：图片网格（点开大图翻页）、喜欢、复制标题、分享、下载全部图片到相册
 */
class downloadImageActivity : GoodsDownActivity("image/*", "图片素材", ".png") {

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
    /**
     * The activity owns this list and shares it with the adapter, so loaded changes it in place
     * and notifies the adapter instead of giving it a new list.
     */
    private val images = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_img_down

    override fun initViews() {
        binding = ActivityImgDownBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        bindCommon(binding.backLayout, binding.copyLayout, binding.shareLayout, binding.albumLayout, binding.thumbLayout,
            binding.downLayout, binding.detailThumbView, binding.thumbButton, binding.saveButton)
        binding.titleView.text = title
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = ImgListQuickAdapter(this, images)
        // The viewer gets goodsId and the tapped position, not the list of URLs.
        adapter.setOnItemClickListener { _, _, position -> PhotoViewActivity.launch(this, goodsId, position) }
        binding.recyclerView.adapter = adapter
        binding.saveButton.text = "下载全部图片"
    }

    override fun loaded(data: GoodsDetailBean) {
        images.clear()
        images.addAll(data.card_res.vrs_image)
        binding.recyclerView.adapter?.notifyDataSetChanged()
        binding.hdBottomView.text = "共 ${images.size} 张"
    }

    /**
     * Returns a copy, so a later loaded call that changes images leaves a list already handed out
     * unchanged.
     */
    override fun files(data: GoodsDetailBean): List<String> = ArrayList(images)

    /**
     * For example, 5 saved files give "已保存 5 张图片到相册".
     */
    override fun savedText(count: Int) = "已保存 $count 张图片到相册"
}
