/*
 * Shows an image that is fetched in two steps. Once the view exists, an info request sent with the
 * stored token returns a URL. Glide downloads that URL to a file with a User-Agent header, and the
 * file is decoded into a bitmap shown in the viewHotStrategy ImageView. An integer argument given
 * to create is read into color in onCreate. A LoadingDialog is built lazily by showLoading and
 * closed by dismissLoading, which the request's failure path calls.
 */
package com.belvitix.tsc.fragment

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solvatec.net.Bean.CommonInfoBean
import com.solvatec.net.ApiRequests
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.brameza.core.view.LoadingDialog
import com.belvitix.tsc.R
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.App
import com.bumptech.glide.load.model.LazyHeaders
import java.io.File

class HotstrategyFragment : BaseFragment() {
    private var loading: LoadingDialog? = null
    private var color: Int? = 0
    companion object {
        @JvmStatic
        fun create(param1: Int): HotstrategyFragment {
            return HotstrategyFragment().apply {
                arguments = Bundle().apply {
                    putInt("param1", param1)
                }
            }
        }
    }

    override fun initViews() {
    }

    /**
     * An inSampleSize of 1 decodes at full size; 2 would halve each dimension, leaving a quarter
     * of the pixels.
     */
    private fun createOptions(inSampleSize: Int): BitmapFactory.Options? {
        System.gc()
        return BitmapFactory.Options().apply {
            inPurgeable = true
            this.inSampleSize = inSampleSize
        }
    }


    override fun initData() {
    }

    @SuppressLint("CheckResult")
    private fun getHotData() {
        // If the fragment has no activity, no request is made and nothing is shown.
        if (activity != null && activity?.application != null) {
            val app = activity?.application as App
            val content = "strategyw"
            // Observing with viewLifecycleOwner ties delivery of the callbacks to the lifetime of
            // the fragment's view.
            ApiRequests.getInfo2(SpUtil.getString("TAG_TOKEN", ""), content).observe(viewLifecycleOwner, object : ApiObserver<CommonInfoBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                    dismissLoading()
                }
                override fun onSuccess(response: Response<CommonInfoBean>) {
                    // A reply without data ends here, with no toast and no image.
                    val data = response.data ?: return
                    val url = data.info

                    // 创建 GlideUrl 对象，添加自定义请求头
                    val glideUrl = GlideUrl(
                        url, LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                    )
                    Glide.with(activity!!)
                        .download(glideUrl)
                        .into(object : SimpleTarget<File>() {
                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                val bitmap = BitmapFactory.decodeFile(
                                    resource.absolutePath,
                                    createOptions(1)
                                )
                                (this@HotstrategyFragment.view?.findViewById<View>(R.id.viewHotStrategy) as? ImageView)?.setImageBitmap(bitmap)
                            }
                        })
                }
            })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            color = it.getInt("param1", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_hotstrategy, container, false)
    }

    /**
     * The request starts only after inflation, because both viewLifecycleOwner and the target
     * ImageView need the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getHotData()
    }

    override fun dismissLoading() {
        try {
            // Any exception from dismissing is caught and only printed, so a failed dismiss does
            // not propagate.
            if (loading != null && loading!!.isShowing) {
                loading!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showLoading(Msg: String?) {
        // One dialog is kept and reused; each call updates its message and shows it only if it is
        // hidden.
        if (loading == null) {
            loading = LoadingDialog(activity)
        }
        loading!!.setMessage(Msg)
        if (!loading!!.isShowing) {
            loading!!.show()
        }
    }
}
