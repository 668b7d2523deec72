/*
 * Updates the camera rotation of a SocialRecordScene when a display change brings a new rotation
 * and the config adapter returns true. lastRotation is updated before that check, so repeated
 * events with the same rotation act at most once. The chain of scope, camera frame, camera
 * controller and rotation controller is checked for null at each step.
 */
package app.ui;

import android.hardware.display.DisplayManager;

import com.ss.android.ugc.aweme.social.creation.record.SocialRecordScene;

public final class SocialRecordDisplayListener implements DisplayManager.DisplayListener {
    public final SocialRecordScene scene;

    public SocialRecordDisplayListener(final SocialRecordScene scene) {
        this.scene = scene;
    }

    @Override
    public void onDisplayAdded(final int n) {
    }

    @Override
    public void onDisplayChanged(final int n) {
        final int rotation = this.scene.getRotation();
        final SocialRecordScene scene = this.scene;
        if (rotation == scene.lastRotation) {
            return;
        }
        scene.lastRotation = rotation;
        if (!ConfigHolder.get().adapter.invoke()) {
            return;
        }
        final CameraRecordView scope = this.scene.getScope();
        // Every null in the chain ends the event quietly. The new rotation is already stored by
        // then, so a later event at the same rotation does not retry.
        if (scope == null) {
            return;
        }
        final CameraController5 cameraFrame = scope.getCameraFrame();
        if (cameraFrame == null) {
            return;
        }
        final CameraController4 cameraController = cameraFrame.getCameraController();
        if (cameraController == null) {
            return;
        }
        final RotationController rotationController = cameraController.getRotationController();
        if (rotationController == null) {
            return;
        }
        rotationController.updateRotation();
    }

    @Override
    public void onDisplayRemoved(final int n) {
    }
}
