/*
 * Holds the card's state in fields (key, words, mask, pictures) that the tool pages change through
 * public methods, and every change ends in render. render builds the card bitmap from that state
 * and shows it in the preview. Pictures arrive asynchronously through Glide, and each arrival also
 * redraws, so render has to work while any of them is still missing. The companion's bit masks and
 * layoutOf decode the key, and grid wires up each page's list. GreetingTemplateAddActivity
 * overrides pages, pickBackground and onConfirm.
 */
package com.belvitix.tsc.activity.greeting

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.BuyVipActivity
import com.belvitix.tsc.adapter.GreetingBackgroundListQuickAdapter
import com.belvitix.tsc.adapter.GreetingVP2FragmentAdapter
import com.belvitix.tsc.tools.GreetingCardBuilder2
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.StatusBarUtil
import com.belvitix.tsc.tools.UriUtils
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.CopywritingEditDialog
import com.belvitix.tsc.view.GreetingShareDialog
import com.belvitix.video.base.BaseActivity
import com.solvatec.net.ApiRequests
import com.solvatec.net.Bean.GreetingCopywritingBean
import com.solvatec.net.net.ApiObserver
import com.solvatec.net.net.Response
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Making a greeting card from a template: the template's layout, background, mask and festival come from its
 * key (extra "" = tpl_key), its picture from "url_image", its background picture (if any) from "url_bg" and its
 * words from "default_content" (or the first greeting of its category "cate_name"). The user changes, on the
 * pages below the preview, the mask (GreetingMaskFragment), the background (GreetingBackgroundFragment; a VIP may pick another), the picture
 * (GreetingIllustrationFragment, or the album by tapping the preview) and the words (GreetingCopywritingFragment,
 * or writing them), then shares or saves the card (GreetingShareDialog; signed-in users).
 *
 * The key packs the card: bits 28-31 layout family, 20-23 layout variant, 24-27 background colour, 16-19
 * mask, 12-15 festival kind, 8-11 avatar position.
 */
open class GreetingEditActivity : BaseActivity(), GreetingMaskFragment.OnMaskClickListener {
    /**
     * Read from the intent; the words page requests by cateName, and the background and
     * illustration pages request by cateId.
     */
    var cateName = ""
    var cateId = 0
    /**
     * The packed key; setMask and the subclass rewrite single nibbles of it and leave the rest.
     */
    protected var tplKey = 0
    protected var content = ""
    /**
     * maskRes is the drawable of the card's mask; festivalRes is a festival icon, set only by
     * GreetingTemplateAddActivity.selectFestival.
     */
    protected var maskRes = 0
    protected var festivalRes = 0
    /** A background the user picked over the template's, by its key bits or as a picture (drawn for VIP only). */
    protected var customBg = 0
    protected var customBgImage: Bitmap? = null
    /** The template's own background picture ("url_bg"), drawn for everyone until the user picks another. */
    private var templateBg: Bitmap? = null
    /** The addresses of the picture (the file of one from the album) and background picture on the card ("" for none). */
    protected var imageUrl = ""
    protected var bgUrl = ""
    /**
     * mainImage is the decoded card picture; cardBitmap is the last render result, an immutable
     * copy handed to the share or upload dialog.
     */
    protected var mainImage: Bitmap? = null
    protected var cardBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, false, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_greeting_edit

    /** The tool pages below the preview, with their tab titles. */
    protected open fun pages(): List<Pair<String, Fragment>> {
        val mask = GreetingMaskFragment.newInstance(false)
        mask.setOnMaskClickListener(this)
        // The mask page comes first, but initViews finds it by type, not by position.
        return listOf("蒙版" to mask) + cardPages()
    }

    protected fun cardPages(): List<Pair<String, Fragment>> = listOf("背景" to GreetingBackgroundFragment(),
        "插画" to GreetingIllustrationFragment(), "文字" to GreetingCopywritingFragment())

    override fun initViews() {
        cateName = intent.getStringExtra("cate_name") ?: ""
        cateId = intent.getIntExtra("cate_id", 0)
        tplKey = intent.getIntExtra("", 0)
        content = intent.getStringExtra("default_content") ?: ""
        // Built once and used both for the mask lookup and for the pager, so the mask fragment
        // looked up is the one the pager shows.
        val pages = pages()
        // The mask drawable for the key's mask nibble; pages() must contain a
        // GreetingMaskFragment, or firstNotNullOf throws NoSuchElementException.
        maskRes = pages.firstNotNullOf { it.second as? GreetingMaskFragment }.maskResOf(tplKey and MASK_BITS)
        val pager = findViewById<ViewPager2>(R.id.vp_greetingTemplate)
        pager.adapter = GreetingVP2FragmentAdapter(supportFragmentManager, lifecycle, pages.map { it.second })
        TabLayoutMediator(findViewById<TabLayout>(R.id.vt_greetingCate), pager) { tab, position ->
            tab.text = pages[position].first
        }.attach()
        // First draw, with no pictures yet; the loads started in initData redraw as they finish.
        render()
    }

    override fun initData() {
        val url = intent.getStringExtra("url_image") ?: ""
        // An absent extra, an empty string and the literal string "null" all count as no picture.
        if (url != "" && url != "null") loadMainImage(url)
        val bg = intent.getStringExtra("url_bg") ?: ""
        if (bg != "" && bg != "null") loadBitmap(bg) { templateBg = it }
        // Only when the template brought no words; loadFirstGreeting checks content again when the
        // answer arrives.
        if (content == "" && cateName != "") loadFirstGreeting()
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.imBack).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.ll_bgrandom).setOnClickListener { nextBackground() }
        findViewById<LinearLayout>(R.id.ll_cpyrtedit).setOnClickListener {
            CopywritingEditDialog(this) { text -> setWords(text) }
        }
        findViewById<ImageView>(R.id.iv_preview).setOnClickListener { pickImage() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { onConfirm() }
    }

    /** GreetingMaskFragment: the mask picked (its drawable and its key bits). */
    fun setMask(res: Int, key: Int) {
        maskRes = res
        // Clears bits 16-19 and puts in the given key's mask nibble: tplKey 0x10030000 with key
        // 0x50000 gives 0x10050000. There is no redraw here; onMaskClick does it.
        tplKey = (tplKey and MASK_BITS.inv()) or (key and MASK_BITS)
    }

    override fun onMaskClick() {
        render()
    }

    /** The words page or the words editor: the card's words. */
    fun setWords(text: String) {
        content = text
        render()
    }

    /** The album cell of the illustration page, or a tap on the preview: a picture from the album. */
    fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_IMAGE)
    }

    protected fun isVip(): Boolean = VipUtils.isVip(SpUtil.getString("LoginSatus", VipUtils.NOT_LOGIN))

    /** ll_bgrandom: the next background colour. */
    private fun nextBackground() {
        // The colour number (0-15) comes from customBg if one is set, else from the key's
        // background nibble.
        val current = (if (customBg != 0) customBg else tplKey and BACKGROUND_BITS) ushr 24
        // Steps through 1..10 cyclically: 0 goes to 1, 3 goes to 4, and 10 wraps to 1.
        pickBackground((current % BACKGROUND_COLOURS + 1) shl 24, "")
    }

    /**
     * The background page or ll_bgrandom: a colour by its key bits, or a picture by its URL. A background of the
     * user's own choice is for VIP members; the template's own shows for everyone.
     */
    open fun pickBackground(key: Int, url: String) {
        // Non-members get a toast and the VIP purchase page, and nothing on the card changes.
        if (!isVip()) {
            ToastUtils.showLongCenterToast(this, "自定义卡片背景为会员功能")
            BuyVipActivity.start(this)
            return
        }
        // For a picture, the URL is stored and the card redraws only when Glide delivers it
        // (through loadBitmap's render); customBg keeps its value.
        bgUrl = url
        if (url != "") {
            loadBitmap(url) { customBgImage = it }
            return
        }
        // A colour clears both the picked picture and the template's picture, so render draws the
        // colour.
        customBg = key
        customBgImage = null
        templateBg = null
        render()
    }

    /** Draws the card into the preview. */
    protected fun render() {
        // Inflates a new card for the key's layout each time; if inflateCard returns null, nothing
        // is drawn and cardBitmap keeps its last value.
        val builder = GreetingCardBuilder2().inflateCard(this, layoutOf(tplKey), tplKey) ?: return
        // The template's colour is set first and the user's colour over it; the user's passes
        // isVip() as the second argument where the template's passes true.
        builder.setBackgroundRes(GreetingBackgroundListQuickAdapter.getBackgroundRes(tplKey and BACKGROUND_BITS), true)
        if (customBg != 0) builder.setBackgroundRes(GreetingBackgroundListQuickAdapter.getBackgroundRes(customBg), isVip())
        builder.fillDateViews()
        val festival = tplKey and FESTIVAL_BITS
        // 4096, 8192 and 16384 are festival nibbles 1, 2 and 4 (0x1000, 0x2000, 0x4000); other
        // kinds show an icon only once one has been picked.
        if (festivalRes != 0 || festival == 4096 || festival == 8192 || festival == 16384) {
            builder.setFestivalIcon(festival, festivalRes, "")
        }
        builder.setContentText(content)
        builder.setNicknameText(SpUtil.getString("USER_NICKNAME", ""))
        builder.setMainImage(mainImage, maskRes)
        // A picked picture wins over the template's. The second argument is true for the
        // template's picture or for none, and isVip() for a picked one.
        val bitmap = builder.buildCardBitmap(customBgImage ?: templateBg, customBgImage == null || isVip())
        // copy(ARGB_8888, false) gives an immutable bitmap; the result is null when the build gave
        // none.
        cardBitmap = bitmap?.copy(Bitmap.Config.ARGB_8888, false)
        findViewById<ImageView>(R.id.iv_preview).setImageBitmap(cardBitmap)
    }

    /** The illustration page or the template's own picture: the card's picture. */
    fun loadMainImage(url: String) {
        // imageUrl is set at once, before the picture arrives; a failed load keeps the previous
        // mainImage.
        imageUrl = url
        loadBitmap(url) { mainImage = it }
    }

    private fun loadBitmap(url: String, then: (Bitmap) -> Unit) {
        showProcessing(true)
        // The Glide request is bound to this activity and carries a User-Agent header; the spinner
        // hides on success and on failure alike.
        Glide.with(this).asBitmap().load(GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    showProcessing(false)
                    // then stores the bitmap before render reads it.
                    then(resource)
                    render()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showProcessing(false)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    private fun showProcessing(show: Boolean) {
        // Uses ?. because findViewById returns null when the layout has no ll_processing.
        findViewById<View>(R.id.ll_processing)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun loadFirstGreeting() {
        // Page 1 with one row, which is just the first greeting of cateName.
        ApiRequests.getGreetingCopywritingList(SpUtil.getString("TAG_TOKEN", ""), cateName, 1, 1)
            .observe(this, object : ApiObserver<GreetingCopywritingBean>() {
                override fun onSuccess(response: Response<GreetingCopywritingBean>) {
                    val first = response.data?.list?.firstOrNull() ?: return
                    // The user may have set words while the request ran; in that case those words
                    // stay.
                    if (content == "") {
                        content = first.name
                        render()
                    }
                }

                override fun onFailure(code: Int, msg: String?) {}
            })
    }

    /** Sharing or saving the card needs a signed-in user. */
    protected open fun onConfirm() {
        // The status is stored under LoginSatus; NOT_LOGIN, which is also the default when nothing
        // is stored, blocks sharing.
        if (SpUtil.getString("LoginSatus", VipUtils.NOT_LOGIN) == VipUtils.NOT_LOGIN) {
            ToastUtils.showLongCenterToast(this, "请先登录")
            return
        }
        // Redraws first so the shared bitmap matches the current state.
        render()
        if (cardBitmap == null) {
            ToastUtils.showLongCenterToast(this, "问候卡片未生成！")
            return
        }
        GreetingShareDialog(this, content, tplKey, cardBitmap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // Turns the album URI into a file path and decodes it; a null at any step ends in the
            // toast with nothing changed.
            val path = data?.data?.let { UriUtils.getPathFromUri(this, it) }
            val bitmap = path?.let { BitmapFactory.decodeFile(it) }
            if (bitmap == null) {
                ToastUtils.showLongCenterToast(this, "无法读取所选图片")
                return
            }
            mainImage = bitmap
            // path is not null here, because bitmap was decoded from it; imageUrl then holds a
            // file path, not a web address.
            imageUrl = path!!
            render()
        }
    }

    companion object {
        /**
         * Masks for the key's nibbles: mask bits 16-19, festival bits 12-15, background colour
         * bits 24-27.
         */
        const val MASK_BITS = 0xF0000
        const val FESTIVAL_BITS = 0xF000
        const val BACKGROUND_BITS = 0x0F000000
        /**
         * The request code that onActivityResult matches for the album pick.
         */
        private const val REQUEST_IMAGE = 530

        /** How many background colours GreetingBackgroundListQuickAdapter draws (key nibbles 1..10). */
        const val BACKGROUND_COLOURS = 10

        /** The page's list as a grid of columns; a tap hands the row's item to pick. */
        @JvmStatic
        fun <T> grid(rv: RecyclerView, adapter: BaseQuickAdapter<T, *>, columns: Int, pick: (T) -> Unit) {
            rv.layoutManager = GridLayoutManager(rv.context, columns)
            rv.adapter = adapter
            // Hands over adapter.data[position], the row's item at the time of the tap.
            adapter.setOnItemClickListener { _, _, position -> pick(adapter.data[position]) }
        }

        /** The card layout of a key: family (bits 28-31), rounded variant (bit 23), avatar place (bits 8-11). */
        @JvmStatic
        fun layoutOf(key: Int): Int {
            // The avatar position is bits 8-11; rounded is bit 23, the top bit of the variant
            // nibble.
            val avatar = (key ushr 8) and 0xF
            val rounded = (key ushr 20) and 0x8 != 0
            // ushr keeps families 8-15, such as 0xA, non-negative even though such keys are
            // negative Ints. Examples: 0x21000900 is family 2 with avatar 9, giving
            // avatarleftbottom; 0x10800300 is family 1 with avatar 3 and rounded, giving
            // avatartop_radius. In family 1, avatar 9 always takes the rounded layout, and unknown
            // families fall to imageflex_start.
            return when (key ushr 28) {
                2 -> if (avatar == 9) R.layout.template_greeting_type_imagefill_avatarleftbottom
                else R.layout.template_greeting_type_imagefill_avatarlefttop
                6 -> R.layout.template_greeting_type_imagefill_bannertop
                0xA -> R.layout.template_greeting_type_imagefill_bannerbottom
                1 -> when (avatar) {
                    3 -> if (rounded) R.layout.template_greeting_type_imageflex_avatartop_radius
                    else R.layout.template_greeting_type_imageflex_avatartop
                    9 -> R.layout.template_greeting_type_imageflex_avatarbottom_radius
                    else -> if (rounded) R.layout.template_greeting_type_imageflex_start_radius
                    else R.layout.template_greeting_type_imageflex_start
                }
                else -> R.layout.template_greeting_type_imageflex_start
            }
        }
    }
}
