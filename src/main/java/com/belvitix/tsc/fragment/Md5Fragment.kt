/*
 * Screen with a single video picker that sends the chosen file's path to Md5Activity. A click runs
 * hasQuanXian, which requests storage and internet permissions through PermissionX. On grant it
 * opens an ACTION_GET_CONTENT video chooser with request code 521; on denial it sends the user to
 * the app's settings page. The result returns to onActivityResult, which resolves the Uri to a
 * path with UriTofilePath before starting Md5Activity.
 */
package com.belvitix.tsc.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brameza.core.tools.FileUtils
import com.brameza.core.tools.ToastUtils
import com.brameza.core.tools.UriTofilePath
import com.permissionx.guolindev.PermissionX
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.Md5Activity
import com.belvitix.tsc.tools.Constants
import com.belvitix.video.base.App

private const val FragmentBg = "param1"

class Md5Fragment : Fragment() {
    /**
     * Last picked video Uri and its resolved path; each successful 521 result overwrites both.
     */
    private var mVideoUri: Uri? = null
    private var mVideoPath = ""
    private var mViewBgPath = ""

    /**
     * Any skin other than app.SKIN_BLACK gets black memo text, and SKIN_BLACK gets white. It uses
     * requireView(), so it may only be called between onViewCreated and view destruction, and it
     * does nothing while detached.
     */
    fun setSkin() {
        val activity = activity
        if (activity?.application != null) {
            val app = activity.application as App
            if (app.skinType != app.SKIN_BLACK) {
                requireView().findViewById<TextView>(R.id.memo)
                    .setTextColor(Color.BLACK)
            } else {
                requireView().findViewById<TextView>(R.id.memo)
                    .setTextColor(Color.WHITE)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString's default keeps mViewBgPath non-null when the argument is missing.
            mViewBgPath = it.getString(FragmentBg, "")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_md5, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only initView runs here, so the memo color stays as the layout defines it until
        // something calls setSkin.
        initView()
    }

    private fun initView() {
        requireView().findViewById<RelativeLayout>(R.id.selectVideoOld).setOnClickListener {
            // 去取本地视频
            hasQuanXian { granted ->
                if (granted) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.setType("video/*") //选择视频
                    startActivityForResult(intent, 521)
                } else {
                    ToastUtils.showLongToastCenter(activity, "缺少读写储存必要权限！")
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + requireActivity().packageName)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Acts only on RESULT_OK with code 521, and a cancelled chooser leaves the previous Uri and
     * path in place. A missing result Intent makes mVideoUri null, and that null is passed on to
     * getPathFromUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // md5
        if (resultCode == Activity.RESULT_OK && requestCode == 521) {
            mVideoUri = data?.data
            mVideoPath =
                UriTofilePath.getPathFromUri(activity, mVideoUri)
            Md5Activity.startActivity(requireActivity(), mVideoPath)
        }
    }

    // check permission have; [then] gets the answer once the request has one
    private fun hasQuanXian(then: (Boolean) -> Unit) {
        // allGranted is true only if all three permissions are granted. Then FileUtils.bFolder is
        // called on each of seven Constants paths before then(true); on denial, then(false) runs
        // with no other work.
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET
            )
            .request { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
                if (allGranted) {
                    FileUtils.bFolder(Constants.PATH_APP)
                    FileUtils.bFolder(Constants.PATH_VIDEO)
                    FileUtils.bFolder(Constants.PATH_AUDIO)
                    FileUtils.bFolder(Constants.PATH_IMAGE)
                    FileUtils.bFolder(Constants.PATH_FILE)
                    FileUtils.bFolder(Constants.PATH_TEMPORARY)
                    FileUtils.bFolder(Constants.PATH_APPDATA)
                }
                then(allGranted)
            }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @return A new instance of fragment Md5Fragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            Md5Fragment().apply {
                // Kept in arguments so onCreate can read the value again after the fragment is
                // re-created.
                arguments = Bundle().apply {
                    putString(FragmentBg, param1)
                }
            }
    }
}
