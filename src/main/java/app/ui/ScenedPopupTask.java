/*
 * Abstract task that forwards its host to ScenedPopupBase and adds nothing else.
 */
package app.ui;

/**
 * 有场景限定的 Popup 任务
 */
public abstract class ScenedPopupTask extends ScenedPopupBase {

    public ScenedPopupTask(PopupHost5 host) {
        super(host);
    }
}
