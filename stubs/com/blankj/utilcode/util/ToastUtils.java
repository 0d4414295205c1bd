package com.blankj.utilcode.util;

import android.widget.Toast;

/** Stand-in for utilcode's ToastUtils, as the maker's build names it: b and c show a toast. */
public final class ToastUtils {

    public static void b(int resId) {
        c(Utils.getApp().getString(resId));
    }

    public static void c(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
