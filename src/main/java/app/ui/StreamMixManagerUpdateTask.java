/*
 * Defers a mix update through a MixerHolder. run reads the holder's mixerDescription when it
 * executes and, if one is set, forwards the captured arguments with null disposable params. If
 * none is set, the update is dropped without any error.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class StreamMixManagerUpdateTask implements Runnable {
    public final List regions;
    public final String key;
    public final boolean updateLayout;
    public final boolean updateImage;
    public final boolean updateAlternate;
    public final Map paramMap;
    public final MixStreamParams streamParams;
    public final AsrTaskMode taskMode;
    public final MixerHolder holder;

    @Override
    public final void run() {
        TraceSection.begin("StreamMixManager@3191.updateMixStream$2");
        try {
            // Read at run time, not when the task is built, so a mixer installed after the task
            // was queued still gets the update.
            MixerDescription mixer = holder.mixerDescription;
            if (mixer != null) {
                mixer.updateMixStream(regions, key, updateLayout, updateImage, updateAlternate, paramMap, streamParams, null, taskMode);
            }
        } catch (Throwable e) {
            // Same rule as the mixer tasks: throwables that ExceptionFilter marks are swallowed
            // and the rest are rethrown.
            if (!ExceptionFilter.shouldSuppress(e)) throw e;
        }

        TraceSection.end("StreamMixManager@3191.updateMixStream$2");
    }

    public StreamMixManagerUpdateTask(MixerHolder holder, List regions, String key, boolean updateLayout, boolean updateImage, boolean updateAlternate, Map paramMap, MixStreamParams streamParams, AsrTaskMode taskMode) {
        this.holder = holder;
        this.regions = regions;
        this.key = key;
        this.updateLayout = updateLayout;
        this.updateImage = updateImage;
        this.updateAlternate = updateAlternate;
        this.paramMap = paramMap;
        this.streamParams = streamParams;
        this.taskMode = taskMode;
    }
}
