/*
 * Edits a self-introduction limited to 64 characters in a bottom dialog. The constructor sizes the
 * window, starts a request that fills in this month's change count and preloads the current text
 * with its length. It wires confirm, and then bindEditor adds cancel and a TextWatcher that keeps
 * the counter and the limit tip in step with typing. Confirm calls SelfIntroCallback only when the
 * text differs from the original and fits the limit. Otherwise it either closes silently or shows
 * a toast and stays open.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LifecycleOwner;

import com.solvatec.net.ApiRequests;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.brameza.core.tools.ToastUtils;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.SpUtil;

import java.util.Objects;

public class SelfIntroDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText = "";

    public SelfIntroDialog(Context context, String content, SelfIntroCallback callback) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_selfintro, null, false);
        dialog = DialogHelper.create(context, R.style.DefaultDialog, rootView, true);
        setupDialogWindow(this.dialog, 1f, 0);
        TextView changeTimes = (TextView) rootView.findViewById(R.id.changeTimes);
        // showModifyTimes casts context to LifecycleOwner, so the context must be one, such as an
        // AppCompat activity, or this throws ClassCastException.
        showModifyTimes(context, changeTimes);
        AppCompatEditText selfIntro = (AppCompatEditText) rootView.findViewById(R.id.ev_selfintroInput);
        TextView tvSelfintroLen = (TextView) rootView.findViewById(R.id.tv_selfintroLen);
        selfIntro.setText(content);
        // The counter starts from the preloaded text, so a 10-character intro shows 10/64. The
        // TextWatcher is added only later in bindEditor, so setText above does not trigger it.
        tvSelfintroLen.setText(Objects.requireNonNull(selfIntro.getText()).toString().length() + "/" + 64);
        View view = rootView.findViewById(R.id.tv_selfintroConfirm);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 确认修改
                String intro = selfIntro.getText().toString();
                // An unchanged intro closes without a callback, whatever its length. If content
                // was null, equals is false and any text counts as changed. A changed intro of 65
                // characters shows the toast and returns before dismiss, so the user can shorten
                // it.
                if (!intro.equals(content)) {
                    if (intro.length() > 64) {
                        ToastUtils.showLongCenterToast(getDialog(SelfIntroDialog.this).getOwnerActivity(), "个性签名已超过最大字数");
                        return;
                    }
                    callback.onTextSaved(intro);
                }
                getDialog(SelfIntroDialog.this).dismiss();
            }
        });
        // The cancel button and the TextWatcher are attached in a separate method that finds the
        // same views again by id.
        bindEditor(rootView);
    }

    private void bindEditor(View rootView) {
        View cancel = rootView.findViewById(R.id.tv_cancelModification);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog(SelfIntroDialog.this).dismiss();
            }
        });
        AppCompatEditText selfIntro = (AppCompatEditText) rootView.findViewById(R.id.ev_selfintroInput);
        TextView tvSelfintroTip = (TextView) rootView.findViewById(R.id.tv_selfintroTip);
        TextView tvSelfintroLen = (TextView) rootView.findViewById(R.id.tv_selfintroLen);
        selfIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At exactly 64 characters the tip reads 已达最大字数, and from 65 it reads 已超过最大字数限制.
                // Below 64 it becomes INVISIBLE rather than GONE, so its space in the layout stays
                // reserved.
                int sLen = Objects.requireNonNull(selfIntro.getText()).toString().length();
                if (sLen >= 64) {
                    tvSelfintroTip.setVisibility(View.VISIBLE);
                    tvSelfintroTip.setText(sLen > 64 ? "已超过最大字数限制" : "已达最大字数");
                } else {
                    tvSelfintroTip.setVisibility(View.INVISIBLE);
                }
                // The counter is updated on every change, so it can show 70/64 while the user is
                // over the limit.
                tvSelfintroLen.setText(sLen + "/" + 64);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void showModifyTimes(Context context, TextView changeTimes) {
        String token = SpUtil.getString("TAG_TOKEN", "");
        // The response is observed with the context as lifecycle owner. A failure is ignored,
        // leaving the count label as the layout set it.
        ApiRequests.getSelfIntroChangeCountThisMonth(token).observe(((LifecycleOwner) context), new ApiObserver<Integer>() {
            @Override
            public void onFailure(int code, String errMsg) {

            }

            @Override
            public void onSuccess(Response<Integer> response) {
                Integer times = response.getData();
                // The server value is shown plus one, so a reply of 1 gives ( 2 / 每月最多3次 ). If
                // getData returns null, unboxing for the addition throws NullPointerException.
                changeTimes.setText("( " + (times + 1) + " / 每月最多3次 )");
            }
        });
    }

    public static AlertDialog getDialog(SelfIntroDialog dialog) {
        return dialog.dialog;
    }

    public interface SelfIntroCallback {
        void onTextSaved(String text);
    }

    /**
     * This is the same calculation as in BirthDatePickDialog. For example, a 1080-pixel display
     * with wScale 1f gives 1080, and marginBottom becomes the y gap above the bottom edge.
     */
    public static void setupDialogWindow(AlertDialog dialog, float wScale, int marginBottom) {
        final Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        attrs.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * wScale);
        attrs.gravity = Gravity.BOTTOM;
        attrs.y = marginBottom;
        window.setAttributes(attrs);
    }
}
