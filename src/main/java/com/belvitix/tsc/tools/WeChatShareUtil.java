/*
 * Builds a WeChat web page message (link, title, description and an optional thumbnail) and hands
 * it to the app's IWXAPI for a chat or Moments. shareWebpage first checks that the API exists and
 * that WeChat is installed. If either fails, it posts a toast to the main thread and stops.
 * Otherwise it blocks in loadThumb while Glide fetches a square thumbnail, then sends the request.
 * shareWebPage forwards to it unchanged.
 */
package com.belvitix.tsc.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.belvitix.video.base.App;
import com.brameza.core.tools.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import com.bumptech.glide.load.model.LazyHeaders;

/**
 * Shares a web page card to WeChat through the app's IWXAPI: scene 0 a chat, 1 Moments. Runs on a
 * worker thread (it fetches the thumbnail); WeChat's answer comes back as the WX_SHARE event.
 */
public class WeChatShareUtil {

    /**
     * Edge of the thumbnail request in pixels; Glide centre-crops the image to a 120 by 120
     * bitmap.
     */
    private static final int THUMB_SIZE = 120;

    public static void shareWebpage(Context context, String url, String title, String description,
                                    String thumbUrl, int scene) {
        App app = App.Companion.getInstance();
        IWXAPI api = app == null ? null : app.getMWxApi();
        if (api == null || !api.isWXAppInstalled()) {
            // The caller may not be on the main thread, so the toast is posted to the main looper
            // rather than shown directly.
            new Handler(Looper.getMainLooper()).post(() -> ToastUtils.showLongCenterToast(context, "请先安装微信"));
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = description;
        Bitmap thumb = loadThumb(context, thumbUrl);
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond time suffix makes transaction ids differ between shares made at
        // different moments.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any scene other than 1 falls back to a chat, so 0, 2 or -1 all send to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public static void shareWebPage(Context context, String url, String title, String description,
                                    String thumbUrl, int scene) {
        shareWebpage(context, url, title, description, thumbUrl, scene);
    }

    private static Bitmap loadThumb(Context context, String thumbUrl) {
        // A null or empty URL, or any exception from Glide, gives null, and the message then goes
        // out without a thumbnail; submit(...).get() blocks until the load ends.
        if (thumbUrl == null || thumbUrl.isEmpty()) {
            return null;
        }
        try {
            return Glide.with(context.getApplicationContext()).asBitmap()
                    .load(new GlideUrl(thumbUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
                    .centerCrop().submit(THUMB_SIZE, THUMB_SIZE).get();
        } catch (Exception e) {
            return null;
        }
    }
}
