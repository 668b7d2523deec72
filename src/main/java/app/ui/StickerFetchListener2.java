/*
 * Handles the result of a video-sticker fetch for RecordChooseMusicController. The first returned
 * effect is clicked and applied in the effect panel under the tab name, and the prop source is
 * stored in the static FaceStickerBean.sCurPropSource. Every outcome, including failure, an empty
 * result or a missing panel or animator, ends by hiding the controller's music panel if it exists.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean;
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicController;

import java.util.Collections;
import java.util.List;

import app.effect.panel.EffectPanelView;

public final class StickerFetchListener2 implements IFetchEffectListListener {

    public final RecordChooseMusicController controller;
    public final String tabName;
    public final String propSource;

    public StickerFetchListener2(RecordChooseMusicController controller, String tabName, String propSource) {
        this.controller = controller;
        this.tabName = tabName;
        this.propSource = propSource;
    }

    @Override
    public final void onFail(ExceptionResult error) {
        // StringBuilderPool.acquire and release bracket the builder that forms the log message,
        // which includes the error.
        ToolsLog.error(LogChannel.DEFAULT, "RecordChooseMusicController",
                StringBuilderPool.release(StringBuilderPool.acquire()
                        .append("fetch video sticker failed, error: ").append(error)));
        BottomPanel2 panel = controller.musicPanel;
        if (panel != null) {
            panel.hide();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        List effects = (List) result;
        // Only the first effect is used; a null list and an empty list both give no effect.
        Effect effect = effects == null ? null : (Effect) CollectionHelper.firstOrNull(effects);
        EffectPanelView panelView = controller.effectPanelView;
        StickerController2 animator = panelView == null ? null : panelView.getAnimator();
        if (effect == null || animator == null) {
            BottomPanel2 panel = controller.musicPanel;
            if (panel != null) {
                panel.hide();
            }
            return;
        }

        // The click event goes through the animator's task queue with tabName in both tab slots;
        // its other constant arguments are passed as they stand.
        animator.getTaskQueue().dispatch(new ClickStickerEvent(effect, -1,
                1, false, false, true, false, null, tabName, tabName, 1232));

        Bundle extras = new Bundle();
        // tab_name and tab_key carry the same value, and the impression position is fixed at 1.
        BundleHelper.putString("tab_name", tabName, extras);
        BundleHelper.putString("tab_key", tabName, extras);
        extras.putInt("impr_position", 1);
        extras.putBoolean("need_report_prop_click", true);
        // The panel view is read again here instead of reusing panelView. If it is now null, the
        // click event has already been dispatched but the effect is not applied.
        EffectPanelView currentPanelView = controller.effectPanelView;
        if (currentPanelView != null) {
            EffectApplier2.apply(currentPanelView, Collections.singletonList(effect),
                    true, true, null, false, null, extras, ApplyMode.AUTO_APPLY, 12280);
        }
        // This is set even when the apply step was skipped.
        FaceStickerBean.sCurPropSource = propSource;

        BottomPanel2 panel = controller.musicPanel;
        if (panel != null) {
            panel.hide();
        }
    }
}
