/*
 * Shows a single notice image. When the view is created, it asks getInfo2 for the "notice" info,
 * treats the returned info as an image URL and loads it with Glide into noticeImage. binding lives
 * from onCreateView to onDestroyView, and the reply checks it, so an answer that arrives after the
 * view is gone does nothing.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.databinding.FragmentNoticeBinding
import com.belvitix.tsc.tools.SpUtil
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CommonInfoBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.bumptech.glide.load.model.LazyHeaders

/**
 * 素材页「公告」：服务器配置的公告图片（与「攻略」同一接口，类型 notice）
 */
class NoticeFragment : BaseFragment() {

    private var binding: FragmentNoticeBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: Int): NoticeFragment {
            return NoticeFragment().apply {
                arguments = Bundle().apply { putInt("param1", param1) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNoticeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ApiRequests.getInfo2(SpUtil.getString("TAG_TOKEN", ""), "notice")
            .observe(viewLifecycleOwner, object : ApiObserver<CommonInfoBean>() {
                override fun onSuccess(response: Response<CommonInfoBean>) {
                    // With no data or no info, no image is loaded and no message is shown.
                    val url = response.data?.info ?: return
                    // binding is null once the view is destroyed, so a late reply stops here.
                    val image = binding?.noticeImage ?: return
                    // The image is requested with a User-Agent header of "android".
                    Glide.with(image).load(GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", "android").build())).into(image)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view tree is not held after destruction, and so the null check in the
        // reply can tell the view is gone.
        binding = null
    }
}
