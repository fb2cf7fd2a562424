/*
 * Shows one category's templates three across, 18 to a page, by the category id stored in its
 * arguments. newInstance sets those arguments, and initView, request and open all read them back,
 * so requireArguments throws for a fragment made any other way. A tap starts GreetingEditActivity
 * with the template's key, picture addresses and default words as extras, under the names that
 * activity's initViews and initData read.
 */
package com.belvitix.tsc.activity.greeting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitix.tsc.adapter.GreetingTemplateListQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.databinding.FragmentGreetingTemplateBinding
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GreetingCateItemBean
import com.solvatec.net.Bean.GreetingTemplateBean
import com.solvatec.net.Bean.GreetingTemplateItem

/**
 * A category page of GreetingMainActivity: the category's templates (the app's and the user's own), three across,
 * a page at a time; a tap opens one in GreetingEditActivity.
 */
class GreetingTemplateFragment : PagedListFragment<GreetingTemplateItem, GreetingTemplateBean>() {
    /** The app's templates show signed out too (a share sheet's 更多模板 opens them). */
    override val signedInOnly = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGreetingTemplateBinding.inflate(inflater, container, false).root

    override fun initView() {
        val binding = FragmentGreetingTemplateBinding.bind(requireView())
        // The page's title is the category name from the arguments.
        binding.tvTitle.text = requireArguments().getString("cate_name")
        val adapter = GreetingTemplateListQuickAdapter(context, mList)
        mAdapter = adapter
        GreetingEditActivity.grid(binding.rvGreetingTemplate, adapter, 3) { open(it) }
    }

    private fun open(template: GreetingTemplateItem) {
        val intent = Intent(context, GreetingEditActivity::class.java)
        intent.putExtra("cate_name", requireArguments().getString("cate_name"))
        intent.putExtra("cate_id", requireArguments().getInt("cate_id"))
        intent.putExtra("", template.tpl_key)
        intent.putExtra("url_image", template.uri_bigimage)
        intent.putExtra("url_bg", template.uri_bg)
        val content = template.default_content
        // A missing default or the literal string "null" is sent as "", so the editor loads the
        // category's first greeting instead.
        intent.putExtra("default_content", if (content == null || content == "null") "" else content)
        startActivity(intent)
    }

    /**
     * The category comes from the arguments' cate_id, with 18 rows a page.
     */
    override fun request(token: String, pageNo: Int) =
        ApiRequests.getGreetingTemplateList(token, requireArguments().getInt("cate_id"), 0, pageNo, 18)

    override fun rows(data: GreetingTemplateBean): List<GreetingTemplateItem> = data.list.orEmpty()

    override fun more(data: GreetingTemplateBean) = data.more

    companion object {
        @JvmStatic
        fun newInstance(category: GreetingCateItemBean) = GreetingTemplateFragment().apply {
            // Both values must be set, because initView, request and open read them.
            arguments = Bundle().apply {
                putInt("cate_id", category.id)
                putString("cate_name", category.name)
            }
        }
    }
}
