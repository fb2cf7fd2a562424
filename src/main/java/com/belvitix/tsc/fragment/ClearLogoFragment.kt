/*
 * Fragment screen that lets the user pick a local video or image and passes the picked file's path
 * to an editing activity, or opens link and web activities directly. Each picker click first runs
 * hasQuanXian, which requests storage and internet permissions through PermissionX and, when all
 * are granted, calls FileUtils.bFolder on the Constants paths before an ACTION_GET_CONTENT chooser
 * opens. The chooser result returns to onActivityResult, where the request code (522 video, 523
 * image, 521 video for Md5Activity) decides which activity receives the path resolved by
 * UriTofilePath. setSkin recolors the layout for the App's skin type and needs the view to exist,
 * so onViewCreated calls it last.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.brameza.core.tools.FileUtils
import com.brameza.core.tools.ToastUtils
import com.brameza.core.tools.UriTofilePath
import com.permissionx.guolindev.PermissionX
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.ImageClearLogoActivity
import com.belvitix.tsc.activity.Md5Activity
import com.belvitix.tsc.activity.MoreLinksActivity
import com.belvitix.tsc.activity.VideoClearLogoActivity
import com.belvitix.tsc.activity.WebLogoActivity2
import com.belvitix.tsc.tools.Constants
import com.belvitix.video.base.App

/**
 * Bundle key under which newInstance stores its string argument and onCreate reads it back.
 */
private const val FragmentBg = "param1"

class ClearLogoFragment : Fragment() {
    /**
     * Uri of the most recently picked file, overwritten by each successful chooser result.
     */
    private var mVideoUri: Uri? = null
    /**
     * Path resolved from mVideoUri and handed to the next activity; after a 523 result it holds an
     * image path, not a video path.
     */
    private var mVideoPath = ""
    /**
     * Filled in onCreate from the FragmentBg argument, and stays empty when none was given.
     */
    private var mViewBgPath = ""

    /**
     * Any skin type other than app.SKIN_BLACK gets the app_them_org background, black text and the
     * yuan_b icon, while SKIN_BLACK gets app_them_black, white text and yuan. Every lookup goes
     * through requireView(), so a call before onViewCreated or after the view is destroyed throws
     * IllegalStateException. While detached, activity is null and nothing happens.
     */
    fun setSkin() {
        val activity = activity
        if (activity?.application != null) {
            // The cast throws ClassCastException if the application object is not an App.
            val app = activity.application as App
            if (app.skinType != app.SKIN_BLACK) {
                // Glide.with(this) ties the background load to this fragment's lifecycle, so the
                // request is cleared when the fragment is destroyed.
                Glide.with(this).load(R.mipmap.app_them_org)
                    .into(requireView().findViewById<ImageView>(R.id.viewBg))
                requireView().findViewById<TextView>(R.id.clearTitle)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.clearTitleOne)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.clearTitleTwo)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.clearTitleThree)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.changeMD5)
                    .setTextColor(Color.BLACK)
                requireView().findViewById<TextView>(R.id.memo1)
                    .setTextColor(Color.BLACK)
                // One drawable instance is shared by the three TextViews below, so any change to
                // its bounds or state shows on all of them.
                val logo1 = resources.getDrawable(R.mipmap.yuan_b)
                // setCompoundDrawables draws the icon at its current bounds, so without this call
                // the icon would have empty bounds and not appear.
                logo1.setBounds(
                    0,
                    0,
                    logo1.getMinimumWidth(),
                    logo1.getMinimumHeight()
                )
                requireView().findViewById<TextView>(R.id.clearTitleOne)
                    .setCompoundDrawables(logo1, null, null, null)
                requireView().findViewById<TextView>(R.id.clearTitleTwo)
                    .setCompoundDrawables(logo1, null, null, null)
                requireView().findViewById<TextView>(R.id.changeMD5)
                    .setCompoundDrawables(logo1, null, null, null)
            } else {
                Glide.with(this).load(R.mipmap.app_them_black)
                    .into(requireView().findViewById<ImageView>(R.id.viewBg))
                requireView().findViewById<TextView>(R.id.clearTitle)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<TextView>(R.id.clearTitleOne)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<TextView>(R.id.clearTitleTwo)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<TextView>(R.id.clearTitleThree)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<TextView>(R.id.changeMD5)
                    .setTextColor(Color.WHITE)
                requireView().findViewById<TextView>(R.id.memo1)
                    .setTextColor(Color.WHITE)
                // The same sharing and bounds rule as in the light branch holds for this icon.
                val logo1 = resources.getDrawable(R.mipmap.yuan)
                logo1.setBounds(
                    0,
                    0,
                    logo1.getMinimumWidth(),
                    logo1.getMinimumHeight()
                )
                requireView().findViewById<TextView>(R.id.clearTitleOne)
                    .setCompoundDrawables(logo1, null, null, null)
                requireView().findViewById<TextView>(R.id.clearTitleTwo)
                    .setCompoundDrawables(logo1, null, null, null)
                requireView().findViewById<TextView>(R.id.changeMD5)
                    .setCompoundDrawables(logo1, null, null, null)
            }
        }
    }

    /**
     * getString's default keeps mViewBgPath non-null when the argument key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mViewBgPath = it.getString(FragmentBg, "")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_claer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before setSkin, and both rely on the view returned by onCreateView, which
        // requireView() now supplies.
        initView()
        setSkin()
    }

    /**
     * Wires five click targets: three go through hasQuanXian and then open a system chooser whose
     * result comes back by request code, and two start activities at once with no permission
     * request.
     */
    private fun initView() {
        requireView().findViewById<LinearLayout>(R.id.selectVideol).setOnClickListener {
            // 去取本地视频
            hasQuanXian { granted ->
                if (granted) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.setType("video/*") //选择视频
                    startActivityForResult(intent, 522)
                } else {
                    ToastUtils.showLongToastCenter(activity, "缺少读写储存必要权限！")
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.data = Uri.parse("package:" + requireActivity().packageName)
                    startActivity(intent)
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.selectImage)
            .setOnClickListener {
                // 去取本地图片
                hasQuanXian { granted ->
                    if (granted) {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.setType("image/*") //选择图片
                        startActivityForResult(intent, 523)
                    } else {
                        ToastUtils.showLongToastCenter(activity, "缺少必要权限！")
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.parse("package:" + requireActivity().packageName)
                        startActivity(intent)
                    }
                }
            }

        requireView().findViewById<RelativeLayout>(R.id.selectVideoMd5)
            .setOnClickListener {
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

        // Starts MoreLinksActivity at once, with no permission request and no result handling.
        requireView().findViewById<RelativeLayout>(R.id.selectVideoLinks)
            .setOnClickListener {
                MoreLinksActivity.startActivity(requireActivity())
            }

        // Starts WebLogoActivity2 at once, likewise with no permission request.
        requireView().findViewById<RelativeLayout>(R.id.viewWeb)
            .setOnClickListener {
                WebLogoActivity2.startActivity(requireActivity())
            }
    }

    /**
     * Only RESULT_OK with request code 522, 523 or 521 does anything, and since the codes differ,
     * at most one branch runs. A cancelled chooser leaves mVideoUri and mVideoPath as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 522) {
            // data?.data yields null when no Intent came back, and that null is passed on to
            // UriTofilePath.getPathFromUri.
            mVideoUri = data?.data
            mVideoPath =
                UriTofilePath.getPathFromUri(activity, mVideoUri)
            VideoClearLogoActivity.startActivity(requireActivity(), mVideoPath)
        }
        // Example: an image pick returns requestCode 523, so the 522 branch above is skipped, this
        // branch resolves the path and starts ImageClearLogoActivity, and the 521 branch below is
        // skipped.
        if (resultCode == Activity.RESULT_OK && requestCode == 523) {
            mVideoUri = data?.data
            mVideoPath =
                UriTofilePath.getPathFromUri(activity, mVideoUri)
            ImageClearLogoActivity.startActivity(requireActivity(), mVideoPath)
        }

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
        // PermissionX reports allGranted as true only if all three permissions are granted. In
        // that case FileUtils.bFolder is called on each of seven Constants paths before
        // then(true), so those calls finish before the caller opens a picker. On denial,
        // then(false) runs with no other work.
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
         * @return A new instance of fragment ClearLogoFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            ClearLogoFragment().apply {
                // The value is kept in arguments so onCreate can read it again after the fragment
                // is re-created.
                arguments = Bundle().apply {
                    putString(FragmentBg, param1)
                }
            }
    }
}
