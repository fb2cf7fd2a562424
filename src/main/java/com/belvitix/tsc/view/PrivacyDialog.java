/*
 * Shows a non-cancelable consent dialog whose text links to the service agreement and the privacy
 * policy. The agree and disagree buttons each notify the AgreementListener and then dismiss. The
 * link and colour ranges are fixed character offsets into the hard-coded text, so any edit to that
 * text means recounting them.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.setting.AgreementActivity;

/**
 * =====================================
 * 功能描述：隐私保护弹窗
 * =====================================
 */
public class PrivacyDialog {

    private final AlertDialog dialog;
    private final Context context;

    public PrivacyDialog(Context mContext, AgreementListener listener) {
        this.context = mContext;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_secrecy, null);
        // Passing false means back presses and outside taps do nothing; one of the two buttons
        // must be chosen.
        dialog = DialogHelper.create(context, R.style.DefaultDialog, view, false);

        view.findViewById(R.id.agreen).setOnClickListener(view2 -> onAgreeClick(listener, view2));
        view.findViewById(R.id.unagreen).setOnClickListener(view2 -> onDisagreeClick(listener, view2));

        TextView tv_ys = (TextView) view.findViewById(R.id.tv_ys);
        String str = "欢迎使用淘素材！在使用前，请您充分阅读并理解《用户服务协议》和《隐私政策》，点击同意代表您已知悉、并同意我们提供服务时收集、处理个人信息的方式。";
        //创建字符串对象
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(str);
        //设置部分文字点击事件
        ClickableSpan clickable_concern = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens AgreementActivity with a title string; the dialog is not dismissed and
                // stays open behind that screen.
                AgreementActivity.start(context, "服务协议");
            }
        };
        ClickableSpan clickable_TC = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.start(context, "隐私政策");
            }
        };
        // Offsets count characters: 23 to 29 spans the six characters of the agreement title, with
        // its opening 《 at 22, and 32 to 36 spans the four characters of the policy title, with
        // its 《 at 31.
        style.setSpan(clickable_concern, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickable_TC, 32, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字
        tv_ys.setText(style);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan_concern = new ForegroundColorSpan(Color.parseColor("#e13071"));
        ForegroundColorSpan foregroundColorSpan_TC = new ForegroundColorSpan(Color.parseColor("#e13071"));
        // The colour ranges are one wider on each side (22–30 and 31–37), so the brackets are
        // coloured but only the inner words are clickable.
        style.setSpan(foregroundColorSpan_concern, 22, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan_TC, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //开始响应点击事件
        tv_ys.setMovementMethod(LinkMovementMethod.getInstance());
        //改变内容
        tv_ys.setText(style);
    }


    private void onAgreeClick(AgreementListener listener, View view) {
        // The listener runs before dismiss; the clicked view argument is not used.
        listener.onAgree();
        dialog.dismiss();
    }

    private void onDisagreeClick(AgreementListener listener, View view) {
        listener.onDisagree();
        dialog.dismiss();
    }


    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }
}
