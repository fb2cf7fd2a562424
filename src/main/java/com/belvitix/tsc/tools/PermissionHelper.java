/*
 * Runs runtime-permission requests through one shared instance. checkPermissions stores the
 * reason, mode and permissions, then either reports them granted or shows an explanation dialog
 * whose confirm button asks the system. The activity must forward onRequestPermissionsResult here:
 * granted names go to the registered listener, and denied ones produce a second dialog. That
 * dialog either asks again or opens the app's settings page, and onReturnFromSettings later
 * rechecks the stored permissions. Every dialog's cancel button applies the mode: "back" finishes
 * the activity, "exit" calls exitApp, and any other value only closes the dialog.
 */
package com.belvitix.tsc.tools;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belvitix.tsc.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态权限申请辅助类
 */
public class PermissionHelper {
    
    /**
     * Created lazily and shared by every caller. Its fields hold a single request's state, so a
     * second checkPermissions call replaces the reason, mode and pending permissions of the first.
     */
    private static PermissionHelper instance;
    /**
     * 当前正在弹出的Dialog
     */
    private Dialog permissionDialog;
    
    /**
     * Set from showDeniedRationale's result. It is true once a denial dialog has appeared, so the
     * next onReturnFromSettings call only clears it instead of rechecking.
     */
    private boolean awaitingSettings;
    /**
     * Receives only granted permissions; with no listener set, grants are not reported anywhere.
     */
    private PermissionGrantedListener grantedListener;
    /**
     * Cancel behaviour passed to every dialog: "normal" only closes it, "back" finishes the
     * activity and "exit" calls exitApp. It also picks the cancel button text.
     */
    private String dialogMode = "normal";
    /**
     * 页面申请权限的原因说明
     */
    private String requestReason;
    /**
     * 未处理的权限申请集合
     */
    private String[] pendingPermissions;
    
    /**
     * 权限名称映射，用于显示在权限提醒对话框中
     */
    private Map<String, String> permissionLabels = new HashMap<String, String>();
    
    
    /**
     * Labels shown in dialogs. Background and coarse location share one label, as do read and
     * write storage. The background-location entry is added only when SDK_INT is above P.
     */
    private PermissionHelper() {
        permissionLabels.put(Manifest.permission.CAMERA, "相机");
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            permissionLabels.put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "位置");
        }
        permissionLabels.put(Manifest.permission.ACCESS_COARSE_LOCATION, "位置");
        permissionLabels.put(Manifest.permission.READ_PHONE_STATE, "设备信息");
        permissionLabels.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
        permissionLabels.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
    }
    
    /**
     * 获取单例对象
     */
    public static PermissionHelper getInstance() {
        // The outer test skips locking once the instance exists; the inner test stops two threads
        // that both passed the outer one from creating two objects.
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }
    
    /**
     * 检查指定权限是否已开启
     */
    private boolean hasPermissions(@NonNull Context context, @NonNull String... permissions) {
        // Returns false at the first permission not granted; an empty argument list counts as all
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * 将权限名称列表转换为易理解的文字
     */
    private String describePermissions(List<String> permissions) {
        // Builds a comma-joined label list. Only the first location permission met is considered,
        // and later ones are skipped so the location label is not repeated. Example:
        // COARSE_LOCATION, FINE_LOCATION, CAMERA gives 位置，相机. Names without a label, such as
        // RECORD_AUDIO, add nothing.
        StringBuilder stringBuilder = new StringBuilder();
        boolean hasLocation = false;
        for (String p : permissions) {
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(p)
                    || Manifest.permission.ACCESS_COARSE_LOCATION.equals(p)
                    || Manifest.permission.ACCESS_FINE_LOCATION.equals(p)) {
                if (hasLocation) {
                    continue;
                } else {
                    hasLocation = true;
                }
            }
            if (permissionLabels.containsKey(p)) {
                // The separator goes in front of every label after the first, so no leading or
                // trailing comma appears.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder.append("，");
                }
                
                stringBuilder.append(permissionLabels.get(p));
            }
        }
        return stringBuilder.toString();
    }
    
    /**
     * 关闭对话框
     */
    private void dismissDialog() {
        // Only a dialog that is still showing is dismissed and released here;
        // buildPermissionDialog replaces the field in any case.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }
    
    /**
     * 需要在Activity或Fragment的{@code onRequestPermissionsResult}方法中调用此方法
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is read in step with permissions, so both arrays must have the same length.
        // Granted and denied names are handled separately, so one result can both notify the
        // listener and open the denial dialog. Empty arrays do neither.
        List<String> grantedPermissions = new ArrayList<String>();
        List<String> deniedPermissions = new ArrayList<String>();
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permission);
            } else {
                deniedPermissions.add(permission);
            }
        }
        if (!grantedPermissions.isEmpty()) {
            notifyGranted(requestCode, grantedPermissions);
        }
        if (!deniedPermissions.isEmpty()) {
            showDeniedRationale(activity, requestCode, deniedPermissions);
        }
    }
    
    /**
     * 显示文字提示对话框
     */
    private void showDeniedRationale(Activity activity,int requestCode, List<String> deniedPermissions) {
        // The return value records whether a dialog actually appeared, and onReturnFromSettings
        // uses it to skip one recheck. Cancelling clears the pending permissions, so they are not
        // asked for again.
        awaitingSettings = showPermissionDialog(activity, requestReason, deniedPermissions, dialogMode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPendingOnDismiss(v);
            }
        });
    }
    
    /**
     * 触发权限申请成功事件
     */
    private void notifyGranted(int requestCode, List<String> grantedPermissions) {
        // requestCode is passed through unchanged; requests issued from this class's dialogs use
        // code 0.
        if (grantedListener != null) {
            grantedListener.onPermissionsGranted(requestCode,grantedPermissions);
        }
    }
    
    /**
     * 显示权限说明对话框
     * @param reason                页面请求权限的原因
     * @param permissions           申请的权限列表
     * @param mode                  静默模式：back/exit/normal
     * @param cancelClickListener   取消按钮的单击事件
     * @return  {@code true}提示弹框正常弹出|{@code false}没必要显示提示弹框的情况
     */
    private boolean  showPermissionDialog(Activity activity, String reason, List<String> permissions, String mode, View.OnClickListener cancelClickListener) {
        // Null or empty input means there is nothing to explain, so no dialog appears and false is
        // returned.
        if (permissions == null || permissions.size() == 0) {
           return false;
        }
        
        // 不允许再次提醒的权限
        List<String> deniedList = new ArrayList<String>();
        
        // 可以再次提醒的权限
        List<String> rationaList = new ArrayList<String>();
        
        // Permissions granted in the meantime are dropped. shouldShowRequestPermissionRationale
        // returns false once the user has chosen not to be asked again, so those go to deniedList.
        // The rest can still be requested from within the app.
        for (String permission : permissions) {
            if (hasPermissions(activity, permission)) {
                continue;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                rationaList.add(permission);
            } else {
                deniedList.add(permission);
            }
        }
        
        Spanned permissionDes;
        View.OnClickListener okClickListener;
        View.OnClickListener dialogCancelListener;
        // A permanently denied permission takes precedence. The rationale ones are appended so the
        // message names every missing permission, and confirming opens the settings page instead
        // of requesting again.
        if (deniedList.size() > 0) {
            deniedList.addAll(rationaList);
            // An empty reason is shown as 此; the font colours highlight the reason and the
            // permission labels.
            String html = "<font color=\"#1367FF\">" + (TextUtils.isEmpty(reason) ? "此" : reason) + "</font>功能需要的<font color=\"#FF0000\">【"+describePermissions(deniedList) +
                    "】</font>权限已被拒绝，为了您能正常使用，请开启相关权限！";
            // The flag-taking fromHtml overload exists from API 24 (N); older versions use the
            // one-argument form.
            permissionDes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(html, 0) : Html.fromHtml(html);
            okClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAppSettingsFromDialog(activity,v);
                }
            };
            dialogCancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   onDeniedDialogCancel(cancelClickListener,mode,activity,v);
                }
            };
        } else if (rationaList.size() > 0) {
            // Every missing permission here can still be requested in-app, so confirming requests
            // just this list. reason is inserted without the empty-reason default used by the
            // other messages.
            String html = "为了您能正常使用<font color=\"#1367FF\">" + reason + "</font>功能，请开启" +
                    "<font color=\"#FF0000\">【"+describePermissions(rationaList) +"】</font>权限";
            permissionDes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(html, 0) : Html.fromHtml(html);
            okClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestMissingPermissions(rationaList,activity,v);
                }
            };
            dialogCancelListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRationaleCancel(cancelClickListener,mode,activity,v);
                }
            };
        } else{
            // All listed permissions are already granted, so no dialog appears.
            return false;
        }
        // buildPermissionDialog leaves the new dialog in permissionDialog without showing it,
        // hence the explicit show.
        buildPermissionDialog(activity, mode, permissionDes, dialogCancelListener, okClickListener);
        permissionDialog.show();
        return true;
    }
    
    /**
     * Builds the same app-details settings intent as openAppDetailsSettings, using the application
     * context's package name.
     */
    private void openAppSettingsFromDialog(Activity activity,View v){
        permissionDialog.dismiss();
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", activity.getApplicationContext().getPackageName(), null));
        activity.startActivity(localIntent);
    }
    
    /**
     * The caller's listener runs before the mode action and receives a null view, so it must not
     * depend on that argument.
     */
    private void onDeniedDialogCancel(View.OnClickListener cancelClickListener,String mode,Activity activity,View v){
        permissionDialog.dismiss();
        if (null != cancelClickListener) {
            cancelClickListener.onClick(null);
        }
        if("back".equals(mode)){
            activity.finish();
        }else if("exit".equals(mode)){
            ActivityStackManager.getInstance().exitApp();
        }
    }
    
    /**
     * The system is asked only if something is still missing; results arrive in
     * onRequestPermissionsResult with request code 0.
     */
    private void requestMissingPermissions(List<String> permissions,Activity activity,View v){
        permissionDialog.dismiss();
        String[] requests = new String[permissions.size()];
        permissions.toArray(requests);
        if (!hasPermissions(activity, requests)) {
            ActivityCompat.requestPermissions(activity, requests, 0);
        }
    }
    
    /**
     * Same cancel handling as onDeniedDialogCancel, for the dialog whose permissions can still be
     * requested in-app.
     */
    private void onRationaleCancel(View.OnClickListener cancelClickListener,String mode,Activity activity,View v){
        permissionDialog.dismiss();
        if (null != cancelClickListener) {
            cancelClickListener.onClick(null);
        }
        if("back".equals(mode)){
            activity.finish();
        }else if("exit".equals(mode)){
            ActivityStackManager.getInstance().exitApp();
        }
    }
    
    /**
     * 显示第一次申请权限的说明对话框
     * @param reason                页面请求权限的原因
     * @param mode                  静默模式：back/exit/normal
     * @param cancelClickListener   取消按钮的单击事件
     * @param permissions           申请的权限列表
     */
    private void showRequestDialog(Activity activity, String reason, String mode, View.OnClickListener cancelClickListener,  String... permissions) {
        // First-ask dialog. Unlike showPermissionDialog it does not filter out granted
        // permissions, so the message names every permission passed in.
        String html = "<font color=\"#1367FF\">" + (TextUtils.isEmpty(reason) ? "此" : reason) + "</font>功能需要开启" +
                "<font color=\"#FF0000\">【"+describePermissions(Arrays.asList(permissions))+"】</font>权限，是否立即申请？";
        Spanned permissionDes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                Html.fromHtml(html, 0) : Html.fromHtml(html);
        
        // In buildPermissionDialog's parameter order cancel comes before confirm, so the first
        // listener here is the cancel one.
        buildPermissionDialog(activity, mode, permissionDes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRequestCancel(cancelClickListener,mode,activity,v);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionsFromDialog(activity,permissions,v);
            }
        });
        permissionDialog.show();
    }
    
    /**
     * This is the same array the dialog was built with. It is rechecked at click time in case the
     * permissions were granted while the dialog was open.
     */
    private void requestPermissionsFromDialog(Activity activity,String[] permissions,View v){
        permissionDialog.dismiss();
        if (!hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, 0);
        }
    }
    
    /**
     * The listener from recheckPendingPermissions clears the pending permissions before the mode
     * action runs.
     */
    private void onRequestCancel(View.OnClickListener cancelClickListener,String mode,Activity activity,View v){
        permissionDialog.dismiss();
        if (null != cancelClickListener) {
            cancelClickListener.onClick(null);
        }
        if("back".equals(mode)){
            activity.finish();
        }else if("exit".equals(mode)){
            ActivityStackManager.getInstance().exitApp();
        }
    }
    
    /**
     * 构建权限申请说明对话框
     * @param activity              申请权限的Activity
     * @param mode                  静默模式：back/exit/normal
     * @param permissionDes         权限描述文字
     * @param cancelClickListener   取消按钮的单击事件
     * @param okClickListener       确定按钮的单击事件
     */
    private void buildPermissionDialog(Activity activity, String mode, Spanned permissionDes,  View.OnClickListener cancelClickListener, View.OnClickListener okClickListener) {
        // Any mode other than "normal" gets the 退出 label.
        String cancelTxt;
        if ("normal".equals(mode)) {
            cancelTxt = "取消";
        } else {
            cancelTxt = "退出";
        }
        
        // Only one permission dialog is kept at a time; a showing one is closed before the new one
        // replaces it.
        dismissDialog();
        permissionDialog = new Dialog(activity);
        
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_permission, null);
        TextView tv_name = (TextView) dialogView.findViewById(R.id.tv_name);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tv_ok = (TextView) dialogView.findViewById(R.id.tv_ok);
        
        tv_name.setText(permissionDes);
        tv_cancel.setText(cancelTxt);
    
        permissionDialog.setContentView(dialogView);
        // The back key and outside touches cannot close the dialog, so the user must pick one of
        // the two buttons and its mode handling.
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        tv_cancel.setOnClickListener(cancelClickListener);
        tv_ok.setOnClickListener(okClickListener);
    }
    
    /**
     * 检查待申请的权限是否开启，未开启时弹框提示
     * @param activity  权限申请的Activity
     * @return {@code true}权限已开启|{@code false}权限未开启
     */
    private boolean recheckPendingPermissions(Activity activity) {
        // No pending request counts as satisfied. When all pending permissions are granted they
        // are cleared and true is returned. Otherwise the first-ask dialog appears and false is
        // returned, and its cancel clears the pending list.
        if (pendingPermissions == null) {
            return true;
        }
        if (hasPermissions(activity, pendingPermissions)) {
            pendingPermissions = null;
            return true;
        }
        showRequestDialog(activity, requestReason, dialogMode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPendingPermissions(v);
            }
        }, pendingPermissions);
        return false;
    }
    
    
    /**
     * 从系统设置页面重新返回
     */
    public void onReturnFromSettings(Activity activity) {
        // The first return after a denial dialog only resets the flag; later calls recheck the
        // pending permissions and may show the first-ask dialog again.
        if (awaitingSettings) {
            awaitingSettings = false;
        } else {
            recheckPendingPermissions(activity);
        }
    }
    
    private void clearPendingPermissions(View v) {
        pendingPermissions = null;
    }
    
    private void clearPendingOnDismiss(View v) {
        pendingPermissions = null;
    }
    
    /**
     * 有权限申请成功时回调，返回请求码和已授予的权限
     */
    public interface PermissionGrantedListener{
        /**
         * Called once per onRequestPermissionsResult, with only the granted names; denied ones
         * never reach it.
         */
        void onPermissionsGranted(int requestCode,List<String> permissions);
    }
    
    public void setGrantedListener(PermissionGrantedListener listener){
        // Replaces any earlier listener, since the shared instance keeps only one.
        this.grantedListener = listener;
    }
    
    /**
     * 显示前往系统权限设置页的提示
     */
    public void showSettingsAlert(final Activity activity, String txt) {
        // An empty message is replaced by the default text; the negative button only closes the
        // alert.
        if (txt.equals("")) txt = "缺少必要权限，请到「淘素材」应用详情页面，在“权限管理”中手动开启权限。";
        
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(txt)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                launchAppSettings(PermissionHelper.this, activity);
                            }
                        }).show();
    }

    public void showSettingsAlertWithButtons(final Activity activity, String title, String txt, String clickBtnText, String appSettingText) {
        title = "提示" == "" ? "提示" : title;
        txt = "缺少必要权限，请到「淘素材」应用详情页面，在“权限管理”中手动开启权限。" == "" ? "缺少必要权限，请到「淘素材」应用详情页面，在“权限管理”中手动开启权限。" : txt;
        clickBtnText = "取消" == "" ? "取消" : clickBtnText;
        appSettingText = "确定" == "" ? "确定" : appSettingText;

        // Unlike showSettingsAlert, the negative button also finishes the activity after closing
        // the alert.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(txt)
                .setNegativeButton(clickBtnText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                activity.finish();
                            }
                        })
                .setPositiveButton(appSettingText,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                launchAppSettings(PermissionHelper.this, activity);
                            }
                        }).show();
    }
    
    /**
     * 跳转到对应APP的系统权限设置页面
     */
    public static void launchAppSettings(PermissionHelper helper, Activity activity) {
        // Static entry point that forwards to the given instance's private helper.
        helper.openAppDetailsSettings(activity);
    }
    
    /**
     * 跳转到APP系统权限设置页，并监听返回结果
     * @param helper        PermissionHelper的单例
     * @param activity      当前应用的上下文
     * @param requestCode   请求码
     */
    public static void launchAppSettingsForResult(PermissionHelper helper, Activity activity, int requestCode) {
        // What the settings page returns is delivered to the activity's onActivityResult with
        // requestCode.
        helper.openAppDetailsSettingsForResult(activity, requestCode);
    }
    
    /**
     * 跳转到APP系统权限设置页
     */
    private void openAppDetailsSettings(Activity activity) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package: URI targets this app's own details page.
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
    
    /**
     * 跳转到APP系统权限设置页，并监听返回结果
     */
    private void openAppDetailsSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
    
    /**
     * 显示前往系统权限设置页的提示，并监听返回结果
     */
    public void showSettingsAlertForResult(final Activity activity, String txt, final int requestCode) {
        // Works like showSettingsAlert, but confirming starts the settings page for a result with
        // requestCode.
        if (txt.equals("")) txt = "缺少必要权限，请到「淘素材」应用详情页面，在“权限管理”中手动开启权限。";
        
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(txt)
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                                launchAppSettingsForResult(PermissionHelper.this, activity, requestCode);
                            }
                        }).show();
        
    }
    
    /**
     * 检查权限是否开启
     * @param activity          上下文
     * @param reason            请求权限的原因
     * @param permissions       权限列表
     * @param mode              静默模式
     * @return {@code true}未开启的权限说明提示框弹出|{@code false}权限已开启，无需权限弹框
     */
    public boolean checkAndShowRationale(Activity activity, String reason, List<String> permissions, String mode) {
        // Runs the denial-dialog logic without storing reason, mode or pending permissions and
        // without setting awaitingSettings. Its cancel applies only the mode.
        return showPermissionDialog(activity,reason,permissions,mode,null);
    }
    
    /**
     * 显示申请权限的说明对话框
     * @param activity          上下文
     * @param reason            请求权限的原因
     * @param mode              静默模式
     * @param permissions       权限列表
     */
    public void showRequestRationale(Activity activity, String reason, String mode, String... permissions) {
        // Shows the first-ask dialog directly with no pending state stored, so
        // onReturnFromSettings will not recheck these permissions.
        showRequestDialog(activity, reason, mode, null, permissions);
    }
    
    /**
     * 检查权限是否开启，并弹框提示开启
     */
    public boolean checkPermissions(Activity activity, String reason, String mode, String... permissions) {
        // recheckPendingPermissions and the later callbacks read this stored state. The array is
        // kept by reference, not copied.
        requestReason = reason;
        dialogMode = mode;
        pendingPermissions = permissions;
        return recheckPendingPermissions(activity);
    }
    
    /**
     * 检查权限是否开启，并弹框提示开启
     * @param activity          上下文
     * @param reason            请求权限的原因
     * @param permissions       权限列表
     * @return {@code true}权限已开启|{@code false}权限未开启，弹出权限说明提示框
     */
    public boolean checkPermissionsWithDefaultMode(Activity activity, String reason, String... permissions) {
        // In normal mode, cancelling only closes the dialog.
        return checkPermissions(activity, reason, "normal", permissions);
    }
    
    /**
     * 获取相机的权限列表
     */
    public String[] getCameraPermissions() {
        return new String[] { Manifest.permission.CAMERA };
    }
    
    /**
     * 获取相机及音频的权限列表
     */
    public String[] getCameraAndAudioPermissions() {
        return new String[] { Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO };
    }
    
    /**
     * 获取全部权限列表
     */
    public String[] getAllPermissions() {
        // SDK_INT above P means API 29 or later, where background location is requested together
        // with the others.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return new String[] {
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        } else {
            return new String[] {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
            };
        }
    }
    
    /**
     * 获取位置权限列表
     */
    public String[] getLocationPermissions() {
        // Coarse and fine location share one label, so describePermissions shows it once.
        return new String[] {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
    }
    
    /**
     * 获取包含后台位置的权限列表
     */
    public String[] getBackgroundLocationPermissions() {
        // Uses the same SDK split as getAllPermissions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return new String[] {
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        } else {
            return new String[] {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
        }
    }
    
    /**
     * 获取存储权限列表
     */
    public String[] getStoragePermissions() {
        return new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }
    
    /**
     * 获取存储和设备信息权限列表
     */
    public String[] getStorageAndPhonePermissions() {
        // READ_PHONE_STATE maps to the 设备信息 label in dialogs.
        return new String[] {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
    }
    
    /**
     * 设置屏幕常亮
     *
     * @param activity Activity
     * @param on       true保持亮屏  false取消
     */
    public void setKeepScreenOn(Activity activity, boolean on) {
        // FLAG_KEEP_SCREEN_ON applies only while this window is visible; clearing it restores the
        // normal screen timeout.
        Window window = activity.getWindow();
        if (on) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
   
}
