/*
 * Bottom sheet of topic actions whose options and labels depend on the source code from, the
 * follow state and whether the topic is already forwarded. Each action reports a fixed id to the
 * listener and then dismisses: add 1, update 2, concern 3, report 4, share 5, more 6 and subscribe
 * 7. Cancel only dismisses. The window is set up after the listeners, placing the sheet full width
 * at the bottom with the slide animation.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class TopicActionDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String placeholder = "";

    public interface TopicActionListener {
        void onActionSelected(int actionId);
    }

    /**
     * isConcern and isHaveForwarded are unboxed in the if tests below, so neither may be null.
     */
    public TopicActionDialog(Context context, String titleText, int from, Boolean isConcern, Boolean isHaveForwarded, TopicActionListener listener) {
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_copywriting_topic_todo, null);

        this.dialog = DialogHelper.create(context, R.style.dialog_bottom_full, dialogView, true);


        LinearLayout ll_addCover = dialogView.findViewById(R.id.ll_update);
        TextView tv_followOrCancel = dialogView.findViewById(R.id.concern);
        LinearLayout ll_subscribe = dialogView.findViewById(R.id.ll_subscribe);

        // Sources 3, 11 and 99 hide the update row and, further down, also skip the update text's
        // click listener. Both checks list the same three values, so a new source code must be
        // added to both.
        if (from == 3||from==11||from==99){
            ll_addCover.setVisibility(View.GONE);
        }

        // 关注 || 取消关注
        if (isConcern){
            // Only the label changes; the click reports id 3 in both states, so the id alone does
            // not tell follow from unfollow.
            tv_followOrCancel.setText("取消关注");
        }

        // 是否已投稿
        if (isHaveForwarded){
            ll_subscribe.setVisibility(View.GONE);
        }


        // 点击添加按钮
        dialogView.findViewById(R.id.add).setOnClickListener(v -> {
            listener.onActionSelected(1);
            dialog.dismiss();
        });

        // 点击更新按钮
        TextView tv_addOrUpdate = dialogView.findViewById(R.id.update);
        // Sources 1 and 2 get the add wording, 10 gets the update wording, and any other source
        // keeps the layout's default text.
        if (from==1||from==2){
            tv_addOrUpdate.setText("添加抬头图片");
        }else if (from == 10){
            tv_addOrUpdate.setText("更新抬头图片");
        }

        // The branch is empty on purpose: for these sources the update text gets no listener, so
        // it does nothing even if it is visible.
        if (from==3||from==11||from==99){
        }else {
            tv_addOrUpdate.setOnClickListener(v -> {
                listener.onActionSelected(2);
                dialog.dismiss();
            });
        }

        // 点击关注按钮
        dialogView.findViewById(R.id.concern).setOnClickListener(v -> {
            listener.onActionSelected(3);
            dialog.dismiss();
        });
        // 点击投稿按钮
        dialogView.findViewById(R.id.subscribe).setOnClickListener(v -> {
            listener.onActionSelected(7);
            dialog.dismiss();
        });
        // 点击举报按钮
        dialogView.findViewById(R.id.report).setOnClickListener(v -> {
            listener.onActionSelected(4);
            dialog.dismiss();
        });
        // 点击分享按钮
        dialogView.findViewById(R.id.share).setOnClickListener(v -> {
            listener.onActionSelected(5);
            dialog.dismiss();
        });
        // 点击更多按钮
        dialogView.findViewById(R.id.more).setOnClickListener(v -> {
            listener.onActionSelected(6);
            dialog.dismiss();
        });

        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        //设置动画
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        //设置弹出框的宽度为手机屏幕的宽度
        Display d = window.getWindowManager().getDefaultDisplay();
        // The width is the full display width in pixels, and a y of 0 keeps the sheet against the
        // bottom edge.
        params.width = d.getWidth();
        params.gravity = Gravity.BOTTOM;
        params.y = 0;
        window.setAttributes(params);

    }

    public static AlertDialog getDialog(TopicActionDialog bottomFullDialog) {
        return bottomFullDialog.dialog;
    }

}
