/*
 * Header-background version of PictureSettingActivity, with crop category 2, the stored key
 * "USER_HEADER" and the result extra "new_bg". A new background comes only from the album. The
 * base class crops it and calls upload, which sends it without a thumbnail. Former and app
 * backgrounds are fetched as lists and shown in one grid picker dialog. There a tap marks one item
 * as selected, and confirm sends that item's id to updateUserHeaderBg. Every route ends in
 * onPictureChanged with the reply's header_bg.
 */
package com.belvitix.tsc.activity.setting

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.adapter.AppHeaderBgListQuickAdapter
import com.belvitix.tsc.adapter.MineHeaderBgListQuickAdapter
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.view.DialogHelper
import com.belvitix.tsc.view.HeaderSelectDialog
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.UserHeaderBgAppBean
import com.solvatec.net.Bean.UserHeaderBgItem
import com.solvatec.net.Bean.UserHeaderBgMineBean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The background of the mine tab's header. Changing it (HeaderSelectDialog): pick a local image and crop it
 * (ClipImageActivity, category 2) then upload it; or choose one of the user's former backgrounds or one the app
 * offers. The new background's URL goes back to the caller as "new_bg" (request 801).
 */
class MineHeaderActivity : PictureSettingActivity(R.id.iv_mineHeader, R.id.viewChangeHeaderTip, R.mipmap.app_icon_header,
    2, "USER_HEADER", "new_bg", "背景图已更换") {
    /**
     * Kept so that the picker's back button and a confirmed choice can close it.
     */
    private var pickerDialog: AlertDialog? = null

    override fun getLayoutId(): Int = R.layout.activity_mine_header

    override fun chooseWay() {
        // Way codes from HeaderSelectDialog: 1 is the album, 2 the user's former backgrounds and 3
        // the app's backgrounds.
        HeaderSelectDialog(this) { way ->
            when (way) {
                1 -> openAlbum()
                // For former backgrounds, a null or empty list only shows a toast. Way 3 opens the
                // picker even when its list is empty.
                2 -> ApiRequests.getMineHeaderBgList(SpUtil.getString("TAG_TOKEN", ""), 0)
                    .observe(this, answer<UserHeaderBgMineBean> { data ->
                        if (data.list.isNullOrEmpty()) {
                            ToastUtils.showLongCenterToast(this, "还没有用过的背景图")
                        } else {
                            showPicker(R.layout.activity_headerbg_mine_select, "我用过的背景图",
                                MineHeaderBgListQuickAdapter(this, ArrayList(data.list)))
                        }
                    })
                3 -> ApiRequests.getAppHeaderBgList(SpUtil.getString("TAG_TOKEN", ""), 0)
                    .observe(this, answer<UserHeaderBgAppBean> { data ->
                        showPicker(R.layout.activity_headerbg_app_select, "软件背景图",
                            AppHeaderBgListQuickAdapter(this, ArrayList(data.list.orEmpty())))
                    })
            }
        }
    }

    override fun upload(path: String, thumbPath: String?) {
        val file = File(path)
        // Sent in the form field "header_bg"; thumbPath is not used here.
        val body = MultipartBody.Part.createFormData("header_bg", file.name,
            RequestBody.create(MediaType.parse("image/*"), file))
        showLoadingDialog("背景图上传中...")
        ApiRequests.changeHeaderBg(SpUtil.getString("TAG_TOKEN", ""), body)
            .observe(this, answer<UserHeaderBgItem> { onPictureChanged(it.header_bg) })
    }

    /** Opens a picker laid out as layoutId over the adapter's backgrounds; confirm sets the one tapped last. */
    private fun <I : UserHeaderBgItem> showPicker(layoutId: Int, title: String, adapter: BaseQuickAdapter<I, *>) {
        // The selection is kept on the items themselves, so confirm reads it back from the
        // adapter's own list. The type parameter lets the former and app adapters share this
        // dialog.
        val list = adapter.data
        adapter.setOnItemClickListener { _, _, position ->
            list.forEachIndexed { i, item -> item.setSelected(i == position) }
            adapter.notifyDataSetChanged()
        }
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        view.findViewById<TextView>(R.id.viewHeaderSelectTitle).text = title
        val rv = view.findViewById<RecyclerView>(R.id.viewRecyclerView)
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.adapter = adapter
        view.findViewById<View>(R.id.imHeaderSelectBack).setOnClickListener { pickerDialog?.dismiss() }
        view.findViewById<View>(R.id.imHeaderSelectConfirm).setOnClickListener {
            // The first selected item is used. With nothing selected, confirm only shows a toast
            // and the dialog stays open.
            val picked = list.firstOrNull { it.isSelected }
            if (picked == null) {
                ToastUtils.showShortCenterToast(this, "请选择背景图")
            } else {
                ApiRequests.updateUserHeaderBg(SpUtil.getString("TAG_TOKEN", ""), picked.id)
                    .observe(this, answer<UserHeaderBgItem> {
                        pickerDialog?.dismiss()
                        onPictureChanged(it.header_bg)
                    })
            }
        }
        pickerDialog = DialogHelper.create(this, R.style.DefaultDialog, view, true)
    }
}
