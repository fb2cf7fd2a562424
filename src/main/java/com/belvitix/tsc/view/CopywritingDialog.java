/*
 * Offers ways to unlock content, showing only the options whose bit is set in the access mask.
 * Each shown option passes its own bit value of 4, 2 or 1 to CopywritingCallback and then
 * dismisses the dialog. The close control only dismisses. A positive topicPrice is written into
 * the topic-subscription label before the visibility checks run.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class CopywritingDialog {

    private final Context context;
    private final AlertDialog dialog;

    public CopywritingDialog(Context context, int access, float topicPrice, CopywritingCallback callback) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_browse_copywriting, null, false);
        dialog = DialogHelper.create(context, R.style.DefaultDialog, view, true);
        // 关闭
        view.findViewById(R.id.viewClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(CopywritingDialog.this).dismiss();
            }
        });
        TextView buyTopic = (TextView) view.findViewById(R.id.buyTopic);
        // For topicPrice 12.5 the label becomes 订阅专题（￥12.5）. A price of 0 or below leaves the
        // layout's own text.
        if(topicPrice>0.0f){
            buyTopic.setText("订阅专题（￥"+topicPrice+"）");
        }
        // Each bit is tested separately. Access 6 (binary 110) shows the VIP and topic options but
        // not the ad-video one, and access 0 wires none, leaving only close. An option whose bit
        // is clear keeps its layout visibility and gets no listener.
        if ((access&4) == 4) {
            view.findViewById(R.id.buyVip).setVisibility(View.VISIBLE);
            view.findViewById(R.id.buyVip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The value sent back equals the bit that enabled this option, so the receiver
                    // can compare it against the same mask values.
                    callback.onItemSelected(4);
                    getDialog(CopywritingDialog.this).dismiss();
                }
            });
        }
        if ((access&2) == 2) {
            view.findViewById(R.id.buyTopic).setVisibility(View.VISIBLE);
            view.findViewById(R.id.buyTopic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemSelected(2);
                    getDialog(CopywritingDialog.this).dismiss();
                }
            });
        }
        if ((access&1) == 1) {
            view.findViewById(R.id.adVideo).setVisibility(View.VISIBLE);
            view.findViewById(R.id.adVideo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemSelected(1);
                    getDialog(CopywritingDialog.this).dismiss();
                }
            });
        }
    }

    public static AlertDialog getDialog(CopywritingDialog dialog) {
        return dialog.dialog;
    }

    public interface CopywritingCallback {
        void onItemSelected(int access);
    }
}
