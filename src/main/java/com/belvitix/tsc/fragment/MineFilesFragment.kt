/*
 * Shows four of the app's folders on one page. Each Folder lists its directory, keeps the files
 * its filter accepts and writes a label, a path and a one-line summary into three TextViews. The
 * folders and the view ids are paired by position, so each entry needs ids at the same index in
 * all three arrays.
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belvitix.tsc.R
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.AppContextHolder
import java.io.File

/**
 * Mine tab page "去水印": the folders the app's tools write to (watermark-removal output, extracted videos,
 * downloaded and saved images), each with its path, how many files it holds and the newest one. Read again
 * whenever the page shows. T is not used: the mine tab declares its pages as MineFilesFragment<*>.
 */
class MineFilesFragment<T> : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_files, container, false)

    override fun onResume() {
        super.onResume()
        val folders = listOf(
            Folder("去水印输出", AppContextHolder.getOutputDir()) { !it.name.contains("MD5") },
            Folder("提取的视频", AppContextHolder.getVideoDir()) { true },
            Folder("下载的图片", AppContextHolder.getDownloadDir()) { true },
            Folder("保存的图片", AppContextHolder.getImageDir()) { true })
        val labels = intArrayOf(R.id.tv_cate1, R.id.tv_cate2, R.id.tv_cate3, R.id.tv_cate4)
        val paths = intArrayOf(R.id.tv_path1, R.id.tv_path2, R.id.tv_path3, R.id.tv_path4)
        val previews = intArrayOf(R.id.tv_preview1, R.id.tv_preview2, R.id.tv_preview3, R.id.tv_preview4)
        // Folder i writes into the i-th label, path and preview view, so the list and the three id
        // arrays must keep the same length and order.
        folders.forEachIndexed { i, folder -> folder.show(requireView(), labels[i], paths[i], previews[i]) }
    }

    /** One output folder of the app and which of its files belong to this entry. */
    class Folder(private val label: String, private val dir: String, private val accept: (File) -> Boolean) {
        fun show(root: View, labelId: Int, pathId: Int, previewId: Int) {
            root.findViewById<TextView>(labelId).text = label
            root.findViewById<TextView>(pathId).text = dir
            root.findViewById<TextView>(previewId).text = preview()
        }

        /** "共 n 个文件，最新：name", or that the folder is still empty. */
        fun preview(): String {
            // listFiles gives null when the path is missing or not a directory, and that becomes
            // an empty list. Subfolders are never counted.
            val files = File(dir).listFiles()?.filter { it.isFile && accept(it) }.orEmpty()
            // The newest file is the one with the latest modification time: a.mp4 at 100 and b.mp4
            // at 200 give "共 2 个文件，最新：b.mp4".
            val newest = files.maxByOrNull { it.lastModified() } ?: return "暂无文件"
            return "共 ${files.size} 个文件，最新：${newest.name}"
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String): MineFilesFragment<Any> {
            val fragment = MineFilesFragment<Any>()
            val args = Bundle()
            // Stored under "name", the same key MineMd5Fragment uses.
            args.putString("name", name)
            fragment.arguments = args
            return fragment
        }
    }
}
