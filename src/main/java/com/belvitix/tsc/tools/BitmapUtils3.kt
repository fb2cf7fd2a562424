/*
 * Encodes bitmaps as JPEG at falling quality until the data fits a kilobyte limit, then either
 * decodes the bytes back into a Bitmap or writes them to a path. Images from a content Uri are
 * loaded at reduced resolution: the bounds are read first, then the image is decoded again with a
 * sample size. No state is kept between calls. Two of the methods also show a toast with the size
 * figures, so they need a Context.
 */
package com.belvitix.tsc.tools

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.brameza.core.tools.ToastUtils
import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object BitmapUtils3 {
    /**
     * Exposes the object as a static field so Java callers can write BitmapUtils3.instance.
     */
    @JvmField
    val instance = this


    /**
     * 质量压缩方法，压缩到32kb以内并提示压缩信息
     *
     * @param context
     * @param b
     * @return
     */
    @Throws(IOException::class)
    fun compressToSizeLimit(context: Context, b: Bitmap?): Bitmap? { // 把压缩后的数据存放到baos中
        val baos = ByteArrayOutputStream()
        var quality = 100
        // If b is null nothing is written, so the size is 0 and the loop is skipped.
        b?.compress(Bitmap.CompressFormat.JPEG, quality, baos) //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        var initialKb = baos.toByteArray().size / 1024 //初始大小(kb)
        var passes = 0 //压缩次数
        // Sizes use integer division, so up to 33,791 bytes still counts as 32 and ends the loop.
        // The first pass repeats quality 100, so encodes run 100, 100, 90 … 10. There are at most
        // ten passes, and the data is kept at quality 10 even if it is still above the limit.
        while (baos.toByteArray().size / 1024 > 32) { //循环判断如果压缩后图片是否大于32kb,大于继续压缩
            passes++
            baos.reset() //重置baos即清空baos
            b?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            if (quality <= 10) {
                break
            }
            quality -= 10 //每次都减少10
        }

        // The toast shows initial KB, passes, quality and final KB; unless the loop stopped at 10,
        // quality is already 10 below the last quality used.
        ToastUtils.showLongCenterToast(context, "${initialKb},${passes},${quality},${baos.toByteArray().size / 1024}")

        val input = ByteArrayInputStream(baos.toByteArray()) //把压缩后的数据baos存放到ByteArrayInputStream中
        val bitmap = BitmapFactory.decodeStream(input, null, null) //把ByteArrayInputStream数据生成图片
        input.close()
        return bitmap
    }


    /**
     * 图片按比例大小压缩方法
     *
     * @param activityEntity
     * @param srcUri         （根据路径获取图片并压缩）
     *
     * @return
     */
    @Throws(IOException::class)
    fun decodeSampledBitmap(activityEntity: Activity, srcUri: Uri?): Bitmap? {
        val mOriginalBM: Bitmap?
        val input: InputStream?
        val `in`: InputStream?
        input = if (srcUri == null) {
            null
        } else {
            activityEntity.contentResolver.openInputStream(srcUri)
        }
        val onlyBoundsOptions = BitmapFactory.Options()
        // secifies whether the image should be decoded
        onlyBoundsOptions.inJustDecodeBounds = true
        // instructs the decoder to dither the decoded image
        onlyBoundsOptions.inDither = true
        // BitmapFactory.Options.inPreferredConfig值只能是Bitmap.Config.ARGB_8888
        // 或者Bitmap.Config.RGB_565，ARGB_8888的图片质量要比RGB_565高
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // pixels.
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions)
        input?.close()
        // A bound of -1 means the image header could not be decoded.
        if (onlyBoundsOptions.outWidth == -1 || onlyBoundsOptions.outHeight == -1) {
            return null
        }
        // Landscape images are bounded at 480 wide and portrait at 800 high, with the ratio
        // truncated. For example, 1920x1080 gives 4, 1080x2400 gives 3, and a square image keeps
        // 1.
        var sampleSize = 1 // sampleSize=1表示不缩放
        // 宽度大于高度，按宽度计算缩放比例
        if (onlyBoundsOptions.outWidth > onlyBoundsOptions.outHeight && onlyBoundsOptions.outWidth > 480f) {
            sampleSize = (onlyBoundsOptions.outWidth / 480f).toInt()
            // 高度大于宽度，按高度计算缩放比例
        } else if (onlyBoundsOptions.outWidth < onlyBoundsOptions.outHeight && onlyBoundsOptions.outHeight > 800f) {
            sampleSize = (onlyBoundsOptions.outHeight / 800f).toInt()
        }
        if (sampleSize <= 0) sampleSize = 1
        val bitmapOptions = BitmapFactory.Options()
        // The decoder rounds inSampleSize down to a power of two, so 3 decodes 1080x2400 at
        // 540x1200.
        bitmapOptions.inSampleSize = sampleSize
        bitmapOptions.inDither = true // optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888 // optional
        `in` = if (srcUri == null) {
            null
        } else {
            activityEntity.contentResolver.openInputStream(srcUri)
        }
        mOriginalBM =
            BitmapFactory.decodeStream(`in`, null, bitmapOptions)
        `in`?.close()
        return mOriginalBM
    }

    /**
     * Throws ClassCastException for any Drawable that is not a BitmapDrawable.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        return (drawable as BitmapDrawable).bitmap
    }

    /**
     * @param bitmap
     * @param path
     * @param type   决定压缩后的大小上限：1为192kb，3为256kb，其余为32kb
     * @return
     */
    fun saveCompressedBitmap(
        bitmap: Bitmap,
        path: String,
        type: Int
    ): File {
        val file = File(path)
        // 将图片保存
        // 把压缩后的数据存放到baos中
        val baos = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos) //质量压缩方法，把压缩后的数据存放到baos中
        val initSize = baos.toByteArray().size / 1024

        var afterSize = 32
        if (type == 1) {
            afterSize = 192
        } else if (type == 3) {
            afterSize = 256
        }
        // The first pass repeats quality 90, then quality drops by 10 to a last encode at 10. For
        // example, with type 3 a 700 KB start keeps re-encoding until it is at most 256 integer
        // KB.
        while (baos.toByteArray().size / 1024 > afterSize) { //循环判断如果压缩后图片是否大于上限,大于继续压缩
            baos.reset() //重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            if (quality <= 10) {
                break
            }
            quality -= 10 //每次都减少10
        }
        var fos: FileOutputStream? = null
        // An IOException while writing is only printed, and the same File is returned either way.
        try {
            fos = FileOutputStream(file)
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        baos.reset()
        return file
    }

    /**
     * 保存 Bitmap go JPEG
     * @param bitmap
     * @param path
     * @return
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap, path: String): File {
        val file = File(path)
        try {
            val bos = BufferedOutputStream(FileOutputStream(file))
            // A single encode at quality 100, with no size limit.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return file
    }

    /**
     * 保存 Bitmap go JPEG
     * @param bitmap
     * @param path
     * @return
     */
    fun saveBitmapWithLog(
        context: Context,
        bitmap: Bitmap,
        path: String
    ): File {
        val file = File(path)
        // 将图片保存
        // 把压缩后的数据存放到baos中
        val baos = ByteArrayOutputStream()
        // Same 32 KB loop and toast as compressToSizeLimit, starting at quality 80 and writing the
        // bytes to a file instead of decoding them.
        var quality = 80
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos) //质量压缩方法，把压缩后的数据存放到baos中
        var initialKb = baos.toByteArray().size / 1024 //初始大小(kb)

        var passes = 0 //压缩次数
        while (baos.toByteArray().size / 1024 > 32) { //循环判断如果压缩后图片是否大于32kb,大于继续压缩
            passes++
            baos.reset() //重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            if (quality <= 10) {
                break
            }
            quality -= 10 //每次都减少10
        }

        ToastUtils.showLongCenterToast(context, "${initialKb},${passes},${quality},${baos.toByteArray().size / 1024}")

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            fos.write(baos.toByteArray())
            fos.flush()
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        baos.reset()
        return file
    }

}
