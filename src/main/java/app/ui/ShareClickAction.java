/*
 * View predicate that logs a share click on the post page through DraftEventLogger with the
 * scene's edit model, then returns true.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

public final class ShareClickAction implements ViewPredicate {
    public final VideoPublishContainerScene scene;

    public ShareClickAction(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final boolean test(View view) {
        VideoPublishContainerScene videoPublishContainerScene = this.scene;
        // The getClass() calls throw if the scene or the logger is null, before anything is
        // logged.
        videoPublishContainerScene.getClass();
        DraftEventLogger draftEventLogger = DraftEventLogger.INSTANCE;
        VideoPublishEditModel videoPublishEditModel = videoPublishContainerScene.editModel;
        draftEventLogger.getClass();
        DraftEventLogger.logPostPageFunctionClick(videoPublishEditModel, "share", null);
        // Always true, unlike CenterToastClickAction, which returns false.
        return true;
    }
}
