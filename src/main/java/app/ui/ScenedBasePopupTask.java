/*
 * Abstract popup task that hands its given scene straight to BasePopupTask.
 */
package app.ui;

import com.bytedance.poplayer.BasePopupTask;

/**
 * popup task 基类（有场景的 task）
 */
public abstract class ScenedBasePopupTask<Popup> extends BasePopupTask<Popup> {

    public ScenedBasePopupTask(PopupHost5 scene) {
        super(scene);
    }

}
