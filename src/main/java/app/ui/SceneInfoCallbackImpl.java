/*
 * Implements the scene-info callback of TEImageALGCallbackInterface, which receives a
 * SceneDetectInfo in onResult.
 */
package app.ui;

import com.ss.android.ttve.nativePort.TEImageALGCallbackInterface;
import com.ss.android.vesdk.algorithm.SceneDetectInfo;

public final class SceneInfoCallbackImpl implements TEImageALGCallbackInterface.SceneInfoCallback {
    @Override
    public void onResult(SceneDetectInfo sceneDetectInfo) {
        throw null;
    }
}
