/*
 * Adds nothing to BasePopupView.
 */
package com.lxj.xpopup.core;

import android.content.Context;

/** Stand-in for XPopup's AttachPopupView. */
public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }
}
