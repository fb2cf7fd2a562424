/*
 * Builds a bottom-anchored share sheet for one piece of content and prepares two images for it in
 * the background. The first is a watermarked composite of the cover. The second is a greeting card
 * made from a cropped background, the user's round avatar, nickname, intro, the title and a QR
 * code of a download link. The constructor inflates the view, wires every button and calls
 * prepareResources, which starts Glide loads and a cached-or-fetched URL lookup. Each async
 * callback stores its bitmap in a shared field and calls buildCard once isCardReady sees all
 * inputs and no card exists yet. Button handlers save a bitmap to the media store, report the
 * operation to the server and pass the resulting Uri to a share intent aimed at a fixed package.
 */
package com.belvitix.tsc.view;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.solvatec.net.Bean.BdCodeBean;
import com.solvatec.net.Bean.CopywritingOperBean;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.brameza.core.tools.LogUtils;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.ActionThrottle;
import com.belvitix.tsc.tools.AppContextHolder;
import com.belvitix.tsc.tools.BitmapUtils;
import com.belvitix.tsc.tools.FileUtils;
import com.belvitix.tsc.tools.GreetingCardBuilder2;
import com.belvitix.tsc.tools.InstalledAppChecker;
import com.belvitix.tsc.tools.SnackbarUtils;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.UriUtils;

import com.bumptech.glide.load.model.LazyHeaders;
import permission.PermissionUtils;
import qrcode.QrCodeGenerator;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ShareCardDialog {

  private final Context context;
  /**
   * Starts as the app string resource and may be replaced by a same-day cached URL or a freshly
   * fetched one; whichever value it holds when the QR code is generated is what the card encodes.
   */
  private String downloadUrl;
  private final int contentId;
  private final int contentType;
  private final String shareTitle;
  private final String imageUrl;

  /**
   * Set once in the constructor from a mipmap, so isCardReady only waits on the other three
   * bitmaps; it is also passed to buildCardBitmap.
   */
  private Bitmap defaultCoverBitmap;
  /**
   * Raw cover image; written by both Glide callbacks, since the cover URL is requested twice.
   */
  private Bitmap coverBitmap;
  /**
   * Main image of the greeting card, derived from the cover by cropScaleToWidth; stays null when
   * imageUrl is empty or "null", which keeps the card from ever being built.
   */
  private Bitmap backgroundBitmap;
  /**
   * Image behind the download button; null until composeCover runs, which the download handler
   * checks before saving.
   */
  private Bitmap compositeBitmap;
  /**
   * Null means "not built yet": every loader callback tests it, so the card is built once, by
   * whichever input arrives last.
   */
  private Bitmap cardBitmap;
  /**
   * QR code of downloadUrl at size 180, made on every path of the URL lookup, including fetch
   * failure.
   */
  private Bitmap qrBitmap;
  private Bitmap avatarBitmap;


  private File cacheFile;
  /**
   * Boxed and unboxed in plain if tests, so the constructor argument must not be null. Flipped
   * only by successful server callbacks.
   */
  private Boolean favorited = false;

  /**
   * The icon tint and label mirror favorited and are rewritten by the reportOperation and
   * cancelFavorite success callbacks.
   */
  private ImageView saveIcon;
  private TextView saveLabel;

  private final AlertDialog dialog;
  /**
   * Created lazily on the first build and reused afterwards.
   */
  private GreetingCardBuilder2 cardBuilder;

  /**
   * context is cast to LifecycleOwner by every server call, so it must be an activity or other
   * lifecycle owner; the constructor starts async loads, so the dialog may be shown before its
   * images exist.
   */
  public ShareCardDialog(Context context, int contentId, int contentType, String shareTitle, String imageUrl, Boolean isFavorited) {
    this.context = context;

    this.downloadUrl = context.getString(R.string.appDownloadUrl);
    this.contentId = contentId;
    this.contentType = contentType;
    this.shareTitle = shareTitle;
    this.imageUrl = imageUrl;
    this.favorited = isFavorited;

    defaultCoverBitmap= com.belvitix.tsc.tools.BitmapUtils3.instance.drawableToBitmap(context.getResources().getDrawable(R.mipmap.h_cover_white));

    final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_image_long_click, null);
    saveIcon = dialogView.findViewById(R.id.viewSave);
    saveLabel = dialogView.findViewById(R.id.tvSave);
    // Shows the already-favorited state at once, before any server call.
    if (favorited) {
      saveIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorYellow)));
      saveLabel.setText("已收藏");
    }
    this.dialog = DialogHelper.create(context,R.style.dialog_bottom_full, dialogView,true);

    // Starts every async load; results arrive later on callbacks, so each button below must cope
    // with its bitmap still being null.
    prepareResources();

    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    builder.detectFileUriExposure();

    dialogView.findViewById(R.id.viewPy).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // cardBitmap is read when tapped, not when the listener is created, so a card finished
        // after construction is still used.
        shareImageToWechat(cardBitmap, dialogView);
      }
    });
    dialogView.findViewById(R.id.viewPyQ).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareToMoments(cardBitmap, dialogView);
      }
    });
    dialogView.findViewById(R.id.viewQQ).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareImageToQQ(cardBitmap, dialogView);
      }
    });
    dialogView.findViewById(R.id.viewWeibo).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareWeibo(dialogView);
      }
    });
    dialogView.findViewById(R.id.viewCard).setOnClickListener(new View.OnClickListener() {
      public boolean clicked = false;

      @Override
      public void onClick(View v) {
        // Card not built yet (inputs still loading or inflation failed): tell the user and close
        // the sheet instead of saving nothing.
        if (cardBitmap == null) {
          SnackbarHelper.showSnackbar(dialogView, R.id.viewCard, "问候开片未生成！", 0,"Action",null);
          dialog.dismiss();
        } else {
          saveCard(dialogView);
        }
      }
    });
    dialogView.findViewById(R.id.viewDown).setOnClickListener(new View.OnClickListener() {
      public boolean clicked = false;

      @Override
      public void onClick(View v) {
        // Same guard for the composite, which exists only after the cover has loaded.
        if (compositeBitmap == null) {
          SnackbarHelper.showSnackbar(dialogView, R.id.viewDown, "图片生成失败！", 0,"Action",null);
          dialog.dismiss();
        } else {
          saveImage(dialogView);
        }
      }
    });
    dialogView.findViewById(R.id.viewSave).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ActionThrottle.throttle(v.getContext(), 60);
        // favorited picks the direction of the toggle: true removes the favorite, false reports
        // operation 2, whose success sets favorited to true.
        if (favorited) {
          cancelFavorite(contentId, contentType, 2);
        } else {
          reportOperation(contentId, imageUrl, contentType, 2, "");
        }
      }
    });
    dialogView.findViewById(R.id.viewReport).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ReportDialog reportDialog=new ReportDialog(context, 2, contentId, new ReportDialog.ReportCallback() {
          @Override
          public void onFinished(int reportType) {
          }
        });
      }
    });
    dialogView.findViewById(R.id.cancelShare).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    // Full display width, bottom gravity and y of 0 make the sheet span the screen edge to edge
    // and sit flush with the bottom.
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setWindowAnimations(R.style.BottomDialog_Animation);
    lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
    lp.gravity = Gravity.BOTTOM;
    lp.y = 0;
    window.setAttributes(lp);
  }

  /**
   * Saves the watermarked composite, not the card; operation 4 is reported only when the media
   * store returns a Uri.
   */
  private void saveImage(View dialogView) {

    // If the permission check fails, defaults are set up and the save is still attempted; a null
    // Uri then leads to the failure message.
    if (!PermissionUtils.checkPermission(AppContextHolder.context)) {
      FileUtils.setupDefaults();
    }

    Uri targetUri = BitmapUtils.saveToMediaStore(context, compositeBitmap);
    if (targetUri != null) {
      reportOperation(contentId, imageUrl, contentType, 4, "");

      SnackbarUtils.showSnackbar(dialogView.findViewById(R.id.viewDown), "图片已下载！", 0,"Action",null);
    } else {
      SnackbarUtils.showSnackbar(dialogView.findViewById(R.id.viewDown), "图片下载失败！", 0,"Action",null);
    }
  }

  /**
   * The card is first written to the media store, and its Uri is turned into a file path because
   * shareToWeibo takes a path; passing false selects the image MIME type.
   */
  private void shareWeibo(View dialogView) {
    if (cardBitmap == null) {
      SnackbarHelper.showSnackbar(dialogView, R.id.viewWeibo, "分享卡片生成失败！", 0,"Action",null);
      return;
    }
    if (!PermissionUtils.checkPermission(AppContextHolder.context)) {
      FileUtils.setupDefaults();
    }

    Uri targetUri = BitmapUtils.saveToMediaStore(context, cardBitmap);
    if (targetUri != null) {
      reportOperation(contentId, imageUrl, contentType, 5, "sina weibo");
      shareToWeibo(context,dialogView,false,UriUtils.getFilePath(context,targetUri));
    } else {
      SnackbarHelper.showSnackbar(dialogView, R.id.viewWeibo, "分享卡片生成失败！", 0,"Action",null);
    }
  }

  /**
   * The avatar URL comes from preferences, with an empty string when unset; like every loader, it
   * builds the card only if it completes the set of inputs.
   */
  private void loadAvatar() {
    //加载头像
    Glide.with(context).asBitmap().load(SpUtil.getString("USER_AVATAR", "")).into(new SimpleTarget<Bitmap>() {
      @Override
      public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        avatarBitmap = resource;
        if (isCardReady() && (cardBitmap == null)) {
          buildCard();
        }
      }
    });
  }

  /**
   * A non-empty URL replaces downloadUrl and is cached with today's day of month; an empty reply
   * or a failure keeps the current downloadUrl, so the QR code always encodes some URL and the
   * card can still be built.
   */
  private void fetchDownloadUrl() {
    //刷新分享链接
    LiveData<Response<BdCodeBean>> descLiveData = com.solvatec.net.ApiRequests.getDownloadUrl(SpUtil.getString("TAG_TOKEN", ""));
    descLiveData.observe((LifecycleOwner) context, new ApiObserver<BdCodeBean>() {
      @Override
      public void onSuccess(Response<BdCodeBean> response) {
        if (response != null && response.getData() != null && !response.getData().getUrl().equals("")) {
          downloadUrl = response.getData().getUrl();
          SpUtil.putString("APP_DOWNLOAD_URL", downloadUrl);
          // Stored as a two-digit day of month, e.g. "07" on the seventh.
          SpUtil.putString("APP_DOWNLOAD_URL_DATE", new SimpleDateFormat("dd").format(new Date()));
          qrBitmap = QrCodeGenerator.generateQrCode(downloadUrl, 180);
          if (isCardReady() && (cardBitmap == null)) {
            buildCard();
          }
          // The early return skips the duplicated readiness check below; both branches end with
          // one QR generation and one readiness check.
          return;
        } else {
          qrBitmap = QrCodeGenerator.generateQrCode(downloadUrl, 180);
        }
        if (isCardReady() && (cardBitmap == null)) {
          buildCard();
        }
      }

      @Override
      public void onFailure(int code, String errorMessage) {
        qrBitmap = QrCodeGenerator.generateQrCode(downloadUrl, 180);
        if (isCardReady() && (cardBitmap == null)) {
          buildCard();
        }
      }
    });
  }

  /**
   * Uses the cached URL only when both keys are set and the stored day of month equals today's.
   * Example: stored "07" and today "07" gives 7 - 7 = 0, so the cache is used; today "08" gives
   * -1, so the URL is fetched again. Only the day is compared, so a value stored on the 7th also
   * matches the 7th of a later month.
   */
  private void loadCachedDownloadUrl() {
    //加载qr的链接
    String url = SpUtil.getString("APP_DOWNLOAD_URL", "");
    String urlDate = SpUtil.getString("APP_DOWNLOAD_URL_DATE", "");
    if (!url.equals("") && !urlDate.equals("")) {
      String today = new SimpleDateFormat("dd").format(new Date());
      if (Integer.parseInt(urlDate) - Integer.parseInt(today) == 0) {
        //缓存
        downloadUrl = url;
        qrBitmap = QrCodeGenerator.generateQrCode(downloadUrl, 180);
        if (isCardReady() && (cardBitmap == null)) {
          buildCard();
        }
      } else {
        //刷新
        fetchDownloadUrl();
      }
    } else {
      //刷新
      fetchDownloadUrl();
    }
  }

  private void loadBackgroundImage() {
    // An empty or literal "null" URL starts no load, so backgroundBitmap stays null and no card is
    // built.
    if ("null".equals(imageUrl) || "".equals(imageUrl)) {
    } else {
      //加载封面图片
      GlideUrl coverUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
      Glide.with(context).asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
          coverBitmap = resource;
          // Calls cropScaleToWidth with a target width of 1080 and 1.4f; the result becomes the
          // card's main image.
          backgroundBitmap = BitmapUtils.cropScaleToWidth(resource, 1080, 1.4f);

          if (isCardReady() && (cardBitmap == null)) {
            buildCard();
          }
        }
      });
    }
  }

  /**
   * A second, separate request for the same cover; its result feeds only the watermarked
   * composite, not the card.
   */
  private void loadImageAndCompose() {
    if ("null".equals(imageUrl) || "".equals(imageUrl)) {
    } else {
      //加载封面图片
      GlideUrl coverUrl = new GlideUrl(imageUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
      Glide.with(context).asBitmap().load(coverUrl).into(new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
          coverBitmap = resource;
          composeCover();
        }
      });
    }
  }

  // 异步预加载所有资源
  private void prepareResources() {
    // Each loader starts only when its result is missing. If the cover is already present, the
    // composite is rebuilt from it directly instead of downloading it again.
    if (backgroundBitmap == null) loadBackgroundImage();
    if (avatarBitmap == null) loadAvatar();
    if (qrBitmap == null) loadCachedDownloadUrl();
    if (coverBitmap == null) loadImageAndCompose();
    else composeCover();
  }

  /**
   * All four inputs must be present; callers pair this with a null cardBitmap check so a finished
   * card is not rebuilt.
   */
  private Boolean isCardReady() {
    if ((this.defaultCoverBitmap != null) && (this.backgroundBitmap != null) && (this.avatarBitmap != null) && (this.qrBitmap != null)) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Fire-and-forget report of one operation; shareType names the share channel, or is empty. Only
   * operation 2 changes local state on success, and failures are ignored, so the favorite UI stays
   * as it was.
   */
  private void reportOperation(int contentId, String imgUrl, int contentType, int operDetailed, String shareType) {
    LiveData<Response<CopywritingOperBean>> descLiveData = com.solvatec.net.ApiRequests.payCopywritingOperDetailed(SpUtil.getString("TAG_TOKEN", ""), contentId, imgUrl, contentType, operDetailed, shareType);
    descLiveData.observe((LifecycleOwner) context, new ApiObserver<CopywritingOperBean>() {
      @Override
      public void onSuccess(Response<CopywritingOperBean> response) {
        if (operDetailed == 2) {
          favorited = true;
          saveIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorYellow)));
          saveLabel.setText("已收藏");
        }
      }

      @Override
      public void onFailure(int code, String errorMessage) {
      }
    });
  }

  /**
   * @param operation 2收藏 4下载 5分享 8开片
   */
  private void cancelFavorite(int contentId, int imageType, int operation) {
    //取消收藏
    LiveData<Response<CopywritingOperBean>> descLiveData = com.solvatec.net.ApiRequests.removeCopywritingOper2(SpUtil.getString("TAG_TOKEN", ""), contentId, imageType, operation);
    // On success the favorite state and its icon tint and label are reset; on failure nothing
    // changes, so tapping again retries the removal.
    descLiveData.observe((LifecycleOwner) context, new ApiObserver<CopywritingOperBean>() {
      @Override
      public void onSuccess(Response<CopywritingOperBean> response) {
        favorited = false;
        saveIcon.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.colorLine)));
        saveLabel.setText("收藏");
      }

      @Override
      public void onFailure(int code, String errorMessage) {
      }
    });
  }

  private void composeCover() {
    // The nickname from preferences, or an empty string, is passed with the cover; the result is
    // what the download button saves.
    compositeBitmap = BitmapUtils.drawWatermarkIfPresent(context, coverBitmap, SpUtil.getString("USER_NICKNAME", ""));
  }

  /**
   * If inflating the template returns null, only a toast is shown and cardBitmap stays null. A
   * loader callback arriving later therefore calls this method again.
   */
  private void buildCard() {
    //创建问候卡片
    if (cardBuilder == null) cardBuilder = new GreetingCardBuilder2();
    if (cardBuilder.inflateCard(context, R.layout.template_copywriting_share, 0) != null) {
      cardBitmap = null;
      cardBitmap = cardBuilder
              .setBackgroundRes(R.drawable.greeting_background_white, true)
              .setMainImage(backgroundBitmap,0)
              .setAuthImage(BitmapUtils.circleCrop(avatarBitmap))
              .setNicknameText(SpUtil.getString("USER_NICKNAME", ""))
              .setPersonTipText(SpUtil.getString("USER_INTRO", ""))
              .setContentText(shareTitle)
              .setBdCodeImage(qrBitmap)
              .buildCardBitmap(defaultCoverBitmap,true);
    } else {
      LogUtils.toastLong(context,"视图构建失败！");
    }
  }


  /**
   * Returns the same Context given to the constructor, which may be an activity rather than the
   * application context.
   */
  public Context getAppContext() {
    return this.context;
  }


  /**
   * Plain-text share to a fixed activity, sent only after confirming the package is installed;
   * FLAG_ACTIVITY_NEW_TASK lets it start from a non-activity context.
   */
  public static void shareToQQ(Context context, String desc) {
    if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mobileqq")) {
      Intent sendIntent = new Intent("android.intent.action.SEND");
      sendIntent.setType("text/plain");
      sendIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");
      sendIntent.putExtra(Intent.EXTRA_TEXT, desc);
      sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
      sendIntent.setComponent(componentName);
      context.startActivity(sendIntent);
    } else {
      Toast.makeText(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
    }
  }


  /**
   * On API 24 and later the file is exposed through FileProvider with the authority shown; older
   * versions use a file Uri. A null or missing file still launches the chooser, just without an
   * attached stream.
   */
  public static void shareToWechat(Context context, String desc, File cropFile) {
    if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mm")) {
      Intent sendIntent = new Intent();
      ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
      sendIntent.setComponent(componentName);
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.setType("image/*");
      if (cropFile != null && cropFile.isFile() && cropFile.exists()) {
        sendIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, "com.gudd.demo.fileprovider", cropFile) : Uri.fromFile(cropFile));
      }
      sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(Intent.createChooser(sendIntent, "Share"));
    } else {
      Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
    }
  }


  /**
   * Same intent as shareToWechat but aimed at a different activity and started directly, without a
   * chooser.
   */
  public static void shareToWechatTimeline(Context context, String desc, File cropFile) {
    if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mm")) {
      Intent sendIntent = new Intent();
      ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
      sendIntent.setComponent(componentName);
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.setType("image/*");
      if (cropFile != null && cropFile.isFile() && cropFile.exists()) {
        sendIntent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, "com.gudd.demo.fileprovider", cropFile) : Uri.fromFile(cropFile));
      }
      sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(sendIntent);
    } else {
      Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * image is only checked for null; the bitmap actually saved is the cardBitmap field, which the
   * click listener passes in as image. There is no install check: a missing target app surfaces as
   * ActivityNotFoundException. The operation is reported before launching, so it is counted even
   * when the launch fails.
   */
  public void shareToMoments(Bitmap image, View dialogView) {
    if (image == null) {
      SnackbarHelper.showSnackbar(dialogView, R.id.viewWeibo, "分享卡片生成失败！", 0,"Action",null);
      return;
    }
    if (!PermissionUtils.checkPermission(AppContextHolder.context)) {
      FileUtils.setupDefaults();
    }

    Uri targetUri = BitmapUtils.saveToMediaStore(context, cardBitmap);
    if (targetUri != null) {
      Intent share = new Intent();
      ComponentName c = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
      share.setComponent(c);
      share.setAction(Intent.ACTION_SEND);
      share.setType("image/*");
      reportOperation(contentId, imageUrl, contentType, 5, "pyq");
      share.putExtra(Intent.EXTRA_STREAM, targetUri);
      try {
        context.startActivity(share);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
      }
    } else {
      SnackbarHelper.showSnackbar(dialogView, R.id.viewPyQ, "分享卡片生成失败！", 0,"Action",null);
    }
  }

  /**
   * Inserts the bitmap through MediaStore.Images.Media.insertImage rather than BitmapUtils. Any
   * exception, including a null URL string reaching Uri.parse, skips the early return and ends
   * with the failure snackbar.
   */
  public void shareImageToQQ(Bitmap image, View dialogView) {
    if (image == null) {
      SnackbarHelper.showSnackbar(dialogView, R.id.viewWeibo, "分享卡片生成失败！", 0,"Action",null);
      return;
    }
    if (!PermissionUtils.checkPermission(AppContextHolder.context)) {
      FileUtils.setupDefaults();
    }
    if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mobileqq")) {
      String oString;
      oString = "分享图片到QQ失败";
      try {
        String oUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, null, null);
        Uri oUri = Uri.parse(oUrl);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, oUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("image/*");
        ComponentName oComponentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        intent.setComponent(oComponentName);
        reportOperation(contentId, imageUrl, contentType, 5, "qq");
        context.startActivity(Intent.createChooser(intent, "Share"));
        return;
      } catch (Exception oException) {
      }
      SnackbarUtils.showSnackbar(dialogView, oString, 0,"Action",null);
    } else {
      SnackbarUtils.showSnackbar(dialogView, "请安装QQ客户端", 0,"Action",null);
    }
  }


  /**
   * Works only when the package is installed and the file exists; the operation is reported before
   * launch, and any exception is only printed.
   */
  public void shareToQZone(String filepath) {
    try {
      if (InstalledAppChecker.isPackageInstalled(context, "com.qzone")) {
        Intent Qzone_intent = new Intent();
        ComponentName component = new ComponentName("com.qzone", "");
        Qzone_intent.setComponent(component);
        Qzone_intent.setAction(Intent.ACTION_SEND);
        Qzone_intent.setType("image/*");
        File file = new File(filepath);
        if (file.exists()) {
          Qzone_intent.putExtra(Intent.EXTRA_TEXT, "I'm so tired!!");
          if (file.isFile() && file.exists()) {
            Qzone_intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, "com.gudd.demo.fileprovider", file) : Uri.fromFile(file));
          }
          reportOperation(contentId, imageUrl, contentType, 5, "qq zone");
          context.startActivity(Qzone_intent);
        } else {
          Toast.makeText(context, "文件不存在 path = " + filepath, Toast.LENGTH_LONG).show();
        }
      } else {
        Toast.makeText(context, "您需要安装QQ空间客户端", Toast.LENGTH_LONG).show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same flow as shareToMoments with the image-share activity and the "wx" channel label.
   */
  public void shareImageToWechat(Bitmap image, View dialogView) {
    if (image == null) {
      SnackbarHelper.showSnackbar(dialogView, R.id.viewWeibo, "分享卡片生成失败！", 0,"Action",null);
      return;
    }
    if (!PermissionUtils.checkPermission(AppContextHolder.context)) {
      FileUtils.setupDefaults();
    }
    Uri targetUri = BitmapUtils.saveToMediaStore(context, cardBitmap);
    if (targetUri != null) {
      Intent share = new Intent();
      ComponentName c = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
      share.setComponent(c);
      share.setAction(Intent.ACTION_SEND);
      share.setType("image/*");
      reportOperation(contentId, imageUrl, contentType, 5, "wx");
      share.putExtra(Intent.EXTRA_STREAM, targetUri);
      try {
        context.startActivity(share);
      } catch (ActivityNotFoundException e) {
        Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
      }
    } else {
      SnackbarHelper.showSnackbar(dialogView, R.id.viewPy, "分享卡片生成失败！", 0,"Action",null);
    }
  }

  public void shareToWeibo(Context context, View dialogView, boolean interlaced, String path) {
    if (!PermissionUtils.checkPermission(AppContextHolder.context)) {
      FileUtils.setupDefaults();
    }
    if (InstalledAppChecker.isPackageInstalled(context, "com.sina.weibo")) {
      File file = new File(path);
      if (file.exists()) {
        Intent it = new Intent(Intent.ACTION_SEND);
        it.setType(interlaced ? "text/plain" : "image/*");

        PackageManager pManager = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY);
        String defaultWBPack = "com.sina.weibo";
        String activityName = null;

        // Takes the first resolved activity whose package matches and stops; if none match,
        // activityName stays null.
        for (ResolveInfo info : resolveInfos) {
          if (defaultWBPack.equals(info.activityInfo.applicationInfo.packageName)) {
            activityName = info.activityInfo.name;
            break;
          }
        }

        it.setClassName(defaultWBPack, activityName);

        it.putExtra(Intent.EXTRA_TEXT, "");

        if (file.isFile() && file.exists()) {
          Uri uri = Uri.fromFile(file);
          if (uri != null) {
            it.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(it);
          }
        }
      } else {
        Toast.makeText(context, "文件不存在 path = " + path, Toast.LENGTH_LONG).show();
      }
    } else {
      SnackbarUtils.showSnackbar(dialogView, "请安装sina客户端", 0,"Action",null);
    }

  }

  /**
   * 分享文字至微信
   */
  public void shareTextToWechat(Context context, String text) {
    // The install check uses the field context, while the launch uses the parameter context. The
    // text is sent both as EXTRA_TEXT and under the extra key "Kdescription", with empty text sent
    // as "".
    if (InstalledAppChecker.isPackageInstalled(this.context, "com.tencent.mm")) {
      Intent sendIntent = new Intent();
      ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
      sendIntent.setComponent(componentName);
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, text);
      //设置描述
      sendIntent.putExtra("Kdescription", TextUtils.isEmpty(text) ? "" : text);
      sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(sendIntent);
    } else {
      Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * Saves the greeting card and reports operation 8 only when the media store returns a Uri.
   */
  private void saveCard(View dialogView) {
    if (!PermissionUtils.checkPermission(AppContextHolder.context)) {
      FileUtils.setupDefaults();
    }

    Uri targetUri = BitmapUtils.saveToMediaStore(context, cardBitmap);
    if (targetUri != null) {
      reportOperation(contentId, imageUrl, contentType, 8, "");

      SnackbarUtils.showSnackbar(dialogView.findViewById(R.id.viewCard), "问候卡片已下载！", 0,"Action",null);
    } else {
      SnackbarUtils.showSnackbar(dialogView.findViewById(R.id.viewCard), "问候卡片下载失败！", 0,"Action",null);
    }
  }


  // 定义用于回调结果的接口
  public interface ShareResultListener {
    void onResult(int errorCode);
  }

}
