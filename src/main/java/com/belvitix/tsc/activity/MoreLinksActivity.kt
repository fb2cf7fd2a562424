package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.watermark.GoodsFiles
import com.belvitix.tsc.adapter.LinksListQuickAdapter
import com.belvitix.tsc.databinding.ActivityMoreLinksBinding
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.ShareLinkParser
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.VideoLink
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 批量提取：每行一个分享链接，逐个提取视频，勾选后一起保存（存入「我的」提取的视频）
 */
class MoreLinksActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MoreLinksActivity::class.java))
        }
    }

    private lateinit var binding: ActivityMoreLinksBinding
    private val links = ArrayList<VideoLink>()
    private var mAdapter: LinksListQuickAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_more_links

    override fun initViews() {
        binding = ActivityMoreLinksBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.titleText.text = "批量提取"
        binding.linksInput.hint = "每行粘贴一个分享链接"
        binding.saveButton.text = "保存所选视频"
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = LinksListQuickAdapter(this, links)
        mAdapter!!.setOnItemChildClickListener { _, _, position ->
            links[position].isSelect = !links[position].isSelect
            mAdapter!!.notifyItemChanged(position)
        }
        binding.recyclerView.adapter = mAdapter
    }

    override fun initListeners() {
        binding.backButton.setOnClickListener { finish() }
        binding.getVideosText.setOnClickListener { extractAll() }
        binding.saveButton.setOnClickListener { saveSelected() }
    }

    private fun extractAll() {
        val urls = binding.linksInput.text.toString().lines().filter { it.contains("http") }
            .map { ShareLinkParser.extractUrl(it) }.distinct()
        if (urls.isEmpty()) {
            ToastUtils.showShortCenterToast(this, "链接不能为空")
            return
        }
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        showLoadingDialog("视频提取中...")
        var answered = 0
        var failed = 0
        var refusal: String? = null
        for (url in urls) {
            ApiRequests.getLinkVideosByUrl(url, SpUtil.get("client_id", 0), SpUtil.get("client_secret_key", ""),
                SpUtil.get("USER_ID", 0)).observe(this, object : ApiObserver<VideoLink>() {
                override fun onSuccess(response: Response<VideoLink>) {
                    record(true)
                    response.data!!.isSelect = true
                    links.add(response.data!!)
                    finished()
                }

                override fun onFailure(code: Int, msg: String?) {
                    record(false)
                    failed++
                    if (code == 0) {
                        refusal = msg
                    }
                    finished()
                }

                /** 记入一次提取（成功或失败），如素材页的单个链接 */
                fun record(successful: Boolean) =
                    ApiRequests.incExtractRecord2(SpUtil.getString("TAG_TOKEN", ""), successful, 1).observe(this@MoreLinksActivity) {}

                fun finished() {
                    if (++answered < urls.size) {
                        return
                    }
                    dismissLoadingDialog()
                    mAdapter!!.notifyDataSetChanged()
                    ToastUtils.showLongCenterToast(this@MoreLinksActivity, when {
                        failed == 0 -> "已提取 ${urls.size} 个视频"
                        failed == urls.size -> refusal ?: "暂不支持该链接！"
                        else -> "已提取 ${urls.size - failed} 个视频，$failed 个链接暂不支持"
                    })
                }
            })
        }
    }

    private fun saveSelected() {
        val urls = links.filter { it.isSelect }.map { it.video_url }
        if (urls.isEmpty()) {
            ToastUtils.showShortCenterToast(this, "请先提取并勾选视频")
            return
        }
        if (!binding.saveButton.isEnabled) {
            return
        }
        binding.saveButton.isEnabled = false
        binding.saveButton.setMaxProgress(urls.size)
        GoodsFiles.download(this, urls, AppContextHolder.getVideoDir(), "批量提取", ".mp4", { count ->
            binding.saveButton.setProgress(count)
            binding.saveButton.text = "保存中 $count/${urls.size}"
        }) { files, error ->
            binding.saveButton.isEnabled = true
            if (files == null) {
                binding.saveButton.text = "保存失败，点击重试"
                ToastUtils.showLongCenterToast(this, error)
            } else {
                binding.saveButton.text = "已保存 ${files.size} 个视频到相册"
            }
        }
    }
}
