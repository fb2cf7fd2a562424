/*
 * Shows the user's own profile page by reading cached user fields through SpUtil and drawing the
 * header, VIP marquee, counters and profile tags from them in updateUserUi. fetchUserInfo
 * refreshes those cached fields from ApiRequests.getUserInfo and then redraws, and the login,
 * logout and activity-result paths all end in one of these two calls. An AppBarLayout offset
 * listener fades the toolbar background, re-tints the add and setting icons and reveals a small
 * avatar and name as the header collapses. saveToolbarAlpha and restoreToolbarAlpha carry those
 * alpha values across pause and resume. The child pages sit in a ViewPager2 linked to the
 * TabLayout by TabLayoutMediator. The add menu opens the copywriting editor only after an
 * authority or agreement check and after the parallel category id and title lists have been
 * filled.
 */
package com.belvitix.tsc.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solvatec.net.Bean.AgreementBean
import com.solvatec.net.Bean.CopywritingCategoryBean
import com.solvatec.net.Bean.TimesBean
import com.solvatec.net.Bean.UserBeanItem
import com.solvatec.net.Bean.VipInfoItem
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.solvatec.net.ApiRequests
import com.brameza.core.tools.LiveDataBus
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.MainActivity
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.activity.copywriting.AddCopywritingActivity
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity
import com.belvitix.tsc.activity.setting.AvatarActivity
import com.belvitix.tsc.activity.setting.MineHeaderActivity
import com.belvitix.tsc.activity.setting.ProfileActivity
import com.belvitix.tsc.activity.setting.SettingActivity
import com.belvitix.tsc.adapter.MineVP2FragmentAdapter
import com.belvitix.tsc.base.BaseFragment
import com.belvitix.tsc.base.MainFragment
import com.belvitix.tsc.tools.AuthorityUtil
import com.belvitix.tsc.tools.DensityUtils
import com.belvitix.tsc.tools.DrawableTintUtils
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.ConfirmAddImagesDialog
import com.belvitix.tsc.view.CircleCropTransformation
import com.belvitix.video.base.App
import com.sunfusheng.marqueeview.MarqueeView
import com.bumptech.glide.load.model.LazyHeaders
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * 我的
 */
class MineFragment : MainFragment(){
    /**
     * Last AppBarLayout offset handled; the listener returns early when the same offset is
     * reported again, so views are not re-tinted or re-read for a repeated value.
     */
    private var oldoffset = 0

    /**
     * 150x150 bitmap copy of the last avatar Glide delivered, shown in the collapsed toolbar's
     * small avatar.
     */
    private var bmpAvatar: Bitmap? = null
    /**
     * Assigned only during the first setupToolbarScroll run, while isFirst is still true; the
     * offset listener tints copies of it, so a scroll event before that assignment would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var drawableAdd: Drawable    // 添加按钮
    private lateinit var drawableSet: Drawable    // 设置按钮

    // ➜ 保存 toolbar 背景透明度、add/setting 按钮透明度
    private var toolbarAlpha: Int = 0
    /**
     * Read only from the add button in saveToolbarAlpha, then applied to both the add and setting
     * buttons on restore.
     */
    private var ivBtnAlpha: Float = 1f
    private var usernameAlpha: Float = 0f

    /**
     * Holds the TabLayoutMediator that setupViewPager created and attached.
     */
    private var mMediator: TabLayoutMediator? = null
    //默认用户未登录
    private var mLoginSatus: String? ="UserNotLogin"
    /**
     * True until lazyLoad has finished the first setupViews; setupToolbarScroll reads it to run
     * its one-time reset of alphas and its loading of icon drawables.
     */
    private var isFirst:Boolean = true

    /**
     * AppBarLayout offsets are 0 when the bar is fully expanded and grow more negative as it
     * collapses, so all three thresholds are negative pixel values. With the values from
     * setupViews, viewOffset is the closest to zero, avatarOffset is deeper and titleOffset is
     * deepest. This ordering creates the zones the listener below relies on.
     */
    private fun setupToolbarScroll(
        view: View,
        avatarOffset: Int,
        titleOffset: Int,
        viewOffset: Int,
    ) {
        // On the first setup, the views are put into the expanded look: clear toolbar, opaque
        // buttons, and hidden small avatar and name. The icon drawables are loaded once here; the
        // !! throws if the fragment has no context.
        if(isFirst){
            requireView().findViewById<Toolbar>(R.id.toolbar).background.alpha = 0       // 最小的透明度
            requireView().findViewById<ImageView>(R.id.viewAdd).alpha = 1f      // 最大的透明度
            requireView().findViewById<ImageView>(R.id.viewSetting).alpha = 1f  // 最大的透明度
            requireView().findViewById<ImageView>(R.id.iv_smallAvatar).alpha = 0f // 隐藏的透明度
            requireView().findViewById<TextView>(R.id.viewUserName2).alpha = 0f  // 隐藏的透明度

            drawableAdd = context?.let { ContextCompat.getDrawable(it, R.drawable.icon_add) }!!
            drawableSet = context?.let { ContextCompat.getDrawable(it, R.drawable.icon_setting3) }!!

        }

        // 监听 Appbar 的偏移量
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                // Three zones by offset i: above -10 the bar counts as expanded; from -10 down to
                // viewOffset the toolbar fades in; below viewOffset the toolbar is opaque and the
                // small avatar and name appear in steps.
                override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                    // AppBarLayout can report the same offset repeatedly during layout; skipping
                    // it avoids needless tint work.
                    if (oldoffset == i)
                        return
                    oldoffset = i

                    // 1. AppBar 接近完全展开时（i > -10）
                    if (i > -10) {
                        // ➜ toolbar 背景全透明（alpha=0）
                        requireView().findViewById<Toolbar>(R.id.toolbar).background.alpha = 0

                        // ➜ 小头像和小用户名隐藏
                        val ivSmallAvatar:ImageView = requireView().findViewById(R.id.iv_smallAvatar)
                        // Alpha is written only when it differs, which spares redundant
                        // invalidations on every scroll step.
                        if (ivSmallAvatar.alpha != 0f) ivSmallAvatar.alpha = 0f

                        val tvUserNameTl:TextView = requireView().findViewById(R.id.viewUserName2)
                        if (tvUserNameTl.alpha != 0f) tvUserNameTl.alpha = 0f

                        // ➜ 右上角的添加/设置按钮为白色且完全不透明
                        val viewAddTl:ImageView = requireView().findViewById(R.id.viewAdd)
                        // The white tint is applied only when the button is not already fully
                        // opaque, which happens when the previous event left it mid-fade in the
                        // middle zone. Re-tinting on every event near full expansion would rebuild
                        // the drawable for nothing.
                        if(viewAddTl.alpha != 1f) {
                            val addTintedTl = DrawableTintUtils.tintDrawable(
                                drawableAdd,
                                ContextCompat.getColor(requireContext(), R.color.white)
                            )
                            viewAddTl.setImageDrawable(addTintedTl)
                            viewAddTl.alpha = 1f
                        }
                        val viewSetTl:ImageView =  requireView().findViewById(R.id.viewSetting)
                        if(viewSetTl.alpha != 1f) {
                            val setTintedTl = DrawableTintUtils.tintDrawable(
                                drawableSet,
                                ContextCompat.getColor(requireContext(), R.color.white)
                            )
                            requireView().findViewById<ImageView>(R.id.viewSetting)
                                .setImageDrawable(setTintedTl)
                            requireView().findViewById<ImageView>(R.id.viewSetting).alpha = 1f
                        }

                    }
                    // 2. 偏移量在 viewOffset 与 -10 之间时，toolbar 背景与按钮按比例渐显
                    else if (i <= -10 && i >= viewOffset) {
                        // ff 从 0.0（i = -10）变化到 1.0（i = viewOffset）
                        val ff = (i + 10f) / (viewOffset + 10)
                        // ➜ 实时修改 toolbar 背景透明度：从 0x00 → 0xFF
                        requireView().findViewById<Toolbar>(R.id.toolbar).background.alpha =
                            (0xFF * ff).toInt()

                        // ➜ 小头像和小用户名保持隐藏
                        val ivSmallAvatar2:ImageView = requireView().findViewById(R.id.iv_smallAvatar)
                        if (ivSmallAvatar2.alpha != 0f) ivSmallAvatar2.alpha = 0f

                        val tvUserNameTl2:TextView = requireView().findViewById(R.id.viewUserName2)
                        if (tvUserNameTl2.alpha != 0f) tvUserNameTl2.alpha = 0f


                        // ➜ 按钮改为黑色，透明度随 ff 变化
                        val addTintedTl2 = DrawableTintUtils.tintDrawable(
                            drawableAdd,
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        requireView().findViewById<ImageView>(R.id.viewAdd)
                            .setImageDrawable(addTintedTl2)
                        requireView().findViewById<ImageView>(R.id.viewAdd).alpha = ff

                        val setTintedTl2 = DrawableTintUtils.tintDrawable(
                            drawableSet,
                            ContextCompat.getColor(requireContext(), R.color.black)
                        )
                        requireView().findViewById<ImageView>(R.id.viewSetting)
                            .setImageDrawable(setTintedTl2)
                        requireView().findViewById<ImageView>(R.id.viewSetting).alpha = ff

                    }
                    // 3. 偏移量小于 viewOffset 时，按滑动距离显示小头像和小用户名
                    else if (i < viewOffset) {
                        // The deepest threshold must be tested first. With thresholds of -375 px
                        // (avatarOffset) and -486 px (titleOffset), i = -500 shows both the avatar
                        // and the name, and i = -400 fails this test and shows only the avatar.
                        // Testing avatarOffset first would also catch -500, and the name would
                        // never appear.
                        if (i < titleOffset) {
                            val tvUserNameTl:TextView = requireView().findViewById(R.id.viewUserName2)
                            if (tvUserNameTl.alpha != 1f) tvUserNameTl.alpha = 1f
                            val ivSmallAvatar2:ImageView = requireView().findViewById(R.id.iv_smallAvatar)
                            if (ivSmallAvatar2.alpha != 1f) ivSmallAvatar2.alpha = 1f
                        } else if (i < avatarOffset) {
                            // ➜ 只显示小头像
                            val ivSmallAvatar3:ImageView = requireView().findViewById(R.id.iv_smallAvatar)
                            if (ivSmallAvatar3.alpha != 1f) ivSmallAvatar3.alpha = 1f

                            val tvUserNameTl:TextView = requireView().findViewById(R.id.viewUserName2)
                            if(tvUserNameTl.alpha != 0f) tvUserNameTl.alpha = 0f
                        } else {
                            val ivSmallAvatar2:ImageView = requireView().findViewById(R.id.iv_smallAvatar)
                            if (ivSmallAvatar2.alpha != 0f) ivSmallAvatar2.alpha = 0f

                            val tvUserNameTl:TextView = requireView().findViewById(R.id.viewUserName2)
                            if(tvUserNameTl.alpha != 0f) tvUserNameTl.alpha = 0f
                        }

                        // ➜ toolbar 背景完全不透明（alpha=255）
                        requireView().findViewById<Toolbar>(R.id.toolbar).background.alpha = 255

                        // ➜ 右上角添加/设置按钮为黑色且完全不透明
                        val viewAddTl2:ImageView = requireView().findViewById(R.id.viewAdd)
                        // The black tint is re-applied only if the button is still below full
                        // opacity, which covers a fling that skips from the expanded zone straight
                        // into this one with white icons.
                        if(viewAddTl2.alpha != 1f) {
                            val addTintedTl2 = DrawableTintUtils.tintDrawable(
                                drawableAdd,
                                ContextCompat.getColor(requireContext(), R.color.black)
                            )
                            viewAddTl2.setImageDrawable(addTintedTl2)
                            viewAddTl2.alpha = 1f
                        }
                        val viewSetTl2:ImageView = requireView().findViewById(R.id.viewSetting)
                        if(viewSetTl2.alpha != 1f) {
                            val setTintedTl2 = DrawableTintUtils.tintDrawable(
                                drawableSet,
                                ContextCompat.getColor(requireContext(), R.color.black)
                            )
                            requireView().findViewById<ImageView>(R.id.viewSetting)
                                .setImageDrawable(setTintedTl2)
                            requireView().findViewById<ImageView>(R.id.viewSetting).alpha = 1f
                        }
                    }
                }
            })
    }

    /**
     * 监听登录相关事件
     */
    private fun observeLoginEvents() {
        // 监听登出事件
        LiveDataBus.get().with("LOGIN_OUT", String::class.java).observe(viewLifecycleOwner) {
            // The posted string is passed along, but the handler does not read it.
            onLoginOutEvent(it)
        }
        // 监听登录成功事件
        LiveDataBus.get().with("LOGIN_SUCCESS", String::class.java).observe(viewLifecycleOwner) {
            onLoginSuccessEvent(it)
        }

        // WeChat分享
        LiveDataBus.get().with("WX_SHARE", String::class.java).observe(viewLifecycleOwner) {
            onWxShareEvent(it)
        }
    }

    /**
     * 登出事件
     */
    private fun onLoginOutEvent(event: String?) {
        // Redraws from the stored LoginSatus value, so the logout code must have updated SpUtil
        // before posting the event.
        updateUserUi()
    }

    /**
     * 登录成功事件
     */
    private fun onLoginSuccessEvent(event: String?) {
        // As with logout, the redraw reads only SpUtil, so login data must be stored before the
        // event is posted.
        updateUserUi()
    }

    /**
     * The ids and titles go out as two parallel extras, so index i of cate_ids must belong to
     * index i of cate_titles. topic_name is empty because the editor is opened here without a
     * topic.
     */
    private fun openAddCopywriting(){
        val intent = Intent(context, AddCopywritingActivity::class.java)
        intent.putIntegerArrayListExtra("cate_ids", mListIds)
        intent.putStringArrayListExtra("cate_titles", mListTiles)
        intent.putExtra("topic_name", "")
        startActivityForResult(intent, CopywritingTopicActivity.REQUEST_ADD_COPYWRITING)
    }

    /** Opens the editor once CopywritingCategoryObserver has filled the category lists. */
    fun invokeOpenAddCopywriting() = openAddCopywriting()

    /**
     * The cached lists are reused only when they are non-empty and of equal length. Otherwise they
     * are refilled from MainActivity, and if that still yields nothing or mismatched sizes, the
     * server is asked. For example, ids [3, 5] with a single title forces a reload. The cast
     * throws ClassCastException if the host activity is not MainActivity.
     */
    private fun checkCopywritingCategories(){
        if (mListIds.isEmpty() || mListIds.size != mListTiles.size) {
            mListIds.clear()
            mListTiles.clear()
            mListIds.addAll((activity as MainActivity).getCategoryIds())
            mListTiles.addAll((activity as MainActivity).getCategoryTitles())
            // The empty branch means MainActivity supplied usable lists, so control falls through
            // to open the editor directly.
            if (mListIds.isNotEmpty() && mListTiles.isNotEmpty() && mListTiles.size == mListIds.size){
            } else {
                // The return keeps the editor from opening now; invokeCopywritingCategory opens it
                // itself once both requests succeed.
                invokeCopywritingCategory("单条文案")
                return
            }
        }
        openAddCopywriting()
    }

    /**
     * Two chained requests: the first lists categories and picks the one whose name equals
     * categoryName, and the second loads that category's subcategories, which become the ids and
     * titles. Both lists are cleared first, so they stay empty if either request fails, and that
     * failure shows only an error toast.
     */
    private fun invokeCopywritingCategory(categoryName: String) {
        mListTiles.clear()
        mListIds.clear()
        ApiRequests.getCopywritingCategories().observe(viewLifecycleOwner, object :
            ApiObserver<MutableList<CopywritingCategoryBean>>() {
            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.showError(activity, msg)
            }

            override fun onSuccess(response: Response<MutableList<CopywritingCategoryBean>>) {
                // Stays 0 when no category has the requested name, and that 0 is then sent to
                // getSubCategories.
                var activeId = 0
                // data!! throws if the response carries no list. A list of size 0 gives the range
                // 0..-1, so the loop body never runs.
                for (i in 0..response.data!!.size-1) {
                    if (response.data!!.get(i).name.equals(categoryName)){
                        activeId = response.data!!.get(i).id
                        break
                    }
                }
                ApiRequests.getSubCategories(activeId).observe(viewLifecycleOwner, object :
                    ApiObserver<MutableList<CopywritingCategoryBean>>() {
                    override fun onFailure(code: Int, msg: String?) {
                        ToastUtils.showError(activity, msg)
                    }

                    // Subcategories are appended in server order to both lists together, keeping
                    // them parallel. The editor opens even when the server returns an empty list.
                    override fun onSuccess(response: Response<MutableList<CopywritingCategoryBean>>) {
                        // 记录分类编号与名称后打开新增文案页
                        for (category in response.data!!) {
                            mListIds.add(category.id)
                            mListTiles.add(category.name)
                        }
                        openAddCopywriting()
                    }
                })
            }
        })
    }


    /**
     * 获取距离会员过期的天数
     */
    private fun getDaysUntilVipExpiry(): Int {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val currentDate = dateFormat.format(System.currentTimeMillis())

        val vipInfoList = SpUtil.getList("USER_VIP_INFO", VipInfoItem::class.java)

        // 如果会员信息为空，返回9999
        if (vipInfoList.isEmpty()) return 9999
        
        // 取第一条能解析的到期时间
        for (vipInfo in vipInfoList) {
            var endDateStr = ""

            if (vipInfo.expire != null) endDateStr = "${vipInfo.expire}"

              // 没有到期时间，判定为无限
            if (endDateStr == "") return 9999

            try {
                // parse throws ParseException for text that does not match the pattern; the catch
                // turns that into a skip to the next entry.
                val endDate = dateFormat.parse(endDateStr)
                val nowDate = dateFormat.parse(currentDate)
                
                // 计算天数差
                val diffInMillis = endDate.time - nowDate.time
                // 1000 * 60 * 60 * 24 = 86,400,000 fits in an Int; the difference itself is a
                // Long, so the division is done in Long before toInt.
                val diffInDays = diffInMillis / (1000 * 60 * 60 * 24)

                return diffInDays.toInt()
            } catch (e: Exception) {
                e.message
                continue
            }
        }
        
        // 无法解析日期时返回9999
        return 9999
    }

    /**
     * 更新用户UI
     */
    private fun updateUserUi() {

        mLoginSatus = SpUtil.get("LoginSatus", "UserNotLogin")

        // 获取ImageView并初始化Glide
        val mImageViewTarget = requireView().findViewById<ImageView>(R.id.iv_authImg)
        mImageViewTarget.isDrawingCacheEnabled = true
        // Same Glide options as loadAvatar: the circle-crop transform, with only the original
        // source data kept in the disk cache.
        val mRq = RequestOptions.bitmapTransform(CircleCropTransformation(8f, Color.WHITE)).diskCacheStrategy(DiskCacheStrategy.DATA)

        when(mLoginSatus) {
            "UserNotLogin" -> {
                // 用户未登录
                Glide.with(this)
                    .load(R.mipmap.app_icon)
                    .apply(mRq)
                    .placeholder(R.mipmap.my_person)
                    .into(mImageViewTarget)

                requireView().findViewById<TextView>(R.id.viewUserName).text = "暂未登录"
                requireView().findViewById<TextView>(R.id.viewUserName2).text = "暂未登录"
                // The lists are rebuilt on every call, so the marquee never mixes old and new
                // entries. When not logged in, vipTypes stays empty while the other two lists hold
                // a single "not logged in" entry.
                vipTypes.clear()
                vipLevels.clear()
                vipTypeLevels.clear()
                vipLevels.add("暂未登录")
                vipTypeLevels.add("暂未登录")
                requireView().findViewById<TextView>(R.id.viewBuyVip).text =
                    "登录"
            }
            "UserIsLogin" -> {
                loadAvatar()
                loadHeader()
                requireView().findViewById<TextView>(R.id.viewUserName).text =
                    SpUtil.get("USER_NICKNAME", "暂未登录")
                requireView().findViewById<TextView>(R.id.viewUserName2).text =
                    requireView().findViewById<TextView>(R.id.viewUserName).text

                vipTypes.clear()
                vipLevels.clear()
                vipTypeLevels.clear()
                vipLevels.add("普通用户")
                vipTypeLevels.add("普通用户")
                requireView().findViewById<TextView>(R.id.viewBuyVip).text =
                    "开通会员"
            }
            "UserIsCpyrtVip","UserIsToolsVip","UserIsToolsForeverVip","UserIsSupremeVip","UserIsSupremeForeverVip" -> {
                DateFormat()
                loadAvatar()
                loadHeader()
                requireView().findViewById<TextView>(R.id.viewUserName).text =
                    SpUtil.get("USER_NICKNAME", "暂未登录")
                requireView().findViewById<TextView>(R.id.viewUserName2).text =
                    requireView().findViewById<TextView>(R.id.viewUserName).text

                val vipInfoList = SpUtil.getList("USER_VIP_INFO", VipInfoItem::class.java)
                vipTypes.clear()
                vipLevels.clear()
                vipTypeLevels.clear()

                // 先添加所有VIP类型和级别
                if (vipInfoList.isEmpty()) {
                    vipTypes.add("普通用户")
                    vipLevels.add("普通用户")
                    vipTypeLevels.add("普通用户")
                } else {
                    for (vipItem in vipInfoList) {
                        // Entries missing a type or a level are skipped entirely, so a non-empty
                        // stored list can still leave all three lists empty and the marquee blank.
                        if (vipItem.vip_type == null || vipItem.levelname == null) continue

                        // 分别存储VIP类型和级别
                        vipTypes.add(vipItem.vip_type)
                        vipLevels.add(vipItem.levelname)

                        // 同时存储组合形式（去掉类型中的"会员"后拼接级别）
                        var vipName = "${vipItem.vip_type.replace("会员","")}${vipItem.levelname}"
                        vipTypeLevels.add(vipName)
                    }
                }

                // 检查用户VIP状态并更新按钮文本
                val buttonText = when {
                    // 有任意一个至尊永久会员，直接显示"去查看"
                    vipTypeLevels.contains("至尊永久会员") -> "去查看"

                    // 距离到期不超过5天
                    getDaysUntilVipExpiry() <= 5 -> "去续费"

                    // 其他情况显示"去升级"
                    else -> "去升级"
                }

                requireView().findViewById<TextView>(R.id.viewBuyVip).text = buttonText


                var vipExpire = ""
                // 收集所有VIP类型的过期时间（如果存在）
                if (vipInfoList.isNotEmpty()) {
                    for (vipItem in vipInfoList) {
                        // Declared lateinit but assigned in both branches below, so it is never
                        // read uninitialised.
                        lateinit var formattedDate: String
                        if (vipItem.expire == null || vipItem.expire == "null" || vipItem.expire == ""){
                            formattedDate = ""
                        }else{
                            formattedDate = "${vipItem.expire}"
                        }

                        if (formattedDate != "") {
                            // The first 10 characters are the yyyy-MM-dd part of the stored
                            // timestamp, and the dashes become slashes. A non-empty value shorter
                            // than 10 characters makes substring throw
                            // StringIndexOutOfBoundsException.
                            formattedDate = formattedDate.substring(0, 10).replace("-", "/")
                            // Dates are joined with a full-width comma; the first one gets no
                            // separator, so two entries read "d1，d2".
                            if (vipExpire == "")
                                vipExpire +=  formattedDate
                            else
                                vipExpire += "，" + formattedDate
                        }

                    }
                }

                // 显示会员到期时间
                if (vipExpire != "") {
                    requireView().findViewById<TextView>(R.id.viewExpire).text =
                        "会员有效期至：$vipExpire"

                    requireView().findViewById<TextView>(R.id.viewExpire).visibility =
                        View.VISIBLE
                } else {
                    requireView().findViewById<TextView>(R.id.viewExpire).visibility =
                        View.GONE
                }
            }
            else -> {}

        }

        // Only the combined type-level strings are displayed; vipTypes and vipLevels are filled
        // but not shown here.
        requireView().findViewById<MarqueeView>(R.id.vipMarquee).startWithList(vipTypeLevels)

        // 设置统计数据
        val orderNum: Int = SpUtil.get("USER_NUM_ORDER", 0)
        // Counts from 10,000 up are shown in units of 10,000 with one decimal: 12345 becomes
        // 1.2345, formatted as "1.2w", while 9999 stays "9999". String.format uses the default
        // locale, so the decimal mark can be a comma on some devices. The same rule repeats for
        // the next three counters.
        val orderNumStr = if (orderNum >= 10000) {
            String.format("%.1fw", orderNum / 10000.0f)
        } else {
            orderNum.toString()
        }
        requireView().findViewById<TextView>(R.id.orderNum).text = orderNumStr

        val topicOrderNum = SpUtil.get("USER_NUM_TOPIC_ORDER", 0)
        val topicOrderNumStr = if (topicOrderNum >= 10000) {
            String.format("%.1fw", topicOrderNum / 10000.0f)
        } else {
            topicOrderNum.toString()
        }
        requireView().findViewById<TextView>(R.id.topicConcernNum).text = topicOrderNumStr

        val beatNum: Int = SpUtil.get("USER_NUM_BEAT", 0)
        val beatNumStr = if (beatNum >= 10000) {
            String.format("%.1fw", beatNum / 10000.0f)
        } else {
            beatNum.toString()
        }
        requireView().findViewById<TextView>(R.id.beatNum).text = beatNumStr

        val extractNum: Int = SpUtil.get("USER_NUM_EXTRACT", 0)
        val extractNumStr = if (extractNum >= 10000) {
            String.format("%.1fw", extractNum / 10000.0f)
        } else {
            extractNum.toString()
        }
        requireView().findViewById<TextView>(R.id.extractNum).text = extractNumStr

        // 更新个人资料文本
        val tvGeneralIntro = requireView().findViewById<TextView>(R.id.tv_general_intro)
        // The stored intro defaults to the prompt text, and an empty stored intro is replaced by
        // that prompt. Only a real, user-written intro hides tv_self_intro; the prompt itself
        // keeps tv_general_intro visible.
        tvGeneralIntro.text = SpUtil.get("USER_INTRO", "填写个性签名更易获得淘友关注，")
        if (tvGeneralIntro.text == "") {
            tvGeneralIntro.text = "填写个性签名更易获得淘友关注，"
            tvGeneralIntro.visibility = View.VISIBLE
        } else if (!tvGeneralIntro.text.equals("填写个性签名更易获得淘友关注，")) {
            requireView().findViewById<TextView>(R.id.tv_self_intro).visibility = View.GONE
        } else {
            tvGeneralIntro.visibility = View.VISIBLE
        }

        // 未填写项的提示文本
        var profileNotice = "+"
        // 是否显示性别年龄等标签栏
        var isShowOther: Boolean

        val tvGender = requireView().findViewById<TextView>(R.id.tv_profile_gender)
        tvGender.text = SpUtil.get("USER_SEX", "")
        if (!tvGender.text.equals("")) {
            requireView().findViewById<LinearLayout>(R.id.ll_profile_other).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_profile_gender).visibility = View.VISIBLE
            val ivMale = requireView().findViewById<ImageView>(R.id.iv_sex_male)
            val ivFemale = requireView().findViewById<ImageView>(R.id.iv_sex_female)
            val ivSecret = requireView().findViewById<ImageView>(R.id.iv_sex_secret)
            // Only the exact values "男" and "女" pick the male or female icon; any other non-empty
            // gender text shows the secret icon.
            if (tvGender.text.equals("男")) {
                ivMale.visibility = View.VISIBLE
                ivFemale.visibility = View.GONE
                ivSecret.visibility = View.GONE
                tvGender.visibility = View.VISIBLE
            } else if (!tvGender.text.equals("女")) {
                ivMale.visibility = View.GONE
                ivFemale.visibility = View.GONE
                ivSecret.visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_profile_gender).visibility = View.VISIBLE
            } else {
                ivMale.visibility = View.GONE
                ivFemale.visibility = View.VISIBLE
                ivSecret.visibility = View.GONE
                tvGender.visibility = View.VISIBLE
            }
            isShowOther = true
        } else {
            profileNotice += "性别"
            requireView().findViewById<LinearLayout>(R.id.ll_profile_gender).visibility = View.GONE
            isShowOther = false
        }

        val tvOld = requireView().findViewById<TextView>(R.id.tv_profile_old)
        val birthday = SpUtil.get("USER_BIRTHDAY", "")
        // The stored value can be the literal text "null", which is excluded along with the empty
        // string.
        if (birthday != null && birthday != "null" && !birthday.equals("")) {
            // 根据生日计算年龄
            val calendar = Calendar.getInstance()
            // Fixed character positions assume a yyyy-MM-dd prefix; any other layout makes toInt
            // throw NumberFormatException, or subSequence throw for text that is too short.
            val birthYear = birthday.subSequence(0, 4).toString().toInt()
            val birthMonth = birthday.subSequence(5, 7).toString().toInt()
            val birthDay = birthday.subSequence(8, 10).toString().toInt()
            val nowYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so 1 is added to compare with the one-based month
            // parsed from the birthday.
            val nowMonth = calendar.get(Calendar.MONTH) + 1
            val nowDay = calendar.get(Calendar.DAY_OF_MONTH)
            var age = nowYear - birthYear
            // One year is subtracted if this year's birthday has not arrived yet: a birthday on
            // month 8 day 20, checked on month 8 day 19 thirty calendar years later, gives 30 - 1
            // = 29. && binds tighter than ||, so the day is compared only within the same month.
            if (nowMonth < birthMonth || nowMonth == birthMonth && nowDay < birthDay) age -= 1
            tvOld.text = "${age}岁"
            tvOld.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.ll_profile_other).visibility = View.VISIBLE
            isShowOther = true
        } else {
            profileNotice += "、年龄"
            tvOld.visibility = View.GONE
        }

        val tvCity = requireView().findViewById<TextView>(R.id.tv_profile_city)
        tvCity.text = SpUtil.get("USER_AREA", "")
        if (!tvCity.text.equals("")) {
            tvCity.visibility = View.VISIBLE
        } else {
            profileNotice += "、所在地"
            tvCity.visibility = View.GONE
        }

        val tvSchool = requireView().findViewById<TextView>(R.id.tv_profile_school)
        tvSchool.text = SpUtil.get("USER_SCHOOL", "")
        if (!tvSchool.text.equals("")) {
            tvSchool.visibility = View.VISIBLE
        } else {
            profileNotice += "、学校"
            tvSchool.visibility = View.GONE
        }

        val noticeText = profileNotice.replace("+、", "+")
        val tvNotice = requireView().findViewById<TextView>(R.id.tv_profile_notice)
        // A bare "+" means every field is filled, so the notice hides.
        if (noticeText == "+") {
            tvNotice.visibility = View.GONE
        } else {
            tvNotice.text = noticeText + "等标签"
            tvNotice.visibility = View.VISIBLE
        }

        // Runs last so it overrides the VISIBLE that the gender or birthday branches may have set,
        // though only when neither of them did.
        if (!isShowOther) {
            requireView().findViewById<LinearLayout>(R.id.ll_profile_other).visibility = View.GONE
        }
    }

    /**
     * 获取用户完整信息
     */
    private fun fetchUserInfo() {
        // The stored token identifies the user. On a response with data, the profile fields and
        // VIP list are copied into SpUtil and the status is derived; on a response without data,
        // everything is reset to logged out. On failure, nothing is stored and the screen is
        // redrawn from whatever SpUtil already holds.
        ApiRequests.getUserInfo(SpUtil.get("TAG_TOKEN", ""), 0)
            .observe(viewLifecycleOwner, object :
                ApiObserver<UserBeanItem>() {
                override fun onSuccess(response: Response<UserBeanItem>) {
                    // Starts empty so that the logged-out branch also clears USER_SCHOOL through
                    // the shared put after the if.
                    var school:String = ""
                    if(response.data != null){
                        //存储信息到SharedPreferences
                        SpUtil.put("USER_ID", response.data!!.id)
                        SpUtil.put("USER_NICKNAME", response.data!!.nickname)
                        SpUtil.put("USER_INTRO", response.data!!.self_intro)
                        SpUtil.put("USER_AVATAR", response.data!!.avatar)
                        SpUtil.put("USER_HEADER", response.data!!.header_bg)
                        val loginSatus: String
                        // Without VIP entries, the stored list is removed and the status is plain
                        // logged-in. Otherwise the list is stored first and
                        // VipUtils.getLoginStatus is called after it, so the stored list is
                        // already current when the status is worked out.
                        if(response.data!!.vipList == null || response.data!!.vipList.isEmpty()){
                            SpUtil.remove(context,"USER_VIP_INFO")
                            loginSatus="UserIsLogin"
                        }else {
                            SpUtil.putList("USER_VIP_INFO", response.data!!.vipList)
                            loginSatus = VipUtils.getLoginStatus()
                        }
                        SpUtil.put("LoginSatus", loginSatus)
                        SpUtil.put("USER_SEX", response.data!!.sex)
                        SpUtil.put("USER_BIRTHDAY", response.data!!.birthday)
                        SpUtil.put("USER_AREA", response.data!!.area)
                        school = response.data!!.school
                    }else{
                        SpUtil.remove(context,"USER_ID")
                        SpUtil.put("USER_NICKNAME", "")
                        SpUtil.put("USER_INTRO", "")
                        SpUtil.put("USER_AVATAR", "")
                        SpUtil.put("USER_HEADER", "")
                        SpUtil.put("LoginSatus", "UserNotLogin")
                        SpUtil.remove(context,"USER_VIP_INFO")
                        SpUtil.put("USER_SEX", "")
                        SpUtil.put("USER_BIRTHDAY", "")
                        SpUtil.put("USER_AREA", "")
                    }
                    SpUtil.put("USER_SCHOOL", school)

                    // Called only after every put above, so the redraw sees the complete new
                    // state.
                    updateUserUi()
                }

                override fun onFailure(code: Int, msg: String?) {
                    updateUserUi()
                }
            })
    }

    /**
     * 微信分享
     */
    private fun onWxShareEvent(event: String?) {

        // Asks the server to increment the share count by 1 for the stored token. Success shows a
        // toast; a failure is silently dropped.
        ApiRequests.updateShareTimes(SpUtil.get("TAG_TOKEN", ""), "inc", 1)
            .observe(viewLifecycleOwner, object : ApiObserver<TimesBean>() {
                override fun onSuccess(response: Response<TimesBean>) {
                    ToastUtils.showSuccess(
                        activity,
                        "微信分享成功"
                    )
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            })
    }

    /**
     * The item_tab_text layout root must be a TextView or the cast throws ClassCastException. A
     * fresh bold black 15sp view carrying the tab's text replaces the current custom view.
     */
    private fun styleTabSelected(tab: TabLayout.Tab) {
        val appContext = (activity?.application) as App
        // 自定义tab
        val v = LayoutInflater.from(this.context).inflate(R.layout.item_tab_text, null)
        val tabName = v as TextView
        tabName.textSize = 15f
        //设置选中时的字体颜色
        tabName.text = tab.text
        tabName.setTextColor(this.resources.getColor(R.color.black))
        tabName.typeface = Typeface.DEFAULT_BOLD
        tab.customView = null //移除view
        tab.customView = tabName //再次添加view
    }

    /**
     * Mirror of styleTabSelected with the normal typeface and the gray tab color; only the weight
     * and color differ between the two states.
     */
    private fun styleTabUnselected(tab: TabLayout.Tab) {
        val appContext = (activity?.application) as App
        // 自定义Tab
        val v = LayoutInflater.from(this.context).inflate(R.layout.item_tab_text,null)
        val tabName = v as TextView
        tabName.textSize = 15f
        //设置未选中时的字体颜色
        tabName.text = tab.text
        tabName.setTextColor(this.resources.getColor(R.color.them_gray_tab))
        tabName.typeface = Typeface.DEFAULT
        tab.setCustomView(null) //移除view
        tab.setCustomView(tabName) //再次添加view
    }

    /**
     * 设置点击事件
     */
    @SuppressLint("RestrictedApi")
    private fun setupClickListeners() {
        // 设置按钮
        requireView().findViewById<ImageView>(R.id.viewSetting).setOnClickListener {
            onSettingClick(it)
        }
        // 点击更换头像
        requireView().findViewById<ImageView>(R.id.iv_authImg).setOnClickListener {
            onAvatarClick(it)
        }

        // 点击更换背景
        requireView().findViewById<ImageView>(R.id.viewMineHeader).setOnClickListener {
            onHeaderClick(it)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_username).setOnClickListener {
            onUsernameClick(it)
        }
        // 点击个人介绍
        requireView().findViewById<TextView>(R.id.tv_general_intro).setOnClickListener {
            onIntroClick(it)
        }

        // 点击自我介绍
        requireView().findViewById<TextView>(R.id.tv_self_intro).setOnClickListener {
            onSelfIntroClick(it)
        }

        // 点击性别年龄等标签
        requireView().findViewById<LinearLayout>(R.id.ll_profile_other).setOnClickListener {
            onProfileOtherClick(it)
        }

        // 点击性别年龄等标签提示
        requireView().findViewById<TextView>(R.id.tv_profile_notice).setOnClickListener {
            onNoticeClick(it)
        }

        // VIP跑马灯
        requireView().findViewById<MarqueeView>(R.id.vipMarquee).setOnItemClickListener { position, textView ->
            onVipItemClick(position, textView)
        }
        // 购买VIP
        requireView().findViewById<TextView>(R.id.viewBuyVip).setOnClickListener {
            onBuyVipClick(it)
        }

        // 新增
        requireView().findViewById<ImageView>(R.id.viewAdd).setOnClickListener {
            onAddClick(it)
        }

        // 设置TabLayout的选择监听器
        requireView().findViewById<TabLayout>(R.id.mineTabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                styleTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTabUnselected(tab)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                //再次选中
            }
        })
    }

    private fun onProfileOtherClick(view: View) {
        // 跳转到性别、年龄、所在地等信息
        startActivityForResult(
            Intent(
                context,
                ProfileActivity::class.java
            ), 803
        )
    }

    private fun onNoticeClick(view: View) {
        // 跳转到性别、年龄、所在地等信息
        startActivityForResult(
            Intent(
                context,
                ProfileActivity::class.java
            ), 803
        )
    }

    private fun onVipItemClick(position: Int, textView: TextView) {
        // 跳转到VIP购买页面
        startActivityForResult(
            Intent(
                context,
                BuyVipActivity::class.java
            ).apply {
                putExtra("vip_position", position)
            }, 881
        )
    }

    private fun onBuyVipClick(view: View) {

        // 跳转到VIP购买页面
        startActivityForResult(
            Intent(
                context,
                BuyVipActivity::class.java
            ).apply {
                // Passes the marquee's current position, so the button opens the same entry the
                // marquee is showing.
                putExtra("vip_position", requireView().findViewById<MarqueeView>(R.id.vipMarquee).position)
            }, 881
        )
    }

    /**
     * Topic opens the topic browser with id 0. Copywriting goes to checkCopywritingCategories
     * directly when AuthorityUtil reports full authority; otherwise agreement 1 is fetched, and if
     * it is already signed the flags are stored and the flow continues. If it is not signed, it is
     * shown for confirmation and signed first.
     */
    private fun onAddClick(view: View) {
        val menu = PopupMenu(requireContext(), view)  // 'view' is the anchor view, like a button
        menu.menuInflater.inflate(R.menu.menu_add_content, menu.menu)

        // Aligns the popup with the right edge of the add button.
        menu.gravity = Gravity.RIGHT

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.topic -> {

                    // 查看文案专题
                    val intent = Intent(
                        context, CheckCopywritingTopicActivity::class.java
                    )
                    intent.putExtra("doppelganger_id", 0)
                    startActivity(intent)
                }
                R.id.copywriting -> {
                    // 检查权限
                    if(AuthorityUtil.hasFullAuthority()) {
                        checkCopywritingCategories()
                    }else{
                        ApiRequests.getAgreement(SpUtil.get("TAG_TOKEN", ""), 1)
                            .observe(viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
                                override fun onSuccess(response: Response<AgreementBean>?) {
                                    // isSigned different from 0 counts as already signed, so the
                                    // dialog is skipped.
                                    if(response != null && response!!.data != null && response!!.data!!.isSigned != 0){
                                        // OR sets the two lowest flag bits and keeps the others: a
                                        // stored 4 becomes 7, and a stored 1 becomes 3.
                                        SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 3)
                                        checkCopywritingCategories()
                                    }else if(response != null && response!!.data != null){
                                        // The lambda runs only when the user confirms the dialog;
                                        // it then signs the agreement whose id came in this
                                        // response.
                                        ConfirmAddImagesDialog.showConfirmImagesDialog(requireActivity(), response!!.data!!.title, response!!.data!!.content) {
                                            ApiRequests.signAgreement(SpUtil.get("TAG_TOKEN", ""), 1, response!!.data!!.id)
                                                .observe(viewLifecycleOwner, object : ApiObserver<AgreementBean>() {
                                                    override fun onSuccess(response: Response<AgreementBean>?) {
                                                        // A returned id of 0 counts as an unsuccessful
                                                        // signing, as does a null response or missing data.
                                                        if (response != null && response.data != null && response.data!!.id != 0) {
                                                            SpUtil.put("AUTHORITY_GRANTED", SpUtil.get("AUTHORITY_GRANTED", 0) or 3)
                                                            checkCopywritingCategories()
                                                        } else {
                                                            ToastUtils.showError(context, "协议签署异常，请重试！")
                                                        }
                                                    }

                                                    override fun onFailure(code: Int, msg: String?) {
                                                        ToastUtils.showError(context, msg)
                                                    }
                                                })
                                        }
                                    }else{
                                        ToastUtils.showError(context, "暂无可用协议！")
                                    }
                                }

                                override fun onFailure(code: Int, msg: String?) {
                                    ToastUtils.showError(context, msg)
                                }
                            })
                    }
                }
            }
            // Returning true marks every menu click as handled.
            true
        }
        menu.show()
    }

    private fun onSettingClick(view: View) {
        // 跳转到设置页面
        startActivityForResult(
            Intent(
                context,
                SettingActivity::class.java
            ), 800
        )
    }

    private fun onAvatarClick(view: View) {
        // 更换头像
        startActivityForResult(
            Intent(
                context,
                AvatarActivity::class.java
            ), 802
        )
    }

    private fun onHeaderClick(view: View) {
        // 跳转到头部背景编辑页面
        startActivityForResult(
            Intent(
                context,
                MineHeaderActivity::class.java
            ), 801
        )
    }

    private fun onUsernameClick(view: View) {

        // 跳转到性别、年龄、所在地等信息
        startActivityForResult(
            Intent(
                context,
                ProfileActivity::class.java
            ), 803
        )
    }

    private fun onIntroClick(view: View) {

        // 跳转到性别、年龄、所在地等信息
        startActivityForResult(
            Intent(
                context,
                ProfileActivity::class.java
            ), 803
        )
    }

    private fun onSelfIntroClick(view: View) {

        // 跳转到性别、年龄、所在地等信息
        startActivityForResult(
            Intent(
                context,
                ProfileActivity::class.java
            ), 803
        )
    }

    /**
     * 设置ViewPager2
     */
    private fun setupViewPager() {

        // createFragment chooses the page class by tab name, so mTabNames decides both the order
        // and the content of pages; a name with no match gets a blank Fragment. Each created page
        // is also appended to mFragments, the list handed to the adapter's constructor.
        requireView().findViewById<ViewPager2>(R.id.mineVp2).adapter = object :
            MineVP2FragmentAdapter(childFragmentManager, lifecycle, mFragments) {
            override fun getPageTitle(position: Int): String {
                return mTabNames[position]
            }

            override fun getItemCount(): Int = mTabNames.size

            override fun createFragment(position: Int): Fragment {
                if (mTabNames[position]=="我的专题"){
                    // The topics page receives the extra argument 0, which no other page gets.
                    val topicTabFragment : MineTopicsFragment = MineTopicsFragment.newInstance(mTabNames[position],0)
                    mFragments.add(topicTabFragment)
                    return topicTabFragment
                }else if (mTabNames[position]=="专题订阅"){
                    val topicTabFragment : MineTopicsBoughtFragment = MineTopicsBoughtFragment.newInstance(mTabNames[position])
                    mFragments.add(topicTabFragment)
                    return topicTabFragment
                } else if (mTabNames[position]=="我的文案"){
                    val copywritingTabFragment : MineCopywritingFragment = MineCopywritingFragment.newInstance(mTabNames[position])
                    mFragments.add(copywritingTabFragment)
                    return copywritingTabFragment
                }  else if (mTabNames[position]=="素材订单") {
                    val ordersTabFragment: MineOrdersFragment<*> =
                        MineOrdersFragment.newInstance(mTabNames[position])
                    mFragments.add(ordersTabFragment)
                    return ordersTabFragment
                } else if (mTabNames[position]=="去水印") {
                    val fileTabFragment: MineFilesFragment<*> =
                        MineFilesFragment.newInstance(mTabNames[position])
                    mFragments.add(fileTabFragment)
                    return fileTabFragment
                } else if (mTabNames[position]=="修改MD5") {
                    val modifyTabFragment: MineMd5Fragment =
                        MineMd5Fragment.newInstance(mTabNames[position])
                    mFragments.add(modifyTabFragment)
                    return modifyTabFragment
                }
                return Fragment()
            }
        }

        // Tab titles come from mTabNames by position. attach() must come after the ViewPager2
        // adapter is set, since TabLayoutMediator throws IllegalStateException when attached to a
        // pager without an adapter.
        mMediator = TabLayoutMediator(
            requireView().findViewById(R.id.mineTabLayout),
            requireView().findViewById(R.id.mineVp2),
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                //对TabItem进行赋值
                tab.text = mTabNames[position]
            }
        ).also {
            it.attach()
        }
    }

    /**
     * 更新头像
     */
    private fun updateAvatar(avatarUrl: String) {
        // loadAvatar reads the URL back from SpUtil, so it must be stored first.
        SpUtil.put("USER_AVATAR", avatarUrl)
        loadAvatar()
    }

    /**
     * 更新头部背景
     */
    private fun updateHeaderBg(bgUrl: String) {
        // Stored before loadHeader runs, because loadHeader reads only SpUtil.
        SpUtil.put("USER_HEADER", bgUrl)
        loadHeader()
    }

    /**
     * 恢复 Toolbar 背景/按钮透明度
     */
    private fun restoreToolbarAlpha() {
        // 恢复 toolbar 背景透明度
        requireView().findViewById<Toolbar>(R.id.toolbar).background.alpha = toolbarAlpha
        // 恢复右上角添加/设置按钮透明度
        requireView().findViewById<ImageView>(R.id.viewAdd).alpha = ivBtnAlpha
        requireView().findViewById<ImageView>(R.id.viewSetting).alpha = ivBtnAlpha
        // 恢复用户名透明度
        requireView().findViewById<TextView>(R.id.viewUserName2).alpha = usernameAlpha
    }

    /**
     * 保存 toolbar 背景透明度
     */

    private fun saveToolbarAlpha() {
        // 保存 toolbar 背景透明度
        toolbarAlpha = requireView().findViewById<Toolbar>(R.id.toolbar).background.alpha
        // 保存右上角添加/设置按钮透明度
        ivBtnAlpha = requireView().findViewById<ImageView>(R.id.viewAdd).alpha
        // 保存用户名透明度
        usernameAlpha = requireView().findViewById<TextView>(R.id.viewUserName2).alpha
    }

    /**
     * 加载头像
     */
    private fun loadAvatar() {
        // Same circle-crop and disk-cache options as the not-logged-in avatar in updateUserUi.
        val mRq = RequestOptions.bitmapTransform(CircleCropTransformation(8f, Color.WHITE)).diskCacheStrategy(DiskCacheStrategy.DATA)
        val avatarUrl = SpUtil.get("USER_AVATAR", "")
        // An empty stored URL becomes a null model instead of a request for an empty address.
        // Otherwise the request carries the User-Agent header "android".
        val glideUrl = if (avatarUrl == "") null else GlideUrl(avatarUrl, LazyHeaders.Builder().addHeader("User-Agent", "android").build())

        Glide.with(this)
            .load(glideUrl)
            .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: com.bumptech.glide.load.engine.GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling for the
                    // large avatar.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: com.bumptech.glide.load.DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // The same drawable that goes into the large avatar is copied into a 150x150
                    // bitmap for the toolbar; the !! throws if Glide passes null.
                    bmpAvatar = resource!!.toBitmap(150, 150)

                    requireView().findViewById<ImageView>(R.id.iv_smallAvatar).setImageBitmap(bmpAvatar)

                    // Returning false lets Glide still place the drawable into iv_authImg.
                    return false
                }
            })
            .apply(mRq)
            .placeholder(R.mipmap.my_person)
            .into(requireView().findViewById<ImageView>(R.id.iv_authImg))
    }

    /**
     * 加载头部背景
     */
    private fun loadHeader() {
        // With no stored header URL, nothing is loaded and the view keeps its current image.
        val headerUrl = SpUtil.get("USER_HEADER", "")
        if (headerUrl != null && headerUrl != ""){
            val glideUrl = GlideUrl(SpUtil.get("USER_HEADER", ""), LazyHeaders.Builder().addHeader("User-Agent", "android").build())
            Glide.with(this)
                .load(glideUrl)
                .placeholder(R.mipmap.app_icon_header)
                .into(requireView().findViewById<ImageView>(R.id.viewMineHeader))
        }
    }

    /**
     * Rebuilt by updateUserUi on every call; only vipTypeLevels feeds the marquee.
     */
    var vipTypes:MutableList<String> = ArrayList()
    var vipLevels:MutableList<String> = ArrayList()
    var vipTypeLevels:MutableList<String> = ArrayList()

    //新增文案用的分类编号与名称
    internal val mListIds = ArrayList<Int>()
    internal val mListTiles = ArrayList<String>()

    /**
     * The order here is the tab order, and each name must match a case in createFragment to get
     * its page.
     */
    private val mTabNames = arrayOf(
        "我的专题", "我的文案", "专题订阅", "素材订单", "去水印", "修改MD5"
    )
    /**
     * Shared with the adapter; createFragment appends every page it creates.
     */
    private val mFragments = ArrayList<Fragment>()
    companion object{
        @JvmStatic
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            // Arguments are an empty Bundle; this fragment reads no arguments.
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData() {
    }

    /**
     * Each loadData call refetches the profile and redraws from the fresh cache.
     */
    override fun loadData() = fetchUserInfo()
    override fun lazyLoad() {
        setupViews()
        // Cleared only after setupViews, so that setupToolbarScroll still sees true and loads the
        // icon drawables during the first run.
        isFirst = false
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /**
     * updateUserUi fills the header from the cache before any listener is attached. The scroll
     * setup must run before any scroll event, since it initialises the drawables the listener
     * tints.
     */
    private fun setupViews() {

        updateUserUi()
        setupClickListeners()
        observeLoginEvents()

        // dp thresholds are converted to pixels because AppBarLayout offsets are in pixels. With
        // these values, the toolbar finishes fading before the small avatar appears, and the small
        // avatar appears before the small name.
        setupToolbarScroll(
            requireView().findViewById<View>(R.id.toolbar),
            DensityUtils.dpToPx(requireContext(), -125f).toInt(),           // 小头像显示阈值
            DensityUtils.dpToPx(requireContext(), -162f).toInt(),          // 小用户名显示阈值
            DensityUtils.dpToPx(requireContext(), -50f).toInt(),          // toolbar 渐变终点
        )

        // 设置ViewPager2
        setupViewPager()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        //禁用ViewPager2的滑动切换
        requireView().findViewById<ViewPager2>(R.id.mineVp2).isUserInputEnabled = false
    }
    
    override fun onResume() {
        super.onResume()
        restoreToolbarAlpha()
    }

    /** The bottom bar shows this tab again: the page shown loads what is current. */
    override fun onReload() {
        // Forwards the reload only while this fragment is resumed, and only to child fragments
        // that are themselves resumed and extend BaseFragment.
        if (isResumed) childFragmentManager.fragments.filter { it.isResumed }.forEach { (it as? BaseFragment)?.onReload() }
    }
    
    override fun onPause() {
        super.onPause()
        saveToolbarAlpha()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                801 -> { // 头部背景更换
                    val newHeaderBg = data.getStringExtra("new_bg")
                    // An empty or "null" URL string is ignored, so the stored header stays
                    // unchanged.
                    if (newHeaderBg != null && newHeaderBg !="" && newHeaderBg != "null") updateHeaderBg(newHeaderBg)
                }
                802 -> { // 头像更换
                    val newAvatar = data.getStringExtra("new_avatar")
                    if (newAvatar != null && newAvatar !="" && newAvatar != "null") updateAvatar(newAvatar)
                }
                803 -> { // 个人资料更新
                    val isUpdated = data.getBooleanExtra("is_changed", false)
                    // The profile is refetched only when ProfileActivity reports is_changed; a
                    // missing extra counts as false.
                    if (isUpdated) fetchUserInfo()
                }
                800 -> { // 设置页返回
                    val isUpdated = data.getBooleanExtra("is_changed", false)
                    if (isUpdated) fetchUserInfo()
                }
            }
        }
    }

}
