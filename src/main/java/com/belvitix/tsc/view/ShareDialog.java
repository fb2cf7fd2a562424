/*
 * Builds a shareable greeting-card poster inside a bottom-sheet dialog and hands it to share, save
 * or edit actions. The constructor starts several independent async jobs: one bitmap load per
 * image URL, one avatar load, and one QR bitmap that is either taken from a same-day cache or
 * fetched from the server. Each job's callback stores its result in a shared field, then checks
 * whether all inputs are present, so the last one to finish builds the poster and hides the
 * progress overlay. buildPoster picks a layout template from the image count and orientations, and
 * the share and save buttons read whatever posterImage holds when they are clicked.
 */
package com.belvitix.tsc.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.FileUtils;
import com.belvitix.tsc.tools.GreetingCardBuilder;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ShareDialog {
    private final Context context;
    private String text;
    /**
     * Bitmaps are appended as each Glide load completes, so the order follows completion rather
     * than the order of imageList. Its size reaching imageList.size() is the signal that every
     * image has arrived.
     */
    private List<Bitmap> images = new ArrayList<Bitmap>();
    /**
     * Set by buildPoster and read by every share and save button; it is null until a poster has
     * been built or when the chosen image count has no layout.
     */
    private Bitmap posterImage;
    private Bitmap avatarBitmap;
    private Bitmap qrBitmap;
    private Bitmap frameBitmap;
    private AlertDialog dialog = null;
    private String placeholder = "";
    private File tempFile;

    /**
     * context is later cast to LifecycleOwner in fetchQrCode and to Activity in the VIP prompt, so
     * it must be both, or those casts throw ClassCastException.
     */
    public ShareDialog(Context context, String text, List<String> imageList, OnShareChannelListener onShareChannelListener) {
        this.context = context;
        this.text = text;

        String appShareUrl = context.getString(R.string.appDownloadUrl);
        // On a null or empty list nothing is inflated, so dialog stays null and no listeners are
        // attached.
        if (imageList == null || imageList.isEmpty()) {
            return;
        }

        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_share_image, null);
        dialog = DialogHelper.create(context, R.style.dialog_bottom_full, dialogView, true);

        final EditText etInput = dialogView.findViewById(R.id.etCpyrtTxt);
        final ImageView ivPoster = dialogView.findViewById(R.id.iv_poster);
        etInput.setText(text);

        final RelativeLayout llProcess = dialogView.findViewById(R.id.ll_processing);
        // The overlay stays visible until the poster is built or any image or avatar load fails.
        llProcess.setVisibility(View.VISIBLE);

        // Both values are written together by fetchQrCode's success path, so a usable cache needs
        // both to be non-empty.
        String firstGenQrCodeUrl = SpUtil.getString("APP_DOWNLOAD_URL", "");
        String firstGenQrCodeDate = SpUtil.getString("APP_DOWNLOAD_URL_DATE", "");
        if (!firstGenQrCodeUrl.equals("") && !firstGenQrCodeDate.equals("")) {
            String date = new SimpleDateFormat("dd").format(new Date());
            // Both strings are "dd" day-of-month values, for example stored "07" and today "07"
            // give 0 and reuse the URL, while today "08" gives -1 and the code fetches again.
            int day = Integer.parseInt(firstGenQrCodeDate) - Integer.parseInt(date);
            // the cached QR code URL is reused only on the day it was stored
            if (day == 0) {
                qrBitmap = QrCodeGenerator.createQrCode(firstGenQrCodeUrl, 180);

                if (images.size() == imageList.size() && avatarBitmap != null && text != null && !text.equals("")) {
                    regeneratePoster(ivPoster);
                    llProcess.setVisibility(View.GONE);
                }
            } else {
                fetchQrCode(appShareUrl, imageList, ivPoster, llProcess);
            }
        } else {
            fetchQrCode(appShareUrl, imageList, ivPoster, llProcess);
        }

        // Every URL is requested with a "User-Agent: android" header, and the loads run in
        // parallel with no ordering between them.
        for (String url : imageList) {
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());

            Glide.with(context)
                    .asBitmap()
                    .load(glideUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // Wide images are shrunk to the 1080 limit, so a 2160-wide image is
                            // scaled, while one exactly 1080 wide is kept as is.
                            if (resource.getWidth() > 1080) {
                                resource = BitmapUtils.scaleToWidth(resource, 1080);
                            }

                            // All four inputs must be present before building: the full image
                            // count, the avatar, non-empty text and the QR bitmap. Whichever
                            // callback completes last passes this check and triggers the build.
                            images.add(resource);
                            if (images.size() == imageList.size()
                                    && avatarBitmap != null
                                    && ShareDialog.this.text != null
                                    && !ShareDialog.this.text.equals("")
                                    && qrBitmap != null) {

                                regeneratePoster(ivPoster);
                                llProcess.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A single failed image means images can never reach the full count,
                            // so no automatic poster is built; the overlay is hidden and a failure
                            // snackbar is shown instead.
                            llProcess.setVisibility(View.GONE);
                            SnackbarUtils.showSnackbar(dialogView, "分享卡片生成失败！", 0, "Action", null);
                        }
                    });
        }

        // If the stored avatar URL is empty or fails to load, avatarBitmap stays null, the poster
        // is not built and the failure is shown.
        String avatarUrl = SpUtil.getString("USER_AVATAR", "");
        GlideUrl glideUrl = avatarUrl.isEmpty() ? null : new GlideUrl(avatarUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());

        Glide.with(context)
                .asBitmap()
                .load(glideUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Mirrors the image gate, with the avatar now known to be set; the poster
                        // is built here only if the images and QR bitmap finished earlier.
                        avatarBitmap = resource;
                        if (images.size() == imageList.size()
                                && ShareDialog.this.text != null
                                && !ShareDialog.this.text.equals("")
                                && qrBitmap != null) {

                            regeneratePoster(ivPoster);
                            llProcess.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        llProcess.setVisibility(View.GONE);
                        SnackbarUtils.showSnackbar(dialogView, "分享卡片生成失败！", 0, "Action", null);
                    }
                });

        dialogView.findViewById(R.id.ivZoomingOut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams params = etInput.getLayoutParams();
                // The expanded height is 800 raw pixels, while collapsing uses 100 dp converted
                // for the screen density, so the two sizes do not scale the same way across
                // devices.
                params.height = 800;
                etInput.setLayoutParams(params);

                dialogView.findViewById(R.id.ivZoomingOut).setVisibility(View.GONE);
                dialogView.findViewById(R.id.ivZoomingIn).setVisibility(View.VISIBLE);
            }
        });
        dialogView.findViewById(R.id.ivZoomingIn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams params = etInput.getLayoutParams();
                params.height = DensityUtils.dp2px(context, 100.0F);
                etInput.setLayoutParams(params);

                dialogView.findViewById(R.id.ivZoomingIn).setVisibility(View.GONE);
                dialogView.findViewById(R.id.ivZoomingOut).setVisibility(View.VISIBLE);
            }
        });
        dialogView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs both a login and VIP status. Non-VIP users get a confirm dialog
                // that opens the purchase screen, and users who are not logged in are sent to
                // login.
                if (AuthorityUtil.isLoggedIn()) {
                    boolean vip = VipUtils.isVip(SpUtil.getString("LoginSatus", "UserIsLogin"));
                    if (vip) {
                        llProcess.setVisibility(View.VISIBLE);
                        // The edited text replaces the field before rebuilding, so later automatic
                        // rebuilds and the shared poster use it too.
                        ShareDialog.this.text = etInput.getText().toString();
                        rebuildPoster(ivPoster);
                        llProcess.setVisibility(View.GONE);
                    } else {
                        DeleteItemConfirmDialog.show((Activity) context, "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享所有文案类功能！\n", new DeleteItemConfirmDialog.DeleteItemConfirmListener() {
                            @Override
                            public void onConfirm() {
                                BuyVipActivity.start(context);
                            }
                        });
                    }
                } else {
                    LoginActivity.startLogin(context, Boolean.FALSE);
                }
            }
        });

        dialogView.findViewById(R.id.moreTemplate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GreetingMainActivity.class);
                ShareDialog.this.context.startActivity(intent);
            }
        });

        // setVmPolicy installs a policy built from a fresh builder, replacing any VM policy for
        // the whole process, not just for this dialog.
        StrictMode.VmPolicy.Builder builder2 = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder2.build());
        builder2.detectFileUriExposure();
        dialogView.findViewById(R.id.viewPy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // posterImage is read when the button is clicked, not when the listener is
                // attached, so clicks made before the poster is built pass null and hit each
                // handler's null check.
                shareImageToWeChat(posterImage, dialogView, onShareChannelListener);
            }
        });
        dialogView.findViewById(R.id.viewPyQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToMoments(posterImage, dialogView, onShareChannelListener);
            }
        });

        dialogView.findViewById(R.id.viewQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToQq(posterImage, dialogView, onShareChannelListener);
            }
        });
        dialogView.findViewById(R.id.viewWeibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeibo(posterImage, dialogView, onShareChannelListener);
            }
        });
        dialogView.findViewById(R.id.viewDown).setOnClickListener(new View.OnClickListener() {
            public boolean clicked = false;

            @Override
            public void onClick(View v) {
                saveCard(posterImage, dialogView, onShareChannelListener);
            }

        });
        dialogView.findViewById(R.id.cancelShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // The window is stretched to the full display width and pinned to the bottom edge with no
        // vertical offset, giving the bottom-sheet look.
        attributes.width = window.getWindowManager().getDefaultDisplay().getWidth();
        attributes.gravity = Gravity.BOTTOM;
        attributes.y = 0;
        window.setAttributes(attributes);
    }

    /**
     * Returns null without touching posterImage when layoutFor yields 0. Otherwise the builder
     * inflates the template, fills images, dates, the circle-cropped avatar, the stored nickname
     * and intro, the text and the QR bitmap, then captures it as one bitmap.
     */
    private Bitmap buildPoster() {
        final GreetingCardBuilder greetingCardBuilder = new GreetingCardBuilder();
        final int layoutId = layoutFor(images);
        if (layoutId == 0) {
            return null;
        }
        // The result is both stored in posterImage and returned, so callers may ignore the return
        // value and rely on the field.
        return posterImage = greetingCardBuilder
                .inflateLayout(context, layoutId)
                .setImages(images)
                .fillDateViews()
                .setLunarDay()
                .setAuthImage(BitmapUtils.circleCrop(avatarBitmap))
                .setNickname(SpUtil.getString("USER_NICKNAME", ""))
                .setTimeTip(SpUtil.getString("USER_INTRO", ""))
                .setContentText(text)
                .setBdCodeImage(qrBitmap)
                .captureBitmap();
    }

    /**
     * Whatever the server answers, qrBitmap ends up set: from the returned URL on success, or from
     * appShareUrl on failure or an empty reply. Each path then runs the same readiness check as
     * the image callbacks.
     */
    private void fetchQrCode(String appShareUrl, List<String> imageList, ImageView ivPoster, RelativeLayout llProcess) {
        ApiRequests.getBdCode(SpUtil.getString("TAG_TOKEN", "")).observe((LifecycleOwner) context, new ApiObserver<BdCodeBean>() {
            @Override
            public void onFailure(int code, String msg) {
                // A request failure falls back to the app download URL from resources and does not
                // touch the cache.
                qrBitmap = QrCodeGenerator.createQrCode(appShareUrl, 180);

                if (images.size() == imageList.size() && avatarBitmap != null && text != null && !text.equals("")) {
                    regeneratePoster(ivPoster);
                    llProcess.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Response<BdCodeBean> data) {
                // Only a non-empty server URL is cached, together with today's day of month, so
                // the next dialog opened on the same day skips the request.
                if (data != null && data.getData() != null && !data.getData().getUrl().equals("")) {
                    String codeUrl = data.getData().getUrl();
                    SpUtil.putString("APP_DOWNLOAD_URL", codeUrl);
                    String date = new SimpleDateFormat("dd").format(new Date());
                    SpUtil.putString("APP_DOWNLOAD_URL_DATE", date);
                    qrBitmap = QrCodeGenerator.createQrCode(codeUrl, 180);

                    if (images.size() == imageList.size() && avatarBitmap != null && text != null && !text.equals("")) {
                        regeneratePoster(ivPoster);
                        llProcess.setVisibility(View.GONE);
                    }
                    return;
                }

                // Reached when the response or its data is null, or its URL is empty; the QR code
                // then points at the resource download URL.
                qrBitmap = QrCodeGenerator.createQrCode(appShareUrl, 180);

                if (images.size() == imageList.size() && avatarBitmap != null && text != null && !text.equals("")) {
                    regeneratePoster(ivPoster);
                    llProcess.setVisibility(View.GONE);
                }
            }
        });
    }

    private void regeneratePoster(ImageView ivPoster) {
        buildPoster();
        showPoster(ivPoster);
    }

    /**
     * Clearing posterImage first means that if no layout matches, the share buttons see null
     * instead of the previous poster, although the preview keeps showing the old image.
     */
    private void rebuildPoster(ImageView ivPreview) {
        posterImage = null;
        buildPoster();
        showPoster(ivPreview);
    }

    /**
     * Maps 1 to 9 bitmaps to a template id and returns 0 for any other count. Orientation is
     * tested on specific indexes, so the result depends on load-completion order, and for 7 or 8
     * images it also depends on Random.
     */
    private int layoutFor(List<Bitmap> imageList) {
        int layoutId = 0;
        switch (imageList.size()) {
            case 1:
                layoutId = R.layout.template_share_images1;
                break;
            case 2: {
                int landscape = 0;
                int portrait = 0;
                for (Bitmap image : imageList) {
                    // A square image, where width equals height, is counted as portrait.
                    if (image.getWidth() > image.getHeight()) {
                        landscape++;
                    } else {
                        portrait++;
                    }
                }

                if (landscape == 2) {
                    layoutId = R.layout.template_share_images2_vertical2;
                } else if (portrait == 2) {
                    layoutId = R.layout.template_share_images2_horizontal2;
                } else {
                    // Mixed pair, for example a 600x900 first image and an 1200x800 second image:
                    // the first is taller than wide, so the "sb" template is chosen, and the
                    // reverse order gives "bs".
                    if (imageList.get(0).getWidth() < imageList.get(0).getHeight()) {
                        layoutId = R.layout.template_share_images2_horizontal2sb;
                    } else {
                        layoutId = R.layout.template_share_images2_horizontal2bs;
                    }
                }
                break;
            }
            case 3: {
                // Checks run in order: a portrait first image wins, then a portrait third image,
                // then a landscape first image. Only a square first image combined with a
                // landscape or square third image reaches the last template.
                if (imageList.get(0).getWidth() < imageList.get(0).getHeight()) {
                    layoutId = R.layout.template_share_images3_horizontal2_vertical1n2;
                } else if (imageList.get(2).getWidth() < imageList.get(2).getHeight()) {
                    layoutId = R.layout.template_share_images3_horizontal2_vertical2n1;
                } else if (imageList.get(0).getWidth() > imageList.get(0).getHeight()) {
                    layoutId = R.layout.template_share_images3_vertical2_horizontal1n2;
                } else {
                    layoutId = R.layout.template_share_images3_horizontal3;
                }
                break;
            }
            case 4: {
                if (imageList.get(0).getWidth() > imageList.get(0).getHeight()) {
                    layoutId = R.layout.template_share_images4_vertical2_horizontal1n3;
                } else {
                    layoutId = R.layout.template_share_images4_vertical2_horizontal2;
                }
                break;
            }
            case 5: {
                if (imageList.get(0).getWidth() < imageList.get(0).getHeight()) {
                    layoutId = R.layout.template_share_images5_horizontal3_vertical1n2n2;
                } else if (imageList.get(1).getWidth() < imageList.get(1).getHeight()) {
                    layoutId = R.layout.template_share_images5_horizontal3_vertical2n1n2;
                } else if (imageList.get(2).getWidth() < imageList.get(2).getHeight()) {
                    layoutId = R.layout.template_share_images5_horizontal3_vertical2n2n1;
                } else if (imageList.get(0).getWidth() > imageList.get(0).getHeight()) {
                    layoutId = R.layout.template_share_images5_vertical2_horizontal2n3;
                } else {
                    layoutId = R.layout.template_share_images5_vertical2_horizontal3n2;
                }
                break;
            }
            case 6:
                layoutId = R.layout.template_share_images6_vertical2_horizontal3;
                break;
            case 7:
                if (imageList.get(0).getWidth() > imageList.get(0).getHeight()) {
                    layoutId = R.layout.template_share_images7_vertical3_horizontal1n3n3;
                } else if (new Random().nextInt(3) == 1) {
                    layoutId = R.layout.template_share_images7_vertical3_horizontal2n2n3;
                } else {
                    layoutId = R.layout.template_share_images7_vertical3_horizontal2n3n2;
                }
                break;
            case 8:
                // nextInt(4) gives 0 to 3. The values 1 and 2 select their own templates, while 0
                // and 3 both fall to 3n3n2, which is therefore picked about half the time.
                int i = new Random().nextInt(4);
                if (i == 1) {
                    layoutId = R.layout.template_share_images8_vertical3_horizontal2n3n3;
                } else if (i == 2) {
                    layoutId = R.layout.template_share_images8_vertical3_horizontal3n2n3;
                } else {
                    layoutId = R.layout.template_share_images8_vertical3_horizontal3n3n2;
                }
                break;
            case 9:
                layoutId = R.layout.template_share_images9_vertical3_horizontal3;
                break;
            // Counts of 0 or above 9 keep layoutId at 0, which makes buildPoster return null.
            default:
        }

        return layoutId;
    }


    /**
     * A null posterImage leaves the current preview unchanged rather than clearing it.
     */
    private void showPoster(ImageView ivPreview) {
        if (ivPreview == null) {
            return;
        }
        final Bitmap bitmap = posterImage;
        if (bitmap != null) {
            ivPreview.setImageBitmap(bitmap);
        }
    }

    /**
     * The null check tests the argument, but the bitmap written to storage is the posterImage
     * field; the click handler passes posterImage, so for that caller both are the same.
     */
    private void shareImageToWeChat(Bitmap imageBitmap, View dialogView, OnShareChannelListener onShareChannelListener) {
        if (imageBitmap == null) {
            SnackbarHelper.showSnackbar(dialogView, R.id.viewPy, "分享卡片生成失败！", 0, "Action", null);
            return;
        }

        // When the permission check fails, FileUtils.setupDefaults runs first, and saving is
        // attempted either way.
        if (!PermissionUtils.isGranted(AppContextHolder.appContext)) {
            FileUtils.setupDefaults();
        }

        // The poster must be saved through BitmapUtils.saveToMediaStore first because the share
        // intent carries a content Uri in EXTRA_STREAM, not a bitmap.
        Uri imageUri = BitmapUtils.saveToMediaStore(context, posterImage);

        //分享图片路径
        if (imageUri != null) {
            Intent share = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            share.setComponent(comp);
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            // The listener is told the channel before startActivity, which fails if the explicit
            // component is not installed.
            onShareChannelListener.onChannel(1);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);

            try {
                context.startActivity(share);
            } catch (ActivityNotFoundException e) {
                SnackbarUtils.showSnackbar(dialogView, "您需要安装微信客户端", 0, "Action", null);
            }
        } else {
            SnackbarUtils.showSnackbar(dialogView, "分享卡片生成失败！", 0, "Action", null);
        }
    }

    /**
     * 保存图片
     */
    public void saveCard(Bitmap imageBitmap, View dialogView, OnShareChannelListener onShareChannelListener) {
        // Saving reports channel 5 to the listener only when saveToMediaStore returns a Uri.
        // Either outcome ends with a snackbar message.
        if (imageBitmap == null) {
            SnackbarUtils.showSnackbar(dialogView,"问候开片未生成！", 0, "Action", null);
            return;
        }

        if (!PermissionUtils.isGranted(AppContextHolder.appContext)) {
            FileUtils.setupDefaults();
        }
        Uri uri = BitmapUtils.saveToMediaStore(context, posterImage);
        String text = "";

        if (uri == null) {
            text = "问候卡片下载失败！";
        } else {
            text = "问候卡片已下载！";
            onShareChannelListener.onChannel(5);
        }
        SnackbarUtils.showSnackbar(dialogView, text, 0, "Action", null);
    }

    public Context getContext() {
        return context;
    }

    public void setFrame(Bitmap frameBit) {
        this.frameBitmap = frameBit;
    }

    /**
     * 朋友圈分享
     */
    public void shareToMoments(Bitmap imageBitmap, View dialogView, OnShareChannelListener onShareChannelListener) {
        // Same flow as the chat share but aimed at the timeline share component, and it reports
        // channel 2 before the activity is started.
        if (imageBitmap == null) {
            SnackbarUtils.showSnackbar(dialogView,"问候开片未生成！", 0, "Action", null);
            return;
        }

        if (!PermissionUtils.isGranted(AppContextHolder.appContext)) {
            FileUtils.setupDefaults();
        }
        Uri imageUri = BitmapUtils.saveToMediaStore(context, posterImage);
        //分享图片路径
        if (imageUri != null) {
            Intent share = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            share.setComponent(comp);
            share.setAction(Intent.ACTION_SEND);
            share.setType("image/*");
            onShareChannelListener.onChannel(2);
            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            try {
                context.startActivity(share);
            } catch (ActivityNotFoundException e) {
                SnackbarUtils.showSnackbar(dialogView, "您需要安装微信客户端", 0, "Action", null);
            }
        } else {
            SnackbarUtils.showSnackbar(dialogView, "分享卡片生成失败！", 0, "Action", null);
        }
    }

    /**
     * QQ分享
     */
    public void shareToQq(Bitmap imageBitmap, View dialogView, OnShareChannelListener onShareChannelListener) {
        if (imageBitmap == null) {
            SnackbarHelper.showSnackbar(dialogView, R.id.viewQQ, "分享卡片生成失败！", 0, "Action", null);
            return;
        }

        if (!PermissionUtils.isGranted(AppContextHolder.appContext)) {
            FileUtils.setupDefaults();
        }

        // Channel 3 is reported before any work is done, and this path does not save to the media
        // store; ShareUtil.shareImageToQq receives the bitmap directly.
        onShareChannelListener.onChannel(3);
        ShareUtil.shareImageToQq(context, posterImage, dialogView);
    }

    /**
     * 微博分享
     */
    public void shareToWeibo(Bitmap imageBitmap, View dialogView, OnShareChannelListener onShareChannelListener) {
        if (imageBitmap == null) {
            SnackbarHelper.showSnackbar(dialogView, R.id.viewWeibo, "分享卡片生成失败！", 0, "Action", null);
            return;
        }

        if (!PermissionUtils.isGranted(AppContextHolder.appContext)) {
            FileUtils.setupDefaults();
        }

        // The Weibo share needs a file path rather than a Uri, so the saved Uri is converted with
        // UriUtils.getPath. Channel 4 is reported only after a successful save.
        Uri uri = BitmapUtils.saveToMediaStore(context, posterImage);

        if (uri != null) {
            onShareChannelListener.onChannel(4);
            ShareUtil.shareImageToWeibo(context, dialogView, false, UriUtils.getPath(context, uri));
        } else {
            SnackbarUtils.showSnackbar(dialogView, "分享卡片生成失败！", 0, "Action", null);
        }
    }

    /**
     * Receives a channel code from each action: 1 and 2 are the two explicit chat-app shares, 3 is
     * QQ, 4 is Weibo and 5 is a successful save.
     */
    public interface OnShareChannelListener {
        void onChannel(int channel);
    }
}
