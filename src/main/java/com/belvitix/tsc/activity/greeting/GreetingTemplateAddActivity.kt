/*
 * Reuses the card editor's state and render to build a new template instead of editing one. pages
 * adds the festival page, whose taps go through selectFestival and onFestivalAction;
 * GreetingTemplateSelectDialog goes through selectTemplate; and colours are written straight into
 * tplKey instead of customBg. Each of these rewrites only its own nibbles of tplKey and then
 * redraws. Confirming needs a login and a built bitmap, then passes the key, its addresses and the
 * words to UploadGreetingDialog.
 */
package com.belvitix.tsc.activity.greeting

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.brameza.core.tools.ToastUtils
import com.belvitix.tsc.R
import com.belvitix.tsc.tools.SpUtil
import com.belvitix.tsc.tools.VipUtils
import com.belvitix.tsc.view.GreetingTemplateSelectDialog
import com.belvitix.tsc.view.UploadGreetingDialog

/**
 * Making a greeting template for the category "cate_name": its layout (GreetingTemplateSelectDialog), mask,
 * festival (GreetingFestivalFragment), background colour, picture and words (the editor's pages), drawn as in
 * GreetingEditActivity.
 * Confirming offers to save the card or upload it as a template (UploadGreetingDialog, type 3: category, key,
 * the addresses of its background picture and picture, and words go with the card, a picture from the album after it);
 * uploading needs a signed-in user.
 */
class GreetingTemplateAddActivity : GreetingEditActivity(), GreetingFestivalFragment.OnFestivalClickListener {

    override fun getLayoutId(): Int = R.layout.activity_greeting_template_add

    override fun pages(): List<Pair<String, Fragment>> {
        val mask = GreetingMaskFragment.newInstance(true)
        mask.setOnMaskClickListener(this)
        // The festival page gets the category name straight from the intent.
        val festival = GreetingFestivalFragment.create(true, intent.getStringExtra("cate_name") ?: "")
        festival.setOnFestivalClickListener(this)
        return listOf("蒙版" to mask, "节日" to festival) + cardPages()
    }

    override fun initViews() {
        super.initViews()
        // With no key in the intent, starts from DEFAULT_TEMPLATE and redraws, since
        // super.initViews drew with key 0.
        if (tplKey == 0) {
            tplKey = DEFAULT_TEMPLATE
            render()
        }
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<LinearLayout>(R.id.ll_tab).setOnClickListener {
            GreetingTemplateSelectDialog(this) { type -> selectTemplate(type) }
        }
    }

    /** A template type from GreetingTemplateSelectDialog; the mask and festival picked so far stay. */
    fun selectTemplate(type: Int) {
        // A type with its own background colour replaces the current one, while a type with colour
        // nibble 0 keeps it; the mask and festival nibbles always stay.
        val kept = if (type and BACKGROUND_BITS != 0) MASK_BITS or FESTIVAL_BITS
        else MASK_BITS or FESTIVAL_BITS or BACKGROUND_BITS
        // Example: tplKey 0x13010000 and type 0x20000000 keep the background, mask and festival
        // bits, giving 0x20000000 or 0x03010000, which is 0x23010000.
        tplKey = (type and kept.inv()) or (tplKey and kept)
        render()
    }

    /** GreetingFestivalFragment: the festival picked (its icon and kind bits; 0, 0: none). */
    fun selectFestival(res: Int, key: Int) {
        festivalRes = res
        // Same nibble swap as setMask, for bits 12-15; key 0 clears the festival, and the redraw
        // comes from onFestivalAction.
        tplKey = (tplKey and FESTIVAL_BITS.inv()) or (key and FESTIVAL_BITS)
    }

    override fun onFestivalAction() {
        render()
    }

    /** A colour is the template's own background (its key bits); a picture is drawn as in the editor. */
    override fun pickBackground(key: Int, url: String) {
        // Pictures keep the editor's VIP gate; colours are not gated here.
        if (url != "") return super.pickBackground(key, url)
        // A key from the colour grid has only bits 24-27 set, so ORing it in after clearing them
        // sets the colour: 0x10000000 with 0x03000000 gives 0x13000000. customBg stays 0, so
        // nextBackground cycles this nibble.
        tplKey = (tplKey and BACKGROUND_BITS.inv()) or key
        render()
    }

    override fun onConfirm() {
        if (SpUtil.getString("LoginSatus", VipUtils.NOT_LOGIN) == VipUtils.NOT_LOGIN) {
            ToastUtils.showLongCenterToast(this, "请先登录")
            return
        }
        render()
        if (cardBitmap == null) {
            ToastUtils.showLongCenterToast(this, "问候卡片未生成！")
            return
        }
        // Type 3, with the category name, the key, bgUrl, imageUrl (a file path when the picture
        // came from the album) and the words.
        UploadGreetingDialog(this, cateName, tplKey, 3, cardBitmap, bgUrl, imageUrl, content)
    }

    companion object {
        /** The picture layout (图片) until another type is picked. */
        private const val DEFAULT_TEMPLATE = 268435456
    }
}
