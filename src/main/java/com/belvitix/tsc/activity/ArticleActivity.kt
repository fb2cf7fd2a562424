/*
 * Shows one tutorial article. start packs the category name, title, edit time and article id into
 * the Intent. The header views are filled from those extras. The body HTML is then fetched by id
 * and rendered in a WebView, and a failed fetch only shows a toast.
 */
package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.databinding.ActivityArticleBinding
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.ArticleBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 教程文章：分类、标题、日期，正文取自服务器
 */
class ArticleActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, category: Int, subCateName: String?, title: String?, editTime: String, id: Int) {
            val intent = Intent(context, ArticleActivity::class.java)
            intent.putExtra("category", category)
            intent.putExtra("sub_cate_name", subCateName)
            intent.putExtra(INTENT_TITLE, title)
            intent.putExtra("edit_time", editTime)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityArticleBinding

    override fun getLayoutId(): Int = R.layout.activity_article

    override fun initViews() {
        // Binds to the first child of the content frame, which is the layout from getLayoutId, so
        // that layout must already be set before this runs.
        binding = ActivityArticleBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.tvTitle.text = intent.getStringExtra("sub_cate_name")
        binding.tvQuestion.text = intent.getStringExtra(INTENT_TITLE)
        binding.tvTime.text = intent.getStringExtra("edit_time")
    }

    override fun initData() {
        // A missing "id" extra falls back to 0, and that 0 is still sent as the article id.
        ApiRequests.getArticleInfo2(intent.getIntExtra("id", 0)).observe(this, object : ApiObserver<ArticleBean>() {
            override fun onSuccess(response: Response<ArticleBean>) {
                // Null data or null content renders an empty document, not an error, and a null
                // base URL gives the HTML no page to resolve relative links against.
                binding.viewWebs.loadDataWithBaseURL(null, response.data?.content ?: "", "text/html", "utf-8", null)
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@ArticleActivity, msg)
            }
        })
    }

    override fun initListeners() {
        binding.imBack.setOnClickListener { finish() }
    }
}
