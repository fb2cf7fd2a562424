/*
 * Stateless file helpers. They create directories, clear directories recursively, delete and
 * rename files, and split names and extensions out of path strings. They also save a bitmap as a
 * PNG file and read a media file's duration into a _MediaInfo. The three MediaStore helpers delete
 * audio, image or video rows whose DATA column matches a path: an exact match on API 28 and above,
 * and a prefix LIKE match below that. No state is shared between calls, so they can be called in
 * any order.
 */
package com.brameza.core.tools

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore

import com.brameza.core.bean._MediaInfo

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileUtils {

    /**
     * Gives Java callers a static field, so they can write FileUtils.instance instead of
     * FileUtils.INSTANCE.
     */
    @JvmField
    val instance = this

    /**
     * * 功能描述：  创建指定目录的文件夹
     */
    fun createDirectory(dirPathString: String?): Boolean {
        // Only exists() is checked, so the result is true when the path already exists in any
        // form, or when mkdirs creates it along with any missing parents.
        val dir = File(dirPathString)
        var result = false
        if (!dir.exists()) {
            result = dir.mkdirs()
        } else {
            result = true
        }
        return result
    }

    /**
     * * 功能描述：  删除指定目录下的文件
     */
    fun clearDirectory(pathName: String?) {
        // Deletes files depth-first but leaves every directory in place, nested ones included, so
        // only the files are removed and the folder tree remains.
        val file = File(pathName)
        if (file.exists() && file.isDirectory()) {
            val listFile = file.listFiles()
            for (aListFile in listFile) {
                if (aListFile.isFile) {
                    aListFile.delete()
                } else if (aListFile.isDirectory()) {
                    clearDirectory(aListFile.path)
                }
            }
        }
    }

    /**
     * * 功能描述：  删除指定文件
     * * @param filePathName 文件的完整目录（包括文件名）
     */
    fun deleteFile(filePathName: String): Boolean {
        // Returns false without touching anything when the path is missing or names a directory.
        var result = false
        val file = File(filePathName)
        if (file.exists() && file.isFile) {
            result = file.delete()
        }
        return result
    }

    /**
     * * 功能描述：  提取文件名，不包括扩展名
     * * @param pathandname 文件路径(包括文件名)
     */
    fun getFileNameWithoutExtension(pathandname: String): String? {
        // For "/a/b/song.mp3", i=4 and j=9, so the result is "song". A name with no slash, or one
        // whose last dot comes before the last slash (as in "/a.b/c"), gives an empty string.
        var i = pathandname.lastIndexOf("/")
        val j = pathandname.lastIndexOf(".")
        var result = ""
        if (-1 != i && j > i) {
            result = pathandname.substring(i + 1, j)
        }
        return result
    }

    /**
     * * 功能描述：  根据路径或文件名称获取文件扩展名
     */
    fun getFileExtension(fileName: String): String? {
        var fileName = fileName
        var result = ""
        // The split is on literal dots, so "clip.final.mp4" gives "mp4", while "clip" has fewer
        // than two parts and gives an empty string.
        fileName = fileName.trim { it <= ' ' }
        val fileNameArray = fileName.split("\\.".toRegex()).toTypedArray()
        if (2 <= fileNameArray.size) {
            result = fileNameArray[fileNameArray.size - 1]
        }
        return result
    }

    /**
     * 通过路径获取媒体文件的信息
     *
     * @param path
     */
    fun getMediaInfo(path: String): _MediaInfo? {
        var mediaInfo: _MediaInfo? = _MediaInfo()
        var filePath = path
        filePath = filePath.trim { it <= ' ' }
        val file = File(filePath)
        val lastModified = file.lastModified()
        val name = file.name
        val length = file.length()
        // File.length() is 0 for a missing file as well, so missing and empty paths both return
        // null before any retriever is created.
        if (length < 1) {
            mediaInfo = null
            return mediaInfo
        }
        val retriever = MediaMetadataRetriever()
        var duration: Long = 0
        try {
            val mediaFile = File(path)
            if (!mediaFile.exists()) mediaFile.mkdirs()
            // The use block closes the stream once setDataSource has taken its descriptor, even if
            // setDataSource throws.
            FileInputStream(mediaFile).use { input ->
                retriever.setDataSource(input.fd)
            }

            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            // The duration arrives as a millisecond string. A null or non-numeric value throws on
            // the next line, and the catch then returns null.
            val dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration = dur!!.toLong()
            // Both title and displayName are set to the file name, not to the title read from
            // metadata.
            mediaInfo!!.title = name
            mediaInfo!!.displayName = name
            mediaInfo!!.duration = duration
            mediaInfo!!.size = length
            mediaInfo!!.url = path
            mediaInfo!!.lastModified = lastModified
        } catch (exception: Exception) {
            mediaInfo = null
            return mediaInfo
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
        return mediaInfo
    }

    /**
     * 功能描述：  重命名文件，包括文件夹的重命名
     */
    fun renameFile(beforename: String?, afterfor: String?) {
        // Works for files and folders alike, since File.renameTo moves either kind.
        val f = File(beforename)
        f.renameTo(File(afterfor))
    }

    /**
     * Returns true or throws, because failures while opening or writing the file propagate as
     * exceptions.
     */
    fun saveBitmapAsPng(bitmap: Bitmap, file: File): Boolean {
        val fileOutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        return true
    }

    /**
     * On API 28 and above, only the row whose DATA equals the path is deleted. Below that, the
     * trailing % also matches longer paths, so "/x/a" would match "/x/a2" too.
     */
    fun deleteAudioFromMediaStore(context: Context, filepath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getContentResolver().delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.DATA + "=?", arrayOf<String>(filepath)
            )
        } else {
            context.getContentResolver().delete(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.DATA + " like ?", arrayOf<String>(filepath + "%")
            )
        }
    }

    /**
     * Uses the same version split as the audio helper, applied to image rows.
     */
    fun deleteImageFromMediaStore(context: Context, filepath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getContentResolver().delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + "=?",
                    arrayOf<String>(filepath)
            )
        } else {
            context.getContentResolver().delete(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA + " like ?",
                    arrayOf<String>(filepath + "%")
            )
        }
    }

    /**
     * Uses the same version split as the audio helper, applied to video rows.
     */
    fun deleteVideoFromMediaStore(context: Context, filepath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.getContentResolver().delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?",
                    arrayOf<String>(filepath)
            )
        } else {
            context.getContentResolver().delete(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + " like ?",
                    arrayOf<String>(filepath + "%")
            )
        }
    }

}
