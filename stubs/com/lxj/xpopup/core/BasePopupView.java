/*
 * Inflates the layout and runs onCreate on the first show only, then drops a PopupWindow below
 * atView.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/** Stand-in for XPopup's BasePopupView: a PopupWindow below atView. */
public abstract class BasePopupView extends FrameLayout {

    public View atView;
    private PopupWindow window;

    public BasePopupView(Context context) {
        super(context);
    }

    public abstract int getImplLayoutId();

    public void onCreate() {
    }

    public void show() {
        if (window == null) {
            inflate(getContext(), getImplLayoutId(), this);
            onCreate();
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        window.showAsDropDown(atView);
    }

    public void dismiss() {
        window.dismiss();
    }
}
