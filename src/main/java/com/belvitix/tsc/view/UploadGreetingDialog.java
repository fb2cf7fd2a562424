/*
 * Presents a full-width bottom sheet for a finished greeting card bitmap. It can save the card to
 * the media store at full size, at one third scale, or as 160x160 and 512x512 center crops, or it
 * can upload the card. Upload accepts types 1 to 3. It scales the card, saves it, reads back a
 * file path and posts it with the user id, and for type 3 only also with the template id and
 * texts. When that request succeeds, types 1 and 2 send the full card against the returned id, and
 * type 3 sends the album file named by the recipient. Both requests report through toasts and need
 * the context to be a LifecycleOwner.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.brameza.core.tools.ToastUtils;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.BitmapUtils;
import com.belvitix.tsc.tools.SnackbarUtils;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.UriUtils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadGreetingDialog {
    private final Context context;
    private final String userId;
    private final int templateId;
    private final String recipient;
    private final String sender;
    private final String greeting;
    private File cachedFile;
    private Bitmap cardBitmap;
    /**
     * Upload kind; only 1, 2 and 3 pass the upload check, and only 3 sends the template id,
     * greeting, recipient and sender.
     */
    private int type;

    private final AlertDialog dialog;

    /**
     * The argument order is greeting, recipient, sender (grt, rpt, spt). The recipient may also be
     * a local file path, which for type 3 triggers a follow-up upload of that file.
     */
    public UploadGreetingDialog(Context ctx, String uid, int tid, int tp, Bitmap bm, String grt, String rpt, String spt) {
        this.context = ctx;
        this.userId = uid;
        this.templateId = tid;
        this.greeting = grt;
        this.recipient = rpt;
        this.cardBitmap = bm;
        this.type = tp;
        this.sender = spt;

        final View dialogView = LayoutInflater.from(this.context).inflate(R.layout.dialog_upload_greeting_template, null);
        this.dialog = DialogHelper.create(this.context, R.style.dialog_bottom_full, dialogView, true);

        // 取消file相关的api限制
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        // 下载卡片
        dialogView.findViewById(R.id.viewDown).setOnClickListener(new View.OnClickListener() {
            public boolean clicked = false;

            @Override
            public void onClick(View view) {
                String msg;
                if (cardBitmap == null) {
                    msg = "问候开片未生成！";
                } else {
                    // Saves the unscaled card; a null Uri is the only failure signal checked.
                    Uri uri = BitmapUtils.saveToMediaStore(context, cardBitmap);
                    if (uri == null) {
                        msg = "问候卡片下载失败！";
                    }else{
                        msg = "问候卡片已下载！";
                    }
                }
                ToastUtils.showLongCenterToast(context, msg);

                // The dialog closes on failure as well as on success, so the toast is the only
                // report of the outcome.
                dialog.dismiss();
            }
        });

        // 下载小尺寸卡片
        dialogView.findViewById(R.id.viewDownSmall).setOnClickListener(new View.OnClickListener() {
            public boolean clicked = false;

            @Override
            public void onClick(View view) {
                View parent = dialogView.findViewById(R.id.viewDownSmall);
                String msg;
                if (cardBitmap == null) {
                    msg = "问候开片未生成！";
                } else {
                    // The factor 0.33333334f is the float nearest one third.
                    Bitmap bitmap = BitmapUtils.scaleBitmap(cardBitmap, 0.33333334f);
                    Uri uri = BitmapUtils.saveToMediaStore(context, bitmap);
                    if (uri == null) {
                        msg = "问候卡片下载失败！";
                    }else{
                        msg = "问候卡片已下载！";
                    }
                }
                // Unlike the full-size option, this reports through a snackbar anchored on the
                // tapped row instead of a toast.
                SnackbarUtils.showSnackbar(parent, msg, 0, "Action", null);

                dialog.dismiss();
            }
        });

        // 下载160x160尺寸卡片
        dialogView.findViewById(R.id.square192).setOnClickListener(new View.OnClickListener() {
            public boolean clicked = false;

            @Override
            public void onClick(View view) {
                View parent = dialogView.findViewById(R.id.square192);
                String msg;
                if (cardBitmap == null) {
                    msg = "问候开片未生成！";
                } else {
                    // extractThumbnail scales the card until it covers 160x160 and crops the
                    // center. For example, a 1080x1920 card becomes 160x284 and loses its top and
                    // bottom instead of being squashed.
                    Bitmap bitmap = ThumbnailUtils.extractThumbnail(cardBitmap, 160, 160);
                    Uri uri = BitmapUtils.saveToMediaStore(context, bitmap);
                    if (uri == null) {
                        msg = "问候卡片下载失败！";
                    }else{
                        msg = "问候卡片已下载！";
                    }
                }
                SnackbarUtils.showSnackbar(parent, msg, 0, "Action", null);

                dialog.dismiss();
            }
        });

        // 下载512尺寸卡片
        dialogView.findViewById(R.id.square512).setOnClickListener(new View.OnClickListener() {
            public boolean clicked = false;

            @Override
            public void onClick(View view) {
                View parent = dialogView.findViewById(R.id.square512);
                String msg;
                if (cardBitmap == null) {
                    msg = "问候开片未生成！";
                } else {
                    // Same cover-and-crop as the 160 option, producing a 512x512 center square.
                    Bitmap bitmap = ThumbnailUtils.extractThumbnail(cardBitmap, 512, 512);
                    Uri uri = BitmapUtils.saveToMediaStore(context, bitmap);
                    if (uri == null) {
                        msg = "问候卡片下载失败！";
                    }else{
                        msg = "问候卡片已下载！";
                    }
                }
                SnackbarUtils.showSnackbar(parent, msg, 0, "Action", null);

                dialog.dismiss();
            }
        });

        // 上传卡片
        dialogView.findViewById(R.id.viewUpload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only types 1, 2 and 3 get past this guard; 0, negatives and 4 or more show an
                // error and close the dialog.
                if (type <= 0 || type > 3) {
                    SnackbarHelper.showSnackbar(
                            dialogView,
                            R.id.viewUpload,
                            "上传类型错误！",
                            0,
                            "Action",
                            null);
                    dialog.dismiss();
                    return;
                }
                if (cardBitmap == null) {
                    SnackbarHelper.showSnackbar(
                            dialogView,
                            R.id.viewUpload,
                            "问候开片未生成！",
                            0,
                            "Action",
                            null);
                    dialog.dismiss();
                    return;
                }

                // Type 3 cards are shrunk by 0.5 and types 1 and 2 by 0.4 before upload; for types
                // 1 and 2 the full card follows later in updateGreetingFile.
                Bitmap bitmap = BitmapUtils.
                        extractThumbnailScaled(
                                cardBitmap,
                                (type == 3 ? 0.5f : 0.4f));
                if (bitmap == null) {
                    SnackbarHelper.showSnackbar(
                            dialogView,
                            R.id.viewUpload,
                            "上传图片生成失败！",
                            0,
                            "Action",
                            null);
                    dialog.dismiss();
                    return;
                }

                // The scaled image goes through the media store so that a real file path can be
                // read back for the multipart upload.
                Uri uri = BitmapUtils.saveToMediaStore(context, bitmap);

                // On a null Uri the dialog stays open, unlike the other failure branches above.
                if (uri != null) {
                    String path = UriUtils.getPathFromUri(context, uri);
                    // The request is asynchronous; the dialog closes without waiting, and results
                    // arrive later as toasts on the context.
                    uploadGreetingFile(path);
                    dialog.dismiss();
                }else{
                    SnackbarHelper.showSnackbar(
                            dialogView,
                            R.id.viewUpload,
                            "上传图片地址异常！",
                            0,
                            "Action",
                            null);
                }
            }
        });

        // 取消分享
        dialogView.findViewById(R.id.cancelShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Anchors the window to the bottom edge at the full display width; a y of 0 means no
        // offset from that edge.
        Window window = this.dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // 窗口宽度铺满屏幕
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        lp.y = 0;
        window.setAttributes(lp);
    }

    /**
     * Sends the scaled card as the multipart part named template. A path that does not exist sends
     * no request and shows no message.
     */
    private void uploadGreetingFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("template", file.getName(), requestFile);

            // The token is read from stored preferences and is an empty string when nothing is
            // stored.
            String token = SpUtil.getString("TAG_TOKEN", "");
            String seller_id = userId;
            // Types other than 3 send 0 for gift and empty strings for greeting, recipient and
            // sender, so only type 3 carries the template's text.
            int gift = (type == 3) ? templateId : 0;
            int ktype = type;
            String kgreeting = (type == 3) ? greeting : "";
            // A picture from the album (a file, not an address) follows the card as the template's picture.
            boolean album = new File(recipient).exists();
            // For type 3 with a recipient that points at an existing image, this sends an empty
            // recipient and uploads the image afterwards. If the recipient is plain text, it goes
            // out as text and nothing follows.
            String krecipient = (type == 3 && !album) ? recipient : "";
            String ksender = (type == 3) ? sender : "";

            // Observing casts the context to LifecycleOwner; a context that is not one, such as an
            // application context, throws ClassCastException here.
            ApiRequests.uploadGreetingTemplate2(
                            token,
                            seller_id,
                            gift,
                            ktype,
                            kgreeting,
                            krecipient,
                            ksender,
                            body)
                    .observe((LifecycleOwner) this.context, new ApiObserver<GreetingTemplateItem>() {
                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtils.showLongCenterToast(context,
                                    "网络不给力，请稍后再试");
                        }

                        @Override
                        public void onSuccess(Response<GreetingTemplateItem> response) {
                            GreetingTemplateItem uploaded = response.getData();
                            // A success response without data ends here with no message to the
                            // user.
                            if (uploaded == null) {
                                return;
                            }

                            // Types 1 and 2 follow the scaled upload with the full-size card,
                            // saved to the media store again and attached to the id the server
                            // returned.
                            if (type == 2 || type == 1) {
                                Uri uri = BitmapUtils.
                                        saveToMediaStore(context, cardBitmap);
                                if (uri == null) {
                                    ToastUtils.showLongCenterToast(context,
                                            "图片生成失败，请重试！");
                                    return;
                                }

                                String path = UriUtils.getPathFromUri(context, uri);
                                int fileId = response.getData().getId();
                                updateGreetingFile(path, fileId);
                            } else if (album) {
                                // For type 3 the album file named by the recipient is sent against
                                // the new id; other type 3 uploads end with the success toast.
                                updateGreetingFile(recipient, uploaded.getId());
                            } else {
                                ToastUtils.showLongCenterToast(context, "图片上传成功");
                            }
                        }
                    });
        }
    }
    /**
     * Attaches a second image to an already created template by its id. An id of 0 or a missing
     * file sends nothing and shows nothing.
     */
    private void updateGreetingFile(String path, int fileId) {
        if (fileId == 0){
            return;
        }

        File file = new File(path);

        // create RequestBody instance from file
        if (file.exists()) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);

            // MultipartBody.Part is used to send also the actual file name
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("template", file.getName(), requestFile);

            String token = SpUtil.getString("TAG_TOKEN", "");
            // Only the token, the id and the file are sent; the texts and type from the first
            // request are not repeated.
            ApiRequests.uploadGreetingTemplateSimple(token, fileId, body)
                    .observe((LifecycleOwner) this.context, new ApiObserver<GreetingTemplateItem>() {
                        @Override
                        public void onFailure(int code, String msg) {
                            ToastUtils.showLongCenterToast(context,
                                    "网络不给力，请稍后再试");
                        }

                        @Override
                        public void onSuccess(Response<GreetingTemplateItem> response) {
                            // The response body is not inspected; any success shows the same
                            // toast.
                            ToastUtils.showLongCenterToast(context, "图片上传成功");
                        }
                    });
        }
    }

    public Context getContext(){
        return this.context;
    }

    public interface OnSelectedListener {
        public void onSelected(int ret);
    }
}
