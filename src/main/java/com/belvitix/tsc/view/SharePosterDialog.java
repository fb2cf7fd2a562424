/*
 * Builds a bottom dialog that previews a share poster and sends it to other apps or the gallery.
 * The constructor starts two independent async paths. One makes a QR code from a cached download
 * URL whose stored day matches today, or from fetchDownloadUrl. The other is a two-step avatar
 * load through AvatarTarget and AvatarBitmapTarget. Each path stores its result in this object's
 * fields and redraws the preview only when avatar, large avatar, cover, non-empty copy text and QR
 * code are all present. The share buttons then read the last composed bitmap from shareImage and
 * report each share through ShareListener.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.BdCodeBean;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.LoginActivity;
import com.belvitix.tsc.activity.greeting.GreetingMainActivity;
import com.belvitix.tsc.tools.AppContextHolder;
import com.belvitix.tsc.tools.AuthorityUtil;
import com.belvitix.tsc.tools.BitmapUtils;
import com.belvitix.tsc.tools.BitmapUtils3;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.FileUtils;
import com.belvitix.tsc.tools.GreetingCardBuilder2;
import com.belvitix.tsc.tools.InstalledAppChecker;
import com.belvitix.tsc.tools.ShareUtil;
import com.belvitix.tsc.tools.SnackbarUtils;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.UriUtils;
import com.belvitix.tsc.tools.VipUtils;
import com.bumptech.glide.load.model.LazyHeaders;
import permission.PermissionUtils;
import qrcode.QrCodeGenerator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SharePosterDialog {


    private final Context context;
    /**
     * Last composed poster, null until the first successful build; every share button reads it.
     */
    private Bitmap shareImage;   //分享图片
    /**
     * Small avatar loaded from the USER_AVATAR preference, circle-cropped onto the card.
     */
    private Bitmap avatar;
    /**
     * Main card picture loaded from avatarUrl, at most 1080 px wide once AvatarBitmapTarget has
     * stored it.
     */
    private Bitmap largeAvatar;
    /**
     * Code generated at size 180 from the download URL, set either in the constructor or in
     * fetchDownloadUrl.
     */
    private Bitmap qrCode;
    /**
     * Stays null when the constructor returns early for an empty avatarUrl.
     */
    private AlertDialog dialog;
    private Bitmap coverBitmap;
    /**
     * Text drawn on the card, seeded from extra and overwritten from the editor on confirm; while
     * it is empty no render happens.
     */
    private String copyText;
    private File cacheFile;


    /**
     * extra becomes both the initial copy text and the editor's content, while avatarUrl is the
     * source of the large card picture.
     */
    public SharePosterDialog(Context context, String extra, String avatarUrl, final ShareListener listener) {
        this.context = context;
        this.copyText = extra;
        this.placeholderText = "";
        this.coverBitmap = null;

        //下载地址
        String qrCodeUrl = context.getString(R.string.appDownloadUrl);

        // Returning here leaves dialog null and wires no views, so getDialog() returns null for a
        // null or empty avatarUrl.
        if (avatarUrl == null || avatarUrl.equals("")) {
            return;
        }

        //开始制作分享图片
        //封面图片
        this.coverBitmap = BitmapUtils3.instance.drawableToBitmap(context.getResources()
                .getDrawable(R.mipmap.h_cover_white));

        //展示上面的预览和最底部的文字编辑
        final View shareImageView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_share_image, null);
        this.dialog = DialogHelper.create(context, R.style.dialog_bottom_full, shareImageView, true);

        final EditText et = shareImageView.findViewById(R.id.etCpyrtTxt);
        final ImageView iv = shareImageView.findViewById(R.id.iv_poster);
        et.setText(extra);
        //预览页面上展示loading
        final RelativeLayout ll = shareImageView.findViewById(R.id.ll_processing);
        // The processing overlay stays visible until a render succeeds in one of the async
        // callbacks or on confirm.
        ll.setVisibility(View.VISIBLE);


        //缓存的下载地址是今天（同一日期）获取的，就直接用它生成二维码
        String APP_DOWNLOAD_URL = SpUtil.getString("APP_DOWNLOAD_URL","");
        // Both preferences are written together by fetchDownloadUrl after a successful response
        // with a non-empty URL.
        String APP_DOWNLOAD_URL_DATE = SpUtil.getString("APP_DOWNLOAD_URL_DATE","");

        if (!APP_DOWNLOAD_URL.equals("") && !APP_DOWNLOAD_URL_DATE.equals("")) {
            // Only the two-digit day of the month is stored and compared. For example, a stored
            // "07" and a today of "07" give an interval of 0, so the cached URL is reused; any
            // other day triggers a fetch.
            SimpleDateFormat formatter = new SimpleDateFormat("dd");
            String today = formatter.format(new Date());
            int interval = Integer.parseInt(APP_DOWNLOAD_URL_DATE) - Integer.parseInt(today);
            if (interval - 0 == 0) {
                this.qrCode = QrCodeGenerator.createQrCode(APP_DOWNLOAD_URL, 180);
                // The avatar loads only start further down, so avatar and largeAvatar are still
                // null at this point. The preview is drawn later by AvatarBitmapTarget, now that
                // qrCode is set.
                if (this.largeAvatar != null && this.coverBitmap != null &&
                        this.avatar != null && this.copyText != null && !this.copyText.equals("")) {
                    renderShareImage(iv);
                    ll.setVisibility(View.GONE);
                } else {
                    this.copyText.equals("");
                    if (this.qrCode == null) {
                        String cachedDownloadUrl = SpUtil.getString("APP_DOWNLOAD_URL", "");
                    }
                }
            } else {
                // A different day fetches a fresh URL; the two bitmap arguments are this object's
                // current fields.
                fetchDownloadUrl(qrCodeUrl, this.largeAvatar, this.coverBitmap, iv, ll);
            }
        } else {
            // With no cached URL or day, fetch one; the packaged R.string.appDownloadUrl address
            // is the fallback if the request fails.
            fetchDownloadUrl(qrCodeUrl, this.largeAvatar, this.coverBitmap, iv, ll);
        }

        //加载头像
        Glide.with(context)
                .asBitmap()
                .load(new GlideUrl(SpUtil.getString("USER_AVATAR", ""), new LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
                .into(new AvatarTarget(this, avatarUrl, iv, ll));


        // Grows the editor to a fixed 800 px and swaps in the shrink button, so exactly one of the
        // two zoom buttons is visible at a time.
        shareImageView.findViewById(R.id.ivZoomingOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams layoutParams = et.getLayoutParams();
                layoutParams.height = 800;
                et.setLayoutParams(layoutParams);
                shareImageView.findViewById(R.id.ivZoomingOut).setVisibility(View.GONE);
                shareImageView.findViewById(R.id.ivZoomingIn).setVisibility(View.VISIBLE);
            }
        });

        shareImageView.findViewById(R.id.ivZoomingIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams layoutParams = et.getLayoutParams();
                // The collapsed height is 100 dp converted to pixels for the current screen
                // density.
                layoutParams.height = DensityUtils.dpToPx(getContext(), 100);
                et.setLayoutParams(layoutParams);
                shareImageView.findViewById(R.id.ivZoomingIn).setVisibility(View.GONE);
                shareImageView.findViewById(R.id.ivZoomingOut).setVisibility(View.VISIBLE);
            }
        });

        // Confirm re-renders the poster from the edited text, gated first on login and then on the
        // VipUtils check of the LoginSatus preference.
        shareImageView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AuthorityUtil.isLoggedIn()) {
                    if (!VipUtils.isUserLoggedIn(SpUtil.getString("LoginSatus", "UserIsLogin"))) {
                        // A failing membership check shows a prompt whose confirm action opens
                        // BuyVipActivity; copyText and the poster stay as they were.
                        DeleteItemConfirmDialog.show((Activity) getContext(), "请开通文案会员", "可选择开通青铜/" +
                                "黄金/至尊会员\n皆可畅享所有文案类功能！\n", new DeleteItemConfirmDialog.DeleteItemConfirmListener() {
                            @Override
                            public void onConfirm() {
                                BuyVipActivity.start(getContext());
                            }
                        });
                    } else {
                        // refreshShareImage runs synchronously here, so the overlay shown now is
                        // hidden again in the same click.
                        ll.setVisibility(View.VISIBLE);
                        //得到当前EditText最后的文本，根据最新的文本刷新分享图片
                        copyText = et.getText().toString();
                        // If any part, including the QR code, is still missing, this does nothing
                        // and the previous preview and shareImage remain.
                        refreshShareImage(iv);
                        ll.setVisibility(View.GONE);
                    }

                } else {
                    // Logged-out users are sent to login and the edited text is not applied.
                    LoginActivity.startLogin(getContext(), false);
                }
            }
        });

        shareImageView.findViewById(R.id.moreTemplate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GreetingMainActivity.class);
                // Opens the template screen without dismissing this dialog.
                getContext().startActivity(intent);
            }

        });


        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        shareImageView.findViewById(R.id.viewPy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every share button passes getShareImage(), the last composed poster, so a click
                // before the first render takes the null-image branch of the share method.
                shareToWeChatSession(getShareImage(), shareImageView,listener);

            }
        });

        shareImageView.findViewById(R.id.viewPyQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChatTimeline(getShareImage(), shareImageView,listener);

            }
        });

        shareImageView.findViewById(R.id.viewQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQQ(getShareImage(), shareImageView,listener);
            }
        });


        shareImageView.findViewById(R.id.viewWeibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeibo(getShareImage(), shareImageView,listener);
            }
        });

        shareImageView.findViewById(R.id.viewDown).setOnClickListener(new View.OnClickListener() {
            public boolean clicked = false;

            @Override
            public void onClick(View v) {
                saveImage(getShareImage(), shareImageView,listener);
            }
        });


        shareImageView.findViewById(R.id.cancelShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDialog() is non-null here because these listeners are only wired after the
                // dialog has been created.
                getDialog().dismiss();
            }
        });

        // The window is stretched to the full display width and pinned to the bottom edge with no
        // vertical offset.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        params.width = window.getWindowManager().getDefaultDisplay().getWidth();
        params.gravity = Gravity.BOTTOM;
        params.y = 0;
        window.setAttributes(params);
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    public Bitmap getLargeAvatar() {
        return largeAvatar;
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public void setLargeAvatar(Bitmap largeAvatar) {
        this.largeAvatar = largeAvatar;
    }

    public Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    public String getCopyText() {
        return copyText;
    }

    public void setCopyText(String copyText) {
        this.copyText = copyText;
    }

    public Bitmap getQrCode() {
        return qrCode;
    }

    public void setQrCode(Bitmap qrCode) {
        this.qrCode = qrCode;
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the last composed poster; each build replaces it and refreshShareImage sets it to
     * null before rebuilding.
     */
    public Bitmap getShareImage() {
        return shareImage;
    }

    /**
     * Composes the poster with GreetingCardBuilder2 in a fixed order: template, main image, date
     * texts, avatar and texts, QR code, then the merge onto the cover. It checks no inputs itself;
     * every caller reaches it only after checking the avatar, large avatar, cover and copy text.
     * The result is stored in shareImage and also returned.
     */
    private Bitmap buildShareImage() {
        //注意所有的setXxx方法都要在buildCardBitmap之前
        GreetingCardBuilder2 greetingCardBuilder = new GreetingCardBuilder2();
        //1.加载卡片模版，并直接填充一些信息
        greetingCardBuilder.inflateCard(context, R.layout.template_share_images1, 0);

        //2.显示抠图
        greetingCardBuilder.setMainImage(this.largeAvatar, 0);
        //3.填充日期等根据时间变化而变化的内容
        greetingCardBuilder.fillDateViews()
                .setLunarDayText();
        //4.分别设置头像、姓名、个人签名文本、自定义的文本内容、二维码图片
        greetingCardBuilder
                .setAuthImage(BitmapUtils.circleCrop(this.avatar))
                .setNicknameText(SpUtil.getString("USER_NICKNAME", ""))
                .setPersonTipText(SpUtil.getString("USER_INTRO", ""))
                .setContentText(this.copyText) //根据输入框中的实时文本提取
                .setBdCodeImage(this.qrCode);  //二维码图片

        //5.合并背景并且生成最终bitmap图片
        return shareImage = greetingCardBuilder.buildCardBitmap(coverBitmap, false);
    }


    /**
     * Requests the download URL with the TAG_TOKEN preference and turns the outcome into qrCode. A
     * non-empty URL from the response is cached with today's day of the month and then encoded. A
     * failure, a null response or data, or an empty URL falls back to qrCodeUrl. Each branch then
     * redraws the preview if the other parts are ready. The context must be a LifecycleOwner, or
     * the cast throws ClassCastException.
     */
    private void fetchDownloadUrl(String qrCodeUrl, Bitmap largeAvatar, Bitmap coverBitmap, ImageView iv, RelativeLayout ll) {
        ApiRequests.getBdCode(SpUtil.getString("TAG_TOKEN", ""))
                .observe((LifecycleOwner) context, new ApiObserver<BdCodeBean>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // A failed request still yields a code from the packaged address, so the
                        // poster is not blocked by the network.
                        setQrCode(QrCodeGenerator.createQrCode(qrCodeUrl, 180));
                        // If the avatar loads are still pending, nothing is drawn here;
                        // AvatarBitmapTarget renders once the large avatar arrives, since qrCode
                        // is now set.
                        if (getLargeAvatar() != null && getCoverBitmap() != null &&
                                getAvatar() != null && getCopyText() != null && !getCopyText().equals("")) {
                            refreshPreview(iv);
                            ll.setVisibility(View.GONE);
                        } else {
                            Bitmap avatar = getAvatar();
                            Bitmap LargeAvatar = getLargeAvatar();
                            Bitmap coverBitmap = getCoverBitmap();
                            String CopyText = getCopyText();
                            CopyText.equals("");
                            if (getQrCode() == null) {
                                String APP_DOWNLOAD_URL = SpUtil.getString("APP_DOWNLOAD_URL", "");
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<BdCodeBean> t) {
                        if (t != null && t.getData() != null) {
                            if (!t.getData().getUrl().equals("")) {
                                String downUrl = t.getData().getUrl();
                                // The URL and the day are stored together, so a dialog opened
                                // later on the same day of the month skips this request.
                                SpUtil.putString("APP_DOWNLOAD_URL", downUrl);

                                SimpleDateFormat formatter = new SimpleDateFormat("dd");
                                String today = formatter.format(new Date());
                                SpUtil.putString("APP_DOWNLOAD_URL_DATE", today);

                                setQrCode(QrCodeGenerator.createQrCode(downUrl, 180));

                                if (getLargeAvatar() != null && getCoverBitmap() != null &&
                                        getAvatar() != null && getCopyText() != null && !getCopyText().equals("")) {
                                    refreshPreview(iv);
                                    ll.setVisibility(View.GONE);
                                } else {
                                    Bitmap avatar = getAvatar();
                                    Bitmap LargeAvatar = getLargeAvatar();
                                    Bitmap coverBitmap = getCoverBitmap();
                                    String CopyText = getCopyText();
                                    CopyText.equals("");
                                    if (getQrCode() == null) {
                                        String APP_DOWNLOAD_URL = SpUtil.getString("APP_DOWNLOAD_URL", "");
                                    }
                                }
                            } else {
                                // An empty URL in a successful response is handled like a failure
                                // and is not cached.
                                setQrCode(QrCodeGenerator.createQrCode(qrCodeUrl, 180));

                                if (getLargeAvatar() != null && getCoverBitmap() != null &&
                                        getAvatar() != null && getCopyText() != null && !getCopyText().equals("")) {
                                    refreshPreview(iv);
                                    ll.setVisibility(View.GONE);
                                } else {
                                    Bitmap avatar = getAvatar();
                                    Bitmap LargeAvatar = getLargeAvatar();
                                    Bitmap coverBitmap = getCoverBitmap();
                                    String CopyText = getCopyText();
                                    CopyText.equals("");
                                    if (getQrCode() == null) {
                                        String APP_DOWNLOAD_URL = SpUtil.getString("APP_DOWNLOAD_URL", "");
                                    }
                                }
                            }
                        } else {
                            // A null response or null data is handled the same way, with the
                            // packaged address.
                            setQrCode(QrCodeGenerator.createQrCode(qrCodeUrl, 180));

                            if (getLargeAvatar() != null && getCoverBitmap() != null &&
                                    getAvatar() != null && getCopyText() != null && !getCopyText().equals("")) {
                                refreshPreview(iv);
                                ll.setVisibility(View.GONE);
                            } else {
                                Bitmap avatar = getAvatar();
                                Bitmap LargeAvatar = getLargeAvatar();
                                Bitmap coverBitmap = getCoverBitmap();
                                String CopyText = getCopyText();
                                CopyText.equals("");
                                if (getQrCode() == null) {
                                    String APP_DOWNLOAD_URL = SpUtil.getString("APP_DOWNLOAD_URL", "");
                                }
                            }

                        }

                    }
                });
    }

    /**
     * Package-private entry point used by AvatarBitmapTarget in the same package; it rebuilds the
     * poster and shows it.
     */
    void refreshPreview(ImageView iv) {
        renderShareImage(iv);
    }

    private void renderShareImage(ImageView iv) {
        buildShareImage();
        showShareImage(iv);
    }

    /**
     * A null view or a null poster leaves the current preview untouched.
     */
    private void showShareImage(ImageView shareImageView) {
        if (shareImageView == null) return;
        Bitmap shareImage = getShareImage();
        if (shareImage != null) {
            shareImageView.setImageBitmap(shareImage);
        }
    }


    /**
     * Rebuilds the poster for the confirm button with the same builder steps as buildShareImage,
     * but only when all six parts, qrCode included, are set. Otherwise it returns without touching
     * shareImage or the view. Because shareImage is set to null first, an exception from the
     * builder leaves it null rather than holding the old poster.
     */
    public void refreshShareImage(ImageView iv) {
        if (this.coverBitmap != null && this.largeAvatar != null && this.copyText != null &&
                !this.copyText.equals("") && this.avatar != null && this.qrCode != null) {
            this.shareImage = null;
            GreetingCardBuilder2 greetingCardBuilder = new GreetingCardBuilder2();
            //1.加载卡片模版，并直接填充一些信息
            greetingCardBuilder.inflateCard(context, R.layout.template_share_images1, 0);

            //2.显示挖好的人像图片
            greetingCardBuilder.setMainImage(this.largeAvatar, 0);
            //3.填充日期等根据时间变化而变化的内容
            greetingCardBuilder.fillDateViews()
                    .setLunarDayText();
            //4.分别设置头像、姓名、个人签名文本、自定义的文本内容、二维码图片
            greetingCardBuilder
                    .setAuthImage(BitmapUtils.circleCrop(this.avatar))
                    .setNicknameText(SpUtil.getString("USER_NICKNAME", ""))
                    .setPersonTipText(SpUtil.getString("USER_INTRO", ""))
                    .setContentText(this.copyText) //根据输入框中的实时文本提取
                    .setBdCodeImage(this.qrCode);  //二维码图片

            //5.合并背景并且生成最终bitmap图片
            this.shareImage = greetingCardBuilder.buildCardBitmap(this.coverBitmap, false);

            // Unlike showShareImage, this sets the result on the view without a null check.
            iv.setImageBitmap(this.shareImage);
        }
    }


    /**
     * 分享到微信朋友圈
     *
     * @param shareImage
     */
    private void shareToWeChatTimeline(Bitmap shareImage, View view, final ShareListener listener) {
        // The null check uses the argument, but the save below uses the shareImage field; callers
        // pass getShareImage(), so both are the same object.
        if (shareImage == null) {
            SnackbarHelper.showSnackbar(view, R.id.viewPyQ, "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        // When PermissionUtils reports the permission as missing, FileUtils.setupDefaults() runs
        // and the save is still attempted.
        if (!PermissionUtils.isGranted(AppContextHolder.context)) {
            FileUtils.setupDefaults();
        }
        // The saved image's content URI is what the intent carries; a null URI means the save
        // failed.
        Uri uri = BitmapUtils.saveToMediaStore(context, this.shareImage);
        if (uri != null) {
            Intent intent = new Intent();
            // An explicit component targets a single activity, so no chooser appears and a missing
            // app surfaces as ActivityNotFoundException below.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Code 2 is reported before the activity starts, so the listener is notified even when
            // the launch then fails.
            listener.onShared(2);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                SnackbarUtils.showSnackbar(view, "您需要安装微信客户端", 0, "Action", null);
            }
        } else {
            SnackbarUtils.showSnackbar(view, "分享卡片生成失败！", 0, "Action", null);
        }

    }

    /**
     * 分享到微信聊天
     *
     * @param shareImage
     */
    private void shareToWeChatSession(Bitmap shareImage, View view, final ShareListener listener) {
        if (shareImage == null) {
            SnackbarHelper.showSnackbar(view, R.id.viewPy, "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        if (!PermissionUtils.isGranted(AppContextHolder.context)) {
            FileUtils.setupDefaults();
        }
        Uri uri = BitmapUtils.saveToMediaStore(context, this.shareImage);
        if (uri != null) {
            Intent intent = new Intent();
            // Same flow as the timeline share, with a different target activity in the same
            // package.
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            // Code 1 identifies this button to the listener and is likewise reported before
            // startActivity.
            listener.onShared(1);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                SnackbarUtils.showSnackbar(view, "您需要安装微信客户端", 0, "Action", null);
            }
        } else {
            SnackbarUtils.showSnackbar(view, "分享卡片生成失败！", 0, "Action", null);
        }


    }

    /**
     * 分享到QQ
     *
     * @param shareImage
     */
    public void shareToQQ(Bitmap shareImage, View view, ShareListener listener) {
        if (shareImage == null) {
            SnackbarHelper.showSnackbar(view, R.id.viewQQ, "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        if (!PermissionUtils.isGranted(AppContextHolder.context)) {
            FileUtils.setupDefaults();
        }

        // msg is overwritten in both branches, so the snackbar below always has text; the only
        // exit without a snackbar is the successful return.
        String msg = "";
        if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mobileqq")) {
            msg = "分享图片到QQ失败";
            try {
                // insertImage returns null when it cannot store the image; Uri.parse(null) then
                // throws, and the catch turns that into the failure message set above.
                String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), shareImage, null, null);
                Uri uri = Uri.parse(path);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.setType("image/*");
                ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                shareIntent.setComponent(comp);
                // Code 3 is reported before the chooser starts, so a launch exception leaves the
                // listener notified while the failure snackbar still shows.
                listener.onShared(3);
                context.startActivity(Intent.createChooser(shareIntent, "Share"));
                return;
            } catch (Exception e) {
                // 失败时在下方提示
            }
        } else {
            msg = "请安装QQ客户端";
        }

        SnackbarUtils.showSnackbar(view, msg, 0, "Action", null);

    }

    /**
     * 微博
     *
     * @param shareImage
     */
    public void shareToWeibo(Bitmap shareImage, View view, ShareListener listener) {
        if (shareImage == null) {
            SnackbarHelper.showSnackbar(view, R.id.viewWeibo, "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        if (!PermissionUtils.isGranted(AppContextHolder.context)) {
            FileUtils.setupDefaults();
        }
        // Unlike the other share methods, this saves the argument bitmap rather than the field.
        Uri uri = BitmapUtils.saveToMediaStore(context, shareImage);
        if (uri != null) {
            listener.onShared(4);
            // ShareUtil receives a file path converted from the content URI, not the URI itself,
            // and code 4 is reported before that call.
            ShareUtil.shareImage(context, view, false, UriUtils.toFilePath(context, uri));
        } else {
            SnackbarUtils.showSnackbar(view, "分享卡片生成失败！", 0, "Action", null);
        }
    }

    /**
     * 保存图片
     */
    public void saveImage(Bitmap shareImage, View view, ShareListener listener) {
        if (shareImage == null) {
            SnackbarUtils.showSnackbar(view, "问候开片未生成！", 0, "Action", null);
            return;
        }
        if (!PermissionUtils.isGranted(AppContextHolder.context)) {
            FileUtils.setupDefaults();
        }
        // Saving to the media store is the whole download; unlike the share buttons, code 5 is
        // reported only when the save succeeds.
        Uri uri = BitmapUtils.saveToMediaStore(context, this.shareImage);
        String msg = "";
        if (uri != null) {
            listener.onShared(5);
            msg = "问候卡片已下载！";
        } else {
            msg = "问候卡片下载失败！";
        }
        SnackbarUtils.showSnackbar(view, msg, 0, "Action", null);
    }


    private String placeholderText;

    /**
     * Returns the same context as getContext().
     */
    public Context getShareContext() {
        return context;
    }

    //分享监听器
    public interface ShareListener {
        //分享之后立即回调的函数
        void onShared(int plateform);
    }


}
