/*
 * Keeps a StickerPanelScene's surrounding state in step with its panel animation. Before the
 * animation, it marks the sticker panel shown in the scene's FilterSceneState service, reports
 * true to the scene's visibility callback and notifies the lazily resolved preview listener. After
 * the animation, it marks the panel hidden, reports false and detaches the preview key. Every
 * collaborator is looked up at call time and skipped when null; other states and the content and
 * ready callbacks do nothing.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SceneAnimationListener implements AnimationCallback8 {
    public final StickerPanelScene scene;

    public SceneAnimationListener(StickerPanelScene stickerPanelScene) {
        this.scene = stickerPanelScene;
    }

    @Override // app.ui.AnimationCallback8
    public final void onContentView(View view) {
    }

    @Override // app.ui.AnimationCallback8
    public final void onPanelReady() {
    }

    @Override // app.ui.AnimationCallback8
    public final void onStateChanged(AnimateState animateState) {
        // Only AFTER_ANIMATE triggers the hide steps, in this order: mark hidden, report false,
        // detach the preview.
        if (animateState == AnimateState.AFTER_ANIMATE) {
            // The service is fetched anew from the scene container on each call, with null as the
            // first lookup argument; a missing service skips the mark.
            FilterSceneState filterSceneState = (FilterSceneState) this.scene.container.getService(null, FilterSceneState.class);
            if (filterSceneState != null) {
                filterSceneState.markHidden(PanelType.STICKER_PANEL);
            }
            Function1 function1 = this.scene.onVisibilityChanged;
            if (function1 != null) {
                function1.invoke(Boolean.FALSE);
            }
            // lazyTarget is resolved when used; a null value skips the detach.
            ChooseMediaListener value = (ChooseMediaListener) this.scene.lazyTarget.getValue();
            if (value != null) {
                value.onPreviewDetached(this.scene.previewKey);
            }
        }
    }

    @Override // app.ui.AnimationCallback8
    public final void onStateChanging(AnimateState animateState) {
        // Only BEFORE_ANIMATE is handled; any other state leaves everything untouched.
        if (animateState == AnimateState.BEFORE_ANIMATE) {
            FilterSceneState filterSceneState = (FilterSceneState) this.scene.container.getService(null, FilterSceneState.class);
            if (filterSceneState != null) {
                filterSceneState.markShown(PanelType.STICKER_PANEL);
            }
            Function1 function1 = this.scene.onVisibilityChanged;
            if (function1 != null) {
                function1.invoke(Boolean.TRUE);
            }
            // The mis-touch config chooses the call: when isOpen is set the listener gets
            // onPreviewClosed, otherwise it gets onPreviewOpened, both with the scene's
            // previewKey.
            if (MisTouchConfig.getConfig().isOpen) {
                ChooseMediaListener value = (ChooseMediaListener) this.scene.lazyTarget.getValue();
                if (value != null) {
                    value.onPreviewClosed(this.scene.previewKey);
                }
            } else {
                ChooseMediaListener value = (ChooseMediaListener) this.scene.lazyTarget.getValue();
                if (value != null) {
                    value.onPreviewOpened(this.scene.previewKey);
                }
            }
        }
    }
}
