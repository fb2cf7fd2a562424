package com.belvitix.tsc.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.ImageViewPagerAdapter
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.bumptech.glide.Glide
import java.io.File

/**
 * Pages through the pictures chosen for a new copywriting (extras img_selected, img_pos); a picture
 * can be taken out. Leaving gives the remaining list back as preview_result.
 */
class PreviewImgActivity : BaseActivity() {

    private val images = ArrayList<String>()
    private val pages = ArrayList<View>()
    private var adapter: ImageViewPagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_img_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun initViews() {
        intent.getStringArrayListExtra("img_selected")?.let { images.addAll(it) }
        // no picture editor goes with this screen
        findViewById<View>(R.id.editLayout).visibility = View.GONE
        for (path in images) {
            val image = ImageView(this)
            image.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(this).load(Uri.fromFile(File(path))).into(image)
            pages.add(image)
        }
        adapter = ImageViewPagerAdapter(pages)
        val pager = findViewById<ViewPager>(R.id.vp_imgPreview)
        pager.adapter = adapter
        pager.currentItem = intent.getIntExtra("img_pos", 0).coerceIn(0, maxOf(0, images.size - 1))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showTitle()
        })
        showTitle()
    }

    override fun initListeners() {
        findViewById<View>(R.id.imPreviewBack).setOnClickListener { finishWithResult() }
        findViewById<View>(R.id.delBtn).setOnClickListener { removeCurrent() }
    }

    private fun showTitle() {
        val pos = findViewById<ViewPager>(R.id.vp_imgPreview).currentItem
        findViewById<TextView>(R.id.tv_imgPreviewTitle).text =
            if (images.isEmpty()) "0/0" else "${pos + 1}/${images.size}"
    }

    private fun removeCurrent() {
        if (images.isEmpty()) return
        val pager = findViewById<ViewPager>(R.id.vp_imgPreview)
        val pos = pager.currentItem
        images.removeAt(pos)
        pages.removeAt(pos)
        adapter!!.notifyDataSetChanged()
        if (images.isEmpty()) {
            finishWithResult()
            return
        }
        pager.currentItem = minOf(pos, images.size - 1)
        showTitle()
    }

    private fun finishWithResult() {
        val data = Intent()
        data.putStringArrayListExtra("preview_result", images)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
