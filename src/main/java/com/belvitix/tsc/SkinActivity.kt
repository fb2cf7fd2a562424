/*
 * Lets the user switch the app between a black skin and an orange skin and restyles this screen to
 * match. Every path ends in checkSkin: the launching intent's "skin" extra, the skin already
 * stored on the App object, and the two radio buttons. checkSkin saves the chosen drawable id
 * through SpUtils and then tells App which skin is active. Because checkSkin calls findViewById,
 * it relies on the layout from initLayout already being set.
 */
package com.belvitix.tsc

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.belvitix.tsc.tools.SpUtils
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.video.base.App
import com.belvitix.video.base.BaseActivity

class SkinActivity : BaseActivity() {
    /**
     * Set in onCreate from the application object; checkSkin tells it which skin was picked.
     */
    var app: App?=null
    var skin = R.drawable.icon_check_btn_t
    /**
     * Unselected button drawable used on the black skin; check_off_b is the one used on the orange
     * skin.
     */
    var check_off = R.drawable.icon_check_btn_f
    var check_off_b = R.drawable.icon_check_btn_f_black

    override fun initView() {
        // If the extra is missing, this falls back to the black skin's drawable.
        skin = intent.getIntExtra("skin", R.drawable.icon_check_btn_t)
        checkSkin(skin)
    }

    override fun initClickListener() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener { finish() }
        findViewById<RadioButton>(R.id.skin_black_btn).setOnClickListener {
            checkSkin(R.drawable.icon_check_btn_t)
        }
        findViewById<RadioButton>(R.id.skin_org_btn).setOnClickListener {
            checkSkin(R.drawable.icon_check_btn_t_org)
        }
    }

    override fun initData() {
    }

    override fun initLayout(): Int {
       return R.layout.activity_skin
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        app = application as App
        // The stored skin is applied only when App has one. Black maps to icon_check_btn_t and
        // anything else to the orange drawable.
        if(null != app?.skinType){
            checkSkin(if (app?.skinType == app?.SKIN_BLACK) R.drawable.icon_check_btn_t else R.drawable.icon_check_btn_t_org)
        }
        // The status-bar style is set again here so it also matches when skinType is null and
        // checkSkin was not called above.
        if(app?.skinType == app?.SKIN_BLACK){
            StatusBarUtil.setStatusBar(this,false,true)
        }else{
            StatusBarUtil.setStatusBar(this,false,false)
        }

    }

    /**
     * Only icon_check_btn_t picks the black branch; any other id, including an unknown one, gets
     * the orange styling. For example, skin = icon_check_btn_t_org takes the else branch: both
     * buttons get check_off_b, then the orange button shows icon_check_btn_t_org.
     */
    private fun checkSkin(skin:Int) {
        // The drawable id itself is stored, not a skin name, so readers of this key must compare
        // it against the same drawable ids.
        SpUtils.put( "USER_NICKNAME_SKIN",skin)
        if (R.drawable.icon_check_btn_t == skin) {
            Glide.with(this)
                .load(R.mipmap.app_black_bg)
                .into(findViewById<ImageView>(R.id.viewBg))

            StatusBarUtil.setStatusBar(this,false, true)
            findViewById<TextView>(R.id.skinConfigTitle).setTextColor(resources.getColor(R.color.white))
            findViewById<ImageView>(R.id.skinBarBack).setImageResource(R.drawable.write_back)
            // Both buttons are reset to the "off" drawable first, so that only the selected one
            // shows the passed-in drawable afterwards.
            findViewById<RadioButton>(R.id.skin_black_btn).setButtonDrawable(check_off)
            findViewById<RadioButton>(R.id.skin_org_btn).setButtonDrawable(check_off)
            findViewById<RadioButton>(R.id.skin_org_btn).setTextColor(resources.getColor(R.color.white))
            findViewById<RadioButton>(R.id.skin_black_btn).setTextColor(resources.getColor(R.color.white))
            findViewById<RadioButton>(R.id.skin_black_btn).setButtonDrawable(skin)
            app?.setSkinBlack()

        } else {
            Glide.with(this)
                .load(R.mipmap.app_them_org)
                .into(findViewById<ImageView>(R.id.viewBg))
            StatusBarUtil.setStatusBar(this,false, false)
            findViewById<TextView>(R.id.skinConfigTitle).setTextColor(resources.getColor(R.color.black))

            findViewById<ImageView>(R.id.skinBarBack).setImageResource(R.drawable.black_back)
            findViewById<RadioButton>(R.id.skin_black_btn).setButtonDrawable(check_off_b)
            findViewById<RadioButton>(R.id.skin_org_btn).setButtonDrawable(check_off_b)
            findViewById<RadioButton>(R.id.skin_org_btn).setTextColor(resources.getColor(R.color.black))
            findViewById<RadioButton>(R.id.skin_black_btn).setTextColor(resources.getColor(R.color.black))

            findViewById<RadioButton>(R.id.skin_org_btn).setButtonDrawable(skin)
            app?.setSkinOrg()
        }

    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            skin: Int?
        ) {
            val bundle = Bundle()
            val intent =  Intent(context, SkinActivity::class.java)

            // The extra is added only when skin is non-null. Without it, initView uses its black
            // default.
            if (skin != null) {
                bundle.putInt("skin", skin)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(
            context: Context,
            type: String?,
            skin: Int?
        ) {
            val bundle = Bundle()
            val intent =  Intent(context, SkinActivity::class.java)

            // putString also stores a null type, so the key is present even when no type is given.
            bundle.putString("type", type)
            if (skin != null) {
                bundle.putInt("skin", skin)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
