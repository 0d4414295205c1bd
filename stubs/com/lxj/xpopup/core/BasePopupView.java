package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Stand-in for XPopup's BasePopupView: on first show it inflates getImplLayoutId() into itself and
 * calls onCreate, then shows in a PopupWindow below atView.
 */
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
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        window.showAsDropDown(atView);
    }

    public void dismiss() {
        window.dismiss();
    }
}
