/*
 * Static helpers that turn layouts and views into bitmaps, decode bitmaps from streams, raw
 * resources and files, and scale, crop, join or mask them to circle, oval or rounded-corner
 * shapes. Others draw a text watermark, build a share poster and write JPEGs to the shared
 * Pictures area. Most methods stand alone. composeByType hands off to composePosterImage, which
 * uses scaleByRate and circleCrop, and drawWatermarkIfPresent calls drawWatermark. The three
 * wrappers at the end delegate to decodeScaledByWidth, scaleByRate and scaleThumbnail. Several
 * scaling methods return the input itself, not a new bitmap, when the rate is outside (0, 10).
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.IOException;
import java.io.InputStream;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import com.belvitix.tsc.R;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BitmapUtils {

    /**
     * Inflates the layout detached from any parent and renders it at its natural size. A null
     * context or a non-positive id returns null before anything is inflated.
     */
    public static Bitmap inflateToBitmap(Context context, @LayoutRes int viewResource) {
        if (context == null || viewResource <= 0) return null;
        return viewToBitmap(inflateView(context, viewResource));
    }

    /**
     * UNSPECIFIED in both directions lets the view take its full content size, and layout then
     * places it at the origin with that size. The result is the view's own drawing cache rather
     * than a bitmap built here.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view == null) return null;
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    @Nullable
    public static Bitmap decodeStream(InputStream stream) {
        // A decode failure is logged and gives null. The stream is closed in every case, including
        // success, so the caller must not use it afterwards.
        if (stream == null) return null;
        try {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                //ignore
            }
        }
        return null;
    }

    @Nullable
    public static Bitmap decodeRawResource(@NonNull Context context, @RawRes int rawId) {
        // The stream is opened here and closed in the finally block. A missing id or undecodable
        // data is logged and gives null.
        InputStream stream = null;
        try {
            stream = context.getResources().openRawResource(rawId);
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                //ignore
            }
        }
        return null;
    }

    /**
     * The throwaway FrameLayout only supplies layout params for the root's layout_ attributes;
     * passing attachToRoot as false keeps the inflated view detached from it.
     */
    public static View inflateView(Context context, @LayoutRes int viewResource) {
        if (context == null || viewResource <= 0) return null;
        FrameLayout parent = new FrameLayout(context);
        return LayoutInflater.from(context).inflate(viewResource, parent, false);
    }
    //垂直级联
    public static Bitmap concatVertical(Bitmap bitmap_un, Bitmap bitmap_down){
        // Puts bitmap_un above bitmap_down on a transparent ARGB canvas as wide as the wider
        // input. For example, 100x50 over 80x30 gives 100x80, with the lower strip transparent
        // past x = 80. If either input is null, the result is null.
        if(bitmap_un != null && bitmap_down != null ){
            final int displayHeight = bitmap_un.getHeight() + bitmap_down.getHeight();
            final int displayWidth = Math.max(bitmap_un.getWidth(), bitmap_down.getWidth());
            Bitmap bm = Bitmap.createBitmap(displayWidth, displayHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            canvas.drawBitmap(bitmap_un, 0, 0, null);
            canvas.drawBitmap(bitmap_down, 0, bitmap_un.getHeight(), null);
            return bm;
        }
        return null;

    }

    //按比例缩放图片并绘制到resWidth*rltHeight的目标位图smallPic2
    public static Bitmap decodeScaledFile(String picFilePath, int resWidth, int rltHeight){
        // Fits the whole picture inside resWidth x rltHeight using the smaller of the two ratios,
        // drawn from the top-left corner. For example, 2000x1000 into 500x500 uses 0.25, which
        // fills a 500x250 strip at the top of the RGB_565 target and leaves the rest at its
        // initial black.
        Bitmap smallPic = BitmapFactory.decodeFile(picFilePath);
        final int picWidth = smallPic.getWidth();//图片本身的宽度
        final int picHeight = smallPic.getHeight();//图片本身的高
        float scaleX = resWidth*1.0f/picWidth;
        float scaleY = rltHeight*1.0f/picHeight;
        float scaleRate = scaleX<scaleY?scaleX:scaleY;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleRate, scaleRate, 0, 0);
        //生成正确尺寸的目标位图
        Bitmap smallPic2 = Bitmap.createBitmap(resWidth, rltHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(smallPic2);
        Paint paint = new Paint();
        canvas.drawBitmap(smallPic, matrix, paint);
        return smallPic2;
    }

    //保存裁剪的照片进相册
    public static File saveToGallery(Context context, Bitmap bmp) throws IOException {
        // Writes only when external storage is mounted; otherwise the result is null. The name is
        // a timestamp plus a random number of up to six digits. If opening the file fails, the
        // error is logged and fos stays null, so no flush, insert or scan happens, but the File
        // object is still returned.
        File appDir = null;
        File file = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            String path = Environment.getExternalStorageDirectory() + "/";
            appDir = new File(path, Environment.DIRECTORY_PICTURES);
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+
                    (int) (Math.random() * 1000000) + ".jpg";
            file = new File(appDir, fileName);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (null != fos) {
                try {
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.close();
                    try {
                        // A FileNotFoundException from the MediaStore insert is caught here, on
                        // its own, so the scan broadcast below still runs.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getAbsolutePath(), fileName, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + file.getAbsolutePath())));//发送通知，更新相册
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    //绘制右下角的水印:src:原图片；text:水印文字
    public static Bitmap drawWatermark(Context context, Bitmap src, String text) {
        // Copies src into a new ARGB bitmap of the same size and draws the watermark so that its
        // bottom-right corner sits 10dp in from the image's bottom-right. The 10dp inset uses
        // screen pixels and is not scaled. A null src returns null.
        int align_left_x = DensityUtils.dp2px(context, 10);//间距为10dp
        int align_right_y = DensityUtils.dp2px(context, 10);//间距为10dp
        if (src == null) {
            return null;
        }

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int displayWidth = dm.widthPixels;//屏幕宽度

        int height = src.getHeight();//src原图的高
        int width = src.getWidth();//src原图的宽
        float scaleRate = width*1.0f / displayWidth;//原图宽相对屏幕宽的缩放比例
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);//bitmap为将要绘制水印的位图
        Canvas canvas = new Canvas(bitmap);//创建的画布bitmap【长宽和原图一模一样】
        canvas.drawBitmap(src, 0, 0, null);//在bitmap位图上绘制原图src

        //保存之前的画布状态
        canvas.save();

        //绘制文字
        final TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);//实心
        textPaint.setTextAlign(Paint.Align.LEFT);//左对齐
        // The text size is 11.5dp times image width divided by screen width, so the mark takes the
        // same share of the image as it would on screen. For example, a 2160px-wide image on a
        // 1080px screen doubles the size.
        textPaint.setTextSize(scaleRate * DensityUtils.dp2px(context, 11.5f));//设置文字大小//px
        textPaint.setColor(context.getResources().getColor(R.color.transparent_w_35));//设置文字颜色
        textPaint.setStrokeWidth(0);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        String rltText = "图片坊@" + text;
        // The layout's wrap width is the scaled text size times (text length + 4) times 1.05,
        // which leaves room for the four-character prefix plus the text on one line.
        StaticLayout layout = new StaticLayout(rltText, 0, rltText.length(),
                textPaint, (int) (scaleRate * DensityUtils.dp2px(context, 11.5f) * (text.length()+4)*1.05), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        canvas.translate(width - align_left_x - layout.getWidth(), height - align_right_y - layout.getHeight());//右下角坐标-层尺寸-间隙
        layout.draw(canvas);
        canvas.restore();//恢复到save之前的画布状态
        return bitmap;
    }




    //======================================海报模式=============================================================================
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_EIGHT = 8;
    public static final int MASK_ALPHA_LOW = 0x1F000000;
    public static final int MASK_ALPHA_MID = 0x20400000;
    public static final int BIT_28 = 0x10000000;
    public static final int MASK_ALPHA_HIGH = 0x2040039C;
    public static final int MASK_ALPHA_TOP = 0x2040093C;
    public static final int MASK_HASH_A = 0x6040036C;
    public static final int MASK_HASH_B = 0xA04009C6;
    public static final int MASK_HASH_C = 0x2040097C;
    /**
     * This is the only type value that composeByType turns into a poster.
     */
    public static final int FLAG_POSTER_TYPE = 0x1010010C;
    public static final int MASK_TYPE_B = 0x1020017C;
    public static final int MASK_TYPE_C = 0x10A0017C;
    public static final int BIT_28_ALT = 0x10000000;
    public static final int BIT_29 = 0x20000000;
    public static final int BIT_30 = 0x40000000;
    public static final int BIT_31 = 0x80000000;
    public static final int NIBBLE_24 = 0xF000000;
    public static final int NIBBLE_24_LOW = 0x1000000;
    public static final int NIBBLE_25 = 0x2000000;
    public static final int NIBBLE_25_HIGH = 0x3000000;
    public static final int NIBBLE_26 = 0x4000000;
    public static final int NIBBLE_26_HIGH = 0x5000000;
    public static final int NIBBLE_27 = 0x6000000;
    public static final int NIBBLE_27_HIGH = 0x7000000;
    public static final int NIBBLE_27_TOP = 0x8000000;
    public static final int NIBBLE_28 = 0x9000000;
    public static final int NIBBLE_28_HIGH = 0xA000000;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int MASK_20_BIT = 0x100000;
    public static final int MASK_21_BIT = 0x200000;
    public static final int MASK_22_BIT = 0x400000;
    public static final int MASK_23_BIT = 0x800000;
    public static final int MASK_16_BIT = 0x10000;
    public static final int MASK_17_BIT = 0x20000;
    public static final int MASK_18_BIT = 0x40000;
    public static final int MASK_19_BIT = 0x80000;
    public static final int MASK_LOW_20 = 0xF0000;
    public static final int MASK_12_BIT = 0x1000;
    public static final int MASK_13_BIT = 0x2000;
    public static final int MASK_TYPE_D = 0x102003FC;
    public static final int MASK_TYPE_E = 0x10A003FC;
    public static final int MASK_TYPE_F = 0x10A0097C;
    public static final int MODE_DIRECTORY = 0x4000;
    public static final int MODE_REGULAR_FILE = 0x8000;
    public static final int MODE_TYPE_MASK = 0xF000;
    public static final int PERM_OWNER_READ = 0x100;
    public static final int PERM_STICKY = 0x200;
    public static final int PERM_SETGID = 0x400;
    public static final int PERM_SETUID = 0x800;
    public static final int PERM_GROUP_EXEC = 0x10;
    public static final int PERM_GROUP_WRITE = 0x20;
    public static final int PERM_OWNER_EXEC = 0x40;
    public static final int PERM_OWNER_WRITE = 0x80;

    /**
     * 海报图片合成
     * @param context
     * @param rltTitleText 文字标题信息
     * @param bitmapPatternBg 人物图片，作为背景
     * @param imageBg 顶部背景图片
     * @param imageCode 推广二维码图片，右下角位置
     * @param logo 企业的LOGO
     * @param enterpriseName 企业全称
     * @param leafCode 企业的唯一编码
     * @return 合成的海报，任一图片为空时返回null
     */
    public static Bitmap composePosterImage(Context context, String rltTitleText, Bitmap bitmapPatternBg, Bitmap imageBg, Bitmap imageCode, Bitmap logo, String enterpriseName, String leafCode){
        // Builds a poster as wide as the screen. From the top it stacks: imageBg scaled to full
        // width; a band holding the circular logo at the left with enterpriseName and leafCode to
        // its right; the wrapped title; and a bottom band with the QR code at the right and two
        // right-aligned text blocks at its left. bitmapPatternBg, scaled to full width, fills the
        // area behind everything below imageBg.
        int titleTextMargin = DensityUtils.dp2px(context, 15);

        int entNameTxtMargin = DensityUtils.dp2px(context, 15);
        int entNameTxtTopInterval = DensityUtils.dp2px(context, 15);
        int entLeafCodeTxtTopInterval = DensityUtils.dp2px(context, 15);
        int titleTextTopInterval = DensityUtils.dp2px(context, 50);
        int codeBgBottomInterval = DensityUtils.dp2px(context, 15);

        int normalInterval = DensityUtils.dp2px(context, 30);
        int longInterval = DensityUtils.dp2px(context, 60);

        // All four bitmaps must be non-null or the result is null. The three strings are not
        // checked here, and each has length() called on it below.
        if(bitmapPatternBg != null && imageBg !=null && imageCode != null && logo != null) {

            //目标位图尺寸
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int displayMarketBgWidth = dm.widthPixels; //屏幕的宽
            int displayCodeBgHeight = imageBg.getHeight();//图片的高
            int displayPromotionCodeWidth = imageCode.getWidth();//二维码的宽
            int displayPromotionCodeHeight = imageCode.getHeight();//二维码的高

            int p_startTitleX = titleTextMargin;

            final TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);//实心
            textPaint.setTextAlign(Paint.Align.LEFT);//左对齐
            textPaint.setTextSize(DensityUtils.dp2px(context, 18));//设置文字大小//px

            int displayAvailable = displayMarketBgWidth-titleTextMargin *2;
            // The title is wrapped now, at 18dp, across the screen width minus both margins. Its
            // height decides the poster height, so it must be built before the bitmap is created.
            StaticLayout layout = new StaticLayout(rltTitleText, 0, rltTitleText.length(), textPaint, displayAvailable, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

            // Both backgrounds are scaled to the screen width, and the logo to 50dp wide. For
            // example, a 540px-wide imageBg on a 1080px screen gives 2.0. scaleByRate leaves a
            // bitmap unscaled when the rate is 10 or more.
            float scaleRate_bgImage = displayMarketBgWidth*1.0f/imageBg.getWidth();
            float scaleRate_bgPattern = displayMarketBgWidth*1.0f/bitmapPatternBg.getWidth();
            float scaleRate_logo = DensityUtils.dp2px(context, 50)*1.0f/logo.getWidth();

            // The y position where the scaled top image ends; for example, a 300px-high imageBg at
            // rate 2.0 ends at 600.
            final float p_bottomBg1Y = scaleRate_bgImage*displayCodeBgHeight;//缩放后背景图片的高
            final float p_bottomBg2Y = p_bottomBg1Y + codeBgBottomInterval;
            // The title starts 15 + 50 + 30 dp below the top image. The poster height then adds
            // the title's wrapped height, 60dp, the QR height and a 15dp bottom margin. The
            // pattern image's height is not counted, so it is cut off at the bottom or leaves that
            // area transparent.
            float startTitleY = p_bottomBg2Y + titleTextTopInterval + normalInterval;

            //标题起始位置 + 标题高度 + 间距 + 二维码高 + 底部间距
            int displayHeight = (int) (startTitleY + layout.getHeight() + longInterval + displayPromotionCodeHeight + entLeafCodeTxtTopInterval);

            //构建目标位图上的画布canvas，宽和更目标位图一致
            Bitmap bmap = Bitmap.createBitmap(displayMarketBgWidth, displayHeight, Bitmap.Config.ARGB_8888);//bmap为将要合成的海报
            // The StaticLayouts below keep a reference to textPaint and draw with its state at
            // draw time. So each block sets the size, stroke, style and colour it needs, and wraps
            // its drawing in save, translate and restore so the translations do not add up.
            Canvas canvas = new Canvas(bmap);//创建的画布

            //bitmapPatternBg 人物背景
            Bitmap p_bitmapPatternBg = scaleByRate(bitmapPatternBg, scaleRate_bgPattern);
            // Drawn before imageBg and one pixel higher, so the two overlap by one row, which
            // imageBg, drawn next, covers.
            canvas.drawBitmap(p_bitmapPatternBg, 0, p_bottomBg1Y-1, null);//在背景图片下方绘制p_bitmapPatternBg
            // imageBg 背景图片
            Bitmap p_imageBg = scaleByRate(imageBg, scaleRate_bgImage);
            canvas.drawBitmap(p_imageBg, 0, 0, null);//在bitmap顶部绘制imageBg


            // logo 左边第一个
            Bitmap p_logo = circleCrop(scaleByRate(logo, scaleRate_logo));
            // The logo is cut to a circle after scaling and sits at the left margin, 15dp below
            // the top image. The QR code is drawn at its own size, 15dp in from the right and
            // bottom edges.
            canvas.drawBitmap(p_logo, p_startTitleX, p_bottomBg2Y, null);//在背景图片下方左侧绘制logo
            canvas.drawBitmap(imageCode, displayMarketBgWidth-displayPromotionCodeWidth-entNameTxtMargin, displayHeight - displayPromotionCodeHeight - entLeafCodeTxtTopInterval, null);//在bitmap右下角位置绘制imageCode

            //绘制企业名称
            canvas.save();
            // The name block starts at x = margin + 50dp + 10dp, just right of the 50dp logo, and
            // wraps at half the poster width.
            textPaint.setTextSize(DensityUtils.dp2px(context, 15));//设置文字大小//px
            textPaint.setStrokeWidth(1);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);

            //海报背景宽的一半
            StaticLayout entNameLayout = new StaticLayout(enterpriseName, 0, enterpriseName.length(),
                    textPaint, displayMarketBgWidth/2, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            canvas.translate(p_startTitleX + titleTextTopInterval + DensityUtils.dp2px(context, 10), p_bottomBg2Y + 10.0F);//设置文字开始坐标
            entNameLayout.draw(canvas);
            canvas.restore();


            //绘制企业编码
            canvas.save();
            textPaint.setTextSize(DensityUtils.dp2px(context, 13));//设置文字大小//px
            textPaint.setStrokeWidth(0);
            textPaint.setColor(Color.GRAY);
            StaticLayout leafCodeLayout = new StaticLayout(leafCode, 0, leafCode.length(),
                    textPaint, (int) (displayMarketBgWidth/1.5), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            canvas.translate(p_startTitleX+ titleTextTopInterval + DensityUtils.dp2px(context, 10), p_bottomBg1Y + DensityUtils.dp2px(context, 65) - leafCodeLayout.getHeight() - 5.0F);//设置文字开始坐标
            leafCodeLayout.draw(canvas);
            canvas.restore();

            // 绘制标题

            canvas.save();

            // The title layout was measured at 18dp back when it was built. Because it draws with
            // the shared paint, the paint goes back to 18dp and black here; without that, the
            // title would draw at 13dp in grey inside a layout sized for 18dp.
            textPaint.setTextSize(DensityUtils.dp2px(context, 18));//设置文字大小//px
            textPaint.setStrokeWidth(1);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);

            canvas.translate(titleTextMargin, startTitleY);//设置文字开始坐标
            layout.draw(canvas);
            canvas.restore();//恢复到save之前的画布状态

            // 绘制二维码文字
            canvas.save();
            textPaint.setTextSize(DensityUtils.dp2px(context, 15));//设置文字大小//px
            textPaint.setStrokeWidth(0);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.BLACK);
            String strDownload = "扫描识别二维码";
            // The layout runs from the 15dp left margin to 15dp short of the QR code.
            // ALIGN_OPPOSITE pushes the text against its right end, next to the code.
            StaticLayout layoutDownload = new StaticLayout(strDownload, 0, strDownload.length(),
                    textPaint, displayMarketBgWidth-displayPromotionCodeWidth-3*entNameTxtMargin, Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, true);
            // The top of this layout is set to displayHeight - 15dp - QR height, which is the QR
            // code's top edge.
            canvas.translate(p_startTitleX, displayHeight - titleTextMargin - displayPromotionCodeHeight);//与二维码顶部对齐
            layoutDownload.draw(canvas);
            canvas.restore();


            // 绘制品牌信息
            canvas.save();
            textPaint.setTextSize(DensityUtils.dp2px(context, 15));//设置文字大小//px
            textPaint.setStrokeWidth(0);
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setColor(Color.GRAY);
            String strBrandInfo = "图片坊\n分享美好，助力创作";
            StaticLayout layoutBrandInfo = new StaticLayout(strBrandInfo, 0, strBrandInfo.length(),
                    textPaint, displayMarketBgWidth-displayPromotionCodeWidth-3*entNameTxtMargin, Layout.Alignment.ALIGN_OPPOSITE, 1.0F, 0.0F, true);
            // Subtracting the layout's own height puts the bottom of this two-line block at
            // displayHeight - 15dp, the QR code's bottom edge.
            canvas.translate(p_startTitleX, displayHeight - titleTextMargin - layoutBrandInfo.getHeight());//与二维码底部对齐
            layoutBrandInfo.draw(canvas);
            canvas.restore();//恢复到save之前的画布状态
            canvas.save();

            return bmap;
        }
        return null;
    }


    //缩放并居中裁剪为1080*1920（宽高比9:16）
    public static Bitmap cropToPortraitHd(Bitmap src){
        // Scales by the larger ratio so the image covers 1080x1920, then crops the overflow on one
        // axis from the centre. The crop comes out one pixel larger when the ceiling rounds up.
        // For example, 2000x2000 gives scale max(0.54, 0.96) = 0.96 and a ratio of 1 > 0.5625, so
        // cropWidth = ceil(1125) = 1125 from x = 437, and the output is 1080x1920.
        if (src == null) {
            return null;
        }
        int imageWidth = src.getWidth();//原图的宽
        int imageHeight = src.getHeight();//原图的高

        int targetWidth = 1080;
        int targetHeight = 1920;
        float initScale = Math.max(targetWidth/(float)imageWidth, targetHeight/(float)imageHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(initScale, initScale);

        int h_startX = 0;
        int h_startY = 0;
        int cropHeight = 0;
        int cropWidth = 0;
        if((imageWidth*1.0f/imageHeight) > 0.5625f){//9:16 = 0.5625
            cropWidth =(int) Math.ceil(targetWidth/initScale);
            cropHeight =imageHeight;
            h_startY = 0;
            h_startX = imageWidth >cropWidth?(imageWidth-cropWidth)/2:0;
        }else{
            cropWidth = imageWidth;
            cropHeight =(int) Math.ceil(targetHeight/initScale);
            h_startX = 0;
            h_startY = imageHeight >cropHeight?(imageHeight-cropHeight)/2:0;
        }
        Bitmap rlt = Bitmap.createBitmap(src, h_startX, h_startY, cropWidth, cropHeight, matrix, true);
        return rlt;
    }


    //缩放并居中裁剪为540*960（宽高比9:16）
    public static Bitmap cropToPortraitSd(Bitmap src){
        // Same cover-then-centre-crop steps as cropToPortraitHd, aiming at 540x960. For example,
        // 1000x3000 gives scale max(0.54, 0.32) = 0.54 and a ratio of 0.33, so cropHeight =
        // ceil(960 / 0.54) = 1778 from y = 611.
        if (src == null) {
            return null;
        }
        int imageWidth = src.getWidth();//原图的宽
        int imageHeight = src.getHeight();//原图的高

        int targetWidth = 540;
        int targetHeight = 960;
        float initScale = Math.max(targetWidth/(float)imageWidth, targetHeight/(float)imageHeight);
        Matrix matrix = new Matrix();
        matrix.postScale(initScale, initScale);

        int h_startX = 0;
        int h_startY = 0;
        int cropHeight = 0;
        int cropWidth = 0;
        if((imageWidth*1.0f/imageHeight) > 0.5625f){//9:16 = 0.5625
            cropWidth =(int) Math.ceil(targetWidth/initScale);
            cropHeight =imageHeight;
            h_startY = 0;
            h_startX = imageWidth >cropWidth?(imageWidth-cropWidth)/2:0;
        }else{
            cropWidth = imageWidth;
            cropHeight =(int) Math.ceil(targetHeight/initScale);
            h_startX = 0;
            h_startY = imageHeight >cropHeight?(imageHeight-cropHeight)/2:0;
        }
        Bitmap rlt = Bitmap.createBitmap(src, h_startX, h_startY, cropWidth, cropHeight, matrix, true);
        return rlt;
    }

    /**
     * 缩放位图，适应目标尺寸（可变形）
     *
     * @param orgBitmap
     * @param tarWidth
     * @param tarHeight
     * @return
     */
    public static Bitmap scaleTo(Bitmap orgBitmap, int tarWidth, int tarHeight) {
        // The x and y factors are independent, so the aspect ratio is not kept. For example,
        // 200x100 to 100x100 uses 0.5 and 1.0.
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();
        float scaleX = (float) tarWidth / width;
        float scaleY = (float) tarHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY); // 长和宽放大缩小的比例
        Bitmap bitmap = Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrix, true);
        return bitmap;
    }

    /**
     * 缩放位图，适应目标尺寸（可变形）
     *
     * @param orgBitmap
     * @param tarWidth
     * @param tarHeight
     * @return
     */
    public static Drawable scaleToDrawable(Bitmap orgBitmap, int tarWidth, int tarHeight) {
        // Same independent x/y scaling as scaleTo, with the result wrapped in a BitmapDrawable.
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();
        float scaleX = (float) tarWidth / width;
        float scaleY = (float) tarHeight / height;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY); // 长和宽放大缩小的比例
        Bitmap scaledBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, width, height, matrix, true);
        Drawable drawable = new BitmapDrawable(scaledBitmap);
        return drawable;
    }

    /**
     * Inserts the MediaStore row first and then writes the JPEG at quality 80 through the returned
     * Uri. From Android 10 (Q) the row carries a path relative to Pictures; before that it carries
     * an absolute file path in DATA. Any exception deletes the inserted row and returns null, so a
     * non-null result means nothing threw along the way.
     */
    public static Uri saveToMediaStore(Context context, Bitmap bitmap) {

        String imgName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())+
                (int) (Math.random() * 1000000) + ".jpg";
        Uri result = null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imgName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            String imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES).getPath();
            values.put(MediaStore.Images.Media.DATA, new File(imagesDir, imgName).getPath());
        }
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
        try {
            result = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (result != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(result);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }
        } catch (Exception ignored) {
            if (result != null) {
                context.getContentResolver().delete(result, null, null);
                result = null;
            }
        }
        return result;
    }

    //为位图添加右下角水印
    public static Bitmap drawWatermarkIfPresent(Context context, Bitmap bitmap, String leafCode) {
        // A null bitmap returns null before drawWatermark touches the context; leafCode becomes
        // the watermark text.
        if (bitmap == null) {
            return null;
        }


        return drawWatermark(context, bitmap, leafCode);
    }

    // ================ 生成海报
    public static Bitmap composeByType(Context context, int type, String titleText, Bitmap bitmapPatternBg, Bitmap bitmapCodeBg, Bitmap bitmapPromotionCode, Bitmap brandLogo, String brandName, String leafCode){
        // Only FLAG_POSTER_TYPE produces a bitmap, with bitmapCodeBg as the top image and
        // bitmapPromotionCode as the QR code; any other type returns null.
        switch (type){
            case FLAG_POSTER_TYPE://输入分享类型为 海报模式，输出为生成后的海报图片
                return composePosterImage(context, titleText, bitmapPatternBg, bitmapCodeBg, bitmapPromotionCode, brandLogo, brandName, leafCode);
        }
        return null;
    }

    /**
     * Paints an opaque circle of diameter min(width, height) centred on a transparent canvas.
     * SRC_IN then keeps source pixels only where the circle is, so only the paint's alpha matters,
     * not its hue. The output keeps the input's size: a 100x60 input gives 100x60 with a 60px
     * circle in the middle and transparent sides.
     */
    public static Bitmap circleCrop(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xFFFFFF00);
        int x = (output.getWidth() > output.getHeight()) ? output.getHeight()
                : output.getWidth();
        //画圆形，指定好坐标、半径、画笔
        canvas.drawCircle(output.getWidth() / 2, output.getHeight() / 2,
                x / 2, paint);
        //设置Xfermode
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //绘制图片
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    //按比例缩放生成缩略图，宽高为0或比例不在(0,10)之间时返回原图
    public static Bitmap scaleThumbnail(Bitmap bitmap, float scaleRate) {
        // ThumbnailUtils centre-crops to the requested size. Because both sides use the same rate,
        // nothing is cut: for example, 400x300 at 0.5 gives 200x150.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (width == 0 || height == 0 || scaleRate <= 0 || scaleRate >= 10) {
            return bitmap;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, (int) (width * scaleRate), (int) (height * scaleRate));
    }

    /**
     * Decodes the full image first, then scales and centre-crops it to the given size; width and
     * height are truncated to whole pixels.
     */
    public static Bitmap decodeThumbnail(String filePath, float width, float height, Config config){
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        //按指定尺寸缩放并居中裁剪生成缩略图
        Bitmap rlt = ThumbnailUtils.extractThumbnail(bitmap, (int) width, (int) height);
        return rlt;
    }

    /**
     * The oval fills the whole bitmap, so a square input becomes a circle and any other shape an
     * ellipse. SRC_IN keeps the source only inside the oval, and the corners end up transparent.
     */
    public static Bitmap ovalCrop(Bitmap bitmap){
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawOval(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     *把图片变成圆角
     *@param bitmap 需要修改的图片
     *@param pixels 圆角的弧度
     *@return 圆角图片
     */
    public static Bitmap roundCorners(Bitmap bitmap, float pixels) {
        // pixels is used as both the x and y corner radius. The output keeps the input size, with
        // transparent corners outside the rounded rectangle.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixels;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * 缩放位图，宽高按同一比例缩放
     *
     * @param orgBitmap
     * @param widthScale
     * @return
     */
    public static Bitmap scaleByRate(Bitmap orgBitmap, float widthScale) {
        // An empty bitmap or a rate outside (0, 10) returns the input itself. Otherwise the size
        // is truncated: 333x200 at 0.5 gives 166x100, and the image is drawn from the top-left
        // corner.
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();
        if (width==0||height==0||widthScale<=0||widthScale>=10) {
            return orgBitmap;
        }
        int scaledWidth = (int) (width * widthScale);
        int scaledHeight = (int) (height * widthScale);

        Matrix matrix = new Matrix();
        matrix.postScale(widthScale, widthScale, 0, 0); // 长和宽放大缩小的比例
        Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(orgBitmap, matrix, paint);
        return scaledBitmap;
    }

    /**
     * Same guards and truncation as scaleByRate, applied to a decoded file and drawn into the
     * given config. A file that does not decode gives null.
     */
    public static Bitmap decodeScaled(String picFilePath, float scale_rate, Config config){
        Bitmap orgBitmap = BitmapFactory.decodeFile(picFilePath);
        if (orgBitmap == null) return null;
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();
        if (width==0||height==0||scale_rate<=0||scale_rate>=10) {
            return orgBitmap;
        }
        int scaledWidth = (int) (width * scale_rate);
        int scaledHeight = (int) (height * scale_rate);

        Matrix matrix = new Matrix();
        matrix.postScale(scale_rate, scale_rate, 0, 0); // 长和宽放大缩小的比例
        Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, config);
        Canvas canvas = new Canvas(scaledBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(orgBitmap, matrix, paint);
        return scaledBitmap;
    }

    /**
     * The rate is scaleWidth / width. For example, 720 against a 3000x2000 file is 0.24, giving
     * 720x480. A target 10 or more times the width returns the decoded image unscaled.
     */
    public static Bitmap decodeScaledByWidth(String picFilePath, final float scaleWidth, Config config){
        Bitmap orgBitmap = BitmapFactory.decodeFile(picFilePath);
        if (orgBitmap == null) return null;
        int width = orgBitmap.getWidth();
        int height = orgBitmap.getHeight();
        float scale_rate = scaleWidth/(width*1.0f);
        if (width==0||height==0||scale_rate<=0||scale_rate>=10) {
            return orgBitmap;
        }
        int scaledWidth = (int) (width * scale_rate);
        int scaledHeight = (int) (height * scale_rate);

        Matrix matrix = new Matrix();
        matrix.postScale(scale_rate, scale_rate, 0, 0); // 长和宽放大缩小的比例
        Bitmap scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, config);
        Canvas canvas = new Canvas(scaledBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(orgBitmap, matrix, paint);
        return scaledBitmap;
    }
    //缩放至宽对应值，高，按比例（不改变横纵比）
    public static Bitmap scaleToWidth(Bitmap bitmap, final int width) {
        // The output width is exactly width, and the height is truncated: a 1000x750 image scaled
        // to 400 gives 400x300. An empty bitmap or a rate outside (0, 10) returns the input.
        int imageWidth = bitmap.getWidth();//原图的宽
        int imageHeight = bitmap.getHeight();//原图的高
        float initScale = width*1.0f/imageWidth;
        if (imageWidth==0||imageHeight==0||initScale<=0||initScale>=10) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(initScale, initScale, 0, 0); // 长和宽放大缩小的比例

        int targetHeight = (int) (imageHeight * initScale);
        Bitmap scaledBitmap = Bitmap.createBitmap(width, targetHeight, Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, matrix, paint);
        return scaledBitmap;
    }

    //缩放至宽为width，高超过width*maxWidthHeightRate时居中裁剪
    public static Bitmap cropScaleToWidth(Bitmap bitmap, final int width, float maxWidthHeightRate) {
        if (bitmap == null) {
            return null;
        }

        int imageWidth = bitmap.getWidth();//原图的宽
        int imageHeight = bitmap.getHeight();//原图的高
        // Images whose height is at most maxWidthHeightRate times their width are only scaled to
        // width; taller ones continue to the crop below.
        if (imageWidth==0||imageHeight==0||imageHeight<=imageWidth*maxWidthHeightRate) {
            return scaleToWidth(bitmap, width);
        }

        float initScale = width*1.0f/imageWidth;
        Matrix matrix = new Matrix();
        matrix.postScale(initScale, initScale); // 长和宽放大缩小的比例

        // Only the source rows that will scale to width*maxWidthHeightRate are kept, centred
        // vertically. For 1000x2000, width 720, rate 1.5: scale 0.72, cropHeight 1500, y 250, output
        // 720x1080.
        int cropHeight = (int) Math.ceil(width*maxWidthHeightRate/initScale);
        int startY = imageHeight >cropHeight?(imageHeight-cropHeight)/2:0;
        Bitmap rlt = Bitmap.createBitmap(bitmap, 0, startY, imageWidth, cropHeight, matrix, true);
        return rlt;
    }

    //中心等比缩放,裁剪的宽高为size值
    public static Bitmap centerCropSquare(Bitmap bitmap, final int size) {
        // Scales the shorter side to size and centre-crops the longer one. For example, 800x600 to
        // 300 gives scale 0.5 and a 600x600 crop from x = 100, so the output is 300x300. A bitmap
        // that is already size x size is returned as is.
        if (bitmap == null) {
            return null;
        }

        int imageWidth = bitmap.getWidth();//原图的宽
        int imageHeight = bitmap.getHeight();//原图的高

        if (imageWidth==imageHeight && imageWidth==size) {
            return bitmap;
        }

        float initScale = size/(imageWidth>imageHeight?(imageHeight*1.0f):imageWidth);
        Matrix matrix = new Matrix();
        matrix.postScale(initScale, initScale); // 长和宽放大缩小的比例
        int tmp = (int) Math.ceil(size/initScale);
        int h_startX = 0;
        int h_startY = 0;
        int cropHeight = 0;
        int cropWidth = 0;
        if(imageWidth>imageHeight){
            cropHeight =imageHeight;
            cropWidth = tmp;
            h_startY = 0;
            h_startX = imageWidth >cropWidth?(imageWidth-cropWidth)/2:0;
        }else{
            cropHeight = tmp;
            cropWidth = imageWidth;
            h_startX = 0;
            h_startY = imageHeight >cropHeight?(imageHeight-cropHeight)/2:0;
        }
        Bitmap rlt = Bitmap.createBitmap(bitmap, h_startX, h_startY, cropWidth, cropHeight, matrix, true);
        return rlt;
    }

    //缩放至300*300，再旋转degrees角度
    private static Bitmap rotateTo300(Bitmap bitmap, final int degrees) {
        // Squashes to 300x300 whatever the aspect ratio, then rotates. For angles that are not
        // multiples of 90, createBitmap enlarges the output so the rotated square fits inside it.
        int width = bitmap.getWidth();//原图的宽
        int height = bitmap.getHeight();//原图的高
        float h_300 = 300;
        float initScale_w = h_300/width;
        float initScale_h = h_300/height;
        Matrix matrix = new Matrix();
        matrix.postScale(initScale_w, initScale_h); // 长和宽放大缩小的比例
        matrix.postRotate(degrees);//90：右转90度
        Bitmap rlt = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return rlt;
    }

    /**
     * 在底图上的固定位置绘制覆盖图
     * @param bitmap_un 底图
     * @param bitmap_cover 覆盖图
     * 位置：450，580
     * @return 合成的图片，任一图片为空时返回null
     */
    public static Bitmap overlayAt450x580(Bitmap bitmap_un, Bitmap bitmap_cover) {
        // The cover is drawn unscaled at a fixed pixel offset on a copy of the base image, and
        // anything past the base's edges is clipped. If either input is null, the result is null.
        if(bitmap_un != null && bitmap_cover != null ){
            int bg_w = bitmap_un.getWidth();//bitmap_un width
            int bg_h = bitmap_un.getHeight();//bitmap_un height
            int ico_w = bitmap_cover.getWidth();//覆盖图的宽
            int ico_h = bitmap_cover.getHeight();//覆盖图的高

            Bitmap bitmap = Bitmap.createBitmap(bg_w, bg_h, Bitmap.Config.ARGB_8888);//bitmap为将要输出的图片
            Canvas canvas = new Canvas(bitmap);//创建的画布bitmap【长宽和底图一模一样】

            int startx = 450;
            int starty = 580;

            canvas.drawBitmap(bitmap_un, 0, 0, null);
            canvas.drawBitmap(bitmap_cover, startx, starty, null);
            //保存之前的画布状态
            canvas.save();

            //恢复到save之前的画布状态
            canvas.restore();

            return bitmap;
        }
        return null;

    }

    /** decodeScaledByWidth for a whole-pixel target width. */
    public static Bitmap decodeScaledByWidth(String picFilePath, int scaleWidth, Config config) {
        return decodeScaledByWidth(picFilePath, (float) scaleWidth, config);
    }

    /** Scales both sides by the rate (see scaleByRate). */
    public static Bitmap scaleBitmap(Bitmap orgBitmap, float rate) {
        return scaleByRate(orgBitmap, rate);
    }

    /** A thumbnail at the rate of the bitmap's size (see scaleThumbnail). */
    public static Bitmap extractThumbnailScaled(Bitmap bitmap, float scaleRate) {
        return scaleThumbnail(bitmap, scaleRate);
    }
}
