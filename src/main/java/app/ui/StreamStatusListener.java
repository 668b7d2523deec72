/*
 * Keeps LiveTaskScheduleTuneScene's shared set of pulling stream ids in step with stream status
 * callbacks and, when that set turns from empty to non-empty or back, adds or removes block reason
 * 3 on the scene.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.LiveTaskScheduleTuneScene;
import com.bytedance.android.livesdk.performancetune.pipeline.biz.taskschedule.PTFWatchLiveScheduleSetting;

public final class StreamStatusListener implements PullStreamListener {
    @Override
    public final void onPullStreamStatusChanged(String str, boolean z, boolean z2, boolean z3) {
        // With the second flag set and the pre-pull blocking setting on, the stream is tracked
        // directly; otherwise it is tracked unless the third flag is set while the
        // preview-pull-stream setting is off, leaving the set untouched.
        if (!z2 || !PTFWatchLiveScheduleSetting.INSTANCE.getValue().getShouldBlocWhenPrePull()) {
            if (!z3 || PTFWatchLiveScheduleSetting.INSTANCE.getValue().getShouldBlockWhenPreviewPullStream()) {
                if (z) {
                    LiveTaskScheduleTuneScene.pullingStreams.add(str);
                } else {
                    LiveTaskScheduleTuneScene.pullingStreams.remove(str);
                }
            }
        } else if (z) {
            LiveTaskScheduleTuneScene.pullingStreams.add(str);
        } else {
            LiveTaskScheduleTuneScene.pullingStreams.remove(str);
        }
        LiveTaskScheduleTuneScene liveTaskScheduleTuneScene = LiveTaskScheduleTuneScene.INSTANCE;
        // Only a flip of emptiness acts: with two streams pulling, ending one changes nothing and
        // ending the second removes reason 3, while turning active adds 3 and also removes 8.
        boolean z4 = !LiveTaskScheduleTuneScene.pullingStreams.isEmpty();
        if (z4 != LiveTaskScheduleTuneScene.pullStreamActive) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onPullStreamStatusChanged isPullStream = ").append(z4));
            LiveTaskScheduleTuneScene.pullStreamActive = z4;
            if (!LiveTaskScheduleTuneScene.pullStreamActive) {
                LiveTaskScheduleTuneScene.removeBlockReason(3);
                return;
            }
            LiveTaskScheduleTuneScene.addBlockReason(3);
            LiveTaskScheduleTuneScene.removeBlockReason(8);
        }
    }
}
