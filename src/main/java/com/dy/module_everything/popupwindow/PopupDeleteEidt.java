/*
 * Shows a popup at the bottom with delete, edit and close items. Each item dismisses the popup
 * first. Delete and edit then call the matching method of the callback set through
 * setDeleteAndEidt, and close only dismisses. The callback can be set at any time before a tap;
 * with no callback set, delete and edit just close the popup.
 */
package com.dy.module_everything.popupwindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dy.module_everything.R;

import razerdp.basepopup.BasePopupWindow;

/** A bottom menu with 删除 and 编辑 for the log shown. */
public class PopupDeleteEidt extends BasePopupWindow {

    private DeleteAndEidtImpl deleteAndEidt;

    public PopupDeleteEidt(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.pop_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (deleteAndEidt != null) {
                    deleteAndEidt.delete();
                }
            }
        });
        findViewById(R.id.pop_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (deleteAndEidt != null) {
                    deleteAndEidt.edit();
                }
            }
        });
        findViewById(R.id.pop_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Supplies the popup_delete_edit content whose pop_delete, pop_edit and pop_close items
        // the constructor looks up.
        return createPopupById(R.layout.popup_delete_edit);
    }

    public void setDeleteAndEidt(DeleteAndEidtImpl deleteAndEidt) {
        this.deleteAndEidt = deleteAndEidt;
    }

    public interface DeleteAndEidtImpl {
        void delete();

        void edit();
    }
}
