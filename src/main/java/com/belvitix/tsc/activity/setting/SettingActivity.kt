/*
 * Serves as the settings screen: each row's click listener sends the user to agreement pages,
 * sub-settings, profile editing, customer support, logout, account deletion or an update check.
 * The only state shared across callbacks is isChanged, which onActivityResult sets from the
 * profile screen's reply; the back button and onKeyDown hand it back to the caller as an
 * "is_changed" result extra. Logout and account deletion both write "UserNotLogin" under
 * "LoginSatus" and post "1" on the "LOGIN_OUT" bus channel before leaving the screen. Account
 * deletion runs only after two confirmation dialogs and a successful server call made with the
 * stored token.
 */
package com.belvitix.tsc.activity.setting

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import com.king.app.updater.AppUpdater
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.UpDataBean
import com.solvatec.net.Bean.UserBeanItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.LiveDataBus
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.LoginActivity
import com.belvitix.tsc.activity.SplashActivity
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.FileHelper
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.view.AddWxDialog
import com.belvitix.tsc.view.DeleteConfirmDialog
import com.belvitix.tsc.view.DeleteItemConfirmDialog
import com.belvitix.tsc.view.UpdateDialog
import com.belvitix.video.base.BaseActivity
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : BaseActivity() {
    // Starts false and is only ever raised to true, in onActivityResult. Once true it stays true
    // for the life of this activity, so any later exit reports the change.
    private var isChanged = false

    override fun initViews() {}
    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initData() {}
    override fun initListeners() {
        // The three agreement rows open the same activity and differ only in the title string
        // passed to AgreementActivity.launch.
        viewFW.setOnClickListener {
            AgreementActivity.launch(this, "服务协议")
        }
        viewYs.setOnClickListener {
            AgreementActivity.launch(this, "隐私政策")
        }
        viewRules.setOnClickListener {
            AgreementActivity.launch(this, "社区规范")
        }
        viewPersonality.setOnClickListener {
            startActivity(Intent(this, SettingPersonalityActivity::class.java))
        }
        viewPrivacy.setOnClickListener {
            startActivity(Intent(this, SettingPrivacyActivity::class.java))
        }
        viewBanben.setOnClickListener {
            BanBenActivity.start(this)
        }
        viewProfile.setOnClickListener {
            // Started for a result under UPDATE_PROFILE_REQ so onActivityResult can read the
            // profile screen's "is_changed" flag.
            startActivityForResult(Intent(this, ProfileActivity::class.java), UPDATE_PROFILE_REQ)
        }
        viewFeedBack.setOnClickListener {
            // The clipboard is written before the login check, so the text is copied even when the
            // user is sent to login instead.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("客服微信", "helpdesk_wx")
            clipboard.setPrimaryClip(clip)
            if (AuthorityUtil.isLoggedIn()){
                AddWxDialog.showAddWxDialog(
                    this@SettingActivity,
                    "联系微信客服"
                ) {
                    val packageManager = packageManager
                    var intent =
                        packageManager?.getLaunchIntentForPackage("com.tencent.mm")
                    // 打开微信的启动界面
                    val launcher = Intent(Intent.ACTION_MAIN)
                    // Builds a fresh MAIN/LAUNCHER intent that takes only the component of the
                    // package's launch intent. NEW_TASK starts that app in its own task.
                    launcher.addCategory(Intent.CATEGORY_LAUNCHER)
                    launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    launcher.component = intent?.component
                    startActivity(launcher)

                    ToastUtils.showLongCenterToast(
                        this@SettingActivity,
                        "已复制"
                    );
                }
            }else{
                LoginActivity.startLogin(
                    this@SettingActivity,
                    false
                )
            }
        }
        viewTc.setOnClickListener {
            // Logout is purely local: the stored status is overwritten and listeners on
            // "LOGIN_OUT" are notified, with no server request.
            SpUtil.put(
                "LoginSatus",
                "UserNotLogin"
            )
            LiveDataBus.get().with("LOGIN_OUT").setValue("1")
            ToastUtils.showShortCenterToast(
                this@SettingActivity,
                "已退出登录！"
            );
            LoginActivity.startLogin(
                this@SettingActivity,
                true
            )
            this@SettingActivity.finish()
        }
        viexExit.setOnClickListener {
            if (AuthorityUtil.isLoggedIn()){
                // Two dialogs must be confirmed in sequence; the request is only built inside the
                // inner dialog's callback.
                DeleteItemConfirmDialog.show(this,"请确认是否注销账户","注消后，你的所有信息与权益将被清空！") {
                    DeleteConfirmDialog.show(this,"注销账户") {
                        // Sends the token saved under "TAG_TOKEN", or an empty string if none is
                        // stored. The reply is observed with this activity as lifecycle owner.
                        ApiRequests.deleteSet(
                            SpUtil.getString("TAG_TOKEN","")
                        ).observe(this, object : ApiObserver<UserBeanItem>() {
                            override fun onFailure(code: Int, msg: String?) {
                                ToastUtils.showShortCenterToast(
                                    this@SettingActivity,
                                    "网络/登录状态异常，请检查网络连接，'退出登录’->重新‘登录’后再试！"
                                )
                            }

                            // Repeats the logout steps and also sets FIRST_COME_APP and
                            // ACCOUNT_CANCEL to true before returning to the splash screen with
                            // true.
                            override fun onSuccess(response: Response<UserBeanItem>) {
                                SpUtil.put(
                                    "LoginSatus",
                                    "UserNotLogin"
                                )
                                LiveDataBus.get().with("LOGIN_OUT").setValue("1")
                                ToastUtils.showShortCenterToast(
                                    this@SettingActivity,
                                    "已注销账户！"
                                );
                                SpUtil.put(
                                    "FIRST_COME_APP",
                                    true
                                )
                                SpUtil.put("ACCOUNT_CANCEL",true)
                                SplashActivity.launch(this@SettingActivity,true)
                                this@SettingActivity.finish()
                            }

                        })
                    }
                }
            }else{
                // A user who is not logged in skips the dialogs and goes to the splash screen with
                // false.
                SplashActivity.launch(this,false)
            }
        }

        imBack.setOnClickListener {
            // When a profile change was recorded, the result intent is set before the activity
            // closes, so the caller sees RESULT_OK with "is_changed" true.
            if (isChanged) {
                val intent = Intent()
                intent.putExtra(
                    "is_changed",
                    isChanged
                )
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            finish()
        }
        viewBb.setOnClickListener {
            //获取新版本
               ApiRequests.checkAppVersion().observe(this, object : ApiObserver<UpDataBean>() {
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@SettingActivity, msg)
                }

                override fun onSuccess(response: Response<UpDataBean>) {
                    val data = response.data
                    // Compares the server's an_version with the installed version code. For
                    // example, a server value of 12 against an installed 11 shows the dialog after
                    // a 200 ms delay; 11 against 11 only shows the no-new-version toast.
                    if (data.an_version > FileHelper.getVersionCode(this@SettingActivity)) {
                        //有新版本
                        Handler().postDelayed({
                            showUpdateDialog(response.data)
                        }, 200)
                    } else {
                        ToastUtils.showShortCenterToast(this@SettingActivity,"暂无新版本！")
                    }
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass. A false extra is ignored, so it never clears an earlier
        // true.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == UPDATE_PROFILE_REQ) {
            val changed = data.getBooleanExtra(
                "is_changed",
                false
            )
            if (changed) {
                isChanged = changed
            }
        }
    }

    // The result is set before super handles the key, so a key that closes the activity still
    // returns the flag. Returning super's value leaves the key's normal handling unchanged.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isChanged) {
            val intent = Intent()
            intent.putExtra(
                "is_changed",
                isChanged
            )
            setResult(Activity.RESULT_OK, intent)
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * 803 only has to match between the profile launch and the check in onActivityResult.
         */
        private const val UPDATE_PROFILE_REQ = 803
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the base setup, the screen is locked to portrait and the status bar style is
        // applied.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtil.setStatusBar(this, false, false)
    }

    override fun onPermissionGranted() {
    }

    private fun showUpdateDialog(response: UpDataBean) {
        // Confirming the dialog starts AppUpdater on the server's download link and tells the user
        // the upgrade runs in the background.
        UpdateDialog(this,response.an_desc) {
            //后台升级
            AppUpdater(this,response.an_download_link).start()
            ToastUtils.showLongCenterToast(this,"后台升级中！")
        }
    }
}
