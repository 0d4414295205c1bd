package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for the XPopup library's builder: the popup shows below atView. Position, destroy and
 * shadow settings are taken and not used (only Bottom, keep and shadow are asked for).
 */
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
