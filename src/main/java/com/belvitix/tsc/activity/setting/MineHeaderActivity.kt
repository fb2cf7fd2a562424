package com.belvitix.tsc.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.ClipImageActivity
import com.belvitix.tsc.adapter.AppHeaderBgListQuickAdapter
import com.belvitix.tsc.adapter.MineHeaderBgListQuickAdapter
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.UriUtils
import com.belvitix.tsc.view.DialogHelper
import com.belvitix.tsc.view.HeaderSelectDialog
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.UserAppHeaderBgItem
import com.solvatec.net.Bean.UserHeaderBgAppBean
import com.solvatec.net.Bean.UserHeaderBgItem
import com.solvatec.net.Bean.UserHeaderBgMineBean
import com.solvatec.net.Bean.UserMineHeaderBgItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import http.HttpHeaders
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The background of the mine tab's header. Changing it (HeaderSelectDialog): pick a local image and crop it
 * (ClipImageActivity, category 2) then upload it; or choose one of the user's former backgrounds or one the app
 * offers. The new background's URL goes back to the caller as "new_bg" (request 801).
 */
class MineHeaderActivity : BaseActivity() {
    private var pickerDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_mine_header

    override fun initData() {
        showHeader(SpUtil.getString("USER_HEADER", ""))
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.viewChangeHeaderTip).setOnClickListener { chooseWay() }
        findViewById<ImageView>(R.id.iv_mineHeader).setOnClickListener { chooseWay() }
    }

    private fun chooseWay() {
        HeaderSelectDialog(this) { way ->
            when (way) {
                1 -> {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    startActivityForResult(intent, REQUEST_ALBUM)
                }
                2 -> showMineHeaders()
                3 -> showAppHeaders()
            }
        }
    }

    private fun showHeader(url: String) {
        val view = findViewById<ImageView>(R.id.iv_mineHeader)
        if (url == "" || url == "null") {
            view.setImageResource(R.mipmap.app_icon_header)
        } else {
            Glide.with(this).load(GlideUrl(url, HttpHeaders.of("User-Agent", "android")))
                .placeholder(R.mipmap.app_icon_header).into(view)
        }
    }

    private fun upload(path: String) {
        val file = File(path)
        val body = MultipartBody.Part.createFormData("header_bg", file.name,
            RequestBody.create(MediaType.parse("image/*"), file))
        showLoadingDialog("背景图上传中...")
        ApiRequests.changeHeaderBg(SpUtil.getString("TAG_TOKEN", ""), body)
            .observe(this, object : ApiObserver<UserHeaderBgItem>() {
                override fun onSuccess(response: Response<UserHeaderBgItem>) {
                    dismissLoadingDialog()
                    response.data?.let { onHeaderChanged(it.header_bg) }
                }

                override fun onFailure(code: Int, msg: String?) {
                    dismissLoadingDialog()
                    ToastUtils.showLongCenterToast(this@MineHeaderActivity, msg)
                }
            })
    }

    /** Opens a picker laid out as layoutId; confirm sets the picked background (its id, 0: none picked). */
    private fun showPicker(layoutId: Int, title: String, adapter: BaseQuickAdapter<*, *>, picked: () -> Int) {
        val view = LayoutInflater.from(this).inflate(layoutId, null)
        view.findViewById<TextView>(R.id.viewHeaderSelectTitle).text = title
        val rv = view.findViewById<RecyclerView>(R.id.viewRecyclerView)
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.adapter = adapter
        view.findViewById<View>(R.id.imHeaderSelectBack).setOnClickListener { pickerDialog?.dismiss() }
        view.findViewById<View>(R.id.imHeaderSelectConfirm).setOnClickListener {
            val id = picked()
            if (id == 0) {
                ToastUtils.showShortCenterToast(this, "请选择背景图")
            } else {
                reuseHeader(id)
            }
        }
        pickerDialog = DialogHelper.create(this, R.style.DefaultDialog, view, true)
    }

    private fun showMineHeaders() {
        ApiRequests.getMineHeaderBgList(SpUtil.getString("TAG_TOKEN", ""), 0)
            .observe(this, object : ApiObserver<UserHeaderBgMineBean>() {
                override fun onSuccess(response: Response<UserHeaderBgMineBean>) {
                    val list = ArrayList<UserMineHeaderBgItem>(response.data?.list.orEmpty())
                    if (list.isEmpty()) {
                        ToastUtils.showLongCenterToast(this@MineHeaderActivity, "还没有用过的背景图")
                        return
                    }
                    val adapter = MineHeaderBgListQuickAdapter(this@MineHeaderActivity, list)
                    adapter.setOnItemClickListener { _, _, position ->
                        list.forEachIndexed { i, item -> item.setSelected(i == position) }
                        adapter.notifyDataSetChanged()
                    }
                    showPicker(R.layout.activity_headerbg_mine_select, "我用过的背景图", adapter) {
                        list.firstOrNull { it.isSelected }?.id ?: 0
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@MineHeaderActivity, msg)
                }
            })
    }

    private fun showAppHeaders() {
        ApiRequests.getAppHeaderBgList(SpUtil.getString("TAG_TOKEN", ""), 0)
            .observe(this, object : ApiObserver<UserHeaderBgAppBean>() {
                override fun onSuccess(response: Response<UserHeaderBgAppBean>) {
                    val list = ArrayList<UserAppHeaderBgItem>(response.data?.list.orEmpty())
                    val adapter = AppHeaderBgListQuickAdapter(this@MineHeaderActivity, list)
                    adapter.setOnItemClickListener { _, _, position ->
                        list.forEachIndexed { i, item -> item.setSelected(i == position) }
                        adapter.notifyDataSetChanged()
                    }
                    showPicker(R.layout.activity_headerbg_app_select, "软件背景图", adapter) {
                        list.firstOrNull { it.isSelected }?.id ?: 0
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@MineHeaderActivity, msg)
                }
            })
    }

    private fun reuseHeader(id: Int) {
        ApiRequests.updateUserHeaderBg(SpUtil.getString("TAG_TOKEN", ""), id)
            .observe(this, object : ApiObserver<UserHeaderBgItem>() {
                override fun onSuccess(response: Response<UserHeaderBgItem>) {
                    pickerDialog?.dismiss()
                    response.data?.let { onHeaderChanged(it.header_bg) }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@MineHeaderActivity, msg)
                }
            })
    }

    private fun onHeaderChanged(url: String) {
        SpUtil.put("USER_HEADER", url)
        showHeader(url)
        val intent = Intent()
        intent.putExtra("new_bg", url)
        setResult(Activity.RESULT_OK, intent)
        ToastUtils.showShortCenterToast(this, "背景图已更换")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_ALBUM -> data?.data?.let {
                val path = UriUtils.getPathFromUri(this, it)
                if (path == null || !File(path).exists()) {
                    ToastUtils.showLongCenterToast(this, "无法读取所选图片")
                } else {
                    val intent = Intent(this, ClipImageActivity::class.java)
                    intent.putExtra("path", path)
                    intent.putExtra("category", 2)
                    startActivityForResult(intent, REQUEST_CLIP)
                }
            }
            REQUEST_CLIP -> {
                val path = data?.getStringExtra("result_path")
                if (path != null && path != "") upload(path)
            }
        }
    }

    companion object {
        private const val REQUEST_ALBUM = 526
        private const val REQUEST_CLIP = 528
    }
}
