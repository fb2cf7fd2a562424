/*
 * Shows a goods item's images as a swipeable full-screen pager with an "n/total" counter. launch
 * puts the item id and a starting page index into the intent extras, initViews reads them back,
 * and loadGoodsDetail fetches the item's detail with the token stored under "TAG_TOKEN". On
 * success the URL list is refilled and initPage builds an adapter that creates one Glide-loaded
 * ImageView per URL, then jumps to the starting page. positionImg is shared state: it seeds the
 * first page and is overwritten on every page selection.
 */
package com.belvitix.tsc.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodsDetailBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity

import com.bumptech.glide.load.model.LazyHeaders

class PhotoViewActivity : BaseActivity() {
    private var adapter: PagerAdapter? = null
    /**
     * Zero-based page index; a launch with postionImg 2 opens the third image and shows "3/N".
     */
    private var positionImg: Int? = 1
    private var goodsId: Int? = 0
    /**
     * Holds the page views that currently exist: instantiateItem adds each new view and
     * destroyItem removes it.
     */
    private val imageViews: MutableList<ImageView> = ArrayList()
    private val imageUrls: MutableList<String> = ArrayList()

    companion object {

        @JvmStatic
        fun launch(context: Context,id: Int,postionImg: Int) {
            val bundle = Bundle()
            val intent = Intent(context,PhotoViewActivity::class.java)
            bundle.putInt("id",id)
            bundle.putInt("postionImg",postionImg)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

    }

    private fun loadGoodsDetail() {
        val token = SpUtil["TAG_TOKEN", ""]
        // goodsId is set in initViews before this call, so the !! relies on that order.
        ApiRequests.getGoodsDetailPure2(token, goodsId!!)
            .observe(this, object : ApiObserver<GoodsDetailBean>() {
                override fun onSuccess(response: Response<GoodsDetailBean>) {
                    imageUrls.clear()
                    // Replaces any previous list. A null data field leaves the list empty and
                    // the pager unbuilt.
                    val data = response.data ?: return
                    imageUrls.addAll(data.card_res.vrs_image)
                    // initPage touches views, so it is run on the main thread.
                    runOnUiThread { initPage(imageUrls) }
                }

                override fun onFailure(code: Int, message: String?) {
                    ToastUtils.showLongCenterToast(this@PhotoViewActivity,message)
                }
            })
    }

    private fun initPage(imageList: List<String>) {

        adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return imageList.size
            }

            // POSITION_NONE makes any notifyDataSetChanged rebuild every page instead of keeping
            // existing ones.
            override fun getItemPosition(any: Any): Int {
                return POSITION_NONE
            }

            // Each page's key object is its ImageView itself, so an identity check matches a view
            // to its page.
            override fun isViewFromObject(view: View, any: Any): Boolean {
                return view === any
            }

            override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
                container.removeView(any as View)
                imageViews.remove(any)
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(this@PhotoViewActivity)
                // Every image request carries a "User-Agent: android" header through the GlideUrl
                // wrapper.
                val glideUrl = GlideUrl(imageList[position], LazyHeaders.Builder().addHeader("User-Agent", "android").build())
                Glide.with(this@PhotoViewActivity).load(glideUrl)
                    .into(imageView)
                imageViews.add(imageView)
                container.addView(imageView)

                return imageView
            }


        }
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                val pager: ViewPager = findViewById(R.id.viewPager)
                pager.currentItem = position
                val textView: TextView = findViewById(R.id.viewText)
                // position is zero-based, so the second of five images shows "2/5".
                textView.text = "${(position + 1)}/${imageList.size}"
                positionImg = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        // The listener is attached first so a jump to a nonzero page fires onPageSelected; a start
        // at page 0 fires nothing, which is why the counter is also set directly below.
        viewPager.currentItem = positionImg!!
        val textView: TextView = findViewById(R.id.viewText)
        textView.text = "${positionImg!! + 1}/${imageList.size}"
    }

    override fun initListeners() {
    }

    override fun initViews() {
        positionImg = intent.getIntExtra("postionImg", 1)
        goodsId = intent.getIntExtra("id", 1)
        loadGoodsDetail()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_view
    }

    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait for this activity.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, true)
    }

}
