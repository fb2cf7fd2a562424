/*
 * Builds a bottom-anchored share sheet for a generated greeting-card bitmap and routes each of its
 * buttons to a share or save action. Most click-wired actions follow the same order: reject a null
 * bitmap with a snackbar, run the permission check, write the bitmap into the media store, then
 * hand the resulting content Uri to a target app through an explicit ACTION_SEND intent, reporting
 * failure through a snackbar or toast. The context and bitmap fields are set once in the
 * constructor and shared by every instance action. The static helpers instead take a Context and a
 * File and build FileProvider or file Uris themselves. The shareToWeibo path converts the stored
 * Uri back to a file path and passes it to shareToWeiboApp.
 */
package com.belvitix.tsc.view;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.AppContextHolder;
import com.belvitix.tsc.tools.BitmapUtils;
import com.belvitix.tsc.tools.FileUtils;
import com.belvitix.tsc.tools.InstalledAppChecker;
import com.belvitix.tsc.tools.SnackbarUtils;
import com.belvitix.tsc.tools.UriUtils;

import java.io.File;
import java.util.List;

import permission.PermissionUtils;

/**
 * 问候开片分享 工具类
 */
public class GreetingShareDialog {
    /**
     * Created once in the constructor; it is dismissed by the cancel button and by the null-bitmap
     * branch of saveToGallery.
     */
    private final AlertDialog dialog;
    private final String shareText;
    private final int greetingType;
    private final Context context;
    /**
     * Card image read by every click-wired action; when it is null, each action shows a failure
     * snackbar and returns before anything is saved.
     */
    private Bitmap bitmap;
    private File imageFile;


    /**
     * Inflates the sheet layout, wires six buttons to their actions, then resizes and repositions
     * the dialog window.
     */
    public GreetingShareDialog(Context context, String shareText, int greetingType, Bitmap bitmap) {

        this.context = context;
        this.shareText = shareText;
        this.greetingType = greetingType;
        this.bitmap = bitmap;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share_greeting, null);

        this.dialog = DialogHelper.create(context, R.style.dialog_bottom_full, view, true);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // Each listener captures the inflated root view, so the action can anchor its snackbar
        // inside the sheet.
        view.findViewById(R.id.viewPy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChatFriend(view);
            }
        });
        view.findViewById(R.id.viewPyQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeChatMomentsCard(view);
            }
        });
        view.findViewById(R.id.viewQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with GreetingShareDialog.this so the anonymous class reads the outer
                // bitmap field at click time.
                shareImageToQQ(GreetingShareDialog.this.bitmap, view);
            }
        });
        view.findViewById(R.id.viewWeibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeibo(view);
            }
        });
        view.findViewById(R.id.viewDown).setOnClickListener(new View.OnClickListener() {
            public boolean pressed = false;
            @Override
            public void onClick(View v) {
                saveToGallery(view);
            }
        });
        view.findViewById(R.id.cancelShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Window params are changed after the dialog is created: full display width, bottom
        // gravity and a zero y offset, so the sheet sits flush with the bottom edge.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth(); // 设置dialog宽度为屏幕宽度
        lp.gravity = Gravity.BOTTOM; // 设置dialog显示在底部
        lp.y = 0;

        // Applies the edited params; changing lp alone does not relayout the window.
        window.setAttributes(lp);

    }

    /**
     * @param context 上下文
     * @param shareText 分享文本
     * @param file 指定要分享的文件
     */
    public static void shareToWeChat(Context context, String shareText, File file) {
        // Checks the install first, then explicitly targets the app's image-share activity and
        // wraps the intent in a chooser. The file is attached only when it is an existing regular
        // file; otherwise the intent carries no stream.
        if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            if (file != null && file.isFile() && file.exists()) {//从File中得到Uri
                Uri mUri;
                // On N and later, a content Uri comes from FileProvider under the hard-coded
                // authority, and getUriForFile throws IllegalArgumentException for a file outside
                // that provider's configured paths. Earlier versions use a plain file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mUri = FileProvider.getUriForFile(context, "com.gudd.demo.fileprovider", file);
                } else {
                    mUri = Uri.fromFile(file);
                }
                intent.putExtra(Intent.EXTRA_STREAM, mUri);
            }
            // Needed because the context may not be an Activity. setFlags replaces any flags
            // already on the intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(Intent.createChooser(intent, "Share"));

        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @param context 上下文
     * @param shareText 分享文本
     * @param file 指定要分享的文件
     */
    public static void shareToWeChatMoments(Context context, String shareText, File file) {
        // Builds the same image intent as shareToWeChat but targets the timeline activity and
        // launches it directly, without a chooser.
        if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");

            if (file != null && file.isFile() && file.exists()) {//从File中得到Uri
                Uri mUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mUri = FileProvider.getUriForFile(context, "com.gudd.demo.fileprovider", file);
                } else {
                    mUri = Uri.fromFile(file);
                }
                intent.putExtra(Intent.EXTRA_STREAM, mUri);
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * @param context 上下文
     * @param shareText 分享文本
     */
    public static void shareToQQ(Context context, String shareText) {
        // Text-only share: the text goes in EXTRA_TEXT with a fixed subject, and the receiving
        // activity is named explicitly.
        if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mobileqq")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您需要安装QQ客户端", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The install check reads the dialog's own context field, while the launch and the toast use
     * the context parameter. No MIME type is set on this intent.
     */
    public void shareTextToWeChat(Context context,String shareText){
        // 检查微信客户端是否存在
        if (InstalledAppChecker.isPackageInstalled(this.context, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
            // TextUtils.isEmpty treats both null and "" as empty, so a null shareText puts "" in
            // this extra while EXTRA_TEXT still receives null.
            intent.putExtra("Kdescription", TextUtils.isEmpty(shareText) ? "" : shareText);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * @param view 弹框视图，用于显示提示
     */
    public void saveToGallery(View view) {
        // Unlike the share actions, this branch also dismisses the sheet after showing the
        // snackbar.
        if (bitmap == null){
            SnackbarHelper.showSnackbar(view, R.id.viewDown,  "问候开片未生成！", 0, "Action", null);
            dialog.dismiss();
            return;
        }
        // When the permission check fails, FileUtils.setupDefaults() runs and the method still
        // goes on to the save instead of returning.
        if(!PermissionUtils.hasPermission(AppContextHolder.appContext)){
            FileUtils.setupDefaults();
        }

        // A null Uri is the only failure signal used here, and it picks the failure message in the
        // next line.
        Uri uri  = BitmapUtils.saveToMediaStore(context, bitmap);
        // This uses SnackbarUtils with the button view itself, whereas the null-bitmap branch
        // passes the root view and a view id to SnackbarHelper.
        SnackbarUtils.showSnackbar(view.findViewById(R.id.viewDown), uri != null? "问候卡片已下载！" :"问候卡片下载失败！", 0, "Action", null);
    }

    public Context getContext() {
        return context;
    }

    /**
     * There is no install pre-check; a missing app surfaces as ActivityNotFoundException from
     * startActivity. No FLAG_ACTIVITY_NEW_TASK is set, so the constructor's context must be an
     * Activity for the launch to succeed.
     */
    public void shareToWeChatMomentsCard(View view){
        if (bitmap == null){
            SnackbarHelper.showSnackbar(view, R.id.viewPyQ,  "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        if(!PermissionUtils.hasPermission(AppContextHolder.appContext)){
            FileUtils.setupDefaults();
        }
        // 将bitmap保存到媒体库，并获取uri
        Uri uri = BitmapUtils.saveToMediaStore(context, bitmap);
        // A null Uri from the media-store save shows the same message as a null bitmap.
        if (uri != null){
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
            }
        }else{
            SnackbarHelper.showSnackbar(view, R.id.viewPyQ,  "分享卡片生成失败！", 0, "Action", null);
        }
    }


    /**
     * Uses the bitmap parameter rather than the field, and writes it with
     * MediaStore.Images.Media.insertImage instead of BitmapUtils.
     */
    public void shareImageToQQ(Bitmap bitmap, View view) {
        if (bitmap == null){
            SnackbarHelper.showSnackbar(view, R.id.viewQQ,  "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        if(!PermissionUtils.hasPermission(AppContextHolder.appContext)){
            FileUtils.setupDefaults();
        }

        // text starts empty and is set before the risky calls, so any exception inside the try
        // shows the failure message instead of "".
        String text = "";
        if (InstalledAppChecker.isPackageInstalled(context, "com.tencent.mobileqq")) {
            try {
                text = "分享图片到QQ失败";
                // insertImage returns null when the insert fails, and Uri.parse(null) then throws
                // NullPointerException, which lands in the generic catch below.
                Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, null, null));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setType("image/*");
                intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
                context.startActivity(Intent.createChooser(intent, "Share"));
            } catch (Exception e) {
                SnackbarUtils.showSnackbar(view, text, 0, "Action", null);
            }
        } else {
            text = "请安装QQ客户端";
            SnackbarUtils.showSnackbar(view, text, 0, "Action", null);
        }
    }
    /**
     * The local imageFile shadows the field of the same name, and the field is left untouched. Any
     * exception, including a failed launch, is caught and only printed, so the user sees no
     * message in that case.
     */
    public void shareToQzone(String path) {
        try {
            if (InstalledAppChecker.isPackageInstalled(context, "com.qzone")) {
                File imageFile = new File(path);
                // A missing path returns early with a toast that shows the path.
                if (!imageFile.exists()) {
                    Toast.makeText(context, "文件不存在 path = " + path, Toast.LENGTH_LONG).show();
                    return;
                }

                Intent sendIntent = new Intent();
                ComponentName comp = new ComponentName("com.qzone", "");
                sendIntent.setComponent(comp);
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "I'm so tired!!");
                // isFile excludes a directory that passed the exists check above; such a path is
                // still launched, but with no stream attached.
                if (imageFile.isFile() && imageFile.exists()) {

                    Uri mUri;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mUri = FileProvider.getUriForFile(context, "com.gudd.demo.fileprovider", imageFile);
                    } else {
                        mUri = Uri.fromFile(imageFile);
                    }
                    sendIntent.putExtra(Intent.EXTRA_STREAM, mUri);
                }
                context.startActivity(sendIntent);
            } else {
                Toast.makeText(context, "您需要安装QQ空间客户端", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requires the bitmap field to be non-null even though the file at path is what gets shared.
     * Unlike the other helpers, it resolves the receiving activity at run time instead of naming
     * it.
     */
    public void shareToWeiboApp(Context context, View view, boolean isTxt ,String path) {
        if (bitmap == null){
            SnackbarHelper.showSnackbar(view, R.id.viewWeibo,  "分享卡片生成失败！", 0, "Action", null);
            return;
        }

        if(!PermissionUtils.hasPermission(AppContextHolder.appContext)){
            FileUtils.setupDefaults();
        }

        if (InstalledAppChecker.isPackageInstalled(context, "com.sina.weibo")) {
            File imageFile = new File(path);
            if (!imageFile.exists()) {
                Toast.makeText(context, "文件不存在 path = " + path, Toast.LENGTH_LONG).show();
                return;
            }

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(isTxt ? "text/plain" : "image/*");
            final PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY limits results to activities that accept implicit intents with
            // the default category. The loop keeps the first match whose owning package equals the
            // hard-coded name.
            final List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            ResolveInfo resolveInfo = null;
            for (ResolveInfo info : resolveInfoList) {
                if ("com.sina.weibo".equals(info.activityInfo.applicationInfo.packageName)) {
                    resolveInfo = info;
                    break;
                }
            }
            // 微博没有可接收该类型的页面
            if (resolveInfo == null) {
                return;
            }
            // Turns the implicit intent into an explicit one aimed at the activity found above.
            intent.setClassName("com.sina.weibo", resolveInfo.activityInfo.name);
            intent.putExtra(Intent.EXTRA_TEXT, "");
            // The stream is always a file Uri here, even on N and later, which depends on the VM
            // policy set in the constructor.
            if (imageFile.isFile() && imageFile.exists()) {
                Uri uri = Uri.fromFile(imageFile);
                if (uri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    context.startActivity(intent);
                    return;
                }
            }
            // Reached when path is not a regular file; the method returns without any message to
            // the user.
            return;
        }
        // Reached only when the package is not installed, since every branch inside the check
        // returns.
        SnackbarUtils.showSnackbar(view, "请安装sina客户端", 0, "Action", null);
    }

    /**
     * Saves the bitmap, then converts the resulting content Uri to a filesystem path with
     * UriUtils.getPath, because shareToWeiboApp takes a path.
     */
    public void shareToWeibo(View view) {
        if (bitmap == null){
            SnackbarHelper.showSnackbar(view, R.id.viewWeibo, "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        if(!PermissionUtils.hasPermission(AppContextHolder.appContext)){
            FileUtils.setupDefaults();
        }
        Uri uri =
        BitmapUtils.saveToMediaStore(context,bitmap);
            if (uri != null){
                shareToWeiboApp(context, view, false, UriUtils.getPath(context,uri));
            }else {
                SnackbarHelper.showSnackbar(view, R.id.viewWeibo, "分享卡片生成失败！", 0, "Action", null);
            }
    }

    /**
     * Follows the same order as shareToWeChatMomentsCard, with the same reliance on the caught
     * ActivityNotFoundException and an Activity context, but targets the image-share activity
     * instead of the timeline one.
     */
    public void shareToWeChatFriend(View view){
        if (bitmap == null){
            SnackbarHelper.showSnackbar(view, R.id.viewPy,  "分享卡片生成失败！", 0, "Action", null);
            return;
        }
        if(!PermissionUtils.hasPermission(AppContextHolder.appContext)){
            FileUtils.setupDefaults();
        }
        Uri uri =
            BitmapUtils.saveToMediaStore(context, bitmap);
        if (uri != null){
            Intent intent = new Intent();
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            intent.setComponent(comp);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "您需要安装微信客户端", Toast.LENGTH_LONG).show();
            }
        } else{
            SnackbarHelper.showSnackbar(view, R.id.viewPy, "分享卡片生成失败！", 0, "Action", null);
        }
    }

    public interface ResultCallback {
        void onResult(int result);
    }
}
