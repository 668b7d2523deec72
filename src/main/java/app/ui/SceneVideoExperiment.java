/*
 * Gate that is true only when the video player type is positive.
 */
package app.ui;

// 实验门控
public final class SceneVideoExperiment extends BaseExperimentGate {
    @Override
    public final boolean experiment() {
        return VideoPlayerType.getType() > 0;
    }
}
