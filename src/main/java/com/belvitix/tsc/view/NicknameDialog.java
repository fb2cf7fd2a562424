/*
 * Builds a bottom-anchored dialog for editing a nickname of at most 16 characters. The constructor
 * inflates the layout, positions the window through configureWindow, asks the server for this
 * month's change count through showChangeTimes, pre-fills the input and wires the confirm button.
 * bindInputWatcher then wires the cancel button and the live length feedback. The callback fires
 * only when the confirmed text differs from the original nickname and fits the limit.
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

public class NicknameDialog {
    private final AlertDialog dialog;
    private final Context context;
    private String nickname = "";

    public interface NicknameCallback {
        void onNicknameChanged(String s);
    }

    public NicknameDialog(Context context, String nick, NicknameCallback callback) {
        this.context = context;

        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_nickname, null);
        this.dialog = DialogHelper.create(context, R.style.DefaultDialog, inflate, true);

        // A width fraction of 1.0 makes the dialog span the full display width, and an offset of 0
        // keeps it flush with the bottom edge.
        configureWindow(dialog, 1.0f, 0);
        TextView changeTimes = inflate.findViewById(R.id.changeTimes);
        showChangeTimes(context, changeTimes);
        final AppCompatEditText nicknameInput = inflate.findViewById(R.id.ev_nicknameInput);
        final TextView nicknameLen = inflate.findViewById(R.id.tv_nicknameLen);
        nicknameInput.setText(nick);
        // The counter is filled from the pre-filled text so it is right before any typing; for
        // example, "Alice" shows "5/16".
        String text = Objects.requireNonNull(nicknameInput.getText()).toString();
        nicknameLen.setText(text.length() + "/16");

        inflate.findViewById(R.id.tv_nicknameConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = nicknameInput.getText().toString();
                // Unchanged text skips the callback but still dismisses. Over-long text returns
                // before the dismiss, so the dialog stays open with the toast shown.
                if (!text.equals(nick)) {
                    if (text.length() > 16) {
                        ToastUtils.showLongCenterToast(dialog.getOwnerActivity(), "昵称已超过最大字数");
                        return;
                    }
                    callback.onNicknameChanged(text);
                }
                dialog.dismiss();
            }
        });
        bindInputWatcher(inflate);
    }

    private void bindInputWatcher(final View view) {
        view.findViewById(R.id.tv_cancelModification).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        final AppCompatEditText nicknameInput = view.findViewById(R.id.ev_nicknameInput);
        final TextView nicknameTip = view.findViewById(R.id.tv_nicknameTip);
        final TextView nicknameLen = view.findViewById(R.id.tv_nicknameLen);
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current text, not the changed range, so the count matches the
                // field. For example, 15 characters hide the tip, 16 show the reached-maximum
                // message and 17 show the exceeded message.
                String text = Objects.requireNonNull(nicknameInput.getText()).toString();
                int length = text.length();
                if (length >= 16) {
                    nicknameTip.setText(length > 16 ? "已超过最大字数限制" : "已达最大字数");
                    nicknameTip.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the tip's space reserved, so the layout
                    // does not shift as the tip toggles.
                    nicknameTip.setVisibility(View.INVISIBLE);
                }
                nicknameLen.setText(length + "/16");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The context is cast to LifecycleOwner, so callers must pass one, such as an activity, or the
     * cast throws. The token comes from SpUtil with an empty default, and on failure the view
     * keeps whatever text it had.
     */
    public static void showChangeTimes(final Context context, final TextView changeTimesView) {
        ApiRequests.getNicknameChangeCountThisMonth(SpUtil.getString("TAG_TOKEN", ""))
                .observe((LifecycleOwner) context, new ApiObserver<Integer>() {
                    @Override
                    public void onFailure(int i, String s) {
                    }

                    @Override
                    public void onSuccess(Response<Integer> response) {
                        // Shows the server count plus one; for example, a returned 1 is displayed
                        // as "( 2 / ... )".
                        int data = response.getData().intValue() + 1;
                        changeTimesView.setText("( " + data + " / 每月最多3次 )");

                    }
                });
    }

    /**
     * Sets the slide animation, then sizes the window to the display width times widthFraction
     * (for example, 1080 px × 0.8 = 864 px) and anchors it at the bottom, raised by yOffset.
     */
    public static void configureWindow(AlertDialog dialog, float widthFraction, int yOffset) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
        lp.width = (int) (dialogWindow.getWindowManager().getDefaultDisplay().getWidth() * widthFraction);
        lp.gravity = Gravity.BOTTOM;
        lp.y = yOffset;
        dialogWindow.setAttributes(lp);
    }
}
