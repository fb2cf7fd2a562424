/*
 * Shows one order's details fetched by id. It reads the id and title from the launching intent,
 * requests the detail with a stored token, then fills text views and loads three remote images.
 * The fetched OrderDetail is kept in a field that the click handlers read to copy text to the
 * clipboard and to save the code image. Until the request succeeds, those handlers return without
 * acting. Other buttons close the screen or open another app by package name.
 */
package com.belvitix.tsc.activity.goods

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.OrderDetail
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.PictureSaver
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import com.bumptech.glide.load.model.LazyHeaders
import java.io.File

class OrderDetailsActivity : BaseActivity() {
    companion object {
        /**
         * Puts the "id" and "name" extras that initViews reads into the intent. If name is null,
         * the title view ends up with no text.
         */
        @JvmStatic
        fun start(context: Context, id:Int, name:String?) {
            val bundle = Bundle()
            val intent = Intent(context, OrderDetailsActivity::class.java)
            bundle.putInt("id",id)
            bundle.putString("name",name)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Returns decode options with the given sample size. A size of 1 decodes at full resolution,
     * while 2 would halve each side, so a 1000x800 image would become 500x400. A garbage
     * collection is requested first.
     */
    private fun createBitmapOptions(inSampleSize: Int): BitmapFactory.Options {
        System.gc()
        val opts = BitmapFactory.Options()
        opts.inPurgeable = true
        opts.inSampleSize = inSampleSize
        return opts
    }

    /**
     * initViews overwrites the declared 0 before loadOrderDetail uses this value. If the intent
     * has no "id" extra, it becomes 1.
     */
    private var orderId: Int? = 0
    /**
     * Null until the detail request succeeds, so taps on the copy and save buttons before then do
     * nothing.
     */
    private var orderDetail: OrderDetail? = null

    /**
     * The token is read under TAG_TOKEN with an empty default and is sent together with the order
     * id.
     */
    private fun loadOrderDetail() {
        val token = SpUtil.getString("TAG_TOKEN", "")
        ApiRequests.getOrderDetail2(token,orderId!!).observe(this, object : ApiObserver<OrderDetail?>() {
            // On failure only the message is toasted. orderDetail stays null, so the copy and save
            // buttons stay inactive.
            override fun onFailure(code: Int, message: String?) {
                ToastUtils.showLongCenterToast(this@OrderDetailsActivity,message)
            }

            override fun onSuccess(response: Response<OrderDetail?>) {
                // Stored before the views are filled so that the click handlers can read it from
                // the field.
                orderDetail = response.data
                findViewById<TextView>(R.id.viewName).text = orderDetail!!.name
                findViewById<TextView>(R.id.viewsubname).text = orderDetail!!.subname
                findViewById<TextView>(R.id.viewTips).text =  orderDetail!!.tips

                findViewById<TextView>(R.id.viewBdName).text = orderDetail!!.card_res.disk_name
                // The same disk key fills two views, matching the two copy buttons that both copy
                // it.
                findViewById<TextView>(R.id.viewCode).text = orderDetail!!.card_res.disk_key
                findViewById<TextView>(R.id.viewCode2).text = orderDetail!!.card_res.disk_key

                // Each image loads only when its URL is non-null, with a User-Agent header of
                // android. CenterCrop runs before RoundedCorners(10), so the cropped image gets
                // 10-pixel corners.
                response.data!!.image?.let {
                    val header = LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                    val imageGlideUrl = GlideUrl(it, header)
                    Glide.with(this@OrderDetailsActivity)
                        .load(imageGlideUrl)
                        .apply(
                                    RequestOptions().transforms(
                                        CenterCrop(), RoundedCorners(10)))
                        .into(findViewById<ImageView>(R.id.viewIm))
                }

                orderDetail!!.card_res.bdcode?.let {
                    val header = LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                    val imageGlideUrl = GlideUrl(it, header)
                    Glide.with(this@OrderDetailsActivity)
                        .load(imageGlideUrl)
                        .apply(
                            RequestOptions().transforms(
                                CenterCrop(), RoundedCorners(10)))
                        .into(findViewById<ImageView>(R.id.viewImCode))
                }

                // Unlike the two images above, this one gets no crop or rounding, and it is
                // decoded only once the file is ready.
                response.data!!.card_res.download_tutorial?.let {
                    val header = LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                    val imageGlideUrl = GlideUrl(it, header)
                    // Download the tutorial image as a file and decode it into the view
                    Glide.with(this@OrderDetailsActivity)
                        .load(imageGlideUrl)
                        .downloadOnly(object : SimpleTarget<File>() {
                            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                // Sample size 1 keeps every pixel. If decoding fails and returns
                                // null, setImageBitmap clears the view.
                                val bitmap = BitmapFactory.decodeFile(resource.absolutePath, createBitmapOptions(1))
                                findViewById<ImageView>(R.id.viewJiaoC).setImageBitmap(bitmap)
                            }
                        })
                }
            }
        })
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener {
            finish()
        }

        // Each copy handler skips when no detail is loaded yet. Otherwise it sets a plain-text
        // clip labelled "Label" as the primary clip and shows a short toast.
        findViewById<TextView>(R.id.viewCopy2).setOnClickListener{
            val detail = orderDetail ?: return@setOnClickListener
            val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label",detail.card_res.disk_key)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShortCenterToast(this, "已复制到剪切板！")
        }

        findViewById<TextView>(R.id.viewCopy).setOnClickListener{
            val detail = orderDetail ?: return@setOnClickListener
            val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label",detail.card_res.disk_key)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShortCenterToast(this, "已复制到剪切板！")
        }

        // Copies the order name instead of the disk key.
        findViewById<TextView>(R.id.viewCopy11).setOnClickListener{
            val detail = orderDetail ?: return@setOnClickListener
            val clipboard: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Label",detail.name)
            clipboard.setPrimaryClip(clip)
            ToastUtils.showShortCenterToast(this, "已复制到剪切板！")
        }

        // Both open buttons launch the same hard-coded package through launchPackage.
        findViewById<TextView>(R.id.viewOpenBd).setOnClickListener{
            launchPackage(this,"com.baidu.netdisk")
        }

        findViewById<TextView>(R.id.viewOpenBd2).setOnClickListener{
            launchPackage(this,"com.baidu.netdisk")
        }

        // Hands the bdcode image URL to PictureSaver, and does nothing before the detail loads.
        findViewById<TextView>(R.id.viewSaveIm).setOnClickListener{
            val detail = orderDetail ?: return@setOnClickListener
            PictureSaver.startSave(this,detail.card_res.bdcode)
        }


    }
    /**
     * Shows the same not-installed toast in two cases: no installed package name contains
     * packageName, or the package has no launch intent. ctx is used only for the installed check,
     * while the launch goes through this activity.
     */
    fun launchPackage(ctx: Context, packageName: String?) {
        if (!isPackageInstalled(packageName, ctx)) {
            ToastUtils.showLongCenterToast(this, "您还未安装百度网盘客户端！")
        } else {
            val intent = packageManager.getLaunchIntentForPackage(packageName!!)
            if (intent != null) startActivity(intent) else ToastUtils.showLongCenterToast(this, "您还未安装百度网盘客户端！")
        }
    }


    // Matches any installed package whose name contains the given text
    fun isPackageInstalled(s: String?, mContext: Context): Boolean {
        // Flags 0 request basic package info. The loop returns at the first match, so "abc" would
        // match "com.abc.x". A null s is turned into the text "null" by toString.
        val packageManager = mContext.packageManager
        val packageInfoList = packageManager.getInstalledPackages(0)

        for (packageInfo in packageInfoList) {
            if (packageInfo.packageName.contains(s.toString(), false))
                return true
        }
        return false
    }

    /**
     * The request starts only after orderId is assigned, because loadOrderDetail asserts it is
     * non-null.
     */
    override fun initViews() {
        findViewById<TextView>(R.id.viewTitle).text=intent.getStringExtra("name")
        orderId = intent.getIntExtra("id",1)
        loadOrderDetail()
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_details
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE is added before super.onCreate, which keeps this window out of screenshots
        // and screen recordings. Portrait orientation is locked after the base setup.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun onPermissionGranted() {
    }

}
