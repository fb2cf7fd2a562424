/*
 * Builds the materials "recommend" page: a row of tool buttons, category shortcuts and a grid of
 * recommended goods. onViewCreated sets the labels and click handlers, creates the recommended
 * grid in code, adds it to recoLinearLayout and loads one batch. Three tools need a file. For
 * them, pick asks for storage permission and opens a content picker tagged with a request code.
 * onActivityResult turns the returned Uri into a path and starts the tool that matches the code.
 * The category shortcuts move the activity's home ViewPager by matching a page title.
 */
package com.belvitix.tsc.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.brameza.core.tools.ToastUtils
import com.brameza.core.tools.UriTofilePath
import com.belvitix.tsc.MainActivity
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.MoreLinksActivity
import com.belvitix.tsc.activity.VideoClearLogoActivity
import com.belvitix.tsc.activity.WebLogoActivity
import com.belvitix.tsc.activity.watermark.ImageClearLogoActivity
import com.belvitix.tsc.activity.watermark.Md5Activity
import com.belvitix.tsc.adapter.GoodsListQuickAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.databinding.FragmentHomeRecoBinding
import com.belvitix.tsc.tools.AverageGapItemDecoration
import com.belvitix.tsc.tools.FileUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.permissionx.guolindev.PermissionX
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GoodBean
import com.solvatec.net.Bean.GoodBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response

/**
 * 素材页「推荐」：工具入口（图片/视频去水印、修改MD5、批量提取、网页工具、分享得次数）、
 * 素材分类入口，和推荐素材
 */
class HomeRecoFragment : BaseFragment() {

    private var binding: FragmentHomeRecoBinding? = null
    private val mList = ArrayList<GoodBeanItem>()
    private var mAdapter: GoodsListQuickAdapter? = null

    companion object {
        // 选择文件后打开的工具
        private const val PICK_IMAGE_CLEAR_LOGO = 523
        private const val PICK_VIDEO_CLEAR_LOGO = 522
        private const val PICK_VIDEO_MD5 = 521
        /**
         * How many recommended goods one load asks for.
         */
        private const val RECO_NUM = 10

        @JvmStatic
        fun newInstance(param1: Int): HomeRecoFragment {
            return HomeRecoFragment().apply {
                arguments = Bundle().apply { putInt("param1", param1) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeRecoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.homePicDisMaskText.text = "图片去水印"
        binding.viewRedText.text = "视频去水印"
        binding.viewOrangeText.text = "修改MD5"
        binding.homeDisMaskBatchText.text = "批量提取"
        binding.viewGreenText.text = "网页工具"
        binding.viewShareWechatText.text = "分享得免费次数"
        binding.homeMaterialOriginalText.text = "图集"
        binding.homeVideoAlbumText.text = "视频片段"
        binding.homeVipAlbumText.text = "会员专享"
        binding.cpyrtFragmentText.text = "文案"

        binding.homePicDisMask.setOnClickListener { pick("image/*", PICK_IMAGE_CLEAR_LOGO) }
        binding.viewRed.setOnClickListener { pick("video/*", PICK_VIDEO_CLEAR_LOGO) }
        binding.viewOrange.setOnClickListener { pick("video/*", PICK_VIDEO_MD5) }
        binding.homeDisMaskBatch.setOnClickListener { MoreLinksActivity.startActivity(requireActivity()) }
        binding.viewGreen.setOnClickListener { WebLogoActivity.start(requireActivity()) }
        // Does nothing unless the host is a BaseActivity.
        binding.viewShareWechat.setOnClickListener { (activity as? BaseActivity)?.showShareDialog() }
        // The text must match the pager's page title exactly, or the tap does nothing.
        binding.homeMaterialOriginal.setOnClickListener { showHomeTab("图集") }
        binding.homeVideoAlbum.setOnClickListener { showHomeTab("视频片段") }
        binding.homeVipAlbum.setOnClickListener { BuyVipActivity.start(requireActivity()) }
        // Does nothing unless the host is MainActivity.
        binding.cpyrtFragment.setOnClickListener { (activity as? MainActivity)?.switchTab(1) }

        // 推荐素材：两列瀑布流，放在滚动内容里
        val recyclerView = RecyclerView(requireContext())
        // Turning off nested scrolling lets the grid move with the surrounding scroll content
        // instead of scrolling by itself.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.addItemDecoration(AverageGapItemDecoration(10f, 10f, 15f))
        mAdapter = GoodsListQuickAdapter(activity, mList)
        mAdapter!!.setOnItemClickListener(CopywritingSearchResultGoodsFragment::onGoodsItemClick)
        recyclerView.adapter = mAdapter
        // A wrap-content height lets the grid grow to show every item inside the outer scroll.
        binding.recoLinearLayout.addView(recyclerView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        loadReco()
    }

    private fun loadReco() {
        // Always asks for page 1, and each answer replaces the whole list.
        ApiRequests.getGoodsRecoList2(SpUtil.getString("TAG_TOKEN", ""), 1, RECO_NUM)
            .observe(viewLifecycleOwner, object : ApiObserver<GoodBean>() {
                override fun onSuccess(response: Response<GoodBean>) {
                    mList.clear()
                    mList.addAll(response.data?.list ?: emptyList())
                    mAdapter?.notifyDataSetChanged()
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(activity, msg)
                }
            })
    }

    /** 切到素材页里标题为 [title] 的分类标签 */
    private fun showHomeTab(title: String) {
        // Returns quietly if the activity has no such pager or the pager has no adapter.
        val pager = activity?.findViewById<ViewPager>(R.id.mHomeTabViewPager) ?: return
        val adapter = pager.adapter ?: return
        for (i in 0 until adapter.count) {
            // The first page with a matching title wins.
            if (adapter.getPageTitle(i) == title) {
                pager.currentItem = i
                return
            }
        }
    }

    /** 有读写存储权限（并建好工具的文件夹）后选文件 */
    private fun pick(type: String, requestCode: Int) {
        PermissionX.init(this)
            .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    FileUtils.setupDefaults()
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = type
                    // The request code comes back in onActivityResult and tells it which tool to
                    // open.
                    startActivityForResult(intent, requestCode)
                } else {
                    ToastUtils.showLongCenterToast(activity, "缺少读写储存必要权限！")
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without a Uri does nothing.
        if (resultCode != Activity.RESULT_OK || data?.data == null) {
            return
        }
        // Some Uris cannot be turned into a file path; those get a toast and open no tool.
        val path = UriTofilePath.getPathFromUri(activity, data.data)
        if (path.isNullOrEmpty()) {
            ToastUtils.showLongCenterToast(activity, "无法读取所选文件")
            return
        }
        // A request code not listed here is ignored.
        when (requestCode) {
            PICK_IMAGE_CLEAR_LOGO -> ImageClearLogoActivity.start(requireActivity(), path)
            PICK_VIDEO_CLEAR_LOGO -> VideoClearLogoActivity.startActivity(requireActivity(), path)
            PICK_VIDEO_MD5 -> Md5Activity.launch(requireActivity(), path)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
