/*
 * Presents a full-width bottom sheet of greeting template choices. Each choice row passes its own
 * fixed int literal to TemplateTypeCallback.onTemplateSelected and then dismisses the sheet. The
 * codes are not read or combined here; they go to the callback unchanged. The cancel header only
 * dismisses. The window is then animated, widened to the display and pinned to the bottom edge,
 * the same as in the other selection sheets.
 */
package com.belvitix.tsc.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.belvitix.tsc.R;

public class GreetingTemplateSelectDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText = "";

    public GreetingTemplateSelectDialog(Context context, TemplateTypeCallback callback) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_greeting_template_type_select, null, false);
        // The view must exist before the listeners below look up rows in it. The dialog field must
        // be set before any click, since every handler reaches it through getDialog.
        dialog = DialogHelper.create(context, R.style.dialog_bottom_full, view, true);
        //背景
        View background = view.findViewById(R.id.background);
        // The background row sends 520093696. The callback runs first, so if it throws, the
        // dismiss after it is skipped and the sheet stays open.
        background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onTemplateSelected(520093696);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        // The fourteen selectable rows from background through flexImage each send a different
        // literal. A receiver can therefore tell any two rows apart by value alone. Adding a row
        // needs a literal not already used in this constructor.
        View iFill = view.findViewById(R.id.iFill);
        iFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(541065216);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        // Row view names are used exactly as the layout ids give them. Each id must exist in
        // dialog_greeting_template_type_select, or findViewById returns null and setting the
        // listener throws.
        View iFillAltCrtDlbBrb = view.findViewById(R.id.iFillAltCrtDlbBrb);
        iFillAltCrtDlbBrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(541066140);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View iFillDltCrtAlbBrb = view.findViewById(R.id.iFillDltCrtAlbBrb);
        iFillDltCrtAlbBrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(541067580);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View iFillBtAlDrClbBrb = view.findViewById(R.id.iFillBtAlDrClbBrb);
        iFillBtAlDrClbBrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(1614807916);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View iFillBbAlDrCltBrb = view.findViewById(R.id.iFillBbAlDrCltBrb);
        iFillBbAlDrCltBrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This code is negative, so a receiver that stores, switches on or compares the
                // value has to handle the full signed int range.
                callback.onTemplateSelected(-1606415930);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View iFillDtAlbBrb = view.findViewById(R.id.iFillDtAlbBrb);
        iFillDtAlbBrb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(541067644);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        // Rows with related id names use close literals, such as 270532988 for flexIs and
        // 270533628 for flexAltIs. The receiver still gets only the exact value and nothing else.
        View flexIt = view.findViewById(R.id.flexIt);
        flexIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(269484300);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View flexIs = view.findViewById(R.id.flexIs);
        flexIs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(270532988);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View flexIsr = view.findViewById(R.id.flexIsr);
        flexIsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(278921596);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View flexAltIs = view.findViewById(R.id.flexAltIs);
        flexAltIs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(270533628);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View flexAltIsr = view.findViewById(R.id.flexAltIsr);
        flexAltIsr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(278922236);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        View flexIsrAlb = view.findViewById(R.id.flexIsrAlb);
        flexIsrAlb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onTemplateSelected(278923644);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        //图片
        View flexImage = view.findViewById(R.id.flexImage);
        flexImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image row sends 268435456, the smallest positive code in this sheet.
                callback.onTemplateSelected(268435456);
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });
        //取消
        View tvCancelHeader = view.findViewById(R.id.tv_cancelHeader);
        // Cancel closes the sheet without a callback, so the receiver sees no value at all rather
        // than a sentinel code.
        tvCancelHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(GreetingTemplateSelectDialog.this).dismiss();
            }
        });

        //设置基本属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // The display's full pixel width, gravity BOTTOM and y 0 make the sheet span the screen
        // and sit flush on the bottom edge.
        attrs.width = window.getWindowManager().getDefaultDisplay().getWidth();
        attrs.gravity = Gravity.BOTTOM;
        attrs.y = 0;
        window.setAttributes(attrs);
    }

    /**
     * The click handlers use this static accessor because the field is private, and callers use it
     * to show the sheet.
     */
    public static AlertDialog getDialog(GreetingTemplateSelectDialog dialog) {
        return dialog.dialog;
    }

    /**
     * type is always one of the fourteen literals sent by the rows above; no other value comes
     * from this class.
     */
    public interface TemplateTypeCallback {
        void onTemplateSelected(int type);
    }
}
