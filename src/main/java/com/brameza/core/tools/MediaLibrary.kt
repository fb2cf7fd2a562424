/*
 * Reads audio and video entries from the MediaStore external content table, newest modification
 * first, and turns each row into a _MediaInfo. Only rows with positive size and duration are kept.
 * The path-based loaders narrow the query with a DATA LIKE prefix, and the video loaders also drop
 * rows whose file no longer exists on disk. Every loader stores the display name as the title and
 * converts DATE_MODIFIED from seconds to milliseconds. Each closes its cursor in a finally block.
 */
package com.brameza.core.tools

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.brameza.core.bean._MediaInfo
import java.io.File
import java.util.ArrayList

object MediaLibrary {

    /**
     * @param mPath 遍历路径（找出这个路径的音频文件）
     * @return 音频文件集合
     */
    fun loadAudioByPath(context: Context, mPath: String): List<_MediaInfo>? {
        // The list is replaced by an empty ArrayList before the loop, so the returned value is
        // non-null. With no catch here, a null cursor's NullPointerException or a column failure
        // reaches the caller, and the cursor is still closed.
        var list: MutableList<_MediaInfo>? = null
        // 通过Android的音频中心contentprovider来提供的cursor来管理音频文件
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, //音频中心的uri地址
            null,  //默认查找所有字段
            MediaStore.Audio.Media.DATA + " like ?", //满足什么样的查找条件，like表示类似，MediaStore.Audio.Media.DATA表示音频文件的路径
            arrayOf("$mPath%"), //参数占位符
            MediaStore.Audio.Media.DATE_MODIFIED + " DESC" // 根据获取到的音乐文件最后修改的时间，进行降序查找
        )
        list = ArrayList()
        try {
            val count = cursor!!.count
            if (count > 0) {
                // The cursor starts before the first row, so count calls to moveToNext visit each
                // row once; for count 3, i runs 1, 2, 3 and the loop stops.
                var i = 0
                do {
                    i++
                    cursor.moveToNext()
                    val mediaInfo = _MediaInfo()
                    val title =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)) // 得到的是实际的歌曲名
                    val modifiedTime =
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)) // 得到歌曲的最后修改时间
                    val displayName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME)) //显示的歌曲名，包括后缀名
                    val duration =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)) // 获取歌曲时长

                    val size =
                        cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)) //音乐文件大小，单位：byte个字节
                    val path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)) // 包括后缀名的文件路径名

                    if (size > 0 && duration > 0) { //只处理大小和时长都大于0的音乐文件
                        // The title takes the display name, extension included, not the TITLE
                        // column.
                        mediaInfo.title = displayName
                        mediaInfo.displayName = displayName
                        mediaInfo.duration = duration
                        mediaInfo.size = size
                        mediaInfo.url = path

                        // DATE_MODIFIED is in seconds, so 1500 becomes 1500000 ms.
                        mediaInfo.lastModified = modifiedTime * 1000

                        list.add(mediaInfo)
                    }

                } while (i < count)
            }
        } finally {
            cursor?.close()
        }

        return list
    }

    // 加载所有视频
    fun loadAllVideos(context: Context): List<_MediaInfo>? {
        var cursor: Cursor? = null
        val mList = mutableListOf<_MediaInfo>()

        try {
            cursor = context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null,
                null,
                null,
                MediaStore.Video.Media.DATE_MODIFIED + " DESC"
            )

            while (cursor!!.moveToNext()) {
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))

                //视频文件不存在，不处理
                if (!fileExists(path)) continue

                val mediaInfo = _MediaInfo()

                val index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val id = cursor.getInt(index)

                val index1 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val displayName = cursor.getString(index1)

                val index2 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
                val resolution = cursor.getString(index2) //获取文件分辨率

                val index5 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val size = cursor.getLong(index5)

                val index6 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val duration = cursor.getLong(index6) // 获取视频时长

                val index7 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
                val modifiedTime = cursor.getLong(index7)

                //只处理大小和时长都大于0的视频文件
                if (size > 0 && duration > 0) {

                    mediaInfo.title = displayName
                    mediaInfo.displayName = displayName
                    mediaInfo.duration = duration
                    mediaInfo.size = size
                    mediaInfo.url = path
                    // Converts seconds to milliseconds, as in the audio loader.
                    mediaInfo.lastModified = (modifiedTime*1000)

                    mList.add(mediaInfo)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return mList
    }

    // 加载指定文件夹下所有视频
    fun loadVideosByPath(context: Context, mPath: String): List<_MediaInfo>? {
        // 通过Android的视频contentprovider来提供的cursor来管理视频文件
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, //视频的uri地址
            null,  //默认查找所有字段
            MediaStore.Video.Media.DATA + " like ?", //满足什么样的查找条件，like表示类似，MediaStore.Video.Media.DATA表示视频文件的路径
            arrayOf("$mPath%"), //参数占位符
            MediaStore.Audio.Media.DATE_MODIFIED + " DESC" // 根据获取到的视频文件最后修改的时间，进行降序查找
        )

        // Unlike loadAllVideos, the query runs outside the try, so an exception from it reaches
        // the caller. A null cursor or a failure inside the loop is caught, and the partial list
        // is returned.
        val mList = mutableListOf<_MediaInfo>()

        try {

            while (cursor!!.moveToNext()) {

                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))

                //视频文件不存在，不处理
                if (!fileExists(path)) continue

                val mediaInfo = _MediaInfo()

                val index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val id = cursor.getInt(index)

                val index1 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                val displayName = cursor.getString(index1)

                val index2 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.RESOLUTION)
                val resolution = cursor.getString(index2) //获取文件分辨率

                val index5 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                val size = cursor.getLong(index5)

                val index6 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                val duration = cursor.getLong(index6) // 获取视频时长

                val index7 = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
                val modifiedTime = cursor.getLong(index7)

                //只处理大小和时长都大于0的视频文件
                if (size > 0 && duration > 0) {

                    mediaInfo.title = displayName
                    mediaInfo.displayName = displayName
                    mediaInfo.duration = duration
                    mediaInfo.size = size
                    mediaInfo.url = path
                    mediaInfo.lastModified = (modifiedTime*1000)

                    mList.add(mediaInfo)
                }

            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }

        return mList
    }


    /**
     * Checks the file system directly, since a MediaStore row can outlive its file.
     */
    private fun fileExists(path: String): Boolean {
        return File(path).exists()
    }
}
