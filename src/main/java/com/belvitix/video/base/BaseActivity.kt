/*
 * Base screen that every activity here extends. onCreate sets the layout from getLayoutId, runs
 * the initViews, initData and initListeners hooks in that order, and registers the activity with
 * ActivityStackManager; onDestroy unregisters it. Four dialogs are created lazily on first show
 * and then reused, so each activity has at most one of each kind. Storage access is tracked in
 * grantedStorage, which the permission request, markStorageGranted and the PermissionX checks set.
 * The class also pins the font scale to 1.0 and offers a WeChat share flow that fetches its
 * content from the server.
 */
package com.belvitix.video.base

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.donkingliang.imageselector.utils.ImageSelector
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.TimesBean
import com.solvatec.net.Bean.shareBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.brameza.core.view.ErrorDialog
import com.brameza.core.view.LoadingDialog
import com.brameza.core.view.ProgressDialog
import com.brameza.core.view.UploadingDialog
import com.belvitix.tsc.tools.ActivityStackManager
import com.belvitix.tsc.tools.FileUtils
import com.belvitix.tsc.tools.PermissionHelper
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.WeChatShareUtil
import com.belvitix.tsc.view.WechatShareDialog
import com.permissionx.guolindev.PermissionX
import java.util.Objects

/**
 * Silences warnings for the unused lambda parameters, such as grantedPermissions and
 * deniedPermissions, in the permission callbacks.
 */
@Suppress("UNUSED_PARAMETER")
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: ProgressDialog?=null
    private var uploadingDialog: UploadingDialog?=null

    /**
     * Starts false and is never reset by itself; read through isGrantedStorage.
     */
    private var grantedStorage=false

    /**
     * Intent extra keys kept as constants so callers share the same strings.
     */
    companion object{
        const val INTENT_TYPE = "type"
        const val INTENT_TITLE = "title"
    }
    /**
     * This flag is not updated by itself; markStorageGranted and the permission checks set it.
     */
    fun isGrantedStorage(): Boolean = grantedStorage



    /**
     * 申请读取外部存储权限
     */
    fun requestStoragePermissions(): Boolean {
        // Seeded with the current grant of READ_EXTERNAL_STORAGE; the callback below overwrites it
        // when PermissionX reports the result.
        var hasQuanXian=PermissionX.isGranted(this,android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // Requests three permissions at once; granted is true only when all of them are granted.
        PermissionX.init(this)
            .permissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.INTERNET)
            .request { granted, grantedPermissions, deniedPermissions ->
                if (granted) {
                    // Sets the flag, prepares FileUtils defaults and fires the onPermissionGranted
                    // hook.
                    markStorageGranted()
                    hasQuanXian=true
                } else {
                    // On any denial, shows an alert telling the user to enable the storage
                    // permission manually on the app's details page in settings.
                    PermissionHelper.getInstance().showSettingsAlert(this@BaseActivity,
                        "缺少必要读写储存权限，请到「淘素材」应用详情页面，在“权限管理”中手动开启。")
                    hasQuanXian=false
                }
            }
        return hasQuanXian
    }

    /**
     * 关闭错误提示框
     */
    fun dismissErrorDialog() {
        // Any exception from dismissing is printed and swallowed, so callers never fail here; the
        // other dismiss methods follow the same pattern.
        try {
            // Null means the dialog was never shown, so there is nothing to close.
            if (errorDialog != null) {
                if (errorDialog!!.isShowing) {
                    errorDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭加载提示框
     */
    fun dismissLoadingDialog() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog!!.isShowing) {
                    loadingDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭加载提示框
     */
    fun dismissReminderDialog() {
        try {
            if (reminderDialog != null) {
                if (reminderDialog!!.isShowing) {
                    reminderDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭上传提示框
     */
    fun dismissUploadingDialog() {
        try {
            if (uploadingDialog != null) {
                if (uploadingDialog!!.isShowing) {
                    uploadingDialog!!.dismiss()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取布局
     */
    abstract fun getLayoutId(): Int

    /**
     * 设置toolbar
     */
    fun setupToolbar(mToolbar: Toolbar) {
        // The title is cleared and title display is disabled, so the bar shows no title text.
        mToolbar.title = ""
        setSupportActionBar(mToolbar)
        //设置返回按钮
        Objects.requireNonNull(supportActionBar)!!.setDisplayShowTitleEnabled(false);
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The back arrow finishes this activity directly.
        mToolbar.setNavigationOnClickListener {
            finish()
        }

    }

    /**
     * 错误提示框
     */
    private var errorDialog: ErrorDialog?=null
    /**
     * 加载提示框
     */
    private var reminderDialog: LoadingDialog?=null
    /**
     * 初始化视图
     */
    open fun initViews() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 初始化监听器
     */
    open fun initListeners() {}

    /**
     * 展示错误提示框
     */
    fun showErrorDialog(msg: String?) {
        // Created on first use and kept for later calls, so repeated calls reuse one dialog.
        if (errorDialog == null) {
            errorDialog = ErrorDialog(this)
        }
        // Local copy so the remaining lines need no further null assertions.
        val errorDialog=this.errorDialog!!
        errorDialog.setMessage(msg)
        // If the dialog is already visible, only its message changes.
        if (!errorDialog.isShowing) {
            errorDialog.show()
        }
    }

    /**
     * 展示错误提示框自动关闭
     */
    fun showErrorDialogAutoDismiss(msg: String?, delayMillis: Int) {
        var delayMillis = delayMillis
        // Zero selects the 2500 ms default; any other value is used as given. For example,
        // delayMillis 0 closes the dialog after 2500 ms, and 800 closes it after 800 ms.
        if(delayMillis==0){
            delayMillis=2500
        }
        if (errorDialog == null) {
             errorDialog = ErrorDialog(this)
        }
        val errorDialog=this.errorDialog!!
        errorDialog.setMessage(msg)
        if (!errorDialog.isShowing) {
            errorDialog.show()
        }

        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, normally the main thread.
        Handler().postDelayed({
            dismissErrorDialog()
        }, delayMillis.toLong())
    }
    /**
     * 展示加载提示框
     */
    fun showLoadingDialog(msg: String?) {
        if (loadingDialog == null) {
            // This field holds a ProgressDialog, while the reminder methods use LoadingDialog; the
            // names are crossed.
            loadingDialog = ProgressDialog(this)

        }
        val loadingDialog=this.loadingDialog!!
        loadingDialog.setMessage(msg)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
    }

    /**
     * 展示加载提示框
     */
    fun showReminderDialog(msg: String?) {
        // Uses LoadingDialog, not the ProgressDialog behind showLoadingDialog.
        if (reminderDialog == null) {
            reminderDialog = LoadingDialog(this)

        }
        val reminderDialog=this.reminderDialog!!
        reminderDialog.setMessage(msg)
        if (!reminderDialog.isShowing) {
            reminderDialog.show()
        }
    }

    /**
     * Same flow as showErrorDialogAutoDismiss, applied to the reminder dialog: zero gives 2500 ms.
     */
    fun showReminderDialogAutoDismiss(msg: String?, delayMillis: Int) {
        var delayMillis = delayMillis
        if(delayMillis==0){
            delayMillis=2500
        }
        if (reminderDialog == null) {
            reminderDialog = LoadingDialog(this)
        }
        val reminderDialog=this.reminderDialog!!
        reminderDialog.setMessage(msg)
        if (!reminderDialog.isShowing) {
            reminderDialog.show()
        }

        Handler().postDelayed({
            dismissReminderDialog()
        }, delayMillis.toLong())
    }

    /**
     * Has no timed close; it stays up until dismissUploadingDialog is called.
     */
    fun showUploadingDialog(msg: String?) {
        if (uploadingDialog == null) {
            uploadingDialog = UploadingDialog(this)
        }
        val uploadingDialog=this.uploadingDialog!!
        uploadingDialog.setMessage(msg)
        if (!uploadingDialog.isShowing) {
            uploadingDialog.show()
        }
    }

    /**
     * 分享到微信
     */
    fun showShareDialog(){
        // Share info is fetched only when the dialog invokes its callback; the callback's value it
        // is passed unchanged as shareWebPage's last argument.
        WechatShareDialog(this){
            // Observed with this activity as the owner of the request's result.
            ApiRequests.getShareInfo().observe(this, object : ApiObserver<shareBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    // Failure shows the server's message as a toast and does not share.
                    ToastUtils.show(this@BaseActivity, msg)
                }

                override fun onSuccess(response: Response<shareBean>) {
                    // Missing data ends the flow silently, which is what makes the later non-null
                    // assertions hold.
                    if (response.data == null) return
                    // 在子线程中执行分享
                    object : Thread() {
                        override fun run() {
                            super.run()
                            // Runs on the new background thread, not the main thread, with the
                            // link, title, intro and image fields from the response.
                            WeChatShareUtil.shareWebPage(
                                this@BaseActivity,
                                response.data!!.app_share_link,
                                response.data!!.app_share_title,
                                response.data!!.app_share_intro,
                                response.data!!.app_share_image,
                                it)
                        }
                    }.start()
                }
            })
        }

    }

    /**
     * 屏蔽系统字体大小调整对APP的影响
     */
    override fun getResources(): Resources {
        // Every read resets fontScale to 1.0, so the system font size setting does not change text
        // sizes; for example, a scale of 1.3 is written back as 1.0. The configuration is
        // rewritten only when the scale differs.
        val resources = super.getResources()
        resources?.let{res->
            val config = res.configuration
            if (config.fontScale != 1.0f) {
                config.fontScale = 1.0f
                res.updateConfiguration(config, res.displayMetrics)
            }
        }

        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set before initViews so its views exist when the hooks run; subclasses
        // override the hooks rather than onCreate.
        setContentView(getLayoutId())
        initViews()
        initData()
        initListeners()
        // Registered after the init hooks finish and removed again in onDestroy.
        ActivityStackManager.getInstance().push(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityStackManager.getInstance().removeActivity(this)
    }

    /**
     * The flag is set before setupDefaults and the hook run, so overrides that call
     * isGrantedStorage already see true.
     */
    fun markStorageGranted() {
        grantedStorage = true
        FileUtils.setupDefaults()
        onPermissionGranted()
    }

    /** Storage access was just granted (after the app's own request). */
    fun onStoragePermissionGranted() = markStorageGranted()

    /** Called once storage access is granted; screens that need to react override it. */
    open fun onPermissionGranted() {}

    fun checkStoragePermission() {
        // Refreshes the flag from the current grant only; unlike markStorageGranted it can set
        // false and fires no hook.
        grantedStorage = PermissionX.isGranted(this,android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun openImageSelectorIfGranted() {
        // Same refresh, then preloads the image selector only when read access is granted.
        grantedStorage = PermissionX.isGranted(this,android.Manifest.permission.READ_EXTERNAL_STORAGE)
        if (grantedStorage) {
            ImageSelector.preload(this)
        }
    }

    fun loadDesTimes() {
        // Sends a "dec" change of 1 with the stored token, or an empty string if none is stored;
        // both callbacks ignore the result.
        ApiRequests.changeTimes(SpUtil.getString("TAG_TOKEN", ""), "dec", 1)
            .observe(this, object : ApiObserver<TimesBean?>() {
                override fun onFailure(code: Int, msg: String?) {}

                override fun onSuccess(response: Response<TimesBean?>) {}
            })


    }


    fun requestCameraPermission() :Boolean{
        // Works like requestStoragePermissions for CAMERA plus WRITE_EXTERNAL_STORAGE, but leaves
        // grantedStorage untouched.
        var hasCameraPermission = PermissionX.isGranted(this,android.Manifest.permission.CAMERA)
        PermissionX.init(this).permissions(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE).request { granted, grantedPermissions, deniedPermissions ->
            hasCameraPermission=granted
        }
        return hasCameraPermission
    }



}
