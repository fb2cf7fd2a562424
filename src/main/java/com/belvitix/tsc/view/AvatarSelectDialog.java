/*
 * Builds a full-width choice sheet anchored to the bottom of the screen. Each of its four option
 * rows reports a fixed integer to the caller's AvatarSelectCallback and then closes the sheet. The
 * constructor inflates the layout, wraps it with DialogHelper.create, wires every row and only
 * then sizes and positions the window, so the object is complete once constructed. Callers reach
 * the wrapped AlertDialog through the static getDialog, for example to show it. The cancel row
 * closes the sheet without notifying the callback.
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

public class AvatarSelectDialog {

    private final Context context;
    private final AlertDialog dialog;
    private String defaultText = "";

    public AvatarSelectDialog(Context context, AvatarSelectCallback callback) {
        this.context = context;
        // The view is inflated with a null parent and not attached, because DialogHelper.create
        // receives it as the dialog's content.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_avatar_select_way, null, false);
        dialog = DialogHelper.create(context, R.style.dialog_bottom_full, view, true);
        //拍摄照片
        View viewTakePicture = view.findViewById(R.id.viewTakePicture);
        viewTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The take-picture row sends 1, the album row 2, the reuse row 3 and the
                // app-avatar row 4. The callback runs before dismiss, so it sees the sheet still
                // open, and if it throws, the dismiss is skipped.
                callback.onWaySelected(1);
                getDialog(AvatarSelectDialog.this).dismiss();
            }
        });
        //打开相册
        View viewOpenAlbum = view.findViewById(R.id.viewOpenAlbum);
        viewOpenAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWaySelected(2);
                getDialog(AvatarSelectDialog.this).dismiss();
            }
        });
        //复用头像
        View viewReuseAvatar = view.findViewById(R.id.viewReuseAvatar);
        viewReuseAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWaySelected(3);
                getDialog(AvatarSelectDialog.this).dismiss();
            }
        });
        //软件头像
        View viewAppAvatar = view.findViewById(R.id.viewAppAvatar);
        viewAppAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onWaySelected(4);
                getDialog(AvatarSelectDialog.this).dismiss();
            }
        });
        //取消
        View viewCancel = view.findViewById(R.id.tv_cancelAvatar);
        viewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog(AvatarSelectDialog.this).dismiss();
            }
        });

        //设置基本属性
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        window.setWindowAnimations(R.style.BottomDialog_Animation);
        // Width is the default display's full pixel width. With gravity BOTTOM and y 0, the sheet
        // spans edge to edge and sits flush on the bottom edge.
        attrs.width = window.getWindowManager().getDefaultDisplay().getWidth();
        attrs.gravity = Gravity.BOTTOM;
        attrs.y = 0;
        window.setAttributes(attrs);
    }

    /**
     * A static accessor is needed because the field is private. The click handlers above use it to
     * close the sheet, and outside code uses it to show it.
     */
    public static AlertDialog getDialog(AvatarSelectDialog dialog) {
        return dialog.dialog;
    }

    /**
     * The int carries one of the row codes 1 to 4; cancelling produces no call.
     */
    public interface AvatarSelectCallback {
        void onWaySelected(int way);
    }
}
