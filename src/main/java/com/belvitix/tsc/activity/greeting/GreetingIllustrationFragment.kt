/*
 * Lists, 18 to a page, the big pictures of the host category's templates, behind a fixed first
 * cell for the album. A tap on the album cell calls the host's pickImage, whose result comes back
 * to the activity's onActivityResult. Any other cell calls loadMainImage with its URL, which loads
 * the picture and redraws the card.
 */
package com.belvitix.tsc.activity.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitix.tsc.adapter.GreetingIllustrationListQuickAdapter
import com.belvitix.tsc.base.PagedListFragment
import com.belvitix.tsc.databinding.FragmentGreetingIllustrationBinding
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GreetingTemplateBean
import com.solvatec.net.Bean.GreetingTemplateItem

/**
 * The card's illustration page: the album cell, then the pictures of the category's templates (a template made
 * from an album picture has none). A tap puts the picture on the card (the album cell lets the user pick one).
 */
class GreetingIllustrationFragment : PagedListFragment<GreetingTemplateItem, GreetingTemplateBean>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentGreetingIllustrationBinding.inflate(inflater, container, false).root

    override fun initView() {
        val host = requireActivity() as GreetingEditActivity
        val adapter = GreetingIllustrationListQuickAdapter(context, mList)
        mAdapter = adapter
        // The album cell is told apart by its uri_smallimage being equal to ALBUM.
        GreetingEditActivity.grid(FragmentGreetingIllustrationBinding.bind(requireView()).rvGreetingIllustration, adapter, 3) {
            if (it.uri_smallimage == ALBUM) host.pickImage() else host.loadMainImage(it.uri_bigimage)
        }
    }

    /**
     * The category comes from the host's cateId, with 18 rows a page.
     */
    override fun request(token: String, pageNo: Int) =
        ApiRequests.getGreetingTemplateList(token, (requireActivity() as GreetingEditActivity).cateId, 0, pageNo, 18)

    /**
     * Templates with no uri_bigimage give no cell; the rest are wrapped as local items with key 0
     * and that URL.
     */
    override fun rows(data: GreetingTemplateBean): List<GreetingTemplateItem> = data.list.orEmpty()
        .filter { !it.uri_bigimage.isNullOrEmpty() }.map { GreetingTemplateItem.local(0, it.uri_bigimage) }

    override fun more(data: GreetingTemplateBean) = data.more

    /**
     * Placed before the first page's rows, as the album cell.
     */
    override fun firstRows() = listOf(GreetingTemplateItem.local(0, ALBUM))

    companion object {
        /** The album cell's URI, as GreetingIllustrationListQuickAdapter knows it. */
        private const val ALBUM = "FAKEURI20220620"
    }
}
