/*
 * Abstract standard popup task base that forwards the caller's scene host to BaseStandardPopupTask
 * unchanged.
 */
package app.ui;

import com.bytedance.poplayer.BaseStandardPopupTask;

/**
 * 标准 popup task 基类（有场景的 task）
 */
public abstract class ScenedStandardPopupTask<POPUP> extends BaseStandardPopupTask<POPUP> {

    public ScenedStandardPopupTask(PopupHost5 host) {
        super(host);
    }
}
