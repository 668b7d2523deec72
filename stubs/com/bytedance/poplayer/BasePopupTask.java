package com.bytedance.poplayer;

import app.ui.PopupHost5;

/**
 * Stands for the maker's popup layer task (a stub: the library is not served): a popup task bound
 * to the scene it shows in.
 */
public abstract class BasePopupTask<T> {
    public final PopupHost5 scene;

    public BasePopupTask(PopupHost5 scene) {
        this.scene = scene;
    }
}
