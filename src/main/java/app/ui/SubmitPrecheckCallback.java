/*
 * Pre-submit hook that disables the scene's submit control for photo creation content once the
 * edit model exists and the content is ready; otherwise it leaves submit as it is.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

public final class SubmitPrecheckCallback implements PrecheckListener {
    public final VideoPublishContainerScene scene;

    public SubmitPrecheckCallback(VideoPublishContainerScene videoPublishContainerScene) {
        this.scene = videoPublishContainerScene;
    }

    @Override
    public final void onPrepareSubmit() {
        VideoPublishContainerScene videoPublishContainerScene = this.scene;
        // The null check runs first, so isContentReady and isPhotoCreationMode are only reached
        // with a model present.
        if (videoPublishContainerScene.editModel != null && videoPublishContainerScene.isContentReady()) {
            if (PublishEditHelper3.isPhotoCreationMode(this.scene.editModel)) {
                this.scene.setSubmitEnabled(false);
            }
        }
    }
}
