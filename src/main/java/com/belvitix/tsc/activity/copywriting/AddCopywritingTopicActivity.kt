/*
 * Creates a topic from the name in the topic_name extra, but only after the user has picked and
 * cropped a header picture. Picking goes through ImageSelector (REQUEST_PICK). The first picked
 * path goes to ClipImageActivity (REQUEST_CLIP), and the cropped path that comes back is stored in
 * mHeaderPath and previewed. submit runs only for a signed-in user whose mHeaderPath points to an
 * existing file. It uploads the name and picture together and finishes with RESULT_OK once the
 * server returns the new topic.
 */
package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.ClipImageActivity
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.databinding.ActivityCopywritingTopicAddBinding
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.video.base.BaseActivity
import com.brameza.core.tools.ToastUtils
import com.donkingliang.imageselector.utils.ImageSelector
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingTopicItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * 新建文案专题：专题名称来自搜索框，抬头图片选图后按专题背景裁剪（ClipImageActivity 类别 3），
 * 确定后连同图片一起提交。成功时返回 topic_id / topic_name / topic_bgurl。
 */
class AddCopywritingTopicActivity : BaseActivity() {

    /**
     * Request codes that tell the picker result from the crop result in onActivityResult.
     * CopywritingTopicActivity uses the same values for its own header change.
     */
    companion object {
        const val REQUEST_PICK = 17
        const val REQUEST_CLIP = 803
    }

    private lateinit var binding: ActivityCopywritingTopicAddBinding
    /**
     * Shown wrapped in # and sent as the topic name unchanged. It is an empty string when the
     * extra is missing.
     */
    private var mTopicName = ""
    /**
     * Stays empty until a crop succeeds. submit refuses to upload while it is empty or while the
     * file no longer exists.
     */
    private var mHeaderPath = ""

    override fun getLayoutId(): Int = R.layout.activity_copywriting_topic_add

    override fun initViews() {
        // BaseActivity already inflates the layout from getLayoutId, so the binding is attached to
        // the content view's first child instead of inflating a second copy.
        binding = ActivityCopywritingTopicAddBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        mTopicName = intent.getStringExtra("topic_name") ?: ""
        binding.tvTopicName.text = "#$mTopicName#"
        binding.tvTopicNameSample.text = "专题名称不超过20个字，不含#"
        binding.tvCpyrtCateTip.text = "请为专题选择一张抬头图片"
    }

    override fun initListeners() {
        binding.imAddTopicBack.setOnClickListener { finish() }
        binding.ivChange.setOnClickListener {
            // Single choice, no camera and no preview, so the result list holds at most the one
            // path that onActivityResult uses.
            ImageSelector.builder().useCamera(false).setSingle(true).canPreview(false).start(this, REQUEST_PICK)
        }
        binding.viewTopicConfirm.setOnClickListener { submit() }
    }

    private fun submit() {
        if (!AuthorityUtil.isLoggedIn()) {
            LoginActivity.startLogin(this, false)
            return
        }
        // An empty path gives File(""), which does not exist, so both failed checks end in the
        // same prompt.
        val header = File(mHeaderPath)
        if (mHeaderPath == "" || !header.exists()) {
            ToastUtils.showLongCenterToast(this, "请先选择专题抬头图片")
            return
        }
        val body = MultipartBody.Part.createFormData(
            "topic", header.name, RequestBody.create(MediaType.parse("image/*"), header)
        )
        showUploadingDialog("正在创建专题...")
        ApiRequests.addCopywritingTopicWithHeader(SpUtil.getString("TAG_TOKEN", ""), mTopicName, body)
            .observe(this, object : ApiObserver<CopywritingTopicItem>() {
                override fun onSuccess(response: Response<CopywritingTopicItem>) {
                    dismissUploadingDialog()
                    val topic = response.data!!
                    val data = Intent()
                    data.putExtra("topic_id", topic.id)
                    data.putExtra("topic_name", topic.name)
                    // A missing URI is returned as an empty string, which
                    // CopywritingTopicActivity.showHeader draws as the default topic icon.
                    data.putExtra("topic_bgurl", topic.uri ?: "")
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissUploadingDialog()
                    ToastUtils.showLongCenterToast(this@AddCopywritingTopicActivity, msg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or data-less results from either step are ignored, so any earlier header stays
        // in place.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQUEST_PICK) {
            val picked = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT)
            if (picked.isNullOrEmpty()) return
            val intent = Intent(this, ClipImageActivity::class.java)
            intent.putExtra("path", picked[0])
            intent.putExtra("category", 3)
            startActivityForResult(intent, REQUEST_CLIP)
        } else if (requestCode == REQUEST_CLIP) {
            // A crop result without result_path clears mHeaderPath, and submit will then ask for a
            // picture again.
            mHeaderPath = data.getStringExtra("result_path") ?: ""
            if (mHeaderPath != "") {
                // The preview is decoded at full size straight from the cropped file.
                binding.ivTopicImage.setImageBitmap(BitmapFactory.decodeFile(mHeaderPath))
                binding.ivTopicImage.visibility = View.VISIBLE
            }
        }
    }
}
