/*
 * Shows an image picked elsewhere so the user can crop it, then saves the crop and returns the
 * saved file paths to the caller. The launcher passes a path and a category. initViews reads them,
 * and initData then decodes the image at reduced size, corrects it for its EXIF rotation, and
 * loads it into either the circular or the rectangular clip layout. initData relies on initViews
 * having filled imagePath and category first. When the right button is pressed, confirmClip crops
 * from the visible layout, writes files through FileUtils, sets "result_path" and "thumb_path" as
 * the result and finishes.
 */
package com.belvitix.tsc.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.media.ThumbnailUtils
import android.os.Bundle
import android.view.View
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.BitmapUtils
import com.belvitix.tsc.tools.FileUtils
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import kotlinx.android.synthetic.main.activity_clip_image.*
import java.io.FileInputStream
import java.io.IOException

class ClipImageActivity : BaseActivity() {

    /**
     * Selects the title, the visible clip layout, the clip height and the output sizes. A value
     * other than 1, 2 or 3 makes initData set nothing up, and confirmClip then finishes without
     * setting a result.
     */
    private var category = 0 // 1：头像 2：背景图 3：话题背景图
    private var imagePath = ""

    companion object Launcher {

        @JvmStatic
        fun start(activity: Activity, path: String, category: Int, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, ClipImageActivity::class.java)
                .putExtra("path", path).putExtra("category", category), requestCode)
        }
    }

    override fun getLayoutId(): Int =  R.layout.activity_clip_image

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, true)
    }

    override fun initViews() {
        // The !! throws if the activity is started without a "path" extra; an empty path instead
        // makes initData return early.
        imagePath = intent.getStringExtra("path")!!
        category = intent.getIntExtra("category", 0)

        prepareData()
    }

    private fun prepareData() {

    }

    override fun initData() {
        if (imagePath == "") return

        // The EXIF orientation is read from the file itself, because the decoded bitmap does not
        // carry it; it is used below only when nonzero.
        val degree = readExifRotation(imagePath)
        val bmp = decodeScaledBitmap(imagePath)
        bmp!!
        if (category == 1) {
            activity_title.text = "头像截取"
            clipImageCircleLayout.visibility = View.VISIBLE
            clipImageRectangleLayout.visibility = View.GONE

            if (degree == 0) {
                clipImageCircleLayout.setImageBitmap(bmp)
            } else {
                clipImageCircleLayout.setImageBitmap(rotateBitmap(degree, bmp))
            }

        } else if (category == 2) { // 背景图
            activity_title.text = "背景图截取"
            clipImageCircleLayout.visibility = View.GONE
            clipImageRectangleLayout.visibility = View.VISIBLE
            clipImageRectangleLayout.setClipHeight(165)

            if (degree == 0) {
                clipImageRectangleLayout.setImageBitmap(bmp)
            } else {
                clipImageRectangleLayout.setImageBitmap(rotateBitmap(degree, bmp))
            }

        } else if (category == 3) {
            activity_title.text = "话题背景图"
            clipImageCircleLayout.visibility = View.GONE
            clipImageRectangleLayout.visibility = View.VISIBLE
            clipImageRectangleLayout.setClipHeight(240)

            if (degree == 0) {
                clipImageRectangleLayout.setImageBitmap(bmp)
            } else {
                clipImageRectangleLayout.setImageBitmap(rotateBitmap(degree, bmp))
            }
        }

    }

    override fun onPermissionGranted() {

    }

    override fun initListeners() {
        back_btn.setOnClickListener { finishOnBack(it) }
        right_btn.setOnClickListener { confirmClip(it) }
    }

    private fun finishOnBack(view: View) {

        finish()
    }

    /**
     * Each category produces different files. Category 1 saves a copy stretched to exactly 512x512
     * plus a 160x160 thumbnail. Category 2 saves the crop at its own size with an empty
     * thumb_path. Category 3 saves a copy scaled to width 1080 plus a 160x160 thumbnail.
     */
    private fun confirmClip(view: View) {
        var bitmap: Bitmap? = null
        var bitmapThumb: Bitmap? = null
        var savePath = ""
        var thumbPath = ""

        if (category == 1) { // 头像
            bitmap = clipImageCircleLayout.clip()
            savePath = FileUtils.saveBitmap(Bitmap.createScaledBitmap(bitmap, 512, 512, true))
            // extractThumbnail scales and centre-crops, and it works from the full crop rather
            // than the 512 copy.
            bitmapThumb = ThumbnailUtils.extractThumbnail(bitmap, 160, 160)
            thumbPath = FileUtils.saveBitmap(bitmapThumb)

            val intent = Intent()
            intent.putExtra("result_path", savePath)
            intent.putExtra("thumb_path", thumbPath)
            setResult(Activity.RESULT_OK, intent)

        } else if (category == 2) { // 背景图 - 截图不缩放
            bitmap = clipImageRectangleLayout.clip()
            val savePath = FileUtils.saveBitmap(bitmap)

            Intent().run {
                putExtra("result_path", savePath)
                putExtra("thumb_path", "")
                setResult(Activity.RESULT_OK, this)
            }
        } else if (category == 3) { // 话题背景图
            bitmap = clipImageRectangleLayout.clip()
            savePath = FileUtils.saveBitmap(BitmapUtils.scaleToWidth(bitmap, 1080))
            bitmapThumb = ThumbnailUtils.extractThumbnail(bitmap, 160, 160)
            thumbPath = FileUtils.saveBitmap(bitmapThumb)

            Intent().also { intent ->
                intent.putExtra("result_path", savePath)
                intent.putExtra("thumb_path", thumbPath)
                setResult(Activity.RESULT_OK, intent)
            }

        }

        // Runs for every category, so the activity closes even if no result was set.
        finish()
    }


    /**
     * Decodes in two passes. The bounds-only pass reads the width without allocating pixels, and
     * the integer ratio to 1080 sets the sample size. For example, 4000 px gives 4000/1080 = 3,
     * which BitmapFactory rounds down to a power of two (2), so the result is about 2000 px wide;
     * a 2000 px image gives 1, so it decodes at full size.
     */
    private fun decodeScaledBitmap(photoPath: String?): Bitmap? {
        if (photoPath == null) return null

        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(photoPath, options)
        val photoWidth = options.outWidth

        if (photoWidth > 1080) {
            options.inSampleSize = photoWidth / 1080
        } else {
            options.inSampleSize = 1
        }
        options.inJustDecodeBounds = false
        options.inPurgeable = true
        options.inInputShareable = true
        options.inDither = false
        options.inPurgeable = true
        val input = FileInputStream(photoPath)
        // Decodes through the stream's file descriptor; the stream is closed right after.
        val bitmap: Bitmap = BitmapFactory.decodeFileDescriptor(input.fd, null, options)

        input.close()
        return bitmap

    }

    //读取拍摄方位参数
    private fun readExifRotation(imgPath: String): Int {
        // Only the three pure-rotation tags map to a degree. A missing tag, the mirrored
        // orientations and an IOException all yield 0, so no rotation is applied.
        var degree = 0
        try {
            val exifInterface = ExifInterface(imgPath)
            val orientation: Int = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    /**
     * A positive angle rotates clockwise, and 90 or 270 swap width and height, e.g. 3000x2000
     * becomes 2000x3000; filtering is off.
     */
    private fun rotateBitmap(angle: Int, bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }


}
