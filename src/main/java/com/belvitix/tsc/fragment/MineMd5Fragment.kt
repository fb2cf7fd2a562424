/*
 * Shows one folder summary through MineFilesFragment.Folder. It uses the same output folder as the
 * files page's first entry but keeps only files whose names contain "MD5".
 */
package com.belvitix.tsc.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitix.tsc.R
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.tools.AppContextHolder

/**
 * Mine tab page "修改MD5": the videos the MD5 tool wrote (named "…MD5.ext" in the tools' output folder), with
 * the folder's path, their number and the newest one. Read again whenever the page shows.
 */
class MineMd5Fragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_mine_md5, container, false)

    /**
     * Read in onResume, so files written while the page was hidden appear on return.
     */
    override fun onResume() {
        super.onResume()
        // This filter is the exact opposite of the output entry's filter on the files page, so
        // each file in that folder appears on exactly one of the two pages.
        MineFilesFragment.Folder("修改MD5的视频", AppContextHolder.getOutputDir()) { it.name.contains("MD5") }
            .show(requireView(), R.id.tv_cate1, R.id.tv_path1, R.id.tv_preview1)
    }

    companion object {
        @JvmStatic
        fun newInstance(name: String): MineMd5Fragment {
            val fragment = MineMd5Fragment()
            val args = Bundle()
            args.putString("name", name)
            fragment.arguments = args
            return fragment
        }
    }
}
