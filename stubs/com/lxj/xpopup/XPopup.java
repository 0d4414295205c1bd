/*
 * Keeps only the anchor view; unlike XPopup, the position, shadow and destroy-on-dismiss settings
 * are ignored.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/** Stand-in for XPopup's builder: the popup shows below atView; the rest is not used. */
public class XPopup {

    public static class Builder {

        private View atView;

        public Builder(Context context) {
        }

        public Builder popupPosition(PopupPosition position) {
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder atView(View atView) {
            this.atView = atView;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.atView = atView;
            return popupView;
        }
    }
}
