/*
 * Shows and edits a user profile screen: avatar, background image, nickname, self-introduction,
 * gender, birthday, area and school. restoreFromCache fills the views from SpUtil cache keys, and
 * loadProfile can repaint them from the server reply. Each edit starts at a dialog, a picker or
 * another activity and ends in an ApiRequests call. Its successful reply updates the matching
 * view, writes the value back under the same cache key and raises isChanged. initViews must fill
 * the area lists before the area picker is built over them. The isChanged flag goes back to the
 * caller as the is_changed extra when the screen is left through the back row or a key press.
 */
package com.belvitix.tsc.activity.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import com.solvatec.net.Bean.ProvinceBean
import com.solvatec.net.Bean.UserAreaItem
import com.solvatec.net.Bean.UserBirthdayItem
import com.solvatec.net.Bean.UserGenderItem
import com.solvatec.net.Bean.UserNicknameItem
import com.solvatec.net.Bean.UserProfileItem
import com.solvatec.net.Bean.UserSchoolItem
import com.solvatec.net.Bean.UserSelfIntroItem
import com.solvatec.net.ApiRequests
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.DateUtil
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.view.GenderSelectDialog
import com.belvitix.tsc.view.NicknameDialog
import com.belvitix.tsc.view.SelfIntroDialog
import com.belvitix.video.base.BaseActivity

import com.belvitix.tsc.R.id

import com.bumptech.glide.load.model.LazyHeaders

import java.text.NumberFormat
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class ProfileActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    /**
     * Built once by initBirthdayPicker and null until then. onBirthdayClick checks for null before
     * showing it, so a tap on the birthday row before initViews has run does nothing.
     */
    private var mBirthDatePickerView: TimePickerView? = null
    /**
     * First column of the area picker. initProvinceData adds 144 entries whose ids equal their
     * positions, 0 to 143. saveArea looks up the picked entry by the picker's first index and
     * reads its pickerViewText.
     */
    private val options1Items: ArrayList<ProvinceBean> = ArrayList<ProvinceBean>()
    /**
     * Second column of the area picker, matched to options1Items by index: entry n holds the
     * choices shown under first-level entry n. Entries 34 to 143 all refer to one shared list that
     * holds a single empty string. saveArea reads that empty string as having no second level.
     */
    private val options2Items: ArrayList<ArrayList<String>> = ArrayList<ArrayList<String>>()
    /**
     * Content Uri that openCamera creates and passes to the camera app as its output target. It is
     * replaced on every openCamera call and stays null until the first call.
     */
    private var photoUri: Uri? = null
    /**
     * Raised by every successful save whose reply differs from the view, by each successful
     * birthday save, and by a non-empty avatar or background result. It is never reset.
     * onBackClick and onKeyDown send it back as the is_changed extra.
     */
    private var isChanged: Boolean = false

    /**
     * Opens the dialog with the intro currently on screen as its starting text. The text the
     * dialog hands to its callback goes to saveSelfIntro.
     */
    private fun onSelfIntroClick(view: View?) {
        SelfIntroDialog(
            this, findViewById<TextView>(id.tv_selfIntro).text.toString()
        ) { newSelfIntro ->
            saveSelfIntro(
                newSelfIntro
            )
        }
    }

    /**
     * An empty string is dropped with no request and no message. On success, the self_intro
     * returned by the server, not the typed text, is what goes into the view and the USER_INTRO
     * cache.
     */
    private fun saveSelfIntro(selfIntro: String) {
        if (selfIntro != "") {
            ApiRequests.setSelfIntro2(SpUtil["TAG_TOKEN", ""], selfIntro)
                .observe(this, object : ApiObserver<UserSelfIntroItem>() {
                    override fun onSuccess(response: Response<UserSelfIntroItem>) {
                        // A successful reply that carries no data leaves the view, the cache and
                        // isChanged as they were.
                        if (response.data != null) {
                            if (findViewById<TextView>(id.tv_selfIntro).text != null) {
                                val intro = findViewById<TextView>(id.tv_selfIntro)
                                    .text
                                // Nothing is written when the displayed text already equals the
                                // returned value, so isChanged rises only when the shown intro
                                // really changes. Example: saving the same intro twice updates the
                                // view, the cache and the flag only the first time.
                                if (intro != response.data.self_intro) {
                                    findViewById<TextView>(id.tv_selfIntro)
                                        .setText(response.data.self_intro)
                                    SpUtil.put("USER_INTRO", response.data.self_intro)
                                    isChanged = true
                                }
                            }
                        }
                    }

                    // On failure the server's message is shown in a long centered toast, and the
                    // view keeps its previous text.
                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showLongCenterToast(this@ProfileActivity, msg)
                    }
                })
        }
    }

    /**
     * The dialog reports the choice as an Int, and saveGender accepts only 1, 2 or 3.
     */
    private fun onGenderClick(view: View?) {
        GenderSelectDialog(this) { i ->
            saveGender(
                i
            )
        }
    }

    private fun saveGender(gender: Int) {
        // Any other value, such as 0, is ignored with no request and no message. Kotlin's infix
        // `or` on Booleans evaluates both sides, which gives the same result as || for these plain
        // comparisons.
        if ((gender == 1) or (gender == 2) or (gender == 3)) {
            ApiRequests.setGender2(SpUtil["TAG_TOKEN", ""], gender)
                .observe(this, object : ApiObserver<UserGenderItem>() {
                    override fun onSuccess(response: Response<UserGenderItem>) {
                        if (response.data != null) {
                            if (findViewById<TextView>(id.tv_gender).text != null) {
                                val sex = findViewById<TextView>(id.tv_gender).text
                                // The reply carries sex as text. That text, not the Int that was
                                // sent, is compared, displayed and cached under USER_SEX.
                                if (sex != response.data.sex) {
                                    findViewById<TextView>(id.tv_gender)
                                        .text = response.data.sex
                                    // Switches from the gray color that loadProfile and
                                    // restoreFromCache use for an unset gender to black, which
                                    // those methods use for a filled value.
                                    findViewById<TextView>(id.tv_gender).setTextColor(
                                        resources.getColor(R.color.black)
                                    )
                                    SpUtil.put("USER_SEX", response.data.sex)
                                    isChanged = true
                                }
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showLongCenterToast(this@ProfileActivity, msg)
                    }
                })
        }
    }

    private fun onBirthdayClick(view: View?) {
        // The picker does not exist until initBirthdayPicker runs; without this check a tap would
        // dereference null.
        if (mBirthDatePickerView != null) {
            mBirthDatePickerView!!.show()
        }
    }

    private fun onSchoolClick(view: View?) {
        val myIntent = Intent(this, SearchSchoolActivity::class.java)
        // The picked school comes back through onActivityResult under this request code, as the
        // school_name extra. It is sent to the server there, not here.
        startActivityForResult(myIntent, 806)
    }

    /**
     * Always finishes with RESULT_OK and always sets the is_changed extra, even when it is false.
     * The caller therefore learns whether anything changed from the extra, not from the result
     * code.
     */
    private fun onBackClick(view: View?) {
        val intent = Intent()
        intent.putExtra("is_changed", isChanged)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds a two-column options picker over the two area lists and connects the area row to it.
     * Confirming a choice calls saveArea with the picked indexes. The picker also passes a third
     * index, which saveArea does not use.
     */
    private fun initAreaPicker() {
        var pvOptions: OptionsPickerView? = null
        // When resources is null no picker is built and pvOptions stays null. The later `?.` calls
        // then skip setPicker and show, so a tap on the area row does nothing.
        if (resources != null) {
            // setSelectOptions(0, 1) opens the picker on the first first-level entry and that
            // entry's second item. setOutSideCancelable(false) keeps a tap outside the picker from
            // closing it.
            pvOptions = OptionsPickerBuilder(
                this
            ) { options1, options2, options3, v ->
                saveArea(
                    options1, options2, options3, v
                )
            }
                .setOutSideCancelable(false)
                .setTitleText("\u9009\u62e9\u57ce\u5e02")
                .setTitleSize(16)
                .setCancelColor(R.color.black)
                .setSubmitColor(R.color.black)
                .setSubCalSize(16)
                .setContentTextSize(20)
                .setDividerColor(resources.getColor(R.color.pickerview_divider_color))
                .setSelectOptions(0, 1)
                .setTextColorCenter(R.color.them_whiteground_graytab)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOptionsSelectChangeListener { options1, option2, options3 ->
                    onAreaOptionsSelected(
                        options1, option2, options3
                    )
                }
                .build()
        }
        // Both lists must already be filled here, which initViews ensures by calling
        // initProvinceData first. The picker pairs them by index, so options2Items needs an entry
        // for every position in options1Items.
        pvOptions?.setPicker(options1Items, options2Items)
        // The area row's listener is set here rather than in initListeners because it needs the
        // local pvOptions.
        findViewById<RelativeLayout>(id.viewPlace).setOnClickListener { view ->
            onAreaClick(
                pvOptions, view
            )
        }
    }

    /**
     * Joins the first-level name and the second-level name with a middle dot. When the second
     * level is the empty string, only the first-level name is sent. Example: options1 = 0 and
     * options2 = 5 give "北京·海淀". options1 = 34 hits the shared one-item list, options2 is 0, and
     * the address is just "美国".
     */
    private fun saveArea(options1: Int, options2: Int, options3: Int, view: View?) {
        val tx = options1Items[options1].pickerViewText
        var address = tx
        // Both indexes come from the picker built over these same lists, so they stay within the
        // lists' bounds.
        if (options2Items[options1][options2] != "") {
            address = "$address·${options2Items[options1][options2]}"
        }
        ApiRequests.setArea2(SpUtil["TAG_TOKEN", ""], address)
            .observe(this, object : ApiObserver<UserAreaItem>() {
                override fun onSuccess(response: Response<UserAreaItem>) {
                    if (response.data != null) {
                        if (findViewById<TextView>(id.tv_place).text != null) {
                            val area = findViewById<TextView>(id.tv_place)
                                .text
                            // As with the other fields, the view, the USER_AREA cache and
                            // isChanged are updated only when the server's area differs from the
                            // text on screen.
                            if (area != response.data.area) {
                                findViewById<TextView>(id.tv_place)
                                    .text = response.data.area
                                SpUtil.put("USER_AREA", response.data.area)
                                isChanged = true
                            }
                        }
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showLongCenterToast(this@ProfileActivity, msg)
                }
            })
    }

    private fun onAreaClick(pvOptions: OptionsPickerView?, view: View) {
        pvOptions?.show()
    }

    private fun onAreaOptionsSelected(options1: Int, option2: Int, options3: Int) {
    }

    /**
     * Fetches the whole profile and repaints every field from the reply. It counts how many fields
     * are filled and shows that as a share of ten. Unlike the save methods it writes nothing into
     * SpUtil, so the cached values stay as they were.
     */
    private fun loadProfile() {
        ApiRequests.getUserProfile2(SpUtil["TAG_TOKEN", ""]).observe(this,
            object : ApiObserver<UserProfileItem>() {
                override fun onSuccess(response: Response<UserProfileItem>) {
                    // A reply without data leaves every view as it is, including the completion
                    // percentage.
                    if (response.data == null) return
                    // avatar is the default image path. When avatar_id is non-zero, uri replaces
                    // it, unless uri is empty or the literal text "null". This class treats "null"
                    // text everywhere the same as an empty value.
                    var path = response.data.avatar
                    if (response.data.avatar_id != 0){
                        val strAdd = response.data.uri
                        if (strAdd != ""){
                            if (strAdd != "null"){
                                path = strAdd
                            }
                        }
                    }
                    // Every image request sends User-Agent "android".
                    var strUrl = GlideUrl(
                        path,
                        LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                    )
                    // The app icon is shown while the image loads. The view is cast to
                    // ShapeableImageView, so the layout must declare iv_authImg with that type or
                    // the cast throws.
                    val dp = Glide.with(this@ProfileActivity).load(strUrl).placeholder(R.mipmap.app_icon)
                    dp.into(findViewById<View>(id.iv_authImg) as ShapeableImageView)
                    // The avatar is counted whether or not a custom image was found, so the
                    // percentage never starts below 10%.
                    var numOfInfo = 1 // Avatar counts

                    // The nickname is counted and shown only when it is neither empty nor the text
                    // "null".
                    if (response.data.nickname != ""){
                        if (response.data.nickname != "null"){
                            findViewById<TextView>(id.tv_userName).text = response.data.nickname
                            numOfInfo += 1 //nickname counts(1)
                        } else {
                            findViewById<TextView>(id.tv_gender).text = "待完善"
                        }
                    } else {
                        findViewById<TextView>(id.tv_gender).text = "待完善"
                    }

                    /* Background image */
                    if (response.data.header_bg != null){
                        // header_bg is checked for null, empty and "null" in turn. Any of the
                        // three shows the tv_background prompt in place of the image view, and
                        // only a real value adds to the count.
                        if (response.data.header_bg != ""){
                            if (response.data.header_bg != "null"){
                                findViewById<TextView>(id.tv_background).visibility = View.GONE
                                findViewById<ImageView>(id.iv_background).visibility = View.VISIBLE
                                var strUrl = GlideUrl(
                                    response.data.header_bg,
                                    LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                                )
                                // RoundedCorners(10) rounds the image corners with a 10-pixel
                                // radius before Glide puts it into the view.
                                Glide.with(this@ProfileActivity).load(strUrl)
                                    .apply(
                                        RequestOptions().transform(RoundedCorners(10))
                                    ).into(findViewById<ImageView>(id.iv_background))
                                numOfInfo += 1 //Background image count
                            } else {
                                findViewById<TextView>(id.tv_background).visibility = View.VISIBLE
                                findViewById<ImageView>(id.iv_background).visibility = View.GONE
                            }
                        } else {
                            findViewById<TextView>(id.tv_background).visibility = View.VISIBLE
                            findViewById<ImageView>(id.iv_background).visibility = View.GONE
                        }
                    } else {
                        findViewById<TextView>(id.tv_background).visibility = View.VISIBLE
                        findViewById<ImageView>(id.iv_background).visibility = View.GONE
                    }

                    /* Self intro */
                    if (response.data.self_intro != "" && response.data.self_intro != "null") {
                        // A filled intro is drawn in black. An empty one gets its own prompt text
                        // in gray, not the shared placeholder that the other fields use.
                        findViewById<TextView>(id.tv_selfIntro)
                            .text = response.data.self_intro
                        findViewById<TextView>(id.tv_selfIntro)
                            .setTextColor(getResources().getColor(R.color.black))
                        numOfInfo += 1
                    } else {
                        findViewById<TextView>(id.tv_selfIntro)
                            .text = "填写简介更易获得淘友关注"
                        findViewById<TextView>(id.tv_selfIntro)
                            .setTextColor(getResources().getColor(R.color.them_gray_tab))
                    }

                    /* Sex */
                    if (response.data.sex != "" && response.data.sex != "null") {
                        // Gender, birthday, area and school all follow the same rule: a value that
                        // is neither empty nor "null" is shown in black and adds one to the count;
                        // otherwise the shared placeholder is shown in gray.
                        findViewById<TextView>(id.tv_gender)
                            .text = response.data.sex
                        findViewById<TextView>(id.tv_gender)
                            .setTextColor(getResources().getColor(R.color.black))
                        numOfInfo += 1
                    } else {
                        findViewById<TextView>(id.tv_gender)
                            .text = "待完善"
                        findViewById<TextView>(id.tv_gender)
                            .setTextColor(getResources().getColor(R.color.them_gray_tab))
                    }

                    /* Birthday */
                    if (response.data.birthday != "" && response.data.birthday != "null") {
                        findViewById<TextView>(id.tv_birthday)
                            .text = response.data.birthday
                        findViewById<TextView>(id.tv_birthday)
                            .setTextColor(getResources().getColor(R.color.black))
                        numOfInfo += 1
                    } else {
                        findViewById<TextView>(id.tv_birthday)
                            .text = "待完善"
                        findViewById<TextView>(id.tv_birthday)
                            .setTextColor(getResources().getColor(R.color.them_gray_tab))
                    }

                    /* Area */
                    if (response.data.area != "" && response.data.area != "null") {
                        findViewById<TextView>(id.tv_place)
                            .text = response.data.area
                        findViewById<TextView>(id.tv_place)
                            .setTextColor(getResources().getColor(R.color.black))
                        numOfInfo += 1
                    } else {
                        findViewById<TextView>(id.tv_place)
                            .text = "待完善"
                        findViewById<TextView>(id.tv_place)
                            .setTextColor(getResources().getColor(R.color.them_gray_tab))
                    }

                    /* School */
                    if (response.data.school != "" && response.data.school != "null") {
                        findViewById<TextView>(id.tv_school)
                            .text = response.data.school
                        findViewById<TextView>(id.tv_school)
                            .setTextColor(getResources().getColor(R.color.black))
                        numOfInfo += 1
                    } else {
                        findViewById<TextView>(id.tv_school)
                            .text = "待完善"
                        findViewById<TextView>(id.tv_school)
                            .setTextColor(getResources().getColor(R.color.them_gray_tab))
                    }
                    // getPercentInstance multiplies by 100 and adds the percent sign in the device
                    // locale, and by default it shows no fraction digits. Example: avatar plus
                    // four filled fields give numOfInfo = 5, and 5 / 10 = 0.5 shows as "50%".
                    val format: NumberFormat = NumberFormat.getPercentInstance()
                    format.setMinimumFractionDigits(0)
                    findViewById<TextView>(id.viewPercent).text = format.format(
                        (numOfInfo.toFloat() / 10)
                    ).toString()
                }

                // Any failure, whatever its code, shows one fixed short toast about the network
                // instead of the server message. The views keep what they already show.
                override fun onFailure(code: Int, msg: String?) {
                    ToastUtils.showShortCenterToast(this@ProfileActivity, "请确认网络是否正常！")
                }
            })
    }

    /**
     * Repaints every field from the SpUtil keys USER_AVATAR, USER_NICKNAME, USER_HEADER,
     * USER_INTRO, USER_SEX, USER_BIRTHDAY, USER_AREA and USER_SCHOOL, with no network call. It
     * shows the number of filled slots as a percentage of numOfTotal, which this method builds up
     * as it goes.
     */
    private fun restoreFromCache() {
        // format is declared here but assigned only at the end, once both counters are final.
        var numOfInfo = 0; val format: NumberFormat
        // denominator of the completion percentage
        var numOfTotal = 0
        /* Avatar */
        val cacheAuth = SpUtil["USER_AVATAR", ""]
        // With no cached avatar the view keeps its layout image, and neither counter grows. The
        // denominator therefore depends on whether an avatar is cached.
        if (cacheAuth != ""){
            var strUrl = GlideUrl(
                cacheAuth,
                LazyHeaders.Builder().addHeader("User-Agent", "android").build()
            )
            val dp = Glide.with(this@ProfileActivity).load(strUrl).placeholder(R.mipmap.app_icon)
            dp.into(findViewById<View>(id.iv_authImg) as ShapeableImageView)
            numOfInfo += 1 //avatar counts(0)
            numOfTotal += 1
        }

        /* Nickname */
        val cacheNick = SpUtil["USER_NICKNAME", ""] as String?
        if (cacheNick != "" && cacheNick != "null"){
            findViewById<TextView>(id.tv_userName).text = cacheNick
            numOfInfo += 1 //nickname counts(0)
        } else {
            findViewById<TextView>(id.tv_gender).text = "待完善"
        }
        // The nickname slot adds to the total whether or not it is filled; only the numerator
        // depends on the cached value.
        numOfTotal += 1

        /* Background image */
        val cacheBgImg = SpUtil["USER_HEADER", ""] as String?
        if (cacheBgImg != null){
            // A background is shown and counted only when the cached value is non-null, non-empty
            // and not the text "null". Each other case shows the tv_background prompt and hides
            // the image view.
            if (cacheBgImg != ""){
                if (cacheBgImg != "null"){
                    findViewById<TextView>(id.tv_background).visibility = View.GONE
                    findViewById<ImageView>(id.iv_background).visibility = View.VISIBLE
                    var strUrl = GlideUrl(
                        cacheBgImg,
                        LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                    )
                    Glide.with(this@ProfileActivity).load(strUrl).apply(
                        RequestOptions().transform(RoundedCorners(10))
                    ).into(findViewById<ImageView>(id.iv_background))
                    numOfInfo += 1 //Background image count
                } else {
                    findViewById<TextView>(id.tv_background).visibility = View.VISIBLE
                    findViewById<ImageView>(id.iv_background).visibility = View.GONE
                }
            } else {
                findViewById<TextView>(id.tv_background).visibility = View.VISIBLE
                findViewById<ImageView>(id.iv_background).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(id.tv_background).visibility = View.VISIBLE
            findViewById<ImageView>(id.iv_background).visibility = View.GONE
        }
        // The background slot adds one to the total in every branch above.
        numOfTotal += 1

        /* Self intro */
        val cacheSelfIntro = SpUtil["USER_INTRO", ""] as String?
        if (cacheSelfIntro != "" && cacheSelfIntro != "null") {
            findViewById<TextView>(id.tv_selfIntro)
                .text = cacheSelfIntro
            findViewById<TextView>(id.tv_selfIntro)
                .setTextColor(getResources().getColor(R.color.black))
            numOfInfo += 1
        } else {
            findViewById<TextView>(id.tv_selfIntro)
                .text = "填写简介更易获得淘友关注"
            findViewById<TextView>(id.tv_selfIntro)
                .setTextColor(getResources().getColor(R.color.them_gray_tab))
        }
        // The intro slot adds to the total whether or not an intro was cached.
        numOfTotal += 1

        /* Sex */
        val cacheSex = SpUtil["USER_SEX", ""] as String?
        if (cacheSex != "" && cacheSex != "null") {
            findViewById<TextView>(id.tv_gender)
                .text = cacheSex
            findViewById<TextView>(id.tv_gender)
                .setTextColor(getResources().getColor(R.color.black))
            numOfInfo += 1
        } else {
            findViewById<TextView>(id.tv_gender)
                .text = "待完善"
            findViewById<TextView>(id.tv_gender)
                .setTextColor(getResources().getColor(R.color.them_gray_tab))
        }
        numOfTotal += 1

        /* Birthday */
        val cacheBirthday = SpUtil["USER_BIRTHDAY", ""] as String?
        if (cacheBirthday != "" && cacheBirthday != "null") {
            findViewById<TextView>(id.tv_birthday)
                .text = cacheBirthday
            findViewById<TextView>(id.tv_birthday)
                .setTextColor(getResources().getColor(R.color.black))
            numOfInfo += 1
        } else {
            findViewById<TextView>(id.tv_birthday)
                .text = "待完善"
            findViewById<TextView>(id.tv_birthday)
                .setTextColor(getResources().getColor(R.color.them_gray_tab))
        }
        // The birthday slot adds two to the total, while a filled birthday adds one to the
        // numerator.
        numOfTotal += 2

        /* Area */
        val cacheArea = SpUtil["USER_AREA", ""] as String?
        if (cacheArea != "" && cacheArea != "null") {
            findViewById<TextView>(id.tv_place)
                .text = cacheArea
            findViewById<TextView>(id.tv_place)
                .setTextColor(getResources().getColor(R.color.black))
            numOfInfo += 1
        } else {
            findViewById<TextView>(id.tv_place)
                .text = "待完善"
            findViewById<TextView>(id.tv_place)
                .setTextColor(getResources().getColor(R.color.them_gray_tab))
        }
        numOfTotal += 1

        /* School */
        val cacheSchool = SpUtil["USER_SCHOOL", ""] as String?
        numOfTotal += 1
        // By the time the percentage is computed, school has added two to the total: one before
        // this check and one after it.
        if (cacheSchool != "" && cacheSchool != "null") {
            findViewById<TextView>(id.tv_school)
                .text = cacheSchool
            findViewById<TextView>(id.tv_school)
                .setTextColor(getResources().getColor(R.color.black))
            numOfInfo += 1
        } else {
            findViewById<TextView>(id.tv_school)
                .text = "待完善"
            findViewById<TextView>(id.tv_school)
                .setTextColor(getResources().getColor(R.color.them_gray_tab))
        }
        numOfTotal += 1
        // Trace: with an avatar cached, numOfTotal = 1 + 1 + 1 + 1 + 1 + 2 + 1 + 2 = 10; without
        // one it is 9. It never reaches zero because most slots add to it unconditionally.
        // Example: avatar, nickname and gender cached give 3 / 10 = 0.3, shown as "30%".
        format = NumberFormat.getPercentInstance()
        format.setMinimumFractionDigits(0)
        findViewById<TextView>(id.viewPercent).text = format.format(
            (numOfInfo.toFloat() / numOfTotal)
        ).toString()
    }

    /**
     * openImagePicker reaches this 1200 ms after its storage-permission toast.
     */
    private fun openAppSettings() {
        // Open this app's details page in the system settings
        val intent = Intent()
        // The "package:" Uri selects this app's own details page.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.parse("package:$packageName"))
        startActivity(intent)
    }

    /**
     * Builds the same intent as openAppSettings. openCamera reaches it 1200 ms after its
     * camera-permission toast.
     */
    private fun openAppSettingsFromCamera() {
        // Open this app's details page in the system settings
        val intent = Intent()
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(Uri.parse("package:$packageName"))
        startActivity(intent)
    }

    /**
     * Fills both area lists in memory and only appends, so a second call would double both lists
     * and break nothing in the index pairing. It adds 144 first-level entries with ids 0 to 143
     * that match their positions. Entries 0 to 33 get their own second-level lists below, and
     * every later entry gets the shared one-item list.
     */
    private fun initProvinceData() {
        options1Items.add(ProvinceBean(0, "北京", "", ""))
        options1Items.add(ProvinceBean(1, "天津", "", ""))
        options1Items.add(ProvinceBean(2, "河北", "", ""))
        options1Items.add(ProvinceBean(3, "山西", "", ""))
        options1Items.add(ProvinceBean(4, "内蒙古", "", ""))
        options1Items.add(ProvinceBean(5, "辽宁", "", ""))
        options1Items.add(ProvinceBean(6, "吉林", "", ""))
        options1Items.add(ProvinceBean(7, "黑龙江", "", ""))
        options1Items.add(ProvinceBean(8, "上海", "", ""))
        options1Items.add(ProvinceBean(9, "江苏", "", ""))
        options1Items.add(ProvinceBean(10, "浙江", "", ""))
        options1Items.add(ProvinceBean(11, "安徽", "", ""))
        options1Items.add(ProvinceBean(12, "福建", "", ""))
        options1Items.add(ProvinceBean(13, "江西", "", ""))
        options1Items.add(ProvinceBean(14, "山东", "", ""))
        options1Items.add(ProvinceBean(15, "河南", "", ""))
        options1Items.add(ProvinceBean(16, "湖北", "", ""))
        options1Items.add(ProvinceBean(17, "湖南", "", ""))
        options1Items.add(ProvinceBean(18, "广东", "", ""))
        options1Items.add(ProvinceBean(19, "广西", "", ""))
        options1Items.add(ProvinceBean(20, "海南", "", ""))
        options1Items.add(ProvinceBean(21, "重庆", "", ""))
        options1Items.add(ProvinceBean(22, "四川", "", ""))
        options1Items.add(ProvinceBean(23, "贵州", "", ""))
        options1Items.add(ProvinceBean(24, "云南", "", ""))
        options1Items.add(ProvinceBean(25, "西藏", "", ""))
        options1Items.add(ProvinceBean(26, "陕西", "", ""))
        options1Items.add(ProvinceBean(27, "甘肃", "", ""))
        options1Items.add(ProvinceBean(28, "青海", "", ""))
        options1Items.add(ProvinceBean(29, "宁夏", "", ""))
        options1Items.add(ProvinceBean(30, "新疆", "", ""))
        options1Items.add(ProvinceBean(31, "香港", "", ""))
        options1Items.add(ProvinceBean(32, "澳门", "", ""))
        options1Items.add(ProvinceBean(33, "台湾", "", ""))
        options1Items.add(ProvinceBean(34, "美国", "", ""))
        options1Items.add(ProvinceBean(35, "加拿大", "", ""))
        options1Items.add(ProvinceBean(36, "巴西", "", ""))
        options1Items.add(ProvinceBean(37, "阿根廷", "", ""))
        options1Items.add(ProvinceBean(38, "智利", "", ""))
        options1Items.add(ProvinceBean(39, "厄瓜多尔", "", ""))
        options1Items.add(ProvinceBean(40, "哥伦比亚", "", ""))
        options1Items.add(ProvinceBean(41, "委内瑞拉", "", ""))
        options1Items.add(ProvinceBean(42, "秘鲁", "", ""))
        options1Items.add(ProvinceBean(43, "乌拉圭", "", ""))
        options1Items.add(ProvinceBean(44, "巴拉圭", "", ""))
        options1Items.add(ProvinceBean(45, "圭亚那", "", ""))
        options1Items.add(ProvinceBean(46, "苏里南", "", ""))
        options1Items.add(ProvinceBean(47, "法属圭亚那", "", ""))
        options1Items.add(ProvinceBean(48, "福克兰群岛", "", ""))
        options1Items.add(ProvinceBean(49, "南乔治亚岛和南桑威奇群岛", "", ""))
        options1Items.add(ProvinceBean(50, "俄罗斯", "", ""))
        options1Items.add(ProvinceBean(51, "乌克兰", "", ""))
        options1Items.add(ProvinceBean(52, "爱沙尼亚", "", ""))
        options1Items.add(ProvinceBean(53, "拉脱维亚", "", ""))
        options1Items.add(ProvinceBean(54, "立陶宛", "", ""))
        options1Items.add(ProvinceBean(55, "白俄罗斯", "", ""))
        options1Items.add(ProvinceBean(56, "摩尔多瓦", "", ""))
        options1Items.add(ProvinceBean(57, "波兰", "", ""))
        options1Items.add(ProvinceBean(58, "捷克", "", ""))
        options1Items.add(ProvinceBean(59, "斯洛伐克", "", ""))
        options1Items.add(ProvinceBean(60, "匈牙利", "", ""))
        options1Items.add(ProvinceBean(61, "德国", "", ""))
        options1Items.add(ProvinceBean(62, "奥地利", "", ""))
        options1Items.add(ProvinceBean(63, "瑞典", "", ""))
        options1Items.add(ProvinceBean(64, "瑞士", "", ""))
        options1Items.add(ProvinceBean(65, "列支敦士登", "", ""))
        options1Items.add(ProvinceBean(66, "爱尔兰", "", ""))
        options1Items.add(ProvinceBean(67, "荷兰", "", ""))
        options1Items.add(ProvinceBean(68, "比利时", "", ""))
        options1Items.add(ProvinceBean(69, "卢森堡", "", ""))
        options1Items.add(ProvinceBean(70, "芬兰", "", ""))
        options1Items.add(ProvinceBean(71, "挪威", "", ""))
        options1Items.add(ProvinceBean(72, "冰岛", "", ""))
        options1Items.add(ProvinceBean(73, "丹麦法罗群岛（丹）", "", ""))
        options1Items.add(ProvinceBean(74, "英国", "", ""))
        options1Items.add(ProvinceBean(75, "法国", "", ""))
        options1Items.add(ProvinceBean(76, "德国", "", ""))
        options1Items.add(ProvinceBean(77, "西班牙", "", ""))
        options1Items.add(ProvinceBean(78, "葡萄牙", "", ""))
        options1Items.add(ProvinceBean(79, "摩纳哥", "", ""))
        options1Items.add(ProvinceBean(80, "罗马尼亚", "", ""))
        options1Items.add(ProvinceBean(81, "保加利亚", "", ""))
        options1Items.add(ProvinceBean(82, "塞尔维亚", "", ""))
        options1Items.add(ProvinceBean(83, "马其顿", "", ""))
        options1Items.add(ProvinceBean(84, "阿尔巴尼亚", "", ""))
        options1Items.add(ProvinceBean(85, "希腊", "", ""))
        options1Items.add(ProvinceBean(86, "斯洛文尼亚", "", ""))
        options1Items.add(ProvinceBean(87, "克罗地亚", "", ""))
        options1Items.add(ProvinceBean(88, "波斯尼亚和墨塞哥维那", "", ""))
        options1Items.add(ProvinceBean(89, "意大利", "", ""))
        options1Items.add(ProvinceBean(90, "梵蒂冈", "", ""))
        options1Items.add(ProvinceBean(91, "圣马力诺", "", ""))
        options1Items.add(ProvinceBean(92, "马耳他", "", ""))
        options1Items.add(ProvinceBean(93, "安道尔", "", ""))
        options1Items.add(ProvinceBean(94, "印度", "", ""))
        options1Items.add(ProvinceBean(95, "日本", "", ""))
        options1Items.add(ProvinceBean(96, "韩国", "", ""))
        options1Items.add(ProvinceBean(97, "朝鲜", "", ""))
        options1Items.add(ProvinceBean(98, "阿富汗", "", ""))
        options1Items.add(ProvinceBean(99, "阿联酋", "", ""))
        options1Items.add(ProvinceBean(100, "阿曼", "", ""))
        options1Items.add(ProvinceBean(101, "阿塞拜疆", "", ""))
        options1Items.add(ProvinceBean(102, "巴基斯坦", "", ""))
        options1Items.add(ProvinceBean(103, "巴勒斯坦", "", ""))
        options1Items.add(ProvinceBean(104, "巴林", "", ""))
        options1Items.add(ProvinceBean(105, "不丹", "", ""))
        options1Items.add(ProvinceBean(106, "东帝汶", "", ""))
        options1Items.add(ProvinceBean(107, "菲律宾", "", ""))
        options1Items.add(ProvinceBean(108, "格鲁吉亚", "", ""))
        options1Items.add(ProvinceBean(109, "哈萨克斯坦", "", ""))
        options1Items.add(ProvinceBean(110, "吉尔吉斯斯坦", "", ""))
        options1Items.add(ProvinceBean(111, "柬埔寨", "", ""))
        options1Items.add(ProvinceBean(112, "科威特", "", ""))
        options1Items.add(ProvinceBean(113, "老挝", "", ""))
        options1Items.add(ProvinceBean(114, "黎巴嫩", "", ""))
        options1Items.add(ProvinceBean(115, "马尔代夫", "", ""))
        options1Items.add(ProvinceBean(116, "马来西亚", "", ""))
        options1Items.add(ProvinceBean(117, "蒙古", "", ""))
        options1Items.add(ProvinceBean(118, "孟加拉国", "", ""))
        options1Items.add(ProvinceBean(119, "缅甸", "", ""))
        options1Items.add(ProvinceBean(120, "尼泊尔", "", ""))
        options1Items.add(ProvinceBean(121, "沙特阿拉伯", "", ""))
        options1Items.add(ProvinceBean(122, "斯里兰卡", "", ""))
        options1Items.add(ProvinceBean(123, "塔吉克斯坦", "", ""))
        options1Items.add(ProvinceBean(124, "斯里兰卡", "", ""))
        options1Items.add(ProvinceBean(125, "泰国", "", ""))
        options1Items.add(ProvinceBean(126, "土耳其", "", ""))
        options1Items.add(ProvinceBean(127, "土库曼斯坦", "", ""))
        options1Items.add(ProvinceBean(128, "文莱", "", ""))
        options1Items.add(ProvinceBean(129, "乌兹别克斯坦", "", ""))
        options1Items.add(ProvinceBean(130, "新加坡", "", ""))
        options1Items.add(ProvinceBean(131, "叙利亚", "", ""))
        options1Items.add(ProvinceBean(132, "亚美尼亚", "", ""))
        options1Items.add(ProvinceBean(133, "也门", "", ""))
        options1Items.add(ProvinceBean(134, "伊拉克", "", ""))
        options1Items.add(ProvinceBean(135, "伊朗", "", ""))
        options1Items.add(ProvinceBean(136, "印度尼西亚", "", ""))
        options1Items.add(ProvinceBean(137, "以色列", "", ""))
        options1Items.add(ProvinceBean(138, "约旦", "", ""))
        options1Items.add(ProvinceBean(139, "越南", "", ""))
        options1Items.add(ProvinceBean(140, "澳大利亚", "", ""))
        options1Items.add(ProvinceBean(141, "新西兰", "", ""))
        options1Items.add(ProvinceBean(142, "南非", "", ""))
        options1Items.add(ProvinceBean(143, "北非", "", ""))

        // Second-level list for first-level index 0. Each options2Items_n is added to
        // options2Items at position n, so it must match entry n in options1Items.
        val options2Items_0: ArrayList<String> = ArrayList<String>()
        options2Items_0.add("西城")
        options2Items_0.add("东城")
        options2Items_0.add("崇文")
        options2Items_0.add("宣武")
        options2Items_0.add("朝阳")
        options2Items_0.add("海淀")
        options2Items_0.add("丰台")
        options2Items_0.add("石景山")
        options2Items_0.add("门头沟")
        options2Items_0.add("房山")
        options2Items_0.add("通州")
        options2Items_0.add("顺义")
        options2Items_0.add("大兴")
        options2Items_0.add("昌平")
        options2Items_0.add("平谷")
        options2Items_0.add("怀柔")
        options2Items_0.add("密云")
        options2Items_0.add("延庆")

        val options2Items_1: ArrayList<String> = ArrayList<String>()
        options2Items_1.add("青羊")
        options2Items_1.add("河东")
        options2Items_1.add("河西")
        options2Items_1.add("南开")
        options2Items_1.add("河北")
        options2Items_1.add("红桥")
        options2Items_1.add("塘沽")
        options2Items_1.add("汉沽")
        options2Items_1.add("大港")
        options2Items_1.add("东丽")
        options2Items_1.add("西青")
        options2Items_1.add("北辰")
        options2Items_1.add("津南")
        options2Items_1.add("武清")
        options2Items_1.add("宝坻")
        options2Items_1.add("静海")
        options2Items_1.add("宁河")
        options2Items_1.add("蓟县")
        options2Items_1.add("开发区")

        val options2Items_2: ArrayList<String> = ArrayList<String>()
        options2Items_2.add("石家庄")
        options2Items_2.add("秦皇岛")
        options2Items_2.add("廊坊")
        options2Items_2.add("保定")
        options2Items_2.add("邯郸")
        options2Items_2.add("唐山")
        options2Items_2.add("邢台")
        options2Items_2.add("衡水")
        options2Items_2.add("张家口")
        options2Items_2.add("承德")
        options2Items_2.add("沧州")
        options2Items_2.add("衡水")

        val options2Items_3: ArrayList<String> = ArrayList<String>()
        options2Items_3.add("太原")
        options2Items_3.add("大同")
        options2Items_3.add("长治")
        options2Items_3.add("晋中")
        options2Items_3.add("阳泉")
        options2Items_3.add("朔州")
        options2Items_3.add("运城")
        options2Items_3.add("临汾")

        val options2Items_4: ArrayList<String> = ArrayList<String>()
        options2Items_4.add("呼和浩特")
        options2Items_4.add("赤峰")
        options2Items_4.add("通辽")
        options2Items_4.add("锡林郭勒")
        options2Items_4.add("兴安")

        val options2Items_5: ArrayList<String> = ArrayList<String>()
        options2Items_5.add("沈阳")
        options2Items_5.add("大连")
        options2Items_5.add("鞍山")
        options2Items_5.add("抚顺")
        options2Items_5.add("营口")
        options2Items_5.add("锦州")
        options2Items_5.add("丹东")
        options2Items_5.add("朝阳")
        options2Items_5.add("辽阳")
        options2Items_5.add("阜新")
        options2Items_5.add("铁岭")
        options2Items_5.add("盘锦")
        options2Items_5.add("本溪")
        options2Items_5.add("葫芦岛")

        val options2Items_6: ArrayList<String> = ArrayList<String>()
        options2Items_6.add("长春")
        options2Items_6.add("吉林")
        options2Items_6.add("四平")
        options2Items_6.add("辽源")
        options2Items_6.add("通化")
        options2Items_6.add("延吉")
        options2Items_6.add("白城")
        options2Items_6.add("辽源")
        options2Items_6.add("松原")
        options2Items_6.add("临江")
        options2Items_6.add("珲春")

        val options2Items_7: ArrayList<String> = ArrayList<String>()
        options2Items_7.add("哈尔滨")
        options2Items_7.add("齐齐哈尔")
        options2Items_7.add("大庆")
        options2Items_7.add("牡丹江")
        options2Items_7.add("鹤岗")
        options2Items_7.add("佳木斯")
        options2Items_7.add("绥化")

        val options2Items_8: ArrayList<String> = ArrayList<String>()
        options2Items_8.add("浦东")
        options2Items_8.add("杨浦")
        options2Items_8.add("徐汇")
        options2Items_8.add("静安")
        options2Items_8.add("卢湾")
        options2Items_8.add("黄浦")
        options2Items_8.add("普陀")
        options2Items_8.add("闸北")
        options2Items_8.add("虹口")
        options2Items_8.add("长宁")
        options2Items_8.add("宝山")
        options2Items_8.add("闵行")
        options2Items_8.add("嘉定")
        options2Items_8.add("金山")
        options2Items_8.add("松江")
        options2Items_8.add("青浦")
        options2Items_8.add("崇明")
        options2Items_8.add("奉贤")
        options2Items_8.add("南汇")

        val options2Items_9: ArrayList<String> = ArrayList<String>()
        options2Items_9.add("南京")
        options2Items_9.add("苏州")
        options2Items_9.add("无锡")
        options2Items_9.add("常州")
        options2Items_9.add("扬州")
        options2Items_9.add("徐州")
        options2Items_9.add("南通")
        options2Items_9.add("镇江")
        options2Items_9.add("泰州")
        options2Items_9.add("淮安")
        options2Items_9.add("连云港")
        options2Items_9.add("宿迁")
        options2Items_9.add("盐城")
        options2Items_9.add("淮安")

        val options2Items_10: ArrayList<String> = ArrayList<String>()
        options2Items_10.add("杭州")
        options2Items_10.add("金华")
        options2Items_10.add("宁波")
        options2Items_10.add("温州")
        options2Items_10.add("嘉兴")
        options2Items_10.add("绍兴")
        options2Items_10.add("丽水")
        options2Items_10.add("湖州")
        options2Items_10.add("台州")
        options2Items_10.add("舟山")
        options2Items_10.add("衢州")

        val options2Items_11: ArrayList<String> = ArrayList<String>()
        options2Items_11.add("合肥")
        options2Items_11.add("马鞍山")
        options2Items_11.add("蚌埠")
        options2Items_11.add("黄山")
        options2Items_11.add("芜湖")
        options2Items_11.add("淮南")
        options2Items_11.add("铜陵")
        options2Items_11.add("阜阳")
        options2Items_11.add("宣城")
        options2Items_11.add("安庆")

        val options2Items_12: ArrayList<String> = ArrayList<String>()
        options2Items_12.add("福州")
        options2Items_12.add("厦门")
        options2Items_12.add("泉州")
        options2Items_12.add("漳州")
        options2Items_12.add("南平")
        options2Items_12.add("龙岩")
        options2Items_12.add("莆田")
        options2Items_12.add("三明")
        options2Items_12.add("宁德")

        val options2Items_13: ArrayList<String> = ArrayList<String>()
        options2Items_13.add("南昌")
        options2Items_13.add("景德镇")
        options2Items_13.add("上饶")
        options2Items_13.add("萍乡")
        options2Items_13.add("九江")
        options2Items_13.add("吉安")
        options2Items_13.add("宜春")
        options2Items_13.add("鹰潭")
        options2Items_13.add("新余")
        options2Items_13.add("赣州")

        val options2Items_14: ArrayList<String> = ArrayList<String>()
        options2Items_14.add("济南")
        options2Items_14.add("青岛")
        options2Items_14.add("淄博")
        options2Items_14.add("烟台")
        options2Items_14.add("泰安")
        options2Items_14.add("临沂")
        options2Items_14.add("日照")
        options2Items_14.add("德州")
        options2Items_14.add("威海")
        options2Items_14.add("东营")
        options2Items_14.add("荷泽")
        options2Items_14.add("济宁")
        options2Items_14.add("潍坊")
        options2Items_14.add("枣庄")
        options2Items_14.add("聊城")

        val options2Items_15: ArrayList<String> = ArrayList<String>()
        options2Items_15.add("郑州")
        options2Items_15.add("洛阳")
        options2Items_15.add("开封")
        options2Items_15.add("平顶山")
        options2Items_15.add("濮阳")
        options2Items_15.add("安阳")
        options2Items_15.add("许昌")
        options2Items_15.add("南阳")
        options2Items_15.add("信阳")
        options2Items_15.add("周口")
        options2Items_15.add("新乡")
        options2Items_15.add("焦作")
        options2Items_15.add("三门峡")
        options2Items_15.add("商丘")

        val options2Items_16: ArrayList<String> = ArrayList<String>()
        options2Items_16.add("武汉")
        options2Items_16.add("襄樊")
        options2Items_16.add("孝感")
        options2Items_16.add("十堰")
        options2Items_16.add("荆州")
        options2Items_16.add("黄石")
        options2Items_16.add("宜昌")
        options2Items_16.add("黄冈")
        options2Items_16.add("恩施")
        options2Items_16.add("鄂州")
        options2Items_16.add("江汉")
        options2Items_16.add("随枣")
        options2Items_16.add("荆沙")
        options2Items_16.add("咸宁")

        val options2Items_17: ArrayList<String> = ArrayList<String>()
        options2Items_17.add("长沙")
        options2Items_17.add("湘潭")
        options2Items_17.add("岳阳")
        options2Items_17.add("株洲")
        options2Items_17.add("怀化")
        options2Items_17.add("永州")
        options2Items_17.add("益阳")
        options2Items_17.add("张家界")
        options2Items_17.add("常德")
        options2Items_17.add("衡阳")
        options2Items_17.add("湘西")
        options2Items_17.add("邵阳")
        options2Items_17.add("娄底")
        options2Items_17.add("郴州")

        val options2Items_18: ArrayList<String> = ArrayList<String>()
        options2Items_18.add("广州")
        options2Items_18.add("深圳")
        options2Items_18.add("东莞")
        options2Items_18.add("佛山")
        options2Items_18.add("珠海")
        options2Items_18.add("汕头")
        options2Items_18.add("韶关")
        options2Items_18.add("江门")
        options2Items_18.add("梅州")
        options2Items_18.add("揭阳")
        options2Items_18.add("中山")
        options2Items_18.add("河源")
        options2Items_18.add("惠州")
        options2Items_18.add("茂名")
        options2Items_18.add("湛江")
        options2Items_18.add("阳江")
        options2Items_18.add("潮州")
        options2Items_18.add("云浮")
        options2Items_18.add("汕尾")
        options2Items_18.add("潮阳")
        options2Items_18.add("肇庆")
        options2Items_18.add("顺德")
        options2Items_18.add("清远")

        val options2Items_19: ArrayList<String> = ArrayList<String>()
        options2Items_19.add("南宁")
        options2Items_19.add("桂林")
        options2Items_19.add("柳州")
        options2Items_19.add("梧州")
        options2Items_19.add("来宾")
        options2Items_19.add("贵港")
        options2Items_19.add("玉林")
        options2Items_19.add("贺州")

        val options2Items_20: ArrayList<String> = ArrayList<String>()
        options2Items_20.add("海口")
        options2Items_20.add("三亚")
        options2Items_20.add("三沙")
        options2Items_20.add("儋州")
        options2Items_20.add("五指山")
        options2Items_20.add("文昌")
        options2Items_20.add("琼海")
        options2Items_20.add("万宁")
        options2Items_20.add("东方")

        val options2Items_21: ArrayList<String> = ArrayList<String>()
        options2Items_21.add("渝中")
        options2Items_21.add("大渡口")
        options2Items_21.add("江北")
        options2Items_21.add("沙坪坝")
        options2Items_21.add("九龙坡")
        options2Items_21.add("南岸")
        options2Items_21.add("北碚")
        options2Items_21.add("万盛")
        options2Items_21.add("双桥")
        options2Items_21.add("渝北")
        options2Items_21.add("巴南")
        options2Items_21.add("万州")
        options2Items_21.add("涪陵")
        options2Items_21.add("黔江")
        options2Items_21.add("长寿")

        val options2Items_22: ArrayList<String> = ArrayList<String>()
        options2Items_22.add("成都")
        options2Items_22.add("达州")
        options2Items_22.add("南充")
        options2Items_22.add("乐山")
        options2Items_22.add("绵阳")
        options2Items_22.add("德阳")
        options2Items_22.add("内江")
        options2Items_22.add("遂宁")
        options2Items_22.add("宜宾")
        options2Items_22.add("巴中")
        options2Items_22.add("自贡")
        options2Items_22.add("康定")
        options2Items_22.add("攀枝花")

        val options2Items_23: ArrayList<String> = ArrayList<String>()
        options2Items_23.add("贵阳")
        options2Items_23.add("遵义")
        options2Items_23.add("安顺")
        options2Items_23.add("黔西南")
        options2Items_23.add("都匀")

        val options2Items_24: ArrayList<String> = ArrayList<String>()
        options2Items_24.add("昆明")
        options2Items_24.add("丽江")
        options2Items_24.add("昭通")
        options2Items_24.add("玉溪")
        options2Items_24.add("临沧")
        options2Items_24.add("文山")
        options2Items_24.add("红河")
        options2Items_24.add("楚雄")
        options2Items_24.add("大理")

        val options2Items_25: ArrayList<String> = ArrayList<String>()
        options2Items_25.add("拉萨")
        options2Items_25.add("林芝")
        options2Items_25.add("日喀则")
        options2Items_25.add("昌都")
        options2Items_25.add("山南")
        options2Items_25.add("那曲")
        options2Items_25.add("阿里地区")

        val options2Items_26: ArrayList<String> = ArrayList<String>()
        options2Items_26.add("西安")
        options2Items_26.add("咸阳")
        options2Items_26.add("延安")
        options2Items_26.add("汉中")
        options2Items_26.add("榆林")
        options2Items_26.add("商南")
        options2Items_26.add("略阳")
        options2Items_26.add("宜君")
        options2Items_26.add("麟游")
        options2Items_26.add("白河")

        val options2Items_27: ArrayList<String> = ArrayList<String>()
        options2Items_27.add("兰州")
        options2Items_27.add("金昌")
        options2Items_27.add("天水")
        options2Items_27.add("武威")
        options2Items_27.add("张掖")
        options2Items_27.add("平凉")
        options2Items_27.add("酒泉")

        val options2Items_28: ArrayList<String> = ArrayList<String>()
        options2Items_28.add("黄南")
        options2Items_28.add("海南")
        options2Items_28.add("西宁")
        options2Items_28.add("海东")
        options2Items_28.add("海西")
        options2Items_28.add("海北")
        options2Items_28.add("果洛")
        options2Items_28.add("玉树")

        val options2Items_29: ArrayList<String> = ArrayList<String>()
        options2Items_29.add("银川")
        options2Items_29.add("石嘴山")
        options2Items_29.add("吴忠")
        options2Items_29.add("固原")
        options2Items_29.add("中卫")

        val options2Items_30: ArrayList<String> = ArrayList<String>()
        options2Items_30.add("乌鲁木齐")
        options2Items_30.add("哈密")
        options2Items_30.add("吐鲁番")
        options2Items_30.add("阿克苏")
        options2Items_30.add("和田")
        options2Items_30.add("喀什")
        options2Items_30.add("巴音郭楞")
        options2Items_30.add("昌吉")
        options2Items_30.add("伊犁")
        options2Items_30.add("阿勒泰")
        options2Items_30.add("克拉玛依")
        options2Items_30.add("博尔塔拉")

        val options2Items_31: ArrayList<String> = ArrayList<String>()
        options2Items_31.add("中西区")
        options2Items_31.add("湾仔区")
        options2Items_31.add("东区")
        options2Items_31.add("南区")

        // These names keep their region prefix joined by a hyphen. saveArea adds its own middle
        // dot only between the first and second levels.
        options2Items_31.add("九龙-油尖旺区")
        options2Items_31.add("九龙-深水埗区")
        options2Items_31.add("九龙-九龙城区")
        options2Items_31.add("九龙-黄大仙区")
        options2Items_31.add("九龙-观塘区")

        options2Items_31.add("新界-北区")
        options2Items_31.add("新界-大埔区")
        options2Items_31.add("新界-沙田区")
        options2Items_31.add("新界-西贡区")
        options2Items_31.add("新界-荃湾区")
        options2Items_31.add("新界-屯门区")
        options2Items_31.add("新界-元朗区")
        options2Items_31.add("新界-葵青区")
        options2Items_31.add("新界-离岛区")

        val options2Items_32: ArrayList<String> = ArrayList<String>()
        options2Items_32.add("花地玛堂区")
        options2Items_32.add("圣安多尼堂区")
        options2Items_32.add("大堂区")
        options2Items_32.add("望德堂区")
        options2Items_32.add("风顺堂区")
        options2Items_32.add("嘉模堂区")
        options2Items_32.add("圣方济各堂区")
        options2Items_32.add("路氹城")

        val options2Items_33: ArrayList<String> = ArrayList<String>()
        options2Items_33.add("台北")
        options2Items_33.add("新北")
        options2Items_33.add("桃园")
        options2Items_33.add("台中")
        options2Items_33.add("台南")
        options2Items_33.add("高雄")
        options2Items_33.add("基隆")
        options2Items_33.add("新竹市")
        options2Items_33.add("嘉义")
        options2Items_33.add("新竹县")
        options2Items_33.add("苗栗")
        options2Items_33.add("彰化")
        options2Items_33.add("南投")
        options2Items_33.add("云林")
        options2Items_33.add("嘉义县")
        options2Items_33.add("屏东")
        options2Items_33.add("台东")
        options2Items_33.add("花莲")
        options2Items_33.add("宜兰")
        options2Items_33.add("澎湖")
        options2Items_33.add("金门")
        options2Items_33.add("连江县(马祖)")

        // Holds only the empty string. When saveArea reads "" at index 0, it sends the first-level
        // name with no second part.
        val options2Items_34: ArrayList<String> = ArrayList<String>()
        options2Items_34.add("")

        // Added in index order 0 to 33. Inserting a list anywhere but the end would move every
        // later list under the wrong first-level entry.
        options2Items.add(options2Items_0)
        options2Items.add(options2Items_1)
        options2Items.add(options2Items_2)
        options2Items.add(options2Items_3)
        options2Items.add(options2Items_4)
        options2Items.add(options2Items_5)
        options2Items.add(options2Items_6)
        options2Items.add(options2Items_7)
        options2Items.add(options2Items_8)
        options2Items.add(options2Items_9)
        options2Items.add(options2Items_10)
        options2Items.add(options2Items_11)
        options2Items.add(options2Items_12)
        options2Items.add(options2Items_13)
        options2Items.add(options2Items_14)
        options2Items.add(options2Items_15)
        options2Items.add(options2Items_16)
        options2Items.add(options2Items_17)
        options2Items.add(options2Items_18)
        options2Items.add(options2Items_19)
        options2Items.add(options2Items_20)
        options2Items.add(options2Items_21)
        options2Items.add(options2Items_22)
        options2Items.add(options2Items_23)
        options2Items.add(options2Items_24)
        options2Items.add(options2Items_25)
        options2Items.add(options2Items_26)
        options2Items.add(options2Items_27)
        options2Items.add(options2Items_28)
        options2Items.add(options2Items_29)
        options2Items.add(options2Items_30)
        options2Items.add(options2Items_31)
        options2Items.add(options2Items_32)
        options2Items.add(options2Items_33)

        // The loop runs for i = 35 through 144, which is 110 passes. options2Items grows from 34
        // to 144 entries, one for each options1Items position. Positions 34 to 143 all hold the
        // same options2Items_34 instance.
        var i = 35
        do {
            options2Items.add(options2Items_34)
            i++
        } while (i <= 144)
    }

    /**
     * Silences Android lint's check for color resource ids passed where a resolved color value is
     * expected.
     */
    @SuppressLint("ResourceAsColor")
    private fun initBirthdayPicker() {
        //Get current date
        var selectedDate: Calendar = Calendar.getInstance()

        //Starting date
        val startDate: Calendar = Calendar.getInstance()
        // If DateUtil.parse throws ParseException, the stack trace is printed and startDate keeps
        // the current moment from Calendar.getInstance.
        try {
            startDate.setTime(DateUtil.parse("0000-01-01"))
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        //Ending date
        val endDate: Calendar = Calendar.getInstance()
        // When resources is null, no picker is built and mBirthDatePickerView stays null, so
        // onBirthdayClick does nothing.
        if (resources != null) {
            if (resources != null) {
                // The six flags turn on only the year, month and day columns, with empty labels.
                // The picker is attached inside viewRootProfile. endDate and selectedDate are both
                // the current moment, so the wheel opens on today and no later date can be picked.
                // Confirming hands the Date to saveBirthday.
                mBirthDatePickerView = TimePickerBuilder(
                    this
                ) { date, v -> saveBirthday(date, v) }
                    .setDecorView(findViewById<CoordinatorLayout>(R.id.viewRootProfile))
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setLabel("", "", "", "", "", "")
                    .isCenterLabel(false)
                    .setTitleText("选择生日")
                    .setTitleSize(16)
                    .setSubCalSize(16)
                    .setCancelText("取消")
                    .setCancelColor(R.color.black)
                    .setSubmitText("确定")
                    .setSubmitColor(R.color.black)
                    .setContentTextSize(20)
                    .setTextColorCenter(resources.getColor(R.color.pickerview_center_text_color))
                    .setLineSpacingMultiplier(1.8f)
                    .setDividerColor(resources.getColor(R.color.pickerview_divider_color))
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .build()
            }
        }
    }

    /**
     * Formats the picked date as yyyy-MM-dd before sending; 5 March 1990 becomes "1990-03-05".
     * Unlike the other save methods, it does not compare with the displayed text. Any successful
     * reply with data rewrites the view and USER_BIRTHDAY and sets isChanged.
     */
    private fun saveBirthday(date: Date?, v: View?) {
        ApiRequests.setBirthday2(
            SpUtil["TAG_TOKEN", ""], DateUtil.format(
                date,
                "yyyy-MM-dd"
            )
        ).observe(this, object : ApiObserver<UserBirthdayItem>() {
            override fun onSuccess(response: Response<UserBirthdayItem>) {
                if (response.data != null) {
                    findViewById<TextView>(id.tv_birthday)
                        .text = response.data.birthday
                    SpUtil.put("USER_BIRTHDAY", response.data.birthday)
                    isChanged = true
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showLongCenterToast(this@ProfileActivity, msg)
            }
        })
    }

    private fun onAvatarClick(view: View?) {
        // The new avatar comes back through onActivityResult under this request code, as the
        // new_avatar extra.
        val myIntent = Intent(this, AvatarActivity::class.java)
        startActivityForResult(myIntent, 802)
    }

    private fun onBackgroundClick(view: View?) {
        // Tapping the background image and tapping the prompt text (onHeaderClick) both open the
        // same activity under the same request code. The result arrives as the new_bg extra.
        val myIntent = Intent(this, MineHeaderActivity::class.java)
        startActivityForResult(myIntent, 801)
    }

    private fun onHeaderClick(view: View?) {
        val myIntent = Intent(this, MineHeaderActivity::class.java)
        startActivityForResult(myIntent, 801)
    }

    private fun onNicknameClick(view: View?) {
        // The dialog opens with the current name from tv_userName. Its callback passes the entered
        // name to saveNickname.
        NicknameDialog(
            this,
            findViewById<TextView>(id.tv_userName).text.toString()
        ) { newNickname ->
            saveNickname(
                newNickname
            )
        }
    }

    /**
     * An empty name is dropped with no request. On success the server's nickname, not the typed
     * one, goes into the view and USER_NICKNAME. This happens only when it differs from the shown
     * name, and then isChanged is raised.
     */
    private fun saveNickname(newNickname: String) {
        if (newNickname != "") {
            ApiRequests.setNickname2(SpUtil["TAG_TOKEN", ""], newNickname)
                .observe(this, object : ApiObserver<UserNicknameItem>() {
                    override fun onSuccess(response: Response<UserNicknameItem>) {
                        if (response.data != null) {
                            if (findViewById<TextView>(id.tv_userName).text != null) {
                                val nickname = findViewById<TextView>(id.tv_userName)
                                    .text
                                if (nickname != response.data.nickname) {
                                    findViewById<TextView>(id.tv_userName)
                                        .text = response.data.nickname
                                    SpUtil.put("USER_NICKNAME", response.data.nickname)
                                    isChanged = true
                                }
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showLongCenterToast(this@ProfileActivity, msg)
                    }
                })
        }
    }

    /**
     * Connects each profile row to its handler. The area row is connected in initAreaPicker
     * instead, because its listener needs the picker built there.
     */
    override fun initListeners() {
        findViewById<RelativeLayout>(id.imBack)
            .setOnClickListener { view -> onBackClick(view) }
        findViewById<ShapeableImageView>(id.iv_authImg)
            .setOnClickListener { view -> onAvatarClick(view) }
        findViewById<ImageView>(id.iv_background)
            .setOnClickListener { view -> onBackgroundClick(view) }
        findViewById<TextView>(id.tv_background)
            .setOnClickListener { view -> onHeaderClick(view) }
        findViewById<RelativeLayout>(id.viewUserName)
            .setOnClickListener { view -> onNicknameClick(view) }
        findViewById<RelativeLayout>(id.viewSelfIntro)
            .setOnClickListener { view -> onSelfIntroClick(view) }
        findViewById<RelativeLayout>(id.viewGender)
            .setOnClickListener { view -> onGenderClick(view) }
        findViewById<RelativeLayout>(id.viewBirthday)
            .setOnClickListener { view -> onBirthdayClick(view) }
        findViewById<RelativeLayout>(id.viewSchool)
            .setOnClickListener { view -> onSchoolClick(view) }
    }

    /**
     * Order matters: initProvinceData must fill both lists before initAreaPicker passes them to
     * setPicker. The birthday picker does not depend on either step.
     */
    public override fun initViews() {
        initBirthdayPicker()
        initProvinceData()
        initAreaPicker()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profile
    }

    /**
     * The screen is filled from the local cache only; nothing here starts the server fetch in
     * loadProfile.
     */
    override fun initData() {
        restoreFromCache()
    }


    override fun onPermissionGranted() {
    }

    /**
     * requestStoragePermissions comes from the base class. When it returns false, a toast asks for
     * storage permission and the app settings page opens 1200 ms later. When it returns true,
     * ACTION_GET_CONTENT asks for any image type under request code 526.
     */
    fun openImagePicker() {
        if (requestStoragePermissions()) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("image/*")
            startActivityForResult(intent, 526)
        } else {
            ToastUtils.showLongCenterToast(this, "请设置读写储存权限！")
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here, so the delayed settings launch runs on the UI thread.
            Handler().postDelayed({ this.openAppSettings() }, 1200)
        }
    }

    fun openCamera() {
        if (requestCameraPermission()) {
            // The camera is started only when external storage is mounted. In every other state
            // nothing happens, with no toast.
            val storageState = Environment.getExternalStorageState()
            if (storageState == Environment.MEDIA_MOUNTED) {
                val myIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                val values = ContentValues()
                // Inserting empty ContentValues creates a new row in the external images
                // collection and returns its Uri. That Uri is passed as EXTRA_OUTPUT so the camera
                // app writes the full-size photo there.
                photoUri = this@ProfileActivity.contentResolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                myIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                startActivityForResult(myIntent, 527)
            }
        } else {
            ToastUtils.showLongCenterToast(this, "请设置相机使用权限！")
            // Same pattern as openImagePicker: a toast, then the app settings page 1200 ms later.
            Handler().postDelayed({ this.openAppSettingsFromCamera() }, 1200)
        }
    }


    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and results without data are ignored, so a cancelled child activity
        // changes neither the views nor isChanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            var strUrl: GlideUrl
            when (requestCode) {
                /* 设置背景墙 */
                801 -> {
                    val newBgImg = data.getStringExtra("new_bg")
                    // An empty or "null" background shows the prompt text and returns at once,
                    // which skips setting isChanged below.
                    if (newBgImg == "" || newBgImg == "null"){
                        findViewById<TextView>(id.tv_background).visibility = View.VISIBLE
                        findViewById<ImageView>(id.iv_background).visibility = View.GONE
                        return
                    } else {
                        findViewById<TextView>(id.tv_background).visibility = View.GONE
                        findViewById<ImageView>(id.iv_background).visibility = View.VISIBLE
                        strUrl = GlideUrl(
                            newBgImg,
                            LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                        )
                        Glide.with(this@ProfileActivity).load(strUrl).apply(
                            RequestOptions().transform(RoundedCorners(10))
                        ).into(findViewById<ImageView>(id.iv_background))
                    }
                    // Reached only for a non-empty background, so the caller is told about a real
                    // change.
                    isChanged = true
                }

                /* 设置头像 */
                802 -> {
                    val newAvatar = data.getStringExtra("new_avatar")
                    // An empty or "null" avatar returns without touching the view or the flag.
                    if (newAvatar == "" || newAvatar == "null"){
                        return
                    } else {
                        strUrl = GlideUrl(
                            newAvatar,
                            LazyHeaders.Builder().addHeader("User-Agent", "android").build()
                        )
                        val dp = Glide.with(this).load(strUrl).placeholder(R.mipmap.app_icon)
                        dp.into(findViewById<View>(id.iv_authImg) as ShapeableImageView)
                        isChanged = true
                    }
                }

                /* 设置学校 */
                806 -> {
                    val schoolName = data.getStringExtra("school_name")
                    // The school name from SearchSchoolActivity is sent to the server. The view,
                    // the USER_SCHOOL cache and isChanged change only when the server's school
                    // differs from the one on screen.
                    ApiRequests.setSchool2(SpUtil["TAG_TOKEN", ""], schoolName)
                        .observe(this, object : ApiObserver<UserSchoolItem>() {
                            override fun onSuccess(response: Response<UserSchoolItem>) {
                                if (response.data != null) {
                                    if (findViewById<TextView>(id.tv_school).text != null) {
                                        val school = findViewById<TextView>(id.tv_school)
                                            .text
                                        if (school != response.data.school) {
                                            findViewById<TextView>(id.tv_school)
                                                .text = response.data.school
                                            SpUtil.put("USER_SCHOOL", response.data.school)
                                            isChanged = true
                                        }
                                    }
                                }
                            }

                            override fun onFailure(code: Int, msg: String?) {
                                ToastUtils.showLongCenterToast(this@ProfileActivity, msg)
                            }
                        })
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Locks the screen to portrait before the status bar mode is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        StatusBarUtil.setStatusBarMode(this, false, false)
    }

    /**
     * Runs for every key, not only Back. Each press stores RESULT_OK with the current isChanged,
     * and the result stored last before the activity finishes is the one the caller gets.
     * super.onKeyDown then handles the key as usual.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val intent = Intent()
        intent.putExtra("is_changed", isChanged)
        this.setResult(Activity.RESULT_OK, intent)
        return super.onKeyDown(keyCode, event)
    }


}
