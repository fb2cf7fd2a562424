/*
 * Builds a shareable greeting-card or image-grid picture. inflateLayout inflates a template into a
 * detached root view. Chained setters then fill whichever known child views that template has with
 * text, dates, a festival icon, an avatar, a code image and up to nine bitmaps. renderView or
 * captureBitmap draws the result into a Bitmap. The setters share the stored context, layout id
 * and root view, so inflateLayout must succeed first. The date setters cache year, month and day
 * for setFestival's date-based lookup, and setFestival leaves festivalId and festivalName for
 * setContentText to size the text.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brameza.core.tools.ToastUtils;
import com.belvitix.tsc.R;
import com.belvitix.tsc.adapter.TextColorHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Each setter looks its target up by id on rootView and skips views the current template lacks, so
 * one call sequence serves templates with different subsets of views.
 */
public class GreetingCardBuilder {

    /**
     * Stored by inflateLayout and used for resources, colours, dimensions and toasts; the setters
     * that read it need inflateLayout to have succeeded.
     */
    private Context context = null;
    /**
     * Template layout id; setContentText, setMonth and setImages branch on it to size text or
     * choose formatting.
     */
    private int layoutId = 0;
    /**
     * Compared against the pure red background drawable by the recolouring setters; only that
     * value changes text colours, and any other value leaves the layout's own colours.
     */
    private int backgroundId = 0;
    /**
     * Drawable id of a festival icon set directly through setFestival's lunar path; when non-zero,
     * setContentText narrows the content text to leave room for the icon.
     */
    private int festivalId = 0;
    /**
     * Festival name resolved by setFestival; it is reset to empty when the name has no icon, so
     * setContentText treats a non-empty value as an icon being shown.
     */
    private String festivalName = "";
    /**
     * Date parts cached by setYear, setMonth and setDayInfo; they stay 0 until those run, and
     * setFestival passes them to the date-based name lookup.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    /**
     * Detached root of the inflated template, null until inflateLayout succeeds; captureBitmap and
     * setImages return early without it, and the other setters expect it to exist.
     */
    private View rootView = null;
    /**
     * Image slots of the current template in image0, image1, ... order; rebuilt by each setImages
     * call that receives a non-empty list.
     */
    public List<ImageView> imageViews = new ArrayList<>();

    private void collectImageViews(int imagesSize) {
        // Cases fall through: entering at imagesSize adds that slot and every lower one, each
        // inserted at index 0, so for 3 the list grows [image2], [image1, image2], [image0,
        // image1, image2]. Sizes outside 1 to 9 add nothing.
        switch (imagesSize) {
            case 9:
                imageViews.add(0, rootView.findViewById(R.id.image8));
            case 8:
                imageViews.add(0, rootView.findViewById(R.id.image7));
            case 7:
                imageViews.add(0, rootView.findViewById(R.id.image6));
            case 6:
                imageViews.add(0, rootView.findViewById(R.id.image5));
            case 5:
                imageViews.add(0, rootView.findViewById(R.id.image4));
            case 4:
                imageViews.add(0, rootView.findViewById(R.id.image3));
            case 3:
                imageViews.add(0, rootView.findViewById(R.id.image2));
            case 2:
                imageViews.add(0, rootView.findViewById(R.id.image1));
            case 1:
                imageViews.add(0, rootView.findViewById(R.id.image0));
                break;
            default:
                break;
        }
    }

    private File bitmapToFile(Bitmap bitmap) {
        return null;
    }

    /**
     * 把 View 渲染出一张图片来，渲染此 View 到 Bitmap
     */
    public Bitmap renderView(View view) {
        // 指定整个 View 的大小 参数是左上角 和右下角的坐标
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY));
        // The EXACTLY specs above take their size from the view's layout params, so the view must
        // carry params with pixel sizes; this layout fixes getWidth and getHeight to those sizes
        // before the bitmap is allocated.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 1920 view needs 1080 × 1920 × 4 =
        // 8,294,400 bytes.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //利用 bitmap 生成画布
        Canvas canvas = new Canvas(bitmap);
        //把 View 绘制到画布上
        view.draw(canvas);
        // The view is drawn once into a new bitmap, which does not follow later changes to the
        // view.
        return bitmap;
    }

    /**
     * 通过布局渲染生成 view
     */
    public GreetingCardBuilder inflateLayout(Context context, int layoutId) {
        // A null context or a layout id of 0 or less returns null instead of this, which breaks
        // any call chained after it; the fields are stored only on success.
        if (context != null && layoutId > 0) {
            this.context = context;
            this.layoutId = layoutId;
            // The throwaway FrameLayout acts only as the inflation parent, so the template root's
            // layout attributes become FrameLayout params; attachToRoot false keeps the root out
            // of it.
            FrameLayout frameLayout = new FrameLayout(context);
            rootView = LayoutInflater.from(context).inflate(layoutId, frameLayout, false);
            return this;
        } else return null;
    }

    /**
     * Returns the detached template root, or null before a successful inflateLayout; it can be
     * handed to renderView to draw it at its layout-param size.
     */
    public View getRootView() {
        return rootView;
    }

    public Bitmap captureBitmap() {
        //需要测量高度，否则高度可能为零
        if (rootView == null) {
            return null;
        }
        // UNSPECIFIED lets the root take whatever size its content asks for, unlike renderView,
        // which forces the layout-param size.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        // Builds the drawing cache from the fresh layout; getDrawingCache then returns the bitmap
        // the view holds as its cache rather than a separate copy.
        rootView.buildDrawingCache();
        return rootView.getDrawingCache();
    }

    /**
     * 设置头像图片，为 null 时不做处理
     */
    public GreetingCardBuilder setAuthImage(Bitmap authImage) {
        // A null avatar leaves whatever image the template already shows.
        if (authImage == null) {
            return this;
        }

        // Templates without an avatar slot are skipped silently.
        ImageView ivAuthImg = rootView.findViewById(R.id.iv_authImg);
        if (ivAuthImg != null) {
            ivAuthImg.setImageBitmap(authImage);
        }

        return this;
    }

    /**
     * 设置二维码图片
     */
    public GreetingCardBuilder setBdCodeImage(Bitmap bdCodeImage) {
        // The bitmap is set without a null check, unlike setAuthImage.
        ImageView ivBdCode = rootView.findViewById(R.id.iv_bdcode);
        if (ivBdCode != null) {
            ivBdCode.setImageBitmap(bdCodeImage);
        }
        // Recolours the captions around the code so they match the red background when that
        // background is in use.
        tintTextViews();
        return this;
    }

    /**
     * Turns the code caption white and both slogan lines gray, but only for the pure red
     * background; with any other background it changes nothing and returns this.
     */
    public GreetingCardBuilder tintTextViews() {
        TextView tvPriceTip = rootView.findViewById(R.id.tv_bdcode);
        TextView tvTscAtSb = rootView.findViewById(R.id.tv_slogan);
        TextView tvSupport = rootView.findViewById(R.id.tv_slogan2);
        if (tvPriceTip != null) {
            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.white, tvPriceTip);
            }
        }

        if (tvTscAtSb != null) {
            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.gray, tvTscAtSb);
            }
        }

        if (tvSupport != null) {
            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.gray, tvSupport);
            }
        }

        return this;
    }

    public GreetingCardBuilder setContentText(String message) {
        // Content width comes from the full screen width in pixels, not from the template's size;
        // each branch subtracts an inset for the template's side elements.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent != null) {
            // Image-fill templates give the text half the screen: on a 1080-pixel screen that is
            // 540 pixels less a 20 dp inset.
            if (layoutId == R.layout.template_greeting_type_imagefill_avatarleftbottom ||
                    layoutId == R.layout.template_greeting_type_imagefill_avatarlefttop ||
                    layoutId == R.layout.template_greeting_type_imagefill_bannertop ||
                    layoutId == R.layout.template_greeting_type_imagefill_bannerbottom) {
                tvContent.setWidth(width / 2 - DensityUtils.dpToPx(context, 20));
            } else if (layoutId == R.layout.template_greeting_type_imageflex_start
                    || layoutId == R.layout.template_greeting_type_imageflex_start_radius) {
                // With no resolved name, festivalId decides: a direct lunar icon id narrows the
                // text by 100 dp; otherwise it gets 20 dp margins each side and a width 40 dp
                // under the screen. A name kept by setFestival means its icon was shown, so it
                // gets the 100 dp inset too.
                if (festivalName.equals("") || festivalName == null) {
                    if (festivalId != 0) {
                        tvContent.setWidth(width - DensityUtils.dpToPx(context, 100));
                    } else {
                        // The cast requires the content text to sit inside a LinearLayout in these
                        // templates.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                        lp.leftMargin = DensityUtils.dpToPx(context, 20);
                        lp.rightMargin = DensityUtils.dpToPx(context, 20);
                        tvContent.setLayoutParams(lp);
                        tvContent.setWidth(width - DensityUtils.dpToPx(context, 40));
                    }
                } else {
                    tvContent.setWidth(width - DensityUtils.dpToPx(context, 100));
                }
            } else if (layoutId == R.layout.template_greeting_type_imageflex_avatartop ||
                    layoutId == R.layout.template_greeting_type_imageflex_avatartop_radius ||
                    layoutId == R.layout.template_greeting_type_imageflex_avatarbottom_radius) {
                // 有节日图标就需要放小点，没有就不用
                if (festivalName.equals("") || festivalName == null) {
                    // Same rule as the flex-start branch, with a 115 dp inset when an icon is
                    // present by id or by name, and 40 dp when neither is set.
                    if (festivalId != 0) {
                        tvContent.setWidth(width - DensityUtils.dpToPx(context, 115));
                    } else {
                        tvContent.setWidth(width - DensityUtils.dpToPx(context, 40));
                    }
                } else {
                    tvContent.setWidth(width - DensityUtils.dpToPx(context, 115));
                }
            } else {
                // Every other template keeps 20 dp per side; on a 1080-pixel screen the text gets
                // 1080 pixels minus 40 dp.
                tvContent.setWidth(width - DensityUtils.dpToPx(context, 40));
            }
            tvContent.setText(message);

            // Content text turns white on the red background; other backgrounds keep the layout's
            // colour.
            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.white, tvContent);
            }
        }

        return this;
    }

    public GreetingCardBuilder setDayInfo() {
        TextView tvDay = rootView.findViewById(R.id.tv_day);
        ImageView ivLine = rootView.findViewById(R.id.iv_line);

        // The day is stored even when the layout has no tv_day view, since setFestival's date
        // lookup reads it.
        this.day = CalendarUtils.getDayOfMonth();

        if (tvDay != null) {
            // Concatenating with an empty string prints the day as a plain number, e.g. 5 rather
            // than 05.
            tvDay.setText(this.day + "");
            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.white, tvDay);
            }
        }

        if (ivLine != null) {
            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                // On the red background the divider icon is reloaded and tinted gray, replacing
                // whatever the layout set.
                Drawable drawableLine = ContextCompat.getDrawable(this.context, R.drawable.icon_line);
                drawableLine = DrawableTintUtils.tintDrawable(drawableLine, ContextCompat.getColor(this.context, R.color.gray));
                ivLine.setImageDrawable(drawableLine);
            }
        }
        return this;
    }

    /**
     * Writes the weekday name to tv_weekday; setWeekdayLabel writes the same view from a weekday
     * index, so whichever runs last wins.
     */
    public GreetingCardBuilder setWeekday() {
        TextView tvWeekday = rootView.findViewById(R.id.tv_weekday);
        if (tvWeekday != null) {
            String weekdayName = CalendarUtils.getWeekdayName();
            tvWeekday.setText(weekdayName);

            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.white, tvWeekday);
            }
        }
        return this;
    }

    public GreetingCardBuilder setFestival(int festivalType, int lunar_festivalId, String solar_festivalName) {
        // A festivalType of 0 leaves the icon, festivalId and festivalName untouched, as does a
        // template without iv_festival.
        if (festivalType == 0) {
            return this;
        }
        ImageView ivFestival = rootView.findViewById(R.id.iv_festival);
        if (ivFestival == null) {
            return this;
        }

        // A non-zero lunar id is used directly as the icon's drawable resource and wins over the
        // name path; it is stored in festivalId so setContentText narrows the text, while
        // festivalName keeps its value.
        if (lunar_festivalId != 0) {
            this.festivalId = lunar_festivalId;
            Drawable drawable = ContextCompat.getDrawable(this.context, lunar_festivalId);
            // The guoqing icon is tinted colorRed; every other icon gets colorText44.
            drawable = DrawableTintUtils.tintDrawable(drawable, lunar_festivalId == R.mipmap.tip_festival_solar_guoqing ?
                    ContextCompat.getColor(this.context, R.color.colorRed) : ContextCompat.getColor(this.context, R.color.colorText44));
            ivFestival.setVisibility(View.VISIBLE);
            ivFestival.setImageDrawable(drawable);
            return this;
        }

        // For the type codes 8192, 16384 and 4096, the name comes from the cached date, passed as
        // year, month minus one and day; if the date setters have not run yet, those are 0, -1 and
        // 0. Any other type takes the caller's solar name.
        if (festivalType == 8192 || festivalType == 16384 || festivalType == 4096) {
            //根据日期获取节日名称
            this.festivalName = FestivalUtils.getFestivalName(festivalType, year, month - 1, day);
        } else {
            this.festivalName = solar_festivalName;
        }
        // An empty name shows a short centred toast and leaves the icon as the layout set it.
        if (this.festivalName.equals("")) {
            ToastUtils.showShortCenterToast(context, "小淘猜今天不是节日哦...");
            return this;
        }

        int curFestivalId = 0;

        // Maps each supported name to its icon, with separate mipmaps for festivals, solar terms
        // and daily themes; matching is exact, so any other string falls to default.
        switch (this.festivalName) {
            //节日
            case "七夕":
                curFestivalId = R.mipmap.tip_festival_lunar_qixi;
                break;
            case "中秋":
                curFestivalId = R.mipmap.tip_festival_lunar_zhongqiu;
                break;
            case "春节":
                curFestivalId = R.mipmap.tip_festival_lunar_chunjie;
                break;
            case "端午":
                curFestivalId = R.mipmap.tip_festival_lunar_duanwu;
                break;
            case "重阳":
                curFestivalId = R.mipmap.tip_festival_lunar_chongyang;
                break;
            case "除夕":
                curFestivalId = R.mipmap.tip_festival_lunar_chuxi;
                break;
            case "元宵节":
                curFestivalId = R.mipmap.tip_festival_lunar_yuanxiaojie;
                break;
            case "元旦":
                curFestivalId = R.mipmap.tip_festival_solar_yuandan;
                break;
            case "国庆":
                curFestivalId = R.mipmap.tip_festival_solar_guoqing;
                break;
            case "劳动节":
                curFestivalId = R.mipmap.tip_festival_solar_laodongjie;
                break;
            case "圣诞节":
                curFestivalId = R.mipmap.tip_festival_solar_shengdanjie;
                break;
            case "妇女节":
                curFestivalId = R.mipmap.tip_festival_solar_funvjie;
                break;
            case "平安夜":
                curFestivalId = R.mipmap.tip_festival_solar_pinganye;
                break;
            case "情人节":
                curFestivalId = R.mipmap.tip_festival_solar_qingrenjie;
                break;
            case "植树节":
                curFestivalId = R.mipmap.tip_festival_solar_zhishujie;
                break;

            //节气
            case "冬至":
                curFestivalId = R.mipmap.tip_festival_24_dongzhi;
                break;
            case "大寒":
                curFestivalId = R.mipmap.tip_festival_24_dahan;
                break;
            case "处暑":
                curFestivalId = R.mipmap.tip_festival_24_chushu;
                break;
            case "大暑":
                curFestivalId = R.mipmap.tip_festival_24_dashu;
                break;
            case "夏至":
                curFestivalId = R.mipmap.tip_festival_24_xiazhi;
                break;
            case "大雪":
                curFestivalId = R.mipmap.tip_festival_24_daxue;
                break;
            case "小寒":
                curFestivalId = R.mipmap.tip_festival_24_xiaohan;
                break;
            case "小暑":
                curFestivalId = R.mipmap.tip_festival_24_xiaoshu;
                break;
            case "小满":
                curFestivalId = R.mipmap.tip_festival_24_xiaoman;
                break;
            case "寒露":
                curFestivalId = R.mipmap.tip_festival_24_hanlu;
                break;
            case "小雪":
                curFestivalId = R.mipmap.tip_festival_24_xiaoxue;
                break;
            case "惊蛰":
                curFestivalId = R.mipmap.tip_festival_24_jingzhe;
                break;
            case "清明":
                curFestivalId = R.mipmap.tip_festival_24_qingming;
                break;
            case "白露":
                curFestivalId = R.mipmap.tip_festival_24_bailu;
                break;
            case "秋分":
                curFestivalId = R.mipmap.tip_festival_24_qiufen;
                break;
            case "立冬":
                curFestivalId = R.mipmap.tip_festival_24_lidong;
                break;
            case "立夏":
                curFestivalId = R.mipmap.tip_festival_24_lixia;
                break;
            case "立春":
                curFestivalId = R.mipmap.tip_festival_24_lichun;
                break;
            case "立秋":
                curFestivalId = R.mipmap.tip_festival_24_liqiu;
                break;
            case "芒种":
                curFestivalId = R.mipmap.tip_festival_24_mangzhong;
                break;
            case "谷雨":
                curFestivalId = R.mipmap.tip_festival_24_guyu;
                break;
            case "雨水":
                curFestivalId = R.mipmap.tip_festival_24_yushui;
                break;
            case "霜降":
                curFestivalId = R.mipmap.tip_festival_24_shuangjiang;
                break;

            //日常用语
            case "亲情":
                curFestivalId = R.mipmap.tip_festival_daily_qinqing;
                break;
            case "励志":
                curFestivalId = R.mipmap.tip_festival_daily_lizhi;
                break;
            case "感悟":
                curFestivalId = R.mipmap.tip_festival_daily_ganwu;
                break;
            case "早安":
                curFestivalId = R.mipmap.tip_festival_daily_zaoan;
                break;
            case "晚安":
                curFestivalId = R.mipmap.tip_festival_daily_wanan;
                break;
            case "爱情":
                curFestivalId = R.mipmap.tip_festival_daily_aiqing;
                break;
            case "生日":
                curFestivalId = R.mipmap.tip_festival_daily_shengri;
                break;
            case "祝福":
                curFestivalId = R.mipmap.tip_festival_daily_zhufu;
                break;
            case "节日":
                curFestivalId = R.mipmap.tip_festival_daily_jieri;
                break;

            default:
                curFestivalId = 0;
        }

        // Icons found by name follow the same tint rule as the lunar path.
        if (curFestivalId != 0) {
            Drawable drawable = ContextCompat.getDrawable(this.context, curFestivalId);
            drawable = DrawableTintUtils.tintDrawable(drawable, curFestivalId == R.mipmap.tip_festival_solar_guoqing ?
                    ContextCompat.getColor(this.context, R.color.colorRed) : ContextCompat.getColor(this.context, R.color.colorText44));
            ivFestival.setVisibility(View.VISIBLE);
            ivFestival.setImageDrawable(drawable);
        } else {
            // A name with no icon is cleared so setContentText treats the card as having no
            // festival.
            this.festivalName = "";
        }

        return this;
    }

    /**
     * 把图片依次设置到模板中的 ImageView 上
     *
     * @param images 图片 Bitmap 列表
     */
    public GreetingCardBuilder setImages(List<Bitmap> images) {
        // Nothing happens without an inflated template or with no images; imageViews then keeps
        // its previous slots.
        if (rootView == null || images == null || images.isEmpty()) {
            return this;
        }

        // Clearing first stops repeated calls from stacking slots: collectImageViews inserts at
        // the front, so leftovers would shift the indexes.
        imageViews.clear();
        // Each count collects slots image0 up to image(count - 1), and in each layout branch
        // bitmap i goes to slot i, so a list of 4 fills image0 to image3 in order.
        switch (images.size()) {
            case 1:
                collectImageViews(1);
                // With one image, only image0 is filled.
                if (!imageViews.isEmpty()) {
                    imageViews.get(0).setImageBitmap(images.get(0));
                }
                return this;
            case 2:
                collectImageViews(2);
                if (layoutId == R.layout.template_share_images2_horizontal2) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                }
                return this;
            case 3:
                collectImageViews(3);
                if (layoutId == R.layout.template_share_images3_horizontal2_vertical1n2) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else if (layoutId == R.layout.template_share_images3_horizontal2_vertical2n1) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else if (layoutId == R.layout.template_share_images3_vertical2_horizontal1n2) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                }
                return this;
            case 4:
                collectImageViews(4);
                if (layoutId == R.layout.template_share_images4_vertical2_horizontal1n3) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                }
                return this;
            case 5:
                collectImageViews(5);
                if (layoutId == R.layout.template_share_images5_horizontal3_vertical1n2n2) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else if (layoutId == R.layout.template_share_images5_horizontal3_vertical2n1n2) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else if (layoutId == R.layout.template_share_images5_horizontal3_vertical2n2n1) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else if (layoutId == R.layout.template_share_images5_vertical2_horizontal2n3) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                }
                return this;

            case 6:
                collectImageViews(6);
                // Six and nine images have no layout-specific branches.
                for (int i = 0; i < images.size(); i++) {
                    imageViews.get(i).setImageBitmap(images.get(i));
                }
                return this;
            case 7:
                collectImageViews(7);
                if (layoutId == R.layout.template_share_images7_vertical3_horizontal1n3n3) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else if (layoutId == R.layout.template_share_images7_vertical3_horizontal2n2n3) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                }

                return this;
            case 8:
                collectImageViews(8);
                if (layoutId == R.layout.template_share_images8_vertical3_horizontal2n3n3) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else if (layoutId == R.layout.template_share_images8_vertical3_horizontal3n2n3) {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                } else {
                    for (int i = 0; i < images.size(); i++) {
                        imageViews.get(i).setImageBitmap(images.get(i));
                    }
                }

                return this;
            case 9:
                collectImageViews(9);
                for (int i = 0; i < images.size(); i++) {
                    imageViews.get(i).setImageBitmap(images.get(i));
                }
                return this;
            // More than nine images fill nothing, although imageViews has already been cleared.
            default:
                return this;
        }
    }

    /**
     * The lunar day text turns gray on the red background, unlike the white used for the main day
     * number.
     */
    public GreetingCardBuilder setLunarDay() {
        TextView tvLunarDay = rootView.findViewById(R.id.tv_lunarday);
        if (tvLunarDay != null) {
            String lunarDay = CalendarUtils.getLunarDay();
            tvLunarDay.setText(lunarDay);

            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.gray, tvLunarDay);
            }
        }
        return this;
    }

    public GreetingCardBuilder setMonth() {
        TextView tvMonth = rootView.findViewById(R.id.tv_month);

        // The month is stored before the view check so setFestival can use it even when the
        // template shows no month.
        this.month = CalendarUtils.getMonthNumber();

        if (tvMonth != null) {
            String monthText;
            // Banner templates show a dot, the number and a trailing space, so month 9 becomes ".9
            // "; the others use CalendarUtils' month text.
            if (layoutId == R.layout.template_greeting_type_imagefill_bannertop
                    || layoutId == R.layout.template_greeting_type_imagefill_bannerbottom) {
                monthText = ".";
                monthText = monthText + this.month + " ";
            } else {
                monthText = CalendarUtils.getMonthText();
            }
            tvMonth.setText(monthText);

            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.gray, tvMonth);
            }
        }
        return this;
    }

    public GreetingCardBuilder setNickname(String nickname) {
        TextView tvAuth = rootView.findViewById(R.id.tv_nickname);
        if (tvAuth != null) {
            tvAuth.setText(nickname);
            // Width uses a fixed 1080-pixel base, not the screen width: if 95 dp is 285 pixels,
            // the nickname gets (1080 - 285) × 0.5 = 397.5, cast to 397.
            tvAuth.setWidth((int) ((1080 - DensityUtils.dpToPx(context, 95)) * 0.5));

            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.white, tvAuth);
            }
        }

        // A second text view, if present, shows the nickname after a fixed prefix; it is not
        // recoloured.
        TextView tvTscAtSb = rootView.findViewById(R.id.tscAtSb);
        if (tvTscAtSb != null) {
            tvTscAtSb.setText("淘素材@" + nickname);
        }

        return this;
    }

    public GreetingCardBuilder setTimeTip(String tip) {
        // The current time is formatted as year-month-day hours:minutes:seconds, a 19-character
        // string, in the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String str = formatter.format(date);

        TextView tvTime = rootView.findViewById(R.id.tv_persontip);
        if (tvTime != null) {
            if (str != null && !str.equals("")) {
                tvTime.setText(str);
                // Same fixed 1080 base as setNickname but at 70%: with 285 pixels for 95 dp that
                // is 556.5, cast to 556.
                tvTime.setWidth((int) ((1080 - DensityUtils.dpToPx(context, 95)) * 0.7));
            } else {
                tvTime.setVisibility(View.GONE);
            }

            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.gray, tvTime);
            }
        }
        return this;
    }

    /**
     * Runs the four date setters so year, month and day are cached; call it before setFestival
     * when festivalType relies on the date.
     */
    public GreetingCardBuilder fillDateViews() {
        setYear().setMonth().setDayInfo().setWeekday();
        return this;
    }

    public GreetingCardBuilder setWeekdayLabel() {
        TextView tvWeekday = rootView.findViewById(R.id.tv_weekday);
        if (tvWeekday != null) {
            // Converts a weekday index to a label as an alternative to setWeekday's name; unlike
            // the other text setters, it does not recolour.
            int dayOfWeek = CalendarUtils.getWeekdayIndex();
            String day = CalendarUtils.getWeekdayLabel(dayOfWeek);
            tvWeekday.setText(day);
        }
        return this;
    }

    public GreetingCardBuilder setYear() {
        TextView tvYear = rootView.findViewById(R.id.tv_year);
        // year is stored even when the layout has no tv_year, because setFestival needs it for
        // date-based names.
        this.year = CalendarUtils.getYear();
        // The year is printed as a plain number and turns gray on the red background.
        if (tvYear != null) {
            tvYear.setText(this.year + "");
            if (this.backgroundId == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(this.context, R.color.gray, tvYear);
            }
        }
        return this;
    }

}
