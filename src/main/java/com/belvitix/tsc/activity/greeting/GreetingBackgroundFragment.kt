/*
 * Fills the background page with two grids: ten fixed colour cells built locally, and background
 * pictures taken from the category's templates on the server. Both grids hand a tap to the host
 * GreetingEditActivity through pickBackground. A colour goes as its key bits with an empty URL,
 * and a picture goes as key 0 with its URL, so the host decides the VIP gate and the redraw.
 */
package com.belvitix.tsc.activity.greeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belvitix.tsc.adapter.GreetingBackgroundListQuickAdapter
import com.belvitix.tsc.databinding.FragmentGreetingBackgroundBinding
import com.belvitix.tsc.tools.SpUtil
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GreetingTemplateBean
import com.solvatec.net.Bean.GreetingTemplateItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * The card's background page: the app's colours (rvBgDrawables) and the background pictures of the category's
 * templates (rvGreetingBg). A tap puts the background on the card (GreetingEditActivity.pickBackground).
 */
class GreetingBackgroundFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentGreetingBackgroundBinding.inflate(inflater, container, false)
        val host = requireActivity() as GreetingEditActivity
        // Cell n carries n shl 24 as its key, which puts the colour number in the background
        // nibble (bits 24-27): cell 1 is 0x01000000 and cell 10 is 0x0A000000.
        val colours = (1..GreetingEditActivity.BACKGROUND_COLOURS).map { GreetingTemplateItem.local(it shl 24, "") }
        GreetingEditActivity.grid(binding.rvBgDrawables, GreetingBackgroundListQuickAdapter(context, colours), 5) {
            host.pickBackground(it.tpl_key, "")
        }
        // Starts empty and is filled by setList when the template list arrives; a failed request
        // leaves it empty while the colour cells still work.
        val pictures = GreetingBackgroundListQuickAdapter(context, ArrayList())
        GreetingEditActivity.grid(binding.rvGreetingBg, pictures, 3) { host.pickBackground(0, it.uri_bigimage) }
        // One request for page 1 with 60 rows; only templates with a non-empty uri_bg become
        // cells, so a category whose templates have no background pictures shows none.
        ApiRequests.getGreetingTemplateList(SpUtil.getString("TAG_TOKEN", ""), host.cateId, 0, 1, 60)
            .observe(this, object : ApiObserver<GreetingTemplateBean>() {
                override fun onSuccess(response: Response<GreetingTemplateBean>) {
                    pictures.setList(response.data?.list.orEmpty().filter { !it.uri_bg.isNullOrEmpty() }
                        .map { GreetingTemplateItem.local(0, it.uri_bg) })
                }

                override fun onFailure(code: Int, msg: String?) {}
            })
        return binding.root
    }
}
