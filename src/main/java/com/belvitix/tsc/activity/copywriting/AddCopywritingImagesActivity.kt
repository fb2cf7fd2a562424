package com.belvitix.tsc.activity.copywriting

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brameza.core.tools.ToastUtils
import com.donkingliang.imageselector.utils.ImageSelector
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.CopywritingItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.ImageSelectorAdapter
import com.belvitix.tsc.tools.BitmapUtils
import com.belvitix.tsc.tools.FileUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.BaseActivity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Adds pictures to a copywriting that has none (extras copywriting_id, copywriting_content, and
 * copywriting_posx / copywriting_posy, which come back unchanged). Each picture is uploaded with its
 * thumbnail; the result carries the copywriting's id and text.
 */
class AddCopywritingImagesActivity : BaseActivity() {

    private var copywritingId = 0
    private var content = ""
    private var adapter: ImageSelectorAdapter? = null
    private val imageSelected = ArrayList<String>()
    private val thumbnailPaths = ArrayList<String>()
    private var uploadedNum = 0

    override fun getLayoutId(): Int = R.layout.activity_copywriting_images_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun initViews() {
        copywritingId = intent.getIntExtra("copywriting_id", 0)
        content = intent.getStringExtra("copywriting_content") ?: ""
        findViewById<TextView>(R.id.viewContent).text = content
        findViewById<TextView>(R.id.viewTip).text = "最多可添加9张配图，上传后其他用户分享该文案时亦可使用"
        val recycler = findViewById<RecyclerView>(R.id.rv_CpyrtImage)
        recycler.layoutManager = GridLayoutManager(this, 3)
        adapter = ImageSelectorAdapter(this)
        recycler.adapter = adapter
        adapter!!.setImages(imageSelected)
    }

    override fun initListeners() {
        findViewById<View>(R.id.imAddCpyrtBack).setOnClickListener { finish() }
        findViewById<View>(R.id.viewAdd).setOnClickListener { openSelector() }
        adapter?.setOnImageItemAddClickListener(object : ImageSelectorAdapter.OnImageAddClickListener {
            override fun onAddClick(position: Int) {
                // only the add tile (one past the last picture) opens the picker
                if (position == imageSelected.size) openSelector()
            }
        })
        adapter?.setOnImageItemDelClickListener(object : ImageSelectorAdapter.OnImageDelClickListener {
            override fun onDelClick(position: Int) {
                imageSelected.removeAt(position)
                adapter?.setImages(imageSelected)
            }
        })
        findViewById<View>(R.id.tv_cpyrtPublish).setOnClickListener { publish() }
    }

    private fun openSelector() {
        ImageSelector.builder()
            .useCamera(true)
            .setSingle(false)
            .canPreview(true)
            .setMaxSelectCount(9)
            .setSelected(ArrayList(imageSelected))
            .start(this, 17)
    }

    private fun publish() {
        if (copywritingId == 0) {
            ToastUtils.showLongCenterToast(this, "文案异常，请返回重试！")
            return
        }
        if (imageSelected.isEmpty()) {
            ToastUtils.showLongCenterToast(this, "请先添加配图！")
            return
        }
        findViewById<View>(R.id.tv_cpyrtPublish).isClickable = false
        showUploadingDialog("配图上传中...")
        uploadedNum = 0
        thumbnailPaths.clear()
        uploadNext(0)
    }

    /** Pictures go up one after another: the full picture, then its thumbnail under the id the server gives. */
    private fun uploadNext(index: Int) {
        if (index >= imageSelected.size) {
            finishUpload()
            return
        }
        val file = File(imageSelected[index])
        // a single picture keeps its aspect (width 540), several get square 216 thumbnails
        val bitmap: Bitmap? = if (imageSelected.size == 1)
            BitmapUtils.decodeScaledByWidth(imageSelected[index], 540, Bitmap.Config.RGB_565)
        else
            BitmapUtils.decodeThumbnail(imageSelected[index], 216f, 216f, Bitmap.Config.RGB_565)
        val thumbPath = if (bitmap == null) "" else FileUtils.saveBitmap(bitmap)
        if (!file.exists() || thumbPath == "") {
            uploadNext(index + 1)
            return
        }
        thumbnailPaths.add(thumbPath)
        val width = if (imageSelected.size == 1) 540 else 216
        val height = if (imageSelected.size == 1) bitmap!!.height else 216
        ApiRequests.uploadCopywritingImage(SpUtil.getString("TAG_TOKEN", ""), copywritingId, part(file))
            .observe(this, object : ApiObserver<CopywritingItem>() {
                override fun onSuccess(response: Response<CopywritingItem>) {
                    val imageId = response.data?.id ?: 0
                    if (imageId == 0) {
                        uploadNext(index + 1)
                        return
                    }
                    ApiRequests.uploadCopywritingThumbnail(
                        SpUtil.getString("TAG_TOKEN", ""), imageId, width, height, part(File(thumbPath))
                    ).observe(this@AddCopywritingImagesActivity, object : ApiObserver<CopywritingItem>() {
                        override fun onSuccess(response: Response<CopywritingItem>) {
                            uploadedNum++
                            uploadNext(index + 1)
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            uploadedNum++
                            uploadNext(index + 1)
                        }
                    })
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissUploadingDialog()
                    FileUtils.deletePaths(thumbnailPaths)
                    findViewById<View>(R.id.tv_cpyrtPublish).isClickable = true
                    ToastUtils.showLongCenterToast(this@AddCopywritingImagesActivity, msg)
                }
            })
    }

    private fun part(file: File): MultipartBody.Part =
        MultipartBody.Part.createFormData(
            "copywriting", file.name, RequestBody.create(MediaType.parse("image/*"), file)
        )

    private fun finishUpload() {
        FileUtils.deletePaths(thumbnailPaths)
        if (uploadedNum == 0) {
            dismissUploadingDialog()
            findViewById<View>(R.id.tv_cpyrtPublish).isClickable = true
            ToastUtils.showLongCenterToast(this, "配图上传失败，请重试！")
            return
        }
        ApiRequests.updateCopywritingImages(SpUtil.getString("TAG_TOKEN", ""), copywritingId)
            .observe(this, object : ApiObserver<CopywritingItem>() {
                override fun onSuccess(response: Response<CopywritingItem>) {
                    dismissUploadingDialog()
                    val data = Intent()
                    data.putExtra("id", copywritingId)
                    data.putExtra("", copywritingId)
                    data.putExtra("posx", intent.getIntExtra("copywriting_posx", -1))
                    data.putExtra("posy", intent.getIntExtra("copywriting_posy", -1))
                    data.putExtra("content", content)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissUploadingDialog()
                    findViewById<View>(R.id.tv_cpyrtPublish).isClickable = true
                    ToastUtils.showLongCenterToast(this@AddCopywritingImagesActivity, msg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 17 && resultCode == Activity.RESULT_OK && data != null) {
            val selected = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT) ?: return
            imageSelected.clear()
            imageSelected.addAll(selected.take(9))
            adapter?.setImages(imageSelected)
        }
    }
}
