package com.lxj.xpopup.enums;

/** Stand-in for XPopup's popup positions. */
public enum PopupPosition {
    Bottom
}
