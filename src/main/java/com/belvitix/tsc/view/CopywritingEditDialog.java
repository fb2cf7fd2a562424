/*
 * Bottom-anchored, full-width dialog for entering text, which passes the text to a listener only
 * when it is not empty. The constructor inflates the layout, builds the dialog through
 * DialogHelper, sizes and positions its window, schedules the soft keyboard and then wires the
 * buttons. Two toggle icons switch the text box between a tall height and a 100dp height, and each
 * hides itself while showing the other. Callers reach the dialog through getDialog.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brameza.core.tools.ToastUtils;
import com.belvitix.tsc.R;
import com.belvitix.tsc.tools.DensityUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * <p> 输入窗口
 */
public class CopywritingEditDialog {

    private final Context context;
    private final AlertDialog dialog;

    public interface TextConfirmListener {
        void onTextConfirmed(String text);
    }

    public CopywritingEditDialog(Context context, TextConfirmListener listener) {
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_text_edit, null);
        EditText et_cpyrtTxt = dialogView.findViewById(R.id.et_cpyrtTxt);

        CheckBox cb_publishTextEdit = dialogView.findViewById(R.id.cb_publish);
        this.dialog = DialogHelper.create(context, R.style.dialog_bottom_full, dialogView, true);

        Window window = dialog.getWindow();
        // Changes to these attributes take effect only when setAttributes is called below.
        WindowManager.LayoutParams params = window.getAttributes();

        //设置动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        //设置弹出框的宽度为手机屏幕的宽度
        Display d = window.getWindowManager().getDefaultDisplay();
        // The width is the full display width in pixels; with bottom gravity and a y of 0, the
        // dialog sits flush against the bottom edge.
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        params.y = 0;
        window.setAttributes(params);
        showKeyboard(et_cpyrtTxt);

        setupListeners(dialogView, listener);
    }

    /**
     * Focus is requested at once, but the keyboard is shown 300 ms later from a Timer task, after
     * the constructor has returned.
     */
    private void showKeyboard(EditText editText) {
        editText.requestFocus();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        };
        timer.schedule(task, 300);
    }

    /**
     * Used by the click listeners below to get the context for toasts and dp conversion.
     */
    public static Context getContextOf(CopywritingEditDialog copywritingEditDialog) {
        return copywritingEditDialog.context;
    }

    public static AlertDialog getDialog(CopywritingEditDialog copywritingEditDialog) {
        return copywritingEditDialog.dialog;
    }
    private void setupListeners(View dialogView,TextConfirmListener listener) {
        EditText editText = dialogView.findViewById(R.id.et_cpyrtTxt);
        //点击全屏按钮撑开文案输入框
        dialogView.findViewById(R.id.iv_zooming).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams params = editText.getLayoutParams();
                // The expanded height is a fixed 800 pixels, not converted from dp, while the
                // collapse handler restores 100dp. The two icons swap visibility, so only one of
                // them is visible at a time.
                params.height = 800;
                editText.setLayoutParams(params);
                dialogView.findViewById(R.id.iv_zooming).setVisibility(View.GONE);
                dialogView.findViewById(R.id.iv_zoomingin).setVisibility(View.VISIBLE);
            }
        });

        //点击全屏按钮关闭撑开文案输入框
        dialogView.findViewById(R.id.iv_zoomingin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup.LayoutParams params = editText.getLayoutParams();
                params.height = DensityUtils.dpToPx(getContextOf(CopywritingEditDialog.this),100.0F );
                editText.setLayoutParams(params);
                dialogView.findViewById(R.id.iv_zoomingin).setVisibility(View.GONE);
                dialogView.findViewById(R.id.iv_zooming).setVisibility(View.VISIBLE);
            }
        });

        // 点击确认按钮
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            String text = editText.getText().toString();
            // Only an exactly empty string is rejected; whitespace-only text still reaches the
            // listener. On empty input a toast appears and the dialog stays open.
            if (text.equals("")){
                ToastUtils.showLongCenterToast(getContextOf(this), "文案内容不能为空");
            }else {
                // The listener is called before dismiss, so it runs while the dialog is still
                // showing.
                listener.onTextConfirmed(text);
                dialog.dismiss();
            }
        });
    }

    public Context getContext() {
        return context;
    }
}
