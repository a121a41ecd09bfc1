package com.dy.com.dyapp.views;

import android.content.Context;

import com.dy.com.dyapp.data.Datas;
import com.dy.lib_global.Url;

/**
 * The user's registration code: the QR of the mobile sign-in page, carrying who invites.
 */
public class ScanDialog extends com.dy.lib_common_view.ScanDialog {

    public ScanDialog(Context context) {
        super(context, Url.getInstance().scanLogin + "?userCode=" + Datas.USER_CODE);
    }
}
