/*
 * Text helpers for shared links. They extract the first URL from a string, read the clipboard
 * text, take a TextView's first link span, and split share text into a platform id, link type and
 * URL. The static methods share only the cached clipboard text; parseShareText fills the instance
 * fields.
 */
package com.belvitix.tsc.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.belvitix.video.base.App;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShareLinkParser
{
    private int platformId;
    private String shareUrl;
    private int linkType;
    private static String clipboardText = "";

    public static String extractUrl(String text){
        String url;
        try{
            // The pattern requires an http, ftp or https scheme, then a host name or dotted IPv4
            // address, an optional port and a path, and matching ignores case. When nothing
            // matches, group() throws and the catch returns a fixed fallback string.
            String regex = "((http|ftp|https)://)(([a-zA-Z0-9\\._-]+\\.[a-zA-Z]{2,6})|([0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}))(:[0-9]{1,4})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?"; //url字符串要匹配到的正则表达式
            Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);                   //编译正则表达式
            Matcher matcher = pattern.matcher(text);    //在text中查找regex正则表达式所描述的子字符串
            matcher.find();
            url = matcher.group();    //获取第一次匹配的子字符串，没有匹配时抛出异常
        }catch (Exception e){
            e.printStackTrace();
            url = "www.baidu.com";
        }
        return url;
    }


    // 读取剪贴板文字
    public static String readClipboardText(){
        try{
            ClipboardManager clipboardManager = (ClipboardManager) App.Companion.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = clipboardManager.getPrimaryClip();
            // Only the first clip item is read. With no primary clip the previously cached text is
            // returned; any exception resets the cache to empty.
            if (clipData != null){
                clipboardText = clipData.getItemAt(0).getText().toString();
            }
            return clipboardText;
        }catch (Exception e){
            e.printStackTrace();
            clipboardText = "";
            return clipboardText;
        }
    }

    public static String getFirstUrl(TextView textView){
        // getUrls returns the URLSpans already on the text, so links must have been applied
        // beforehand. With none, an empty string is returned.
        URLSpan[] urls = textView.getUrls();
        if (urls != null && urls.length > 0){
            return urls[0].getURL();
        }else{
            return "";
        }
    }

    private void parseShareText(String text){
        // Keywords pick the values. weishi gives platform 3, type 2 and cuts from the first https.
        // douyin gives 4 and 0, cuts from http and stops before a " 复制" marker. Anything else
        // gives 2 and 1. Text lacking the searched scheme makes indexOf return -1, and substring
        // then throws.
        if (text.indexOf("weishi") != -1){
            this.platformId = 3;
            this.linkType = 2;
            this.shareUrl = text.substring(text.indexOf("https"));
        }else if (text.indexOf("douyin") != -1){
            this.platformId = 4;
            this.linkType = 0;
            this.shareUrl = text.substring(text.indexOf("http"));
            if (this.shareUrl.indexOf(" 复制") != -1){
                this.shareUrl = this.shareUrl.substring(0,this.shareUrl.indexOf(" 复制"));
            }
        }else{
            this.platformId = 2;
            this.linkType = 1;
            this.shareUrl = text.substring(text.indexOf("http"));
        }
    }

}
