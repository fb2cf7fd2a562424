/*
 * Small file helpers: an MD5 hex digest of a file's contents, extension parsing from a name, a
 * timestamped path builder, and the app's version code. The functions share no state. md5 and
 * getVersionCode catch their own failures and fall back to null or 0.
 */
package com.belvitix.tsc.tools

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date

object FileHelper {
    @JvmField
    val instance = this

    /**
     * 校验文件
     *
     * @param file
     * @return
     */
    fun md5(file: File): String? {
        // Returns null for a missing path, a directory, or any read or digest error.
        val code = null
        if (!file.isFile) {
            return code
        }
        val buffer = ByteArray(1024)
        try {
            val digest = MessageDigest.getInstance("MD5")
            var count: Int
            val bis = FileInputStream(file)
            count = bis.read(buffer, 0, buffer.size)
            while (count != -1) {
                digest.update(buffer, 0, count)
                count = bis.read(buffer, 0, buffer.size)
            }
            bis.close()
            // Signum 1 keeps the number positive. toString(16) drops leading zero digits, so
            // padding restores the fixed 32 hex characters.
            val bigInt = BigInteger(1, digest.digest())
            return bigInt.toString(16).padStart(32, '0')
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return code
    }

    /**
     * 从文件名称中获得 扩展名
     *
     * @param fileName 文件名称
     * @return 扩展名
     */
    fun fileExtension(fileName: String): String? {
        var fileName = fileName
        var extension: String? = ""
        // 去掉首尾的空白字符
        var end = fileName.length - 1
        // 开始截取
        var start = 0
        // 标识是否开始截取
        var ok = false
        // Trims characters at or below space from both ends. An empty name skips the loop and
        // yields an empty result.
        while (start <= end) {
            // 判断开始还是结束位置 获取判断时候为空格字符
            val c = fileName[if (ok) end else start]
            if (!ok) {        //首位是否为空格，如果是则向中间靠近
                if (c <= ' ') {
                    start++
                } else {
                    ok = true
                }
            } else {        //末尾是否为空格，如果是则向中间靠近
                if (c <= ' ') {
                    end--
                } else {
                    break
                }
            }
        }
        // 最后截取
        fileName = fileName.subSequence(start, end + 1).toString()
        // 根据 . 做字符串分割
        val strings = fileName.split("\\.".toRegex()).toTypedArray()
        // 获得数组长度
        val length = strings.size
        // Only the part after the last dot counts: "a.tar.gz" gives "gz", and a name with no dot
        // gives an empty string.
        if (length >= 2) {
            // 分割后的最后一个值,就是扩展名
            extension = strings[length - 1]
        }
        return extension
    }

    /**
     * 时间戳 构建文件路径
     *
     * @param fileExtension 文件扩展名
     * @param number        时间戳之后的文件名称部分
     * @param path          所在目录
     * @return
     */
    fun buildFilePath(
        fileExtension: String?,
        number: String?,
        path: String?
    ): String? {
        val time = SimpleDateFormat("MM.dd_HH.mm.ss").format(
            Date(System.currentTimeMillis())
        )
        // No dot is added before the extension, so fileExtension must carry one. Null arguments
        // appear as the text null.
        return path + "/" + time + number + fileExtension
    }

    /**
     * 获取版本号
     *
     * @param ctx
     * @return 当前应用的版本号
     */
    @Synchronized
    fun getVersionCode(ctx: Context): Int {
        // Stays 0 when the package lookup fails.
        var version = 0
        try {
            val packageInfo = ctx.packageManager.getPackageInfo(
                ctx.packageName,
                0
            )
            version = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return version
    }

}
