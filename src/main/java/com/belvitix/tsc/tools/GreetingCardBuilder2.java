/*
 * Fills an inflated greeting-card layout and renders it to a bitmap through a chain of setters
 * that each return the builder. inflateCard must run first, because it stores the context and
 * layout id and creates rootView, which most setters dereference directly. The stored layout id
 * selects widths, banner sizing and corner rounding. backgroundRes switches text and line colors
 * for the pure-red background, so setBackgroundRes should come before the text setters. The date
 * setters record year, month and day for setFestivalIcon's computed-name branch, and
 * buildCardBitmap measures, lays out and captures the finished view.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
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
import java.util.Date;

public class GreetingCardBuilder2 {

    private Context context = null;
    /**
     * Layout id stored by inflateCard. Setters compare it with specific template ids to pick text
     * widths, banner sizing, month format and image rounding.
     */
    private int layoutRes = 0;
    /**
     * Stored by setBackgroundRes even when the background is not applied. Every color rule in the
     * setters compares it only with the pure-red background drawable.
     */
    private int backgroundRes = 0;
    private Bitmap backgroundBitmap = null;
    /**
     * Non-zero once setFestivalIcon shows an explicitly chosen icon. setContentText then narrows
     * the content width on flex layouts to leave room for that icon.
     */
    private int festivalRes = 0;


    /**
     * An empty value means no festival name applies. setFestivalIcon resets it to empty when the
     * name matches no icon, and setContentText widens the text in that case.
     */
    private String festivalName = "";

    /**
     * Filled by setYearText, setMonthText and setDayText and read by setFestivalIcon's computed
     * branch. They stay 0 until those setters run.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;

    private View rootView = null;

    private File saveBitmapToFile(Bitmap bitmap) {
        File file = null;

        return file;
    }


    /**
     * Measures v at exactly its layout params' width and height, lays it out at the origin and
     * draws it onto a new ARGB_8888 bitmap. The params must therefore hold concrete pixel sizes.
     */
    public GreetingCardBuilder2 layoutAndDraw(View v) {
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().height, View.MeasureSpec.EXACTLY);

        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);
        return this;
    }


    /**
     * Returns null rather than this when the context is missing or resId is not positive, so
     * callers must check the result before chaining.
     */
    public GreetingCardBuilder2 inflateCard(Context context, int resId, int resType) {
        if (context == null || resId <= 0) {
            return null;
        }
        this.context = context;
        this.layoutRes = resId;

        // The throwaway FrameLayout parent lets the inflater build the root's layout params from
        // its XML attributes without attaching the view, because attachToRoot is false.
        FrameLayout parent = new FrameLayout(context);
        rootView = LayoutInflater.from(context).inflate(resId, parent, false);

        if (rootView == null) {
            return this;
        }
        if (this.layoutRes == R.layout.template_greeting_type_imagefill_bannertop || this.layoutRes == R.layout.template_greeting_type_imagefill_bannerbottom) {
            TextView banner = rootView.findViewById(R.id.ll_banner);
            if (banner != null) {
                // The banner width assumes a 1080-pixel card with a 20dp margin on each side. For
                // example, if dpToPx returns 60, the banner is 1080 - 120 = 960 pixels wide.
                int width = 1080 - 2 * DensityUtils.dpToPx(this.context, 20F);
                banner.setWidth(width);
            }
        }
        return this;
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Measures with UNSPECIFIED specs so the root takes its natural content size, lays it out at
     * that size and returns the view's drawing-cache bitmap. Both isVip arguments here and in the
     * background setters are unboxed, so they must be non-null.
     */
    public Bitmap buildCardBitmap(Bitmap customBackground, Boolean isVip) {
        if (rootView == null) {
            return null;
        }
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The custom background is scaled to the measured size after measuring and before layout,
        // so it fills the card exactly when the cache is captured.
        if (customBackground != null && isVip) {
            customBackground = BitmapUtils.scaleTo(customBackground, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
            this.setBackgroundBitmap(customBackground, isVip);
        }
        rootView.layout(0, 0, rootView.getMeasuredWidth(), rootView.getMeasuredHeight());
        rootView.buildDrawingCache();
        Bitmap cardBitmap = rootView.getDrawingCache();
        return cardBitmap;
    }

    /**
     * A null bitmap keeps whatever avatar the layout already shows, and layouts without the avatar
     * view are skipped.
     */
    public GreetingCardBuilder2 setAuthImage(Bitmap bitmap) {
        if (bitmap == null) {
            return this;
        }
        ImageView ivAvatar = rootView.findViewById(R.id.iv_authImg);
        if (ivAvatar != null) {
            ivAvatar.setImageBitmap(bitmap);
        }
        return this;
    }

    public GreetingCardBuilder2 setBackgroundBitmap(Bitmap bitmap, Boolean isVip) {
        // Applies only for VIP callers with both a view and a bitmap. The drawable is built with
        // the system Resources, so it uses system density rather than the app's.
        if (rootView != null && bitmap != null && isVip) {
            Drawable drawable = new BitmapDrawable(Resources.getSystem(), bitmap);
            rootView.setBackground(drawable);
        }
        return this;
    }
    public GreetingCardBuilder2 setBackgroundRes(int resId, Boolean isVip) {
        // Recorded before the checks, so later color rules follow this choice even for non-VIP
        // callers whose background was never applied.
        this.backgroundRes = resId;
        if (rootView != null && resId != 0 && isVip) {
            rootView.setBackgroundResource(resId);
        }
        return this;
    }

    public GreetingCardBuilder2 setBdCodeImage(Bitmap bitmap) {
        ImageView ivBdCode = rootView.findViewById(R.id.iv_bdcode);
        if (ivBdCode != null) {
            ivBdCode.setImageBitmap(bitmap);
        }
        // Reapplies the text colors here, so the code and slogan views also switch to the
        // red-background colors.
        this.applyTextColors();
        return this;
    }

    /**
     * Changes colors only for the pure-red background: the code text turns white and both slogans
     * turn gray. Any other background leaves the colors from the inflated layout.
     */
    public GreetingCardBuilder2 applyTextColors() {
        TextView tvBdCode = rootView.findViewById(R.id.tv_bdcode);
        TextView tvSlogan = rootView.findViewById(R.id.tv_slogan);
        TextView tvSlogan2 = rootView.findViewById(R.id.tv_slogan2);
        if (tvBdCode != null) {
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.white, tvBdCode);
            }
        }
        if (tvSlogan != null) {
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.gray, tvSlogan);
            }
        }
        if (tvSlogan2 != null) {
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.gray, tvSlogan2);
            }
        }
        return this;

    }

    public GreetingCardBuilder2 setContentText(String content) {
        // Content widths come from the device screen width, not from the fixed 1080-pixel card
        // width that the nickname and tip setters use.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        if (tvContent != null) {
            int contentWidth;
            if (this.layoutRes == R.layout.template_greeting_type_imagefill_avatarleftbottom ||
                    this.layoutRes == R.layout.template_greeting_type_imagefill_avatarlefttop ||
                    this.layoutRes == R.layout.template_greeting_type_imagefill_bannertop ||
                    this.layoutRes == R.layout.template_greeting_type_imagefill_bannerbottom) {
                // Image-fill layouts give the text half the screen minus 20dp. For example, a
                // 1080-pixel screen with dpToPx(20) = 60 gives 540 - 60 = 480.
                contentWidth = width / 2 - DensityUtils.dpToPx(this.context, 20F);
                tvContent.setWidth(contentWidth);
            } else if (this.layoutRes == R.layout.template_greeting_type_imageflex_start_radius ||
                    this.layoutRes == R.layout.template_greeting_type_imageflex_start) {
                // With no festival name and no chosen icon, the text spans the width minus 20dp
                // margins on each side. Those margins are set through LinearLayout params, so
                // tv_content's parent must be a LinearLayout here. Otherwise 100dp is reserved for
                // the festival icon.
                if (this.festivalName.equals("") || this.festivalName == null) {
                    if (this.festivalRes == 0) {
                        LinearLayout.LayoutParams tvlp = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
                        tvlp.leftMargin = DensityUtils.dpToPx(this.context, 20F);
                        tvlp.rightMargin = DensityUtils.dpToPx(this.context, 20F);
                        tvContent.setLayoutParams(tvlp);
                        this.festivalRes = 0;
                        contentWidth = width - DensityUtils.dpToPx(this.context, 40F);
                        tvContent.setWidth(contentWidth);
                    } else {
                        contentWidth = width - DensityUtils.dpToPx(this.context, 100F);
                        tvContent.setWidth(contentWidth);
                    }
                } else {
                    contentWidth = width - DensityUtils.dpToPx(this.context, 100F);
                    tvContent.setWidth(contentWidth);
                }
            } else if (this.layoutRes == R.layout.template_greeting_type_imageflex_avatartop ||
                    this.layoutRes == R.layout.template_greeting_type_imageflex_avatartop_radius ||
                    this.layoutRes == R.layout.template_greeting_type_imageflex_avatarbottom_radius) {
                // Avatar flex layouts reserve 115dp when a festival icon or name is present, and
                // 40dp otherwise.
                if (this.festivalName.equals("") || this.festivalName == null) {
                    if (this.festivalRes == 0) {
                        contentWidth = width - DensityUtils.dpToPx(this.context, 40F);
                        tvContent.setWidth(contentWidth);
                        this.festivalRes = 0;
                    } else {
                        contentWidth = width - DensityUtils.dpToPx(this.context, 115F);
                        tvContent.setWidth(contentWidth);
                    }
                } else {
                    contentWidth = width - DensityUtils.dpToPx(this.context, 115F);
                    tvContent.setWidth(contentWidth);
                }
            } else {
                // Every other layout uses the full screen width minus 40dp.
                contentWidth = width - DensityUtils.dpToPx(this.context, 40F);
                tvContent.setWidth(contentWidth);
            }

            tvContent.setText(content);
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.white, tvContent);
            }
        }
        return this;
    }

    public GreetingCardBuilder2 setDayText() {
        TextView tvDay = rootView.findViewById(R.id.tv_day);
        ImageView imageLine = rootView.findViewById(R.id.iv_line);
        // Records today's day even when the layout has no day view, because setFestivalIcon reads
        // it.
        this.day = CalendarUtils.getDay();
        if (tvDay != null) {
            tvDay.setText("" + this.day);
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.white, tvDay);
            }
        }
        if (imageLine != null) {
            // On the red background, the separator line icon is tinted gray instead of keeping its
            // default color.
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                Drawable lineDrawable = DrawableTintUtils.tintDrawable(ContextCompat.getDrawable(context, R.drawable.icon_line), ContextCompat.getColor(context, R.color.gray));
                imageLine.setImageDrawable(lineDrawable);
            }
        }
        return this;
    }

    public GreetingCardBuilder2 setWeekdayText() {
        TextView tvWeekday = rootView.findViewById(R.id.tv_weekday);
        if (tvWeekday != null) {
            tvWeekday.setText(CalendarUtils.getWeekdayText());
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.white, tvWeekday);
            }
        }
        return this;
    }

    /**
     * A type of 0 means no festival and changes nothing. An explicit festivalId takes precedence:
     * it is tinted, shown and recorded in festivalRes, and festivalName stays unchanged. Otherwise
     * a name is resolved and mapped to a mipmap icon.
     */
    public GreetingCardBuilder2 setFestivalIcon(int type, int festivalId, String festivalName) {
        if (type == 0) {
            return this;
        }
        ImageView ivFestival = rootView.findViewById(R.id.iv_festival);
        if (ivFestival == null) {
            return this;
        }
        if (festivalId != 0) {//自定选择节日
            Drawable tintDrawable;
            this.festivalRes = festivalId;
            // Only the tip_festival_solar_guoqing icon is tinted colorRed; every other icon gets
            // colorText44. The same rule repeats below for name-mapped icons.
            tintDrawable = DrawableTintUtils.tintDrawable(
                    ContextCompat.getDrawable(context, festivalId),
                    (festivalId == R.mipmap.tip_festival_solar_guoqing) ?
                            ContextCompat.getColor(context, R.color.colorRed)
                            : ContextCompat.getColor(context, R.color.colorText44));
            ivFestival.setVisibility(View.VISIBLE);
            ivFestival.setImageDrawable(tintDrawable);
            return this;
        }

        // 这几种类型按当天日期推算节日名
        if (type == 8192 ||
                type == 16384 ||
                type == 4096) {
            // For these three types the name is computed from the stored date, passing month - 1.
            // The date setters must run first, or the lookup receives year 0, month -1 and day 0.
            this.festivalName = FestivalUtils.getFestivalName(type, this.year, this.month - 1, this.day);
        } else {
            this.festivalName = festivalName;
        }
        // An empty name shows a toast and returns, leaving the icon view's visibility as inflated.
        if (this.festivalName.equals("")) {
            ToastUtils.showLongCenterToast(context, "小淘猜今天不是节日哦...");
            return this;
        }
        Drawable tintDrawable = null;
        int resId = 0;
        // The name must match a case label exactly, including any suffix the label carries.
        // Unmatched names fall to the default, which sets resId to 0.
        switch (this.festivalName) {
            case "爱情":
                resId = R.mipmap.tip_festival_daily_aiqing;
                break;
            case "感悟":
                resId = R.mipmap.tip_festival_daily_ganwu;
                break;
            case "节日":
                resId = R.mipmap.tip_festival_daily_jieri;
                break;
            case "励志":
                resId = R.mipmap.tip_festival_daily_lizhi;
                break;
            case "亲情":
                resId = R.mipmap.tip_festival_daily_qinqing;
                break;
            case "生日":
                resId = R.mipmap.tip_festival_daily_shengri;
                break;
            case "晚安":
                resId = R.mipmap.tip_festival_daily_wanan;
                break;
            case "早安":
                resId = R.mipmap.tip_festival_daily_zaoan;
                break;
            case "祝福":
                resId = R.mipmap.tip_festival_daily_zhufu;
                break;
            case "白露":
                resId = R.mipmap.tip_festival_24_bailu;
                break;
            case "处暑":
                resId = R.mipmap.tip_festival_24_chushu;
                break;
            case "大寒":
                resId = R.mipmap.tip_festival_24_dahan;
                break;
            case "大暑":
                resId = R.mipmap.tip_festival_24_dashu;
                break;
            case "大雪":
                resId = R.mipmap.tip_festival_24_daxue;
                break;
            case "冬至":
                resId = R.mipmap.tip_festival_24_dongzhi;
                break;
            case "谷雨":
                resId = R.mipmap.tip_festival_24_guyu;
                break;
            case "寒露":
                resId = R.mipmap.tip_festival_24_hanlu;
                break;
            case "惊蛰":
                resId = R.mipmap.tip_festival_24_jingzhe;
                break;
            case "立春":
                resId = R.mipmap.tip_festival_24_lichun;
                break;
            case "立冬":
                resId = R.mipmap.tip_festival_24_lidong;
                break;
            case "立秋":
                resId = R.mipmap.tip_festival_24_liqiu;
                break;
            case "立夏":
                resId = R.mipmap.tip_festival_24_lixia;
                break;
            case "芒种":
                resId = R.mipmap.tip_festival_24_mangzhong;
                break;
            case "清明":
                resId = R.mipmap.tip_festival_24_qingming;
                break;
            case "秋分":
                resId = R.mipmap.tip_festival_24_qiufen;
                break;
            case "霜降":
                resId = R.mipmap.tip_festival_24_shuangjiang;
                break;
            case "小寒":
                resId = R.mipmap.tip_festival_24_xiaohan;
                break;
            case "小满":
                resId = R.mipmap.tip_festival_24_xiaoman;
                break;
            case "小暑":
                resId = R.mipmap.tip_festival_24_xiaoshu;
                break;
            case "小雪":
                resId = R.mipmap.tip_festival_24_xiaoxue;
                break;
            case "夏至":
                resId = R.mipmap.tip_festival_24_xiazhi;
                break;
            case "雨水":
                resId = R.mipmap.tip_festival_24_yushui;
                break;
            case "重阳":
                resId = R.mipmap.tip_festival_lunar_chongyang;
                break;
            case "除夕":
                resId = R.mipmap.tip_festival_lunar_chuxi;
                break;
            case "春节":
                resId = R.mipmap.tip_festival_lunar_chunjie;
                break;
            case "端午":
                resId = R.mipmap.tip_festival_lunar_duanwu;
                break;
            case "七夕":
                resId = R.mipmap.tip_festival_lunar_qixi;
                break;
            case "元宵节":
                resId = R.mipmap.tip_festival_lunar_yuanxiaojie;
                break;
            case "中秋":
                resId = R.mipmap.tip_festival_lunar_zhongqiu;
                break;
            case "妇女节":
                resId = R.mipmap.tip_festival_solar_funvjie;
                break;
            case "劳动节":
                resId = R.mipmap.tip_festival_solar_laodongjie;
                break;
            case "平安夜":
                resId = R.mipmap.tip_festival_solar_pinganye;
                break;
            case "情人节":
                resId = R.mipmap.tip_festival_solar_qingrenjie;
                break;
            case "圣诞节":
                resId = R.mipmap.tip_festival_solar_shengdanjie;
                break;
            case "元旦":
                resId = R.mipmap.tip_festival_solar_yuandan;
                break;
            case "植树节":
                resId = R.mipmap.tip_festival_solar_zhishujie;
                break;
            case "国庆":
                resId = R.mipmap.tip_festival_solar_guoqing;
                break;
            default:
                resId = 0;
        }
        if (resId != 0) {
            tintDrawable = DrawableTintUtils.tintDrawable(
                    ContextCompat.getDrawable(context, resId),
                    (resId == R.mipmap.tip_festival_solar_guoqing) ?
                            ContextCompat.getColor(context, R.color.colorRed)
                            : ContextCompat.getColor(context, R.color.colorText44));
            ivFestival.setVisibility(View.VISIBLE);
            ivFestival.setImageDrawable(tintDrawable);
        } else {
            // Clearing the name makes setContentText treat the card as having no festival name,
            // and the icon view keeps its inflated state.
            this.festivalName = "";
        }
        return this;
    }

    public GreetingCardBuilder2 setMainImage(Bitmap bitmap, int layer) {
        ImageView imageView = rootView.findViewById(R.id.image0);
        if (imageView != null && bitmap != null) {
            // The three radius templates round the image corners by 20 before display. A non-zero
            // layer drawable id is set as the ImageView foreground and drawn over the image.
            if (this.layoutRes == R.layout.template_greeting_type_imageflex_start_radius ||
                    this.layoutRes == R.layout.template_greeting_type_imageflex_avatartop_radius ||
                    this.layoutRes == R.layout.template_greeting_type_imageflex_avatarbottom_radius) {
                bitmap = BitmapUtils.roundCorners(bitmap, 20F);
            }
            imageView.setImageBitmap(bitmap);
            if (layer != 0) {
                imageView.setForeground(this.context.getDrawable(layer));
            }
        }
        return this;
    }

    public GreetingCardBuilder2 setLunarDayText() {
        TextView tvLunarDay = rootView.findViewById(R.id.tv_lunarday);
        if (tvLunarDay != null) {
            tvLunarDay.setText(CalendarUtils.getLunarDayText());
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.gray, tvLunarDay);
            }
        }
        return this;
    }

    public GreetingCardBuilder2 setMonthText() {
        TextView tvMonth = rootView.findViewById(R.id.tv_month);
        // Records the month even without a month view; setFestivalIcon later subtracts one from
        // it.
        this.month = CalendarUtils.getMonth();
        if (tvMonth != null) {
            if (this.layoutRes == R.layout.template_greeting_type_imagefill_bannertop || this.layoutRes == R.layout.template_greeting_type_imagefill_bannerbottom) {
                // Banner layouts show the numeric month with a leading dot and a trailing space,
                // so month 9 becomes ".9 ". Other layouts use CalendarUtils' month text.
                String tip = "." + this.month + " ";
                tvMonth.setText(tip);
            } else {
                tvMonth.setText(CalendarUtils.getMonthText());
            }
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.gray, tvMonth);
            }
        }
        return this;
    }

    public GreetingCardBuilder2 setNicknameText(String nickname) {
        TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
        if (tvNickname != null) {
            tvNickname.setText(nickname);
            int width;
            // Widths use the fixed 1080-pixel card. Banner layouts get 540 minus 100dp; others get
            // half of 1080 minus 95dp. For example, if dpToPx(95) = 285, the width is (1080 - 285)
            // * 0.5 = 397.5, truncated to 397.
            if (this.layoutRes == R.layout.template_greeting_type_imagefill_bannertop || this.layoutRes == R.layout.template_greeting_type_imagefill_bannerbottom) {
                width = 1080 / 2 - DensityUtils.dpToPx(this.context, 100F);
                tvNickname.setWidth(width);
            } else {
                width = (int) ((1080 - DensityUtils.dpToPx(this.context, 95F)) * 0.5);
                tvNickname.setWidth(width);
            }
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.white, tvNickname);
            }
        }
        // The @ line is filled from the nickname whether or not the layout has a nickname view.
        TextView tvAt=rootView.findViewById(R.id.tscAtSb);
        if (tvAt!=null)
            tvAt.setText("淘素材@"+nickname);
        return this;
    }

    public GreetingCardBuilder2 setPersonTipText(String tip) {
        // Writes the current local time in yyyy-MM-dd HH:mm:ss form into the person-tip view. The
        // view is sized by the same banner and non-banner rules as the nickname.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = format.format(new Date());
        TextView tvPersonTip = rootView.findViewById(R.id.tv_persontip);
        if (tvPersonTip != null) {
            if (time == null || time.equals("")) {
                tvPersonTip.setVisibility(View.GONE);
            } else {
                tvPersonTip.setText(time);
                int width;
                if (this.layoutRes == R.layout.template_greeting_type_imagefill_bannertop || this.layoutRes == R.layout.template_greeting_type_imagefill_bannerbottom) {
                    width = 1080 / 2 - DensityUtils.dpToPx(this.context, 100F);
                    tvPersonTip.setWidth(width);
                } else {
                    width = (int) ((1080 - DensityUtils.dpToPx(this.context, 95F)) * 0.5);
                    tvPersonTip.setWidth(width);
                }
            }
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.gray, tvPersonTip);
            }
        }
        return this;
    }

    /**
     * Runs the year, month, day and weekday setters, which also records the date that
     * setFestivalIcon needs, so call it before that method.
     */
    public GreetingCardBuilder2 fillDateViews() {
        this.setYearText();
        this.setMonthText();
        this.setDayText();
        this.setWeekdayText();
        return this;
    }

    /**
     * Overwrites the same tv_weekday view as setWeekdayText, but without the red-background color
     * rule.
     */
    public GreetingCardBuilder2 setLunarWeekday() {
        TextView tvWeekday = rootView.findViewById(R.id.tv_weekday);
        if (tvWeekday != null) {
            tvWeekday.setText(CalendarUtils.getWeekdayOf(CalendarUtils.getToday()));
        }
        return this;
    }

    public GreetingCardBuilder2 setYearText() {
        TextView tvYear = rootView.findViewById(R.id.tv_year);
        // Recorded for setFestivalIcon's date-based lookup even when the layout has no year view.
        this.year = CalendarUtils.getYear();
        if (tvYear != null) {
            tvYear.setText("" + this.year);
            if (this.backgroundRes == R.drawable.greeting_background_red_pure) {
                TextColorHelper.setTextColorRes(context, R.color.gray, tvYear);
            }
        }
        return this;
    }
}
