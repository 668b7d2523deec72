/*
 * Builds the root scene of the sticker-creation activity from the edit mode fixed at construction.
 * create ignores the class loader, class name and arguments it receives, so each call returns a
 * new scene chosen by mode alone. The activity field is stored but not read here.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.Photo2StickerEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.photo2sticker.ui.IMCustomStickerCreationActivity;
import com.ss.android.ugc.aweme.shortvideo.video2sticker.ui.VideoTrimRootScene;

public final class StickerSceneFactory implements SceneFactory {
    public final IMCustomStickerCreationActivity activity;
    public final EditMode8 mode;

    public StickerSceneFactory(IMCustomStickerCreationActivity activity, EditMode8 mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Scene create(ClassLoader classLoader, String className, Bundle args) {
        // Video sources open the trim scene, every other mode the photo sticker editor
        switch (this.mode) {
            // Both video modes share one case, and the trim scene takes no mode. A null mode makes
            // the switch throw NullPointerException.
            case LOCAL_VIDEO:
            case VIDEO2STICKER:
                return new VideoTrimRootScene();
            default:
                // The mode itself is passed to the photo scene's constructor.
                return new Photo2StickerEditRootScene(this.mode);
        }
    }
}
