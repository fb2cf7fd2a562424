package com.belvitix.tsc.activity.setting

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.google.android.material.imageview.ShapeableImageView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.ClipImageActivity
import com.belvitix.tsc.adapter.AvatarSectionQuickAdapter
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.UriUtils
import com.belvitix.tsc.view.AvatarSelectDialog
import com.belvitix.tsc.view.DialogHelper
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.SectionUserAvatarBean
import com.solvatec.net.Bean.UserAvatarItem
import com.solvatec.net.Entity.MySectionEntity
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import http.HttpHeaders
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The user's avatar, large. Changing it (AvatarSelectDialog): take a photo or pick one from the album, crop
 * it round (ClipImageActivity, category 1) and upload it with its thumbnail; or take one of the user's former
 * avatars or one the app offers. The new avatar's URL goes back to the caller as "new_avatar" (request 802).
 */
class AvatarActivity : BaseActivity() {
    private var photoUri: Uri? = null
    private var pickerDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_avatar

    override fun initData() {
        showAvatar(SpUtil.getString("USER_AVATAR", ""))
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.viewChangeAvatarTip).setOnClickListener { chooseWay() }
        findViewById<ShapeableImageView>(R.id.iv_detailedAvatar).setOnClickListener { chooseWay() }
    }

    private fun chooseWay() {
        AvatarSelectDialog(this) { way ->
            when (way) {
                1 -> openCamera()
                2 -> openAlbum()
                3 -> showAvatarPicker(1, "我用过的头像")
                4 -> showAvatarPicker(2, "软件头像")
            }
        }
    }

    private fun showAvatar(url: String) {
        val view = findViewById<ShapeableImageView>(R.id.iv_detailedAvatar)
        if (url == "" || url == "null") {
            view.setImageResource(R.mipmap.my_person)
        } else {
            Glide.with(this).load(GlideUrl(url, HttpHeaders.of("User-Agent", "android")))
                .placeholder(R.mipmap.my_person).into(view)
        }
    }

    private fun openAlbum() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_ALBUM)
    }

    private fun openCamera() {
        photoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    private fun crop(path: String?) {
        if (path == null || !File(path).exists()) {
            ToastUtils.showLongCenterToast(this, "无法读取所选图片")
            return
        }
        val intent = Intent(this, ClipImageActivity::class.java)
        intent.putExtra("path", path)
        intent.putExtra("category", 1)
        startActivityForResult(intent, REQUEST_CLIP)
    }

    /** Uploads the cropped avatar, then its thumbnail under the new avatar's id. */
    private fun upload(path: String, thumbPath: String?) {
        val file = File(path)
        val body = MultipartBody.Part.createFormData("avatar", file.name,
            RequestBody.create(MediaType.parse("image/*"), file))
        showLoadingDialog("头像上传中...")
        ApiRequests.changeAvatar(SpUtil.getString("TAG_TOKEN", ""), body)
            .observe(this, object : ApiObserver<UserAvatarItem>() {
                override fun onSuccess(response: Response<UserAvatarItem>) {
                    dismissLoadingDialog()
                    val item = response.data ?: return
                    onAvatarChanged(item.avatar)
                    val thumb = if (thumbPath.isNullOrEmpty()) null else File(thumbPath)
                    if (thumb != null && thumb.exists()) {
                        val thumbBody = MultipartBody.Part.createFormData("avatar", thumb.name,
                            RequestBody.create(MediaType.parse("image/*"), thumb))
                        ApiRequests.uploadAvatarThumbnail(SpUtil.getString("TAG_TOKEN", ""), item.id, thumbBody)
                            .observe(this@AvatarActivity, object : ApiObserver<UserAvatarItem>() {
                                override fun onSuccess(response: Response<UserAvatarItem>) {}
                                override fun onFailure(code: Int, msg: String?) {}
                            })
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoadingDialog()
                    ToastUtils.showLongCenterToast(this@AvatarActivity, msg)
                }
            })
    }

    /** groupType 1: the user's former avatars, 2: the app's; a tap makes one the avatar. */
    private fun showAvatarPicker(groupType: Int, title: String) {
        ApiRequests.getSectionAvatarList(SpUtil.getString("TAG_TOKEN", ""), 0, groupType, 1, 100)
            .observe(this, object : ApiObserver<SectionUserAvatarBean>() {
                override fun onSuccess(response: Response<SectionUserAvatarBean>) {
                    val avatars = response.data?.list.orEmpty()
                    if (avatars.isEmpty()) {
                        ToastUtils.showLongCenterToast(this@AvatarActivity, "暂无可用头像")
                        return
                    }
                    val entities = ArrayList<MySectionEntity>()
                    entities.add(MySectionEntity(true, title))
                    avatars.forEach { entities.add(MySectionEntity(false, it)) }
                    val rv = RecyclerView(this@AvatarActivity)
                    rv.layoutManager = GridLayoutManager(this@AvatarActivity, 4)
                    val adapter = AvatarSectionQuickAdapter(this@AvatarActivity, entities)
                    rv.adapter = adapter
                    adapter.setOnItemClickListener { _, _, position ->
                        val entity = entities[position]
                        if (!entity.isHeader) reuseAvatar(entity.getObject() as UserAvatarItem)
                    }
                    pickerDialog = DialogHelper.create(this@AvatarActivity, R.style.DefaultDialog, rv, true)
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@AvatarActivity, msg)
                }
            })
    }

    private fun reuseAvatar(item: UserAvatarItem) {
        ApiRequests.updateUserAvatar(SpUtil.getString("TAG_TOKEN", ""), item.id)
            .observe(this, object : ApiObserver<UserAvatarItem>() {
                override fun onSuccess(response: Response<UserAvatarItem>) {
                    pickerDialog?.dismiss()
                    response.data?.let { onAvatarChanged(it.avatar) }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@AvatarActivity, msg)
                }
            })
    }

    private fun onAvatarChanged(url: String) {
        SpUtil.put("USER_AVATAR", url)
        showAvatar(url)
        val intent = Intent()
        intent.putExtra("new_avatar", url)
        setResult(Activity.RESULT_OK, intent)
        ToastUtils.showShortCenterToast(this, "头像已更换")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ALBUM -> data?.data?.let { crop(UriUtils.getPathFromUri(this, it)) }
            REQUEST_CAMERA -> photoUri?.let { crop(UriUtils.getPathFromUri(this, it)) }
            REQUEST_CLIP -> {
                val path = data?.getStringExtra("result_path")
                if (path != null && path != "") upload(path, data.getStringExtra("thumb_path"))
            }
        }
    }

    companion object {
        private const val REQUEST_ALBUM = 526
        private const val REQUEST_CAMERA = 527
        private const val REQUEST_CLIP = 528
    }
}
