/*
 * Lets the user mark a region on a picture and runs an FFmpeg delogo pass over it, writing a new
 * image to the app's output folder. The picture path arrives as the "type" extra set by start and
 * is shown through Glide, and cv_video's selection box is set up again on each layout change of
 * the image view. Pressing viewSaves goes straight to saveCutImage for VIP users; other users
 * first see their remaining free uses and are offered purchase, an ad or a WeChat share. The ad
 * callback and the WX_SHARE event both lead back to saveCutImage. saveCutImage maps the box from
 * view to image pixels, runs the command and sets goXC, so the next press opens an image picker.
 */
package com.belvitix.tsc.activity.watermark

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Bundle

import com.bumptech.glide.Glide

import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.TimesBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

import com.brameza.core.tools.EventBus
import com.brameza.core.tools.FFmpegRunner
import com.brameza.core.tools.FfmpegCommands
import com.brameza.core.tools.MediaScanner
import com.brameza.core.tools.ToastUtils

import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.base.ADA_JL_BaseActivity
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.FileHelper
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.SaveVideoDialog

import io.microshow.rxffmpeg.RxFFmpegInvoke

import kotlinx.android.synthetic.main.activity_image_clear_logo.*

class ImageClearLogoActivity : ADA_JL_BaseActivity() {

    //从上个页面传入的图片全路径字符串
    private var mImagePath: String? = ""

    // On each WX_SHARE event the server is asked to add one use ("inc", 1). Only a reply with
    // state 1 saves the image. Any other state shows a toast that sharing again within a day adds
    // nothing, and a failed request does nothing.
    private fun registerShareObserver() {
        EventBus.getInstance().channel("WX_SHARE", String::class.java).observe(this) {
            ApiRequests.freeTimes2(SpUtil.getString("TAG_TOKEN", ""), "inc", 1)
                .observe(
                    this,
                    object : ApiObserver<TimesBean>() {
                        override fun onSuccess(response: Response<TimesBean>) {
                            if (response.data!!.state == 1) {
                                ToastUtils.showShortCenterToast(this@ImageClearLogoActivity, "微信分享成功")
                                saveCutImage()
                            } else {
                                ToastUtils.showShortCenterToast(this@ImageClearLogoActivity, "亲，1天内重复分享不增加特权哦！")
                            }
                        }

                        override fun onFailure(code: Int, message: String?) {
                        }
                    })
        }
    }

    override fun initData() {
        registerShareObserver()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_image_clear_logo
    }

    override fun initViews() {
        // The path is read from the "type" extra, the key start puts it under; mImagePath is null
        // if the activity was opened without that extra.
        mImagePath = intent.getStringExtra("type")
        //加载图片
        Glide.with(this).load(mImagePath).into(mImageView)
        //监听布局变化
        mImageView.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            //按图片的布局位置初始化裁剪框，type=c_logo
            cv_video.setParams(
                left.toFloat(),
                top.toFloat(),
                left.toFloat(),
                top.toFloat(),
                "c_logo"
            )
            // This listener fires on every layout change of mImageView, not only the first, so
            // setParams and refreshRect run again each time with the view's current left and top.
            cv_video.refreshRect()
        }

        // Ad setup runs once here; any later rounds are started from onAdClosed.
        initGdtAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //锁定竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        //设置状态栏样式
        StatusBarUtil.setStatusBarStyle(this, false, true)
    }

    // Filled from the decoded bitmap in saveCutImage and used only there to scale the box.
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0

    override fun setListeners() {
        imBack.setOnClickListener {
            // While a delogo run is in progress, leaving asks first. Confirming stops RxFFmpeg
            // before finishing, and cancelling leaves the run going.
            if (runIngFFmpeg) {
                AlertDialog.Builder(this@ImageClearLogoActivity)
                    .setTitle("提示")
                    .setMessage("图片去除水印中,退出将终止操作！")
                    .setNegativeButton(
                        "确认退出"
                    ) { dialog, which ->
                        RxFFmpegInvoke.getInstance().exit()
                        dialog.dismiss()
                        finish()
                    }
                    .setPositiveButton("取消") { dialog, which -> }
                    .show()
            } else {
                finish()
            }
        }

        //初始化处理进度条
        viewSaves.minProgress = 0
        viewSaves.maxProgress = 101
        //点击确认时
        viewSaves.setOnClickListener {
            //处理完成后打开系统相册
            if (goXC!!) {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivity(intent) //直接开启系统相册
            } else {
                // The checks run in order: logged in, then VIP, then a "see" query with amount 0
                // that returns the remaining free uses for the dialog.
                if (AuthorityUtil.isLoggedIn()) {
                    if (VipUtils.isVip()) {
                        saveCutImage()
                    } else {
                        //查询剩余免费次数
                        ApiRequests.freeTimes2(
                            SpUtil.getString("TAG_TOKEN", ""), "see",
                            0
                        ).observe(
                            this, object : ApiObserver<TimesBean?>() {
                                override fun onSuccess(response: Response<TimesBean?>) {
                                    SaveVideoDialog(
                                        this@ImageClearLogoActivity, isLoggedIn(),
                                        true, response.data!!.times
                                    ) { optionType: Int ->
                                        when (optionType) {
                                            0 -> BuyVipActivity.start(this@ImageClearLogoActivity)
                                            1 -> watchAdForTimes()
                                            2 -> {
                                                // Option 2 saves only when times is above zero; with
                                                // zero it falls back to sharing, whose WX_SHARE
                                                // event later calls saveCutImage.
                                                if (response.data!!.times > 0) {
                                                    saveCutImage()
                                                } else {
                                                    shareForTimes()
                                                }
                                            }
                                        }
                                    }
                                }

                                // If the query fails, the dialog gets false and 0 and only options
                                // 0 and 1 are handled, so there is no direct save path.
                                override fun onFailure(code: Int, message: String?) {
                                    SaveVideoDialog(
                                        this@ImageClearLogoActivity, isLoggedIn(),
                                        false, 0
                                    ) { optionType: Int ->
                                        when (optionType) {
                                            0 -> BuyVipActivity.start(this@ImageClearLogoActivity)
                                            1 -> watchAdForTimes()
                                        }
                                    }
                                }
                            }
                        )
                    }
                } else {
                    //没有登录跳转登录
                    LoginActivity.startLogin(this, false)
                }
            }
        }
    }

    private fun initGdtAd() {
        // gdt records whether the current ad was clicked. Closing after a click saves once and
        // clears the flag, while closing without a click starts a fresh ad setup with a new
        // callback.
        init_GDT(object : ADA_JL_BaseActivity.AdCallback {
            var gdt = false

            override fun onAdClosed() {
                //广告被点击过则继续保存，否则重新初始化广告
                if (gdt) {
                    saveCutImage()
                    gdt = false
                } else {
                    initGdtAd()
                }
            }

            override fun onAdFailed(code: Int, msg: String?) {
            }

            override fun onAdClicked() {
                gdt = true
            }
        })
    }

    //处理完成后置为true
    private var goXC: Boolean? = false

    //是否正在执行FFmpeg
    private var runIngFFmpeg = false

    override fun onLoadFinished() {
    }

    private fun saveCutImage() {
        // The button stays disabled until the media scan of the output file completes, or the
        // command fails, and re-enables it.
        viewSaves.isEnabled = false
        val outputFileName = FileHelper.buildFilePath(
            "." + FileHelper.fileExtension(mImagePath!!),
            "图片去水印",
            AppContextHolder.getOutputDir()
        )
        //获取图片宽高
        val bitmap = BitmapFactory.decodeFile(mImagePath)
        // The decoded bitmap's size, not the view's, is the scale target, so the box is mapped
        // into source pixels.
        imageWidth = bitmap.width
        imageHeight = bitmap.height
        //获取裁剪框的坐标
        val cutArr = cv_video.cutArr
        val tlx = cutArr[0]
        val tly = cutArr[1]
        val brx = cutArr[2]
        val bry = cutArr[3]
        val effectWidth = cv_video.rectWidth.toFloat()
        val effectHeight = cv_video.rectHeight.toFloat()

        // Box edges become fractions of the drawn rect and are scaled to the picture. For example,
        // a rect 500 wide with tlx 99 and brx 349 on a picture 1000 wide gives (349/500 − 100/500)
        // × 1000 = 498 pixels. Height works the same way with tly, bry and rectHeight.
        val cropWidth = (brx / effectWidth - (tlx + 1) / effectWidth) * imageWidth
        val cropHeight = (bry / effectHeight - (tly + 1) / effectHeight) * imageHeight

        // The same scaling gives the offset. With the numbers above, left = (100/500) × 1000 = 200
        // image pixels. The results are cut to Int when the command is built, the box kept one pixel inside
        // the picture, as delogo asks.
        val left = ((tlx + 1) / effectWidth) * imageWidth
        val top = ((tly + 1) / effectHeight) * imageHeight

        // Width and height are capped so that left plus width stays below the picture edge. With
        // left 200 on a picture 1000 wide the cap is 799, so a width of 498 passes unchanged.
        val cutCommand = FfmpegCommands.buildDelogoCommand(mImagePath, cropWidth.toInt().coerceAtMost(imageWidth - left.toInt() - 1), cropHeight.toInt().coerceAtMost(imageHeight - top.toInt() - 1), left.toInt(), top.toInt(),outputFileName)
        runIngFFmpeg = true
        FFmpegRunner.runCommandRx(cutCommand, object : FFmpegRunner.FFmpegCallback {
            override fun onFinish() {
                runIngFFmpeg = false
                // The button is re-enabled only after MediaScanner calls back, and the UI changes
                // are posted to viewSaves so they run on the main thread.
                MediaScanner(this@ImageClearLogoActivity, outputFileName) {
                    viewSaves.post {
                        viewSaves.isEnabled = true
                        goXC = true
                        viewSaves.text = "下载完成"
                        onSaveComplete()
                        viewSaves.setBackgroundResource(R.drawable.button_circle_shape)
                    }
                }
            }

            override fun onProgress2(progress: Int) {
                // Each value goes both into the bar, whose range was set to 0–101 in setListeners,
                // and into the button text.
                viewSaves.progress = progress
                viewSaves.text = "图片正在处理中..." + progress + "%"
            }

            override fun onError(message: String?) {
                // After an error the button is enabled again with goXC still false, so the next
                // press goes through the whole login and VIP check again.
                viewSaves.text = "转码出错~"
                runIngFFmpeg = false
                viewSaves.isEnabled = true
            }

            override fun onCancel() {
            }
        })
    }

    companion object {
        @JvmStatic
        fun start(context: Context, Tag: String?) {
            val bundle = Bundle()
            val intent = Intent(context, ImageClearLogoActivity::class.java)
            bundle.putString("type", Tag)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
