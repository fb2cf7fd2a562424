/*
 * Shows a video whose path arrives as an intent extra, displays its MD5, and on save runs an
 * FFmpeg metadata command that writes a copy to a new file, then shows that copy's MD5. Clicking
 * save goes through saveVideo, whose FFmpeg callbacks update the save button's progress and text
 * and trigger a media scan. The converting and saved flags are shared between the click listeners
 * and these callbacks. They decide whether back asks before quitting and whether save starts a new
 * run. The launch helper sets the extra that initViews reads.
 */
package com.belvitix.tsc.activity.watermark

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.TimesBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.FFmpegRunner
import com.brameza.core.tools.FfmpegCommands
import com.brameza.core.tools.LiveDataBus
import com.brameza.core.tools.MediaScanner
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.tools.AppContextHolder
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.FileHelper
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.video.base.BaseActivity
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.android.synthetic.main.activity_md5.*
import java.io.File

class Md5Activity : BaseActivity() {


    /**
     * Playback position in milliseconds, recorded in onPause and restored in onRestart so
     * returning to the screen resumes near the same frame.
     */
    private var pausePosition = 0

    private var ffmpegCmd: Array<String>? = null
    private var videoPath: String? = ""
    /**
     * Becomes true only after a successful save and scan; from then on the save button opens a
     * video picker instead of converting again.
     */
    private var saved: Boolean? = false
    /**
     * True from the moment the command starts until onFinish or onError, so the back button knows
     * whether a run is in progress.
     */
    private var converting = false
    override fun getLayoutId(): Int = R.layout.activity_md5

    override fun initViews() {
        // The key "type" must match the one written by launch, otherwise videoPath is null.
        videoPath = intent.getStringExtra("type")
    }

    override fun initData() {
        try {
            videoPlayer.setVideoPath(videoPath)
            videoPlayer.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewMD5_start.text = "原MD5:" + FileHelper.instance.md5(File(videoPath))

    }

    override fun initListeners() {
        // The 0–100 range matches the percentage that onProgress2 receives, so the value can be
        // passed straight through.
        viewSave.setMinProgress(0)
        viewSave.setMaxProgress(100)

        viewSave.setOnClickListener { view ->
            viewPlay.visibility = View.VISIBLE
            videoPlayer.pause()


            if (saved!!) {
                val intent = Intent()
                intent.type = "video/*"
                intent.action = Intent.ACTION_GET_CONTENT
                this@Md5Activity.startActivity(intent)

            } else {
                // Users who are not logged in are sent to login and no conversion starts; saving
                // needs another tap after login.
                if (AuthorityUtil.isLoggedIn()) {
                    saveVideo()
                } else LoginActivity.startLogin(this@Md5Activity, false)

            }
        }


        // Looping is set once the player is prepared, so the preview repeats until paused.
        videoPlayer.setOnPreparedListener { mp ->
            mp.isLooping = true
        }
        videoPlayer.setOnClickListener { view ->
            viewPlay.visibility = View.VISIBLE
            videoPlayer.pause()
        }
        viewPlay.setOnClickListener { view ->
            viewPlay.visibility = View.GONE
            videoPlayer.start()
        }

        imBack.setOnClickListener(View.OnClickListener { view ->
            if (converting) {
                // Confirming stops the running FFmpeg command through RxFFmpegInvoke before
                // closing the screen; the other button only dismisses the dialog and conversion
                // continues.
                AlertDialog.Builder(this@Md5Activity)
                    .setTitle("提示")
                    .setMessage("视频正在转码中,退出将终止操作！")
                    .setNegativeButton("确认退出") { dialog, which ->
                        RxFFmpegInvoke.getInstance().exit()
                        dialog.dismiss()
                        finish()
                    }
                    .setPositiveButton("取消") { dialog, which ->
                    }
                    .show()
            } else {
                finish()
            }
        })
    }

    private fun saveVideo() {
        // Disabling the button blocks a second tap from starting another command while one is
        // running.
        viewSave.isEnabled = false

        val video = videoPath!!
        // The output keeps the source file's extension, so the copy has the same container type as
        // the input.
        val savePath = FileHelper.instance.buildFilePath(
            "." + FileHelper.instance.fileExtension(video), "MD5", AppContextHolder.instance.appContext(),
        )
        ffmpegCmd = FfmpegCommands.buildMetadataCommand(video, savePath)
        converting = true
        FFmpegRunner.runCommandRx(ffmpegCmd, object : FFmpegRunner.FFmpegCallback {
            @SuppressLint("UseCompatLoadingForDrawables")
            override fun onFinish() {
                converting = false
                // The button and MD5 updates wait for the media scan of the new file, so the
                // "saved" text appears only after the scan reports back.
                MediaScanner(this@Md5Activity, savePath) {
                    dismissLoadingDialog()
                    viewSave.progress = 100
                    // Posting the updates onto the button's view queue runs them on the UI thread,
                    // even if the scan callback arrives elsewhere.
                    viewSave.post {
                        viewSave.text = "视频已保存至相册"
                        viewSave.isEnabled = true
                        saved = true
                        viewSave.setBackgroundResource(R.drawable.button_circle_shape)
                        viewMD5_End.visibility = View.VISIBLE
                        // Hashing the written file rather than the source shows the user that the
                        // two MD5 values now differ.
                        viewMD5_End.text = "新MD5:" + FileHelper.instance.md5(File(savePath))
                        if (!VipUtils.isVip()) {
                            loadDesTimes()
                        }
                    }
                    videoPlayer.pause()
                }

            }

            override fun onError(message: String?) {
                viewSave.text = "转码出错~"
                converting = false
            }

            override fun onProgress2(progress: Int) {
                viewSave.progress = progress
                viewSave.text = "视频转码中..." + progress + "%"
            }

            override fun onCancel() {

            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait before the layout is used.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBarMode(this@Md5Activity, false, true)
    }

    override fun onPause() {
        super.onPause()
        pausePosition = videoPlayer.currentPosition
    }

    override fun onRestart() {
        super.onRestart()
        videoPlayer.seekTo(pausePosition)
    }


    private fun observeWxShare() {
        // Each "WX_SHARE" event sends one "inc" request with the stored token; a state of 1 shows
        // the success toast, and any other state shows the already-shared toast.
        LiveDataBus.get().with("WX_SHARE", String::class.java).observe(this) {
            ApiRequests.freeTimes2(SpUtil.getString("TAG_TOKEN", ""), "inc", 1)
                .observe(this, object : ApiObserver<TimesBean>() {
                    override fun onSuccess(response: Response<TimesBean>) {
                        if (response.data!!.state == 1) {
                            ToastUtils.showShortCenterToast(this@Md5Activity, "微信分享成功")
                        } else {
                            ToastUtils.showShortCenterToast(this@Md5Activity, "亲，1天内重复分享不增加特权哦！")
                        }
                    }

                    override fun onFailure(code: Int, errorMsg: String?) {}
                })
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write Md5Activity.launch(...) without going through
         * Companion.
         */
        @JvmStatic
        fun launch(context: Context, videoPath: String?) {
            val intent = Intent(context, Md5Activity::class.java)
            val bundle = Bundle()
            bundle.putString("type", videoPath)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

}
