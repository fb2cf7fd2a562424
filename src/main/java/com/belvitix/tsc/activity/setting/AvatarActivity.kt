/*
 * Avatar version of PictureSettingActivity, which owns the shared flow. The constructor arguments
 * fix the image and tip views, the placeholder, crop category 1, the stored key "USER_AVATAR" and
 * the result extra "new_avatar". chooseWay adds a camera route beside the album route. Its result
 * is caught here and handed to the base class's crop step. Album and crop results are handled in
 * the base class, which then calls upload. Picking a former avatar or an app avatar skips
 * cropping: the item's id goes to updateUserAvatar, and the reply's URL goes through
 * onPictureChanged.
 */
package com.belvitix.tsc.activity.setting

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.AvatarSectionQuickAdapter
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.UriUtils
import com.belvitix.tsc.view.AvatarSelectDialog
import com.belvitix.tsc.view.DialogHelper
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.SectionUserAvatarBean
import com.solvatec.net.Bean.UserAvatarItem
import com.solvatec.net.Entity.MySectionEntity
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The user's avatar, large. Changing it (AvatarSelectDialog): take a photo or pick one from the album, crop
 * it round (ClipImageActivity, category 1) and upload it with its thumbnail; or take one of the user's former
 * avatars or one the app offers. The new avatar's URL goes back to the caller as "new_avatar" (request 802).
 */
class AvatarActivity : PictureSettingActivity(R.id.iv_detailedAvatar, R.id.viewChangeAvatarTip, R.mipmap.my_person,
    1, "USER_AVATAR", "new_avatar", "头像已更换") {
    /**
     * The camera writes the photo to this Uri, so onActivityResult reads the picture from here and
     * not from the result intent.
     */
    private var photoUri: Uri? = null
    /**
     * Kept so that reuseAvatar can close the picker once the server accepts the choice.
     */
    private var pickerDialog: AlertDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_avatar

    override fun chooseWay() {
        // Way codes from AvatarSelectDialog: 1 is the camera, 2 the album, 3 the user's former
        // avatars and 4 the app's avatars.
        AvatarSelectDialog(this) { way ->
            when (way) {
                1 -> openCamera()
                2 -> openAlbum()
                3 -> showAvatarPicker(1, "我用过的头像")
                4 -> showAvatarPicker(2, "软件头像")
            }
        }
    }

    private fun openCamera() {
        // An empty MediaStore row gives the camera a content Uri to write the full-size photo
        // into.
        photoUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    /** Uploads the cropped avatar, then its thumbnail under the new avatar's id. */
    override fun upload(path: String, thumbPath: String?) {
        showLoadingDialog("头像上传中...")
        // The avatar counts as changed as soon as the main upload succeeds. The thumbnail is sent
        // afterwards, under the returned item's id. Its reply is ignored, but a failure still
        // shows a toast through answer.
        ApiRequests.changeAvatar(SpUtil.getString("TAG_TOKEN", ""), part(File(path)))
            .observe(this, answer<UserAvatarItem> { item ->
                onPictureChanged(item.avatar)
                val thumb = if (thumbPath.isNullOrEmpty()) null else File(thumbPath)
                if (thumb != null && thumb.exists()) {
                    ApiRequests.uploadAvatarThumbnail(SpUtil.getString("TAG_TOKEN", ""), item.id, part(thumb))
                        .observe(this, answer<UserAvatarItem> {})
                }
            })
    }

    private fun part(file: File) =
        MultipartBody.Part.createFormData("avatar", file.name, RequestBody.create(MediaType.parse("image/*"), file))

    /** groupType 1: the user's former avatars, 2: the app's; a tap makes one the avatar. */
    private fun showAvatarPicker(groupType: Int, title: String) {
        ApiRequests.getSectionAvatarList(SpUtil.getString("TAG_TOKEN", ""), 0, groupType, 1, 100)
            .observe(this, answer<SectionUserAvatarBean> { data ->
                val avatars = data.list.orEmpty()
                if (avatars.isEmpty()) {
                    ToastUtils.showLongCenterToast(this, "暂无可用头像")
                    return@answer
                }
                val entities = ArrayList<MySectionEntity>()
                // The header sits at position 0, ahead of the avatars, so an adapter position
                // indexes entities directly. For example, a tap at position 3 is the third avatar,
                // and a tap on the header does nothing.
                entities.add(MySectionEntity(true, title))
                avatars.forEach { entities.add(MySectionEntity(false, it)) }
                val rv = RecyclerView(this)
                rv.layoutManager = GridLayoutManager(this, 4)
                val adapter = AvatarSectionQuickAdapter(this, entities)
                rv.adapter = adapter
                adapter.setOnItemClickListener { _, _, position ->
                    val entity = entities[position]
                    if (!entity.isHeader) reuseAvatar(entity.getObject() as UserAvatarItem)
                }
                pickerDialog = DialogHelper.create(this, R.style.DefaultDialog, rv, true)
            })
    }

    private fun reuseAvatar(item: UserAvatarItem) {
        ApiRequests.updateUserAvatar(SpUtil.getString("TAG_TOKEN", ""), item.id)
            .observe(this, answer<UserAvatarItem> {
                pickerDialog?.dismiss()
                onPictureChanged(it.avatar)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The base class's onActivityResult has already run and ignores this request code,
            // because it handles only 526 and 528. The camera's path then takes the same crop step
            // as an album pick, which shows a toast if the path is null or the file is missing.
            photoUri?.let { crop(UriUtils.getPathFromUri(this, it)) }
        }
    }

    companion object {
        private const val REQUEST_CAMERA = 527
    }
}
