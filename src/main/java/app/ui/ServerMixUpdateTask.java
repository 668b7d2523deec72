/*
 * Defers a ServerStreamMixer.updateMixStream call. The constructor captures every argument, and
 * run passes them unchanged between trace begin and end markers.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ServerMixUpdateTask implements Runnable {
    public final List regions;
    public final String key;
    public final boolean updateLayout;
    public final boolean updateImage;
    /**
     * This flag comes from the caller. ClientMixUpdateTask instead always passes false.
     */
    public final boolean updateAlternate;
    public final Map paramMap;
    public final MixStreamParams streamParams;
    public final DisposableMixParams disposableParams;
    public final AsrTaskMode taskMode;
    public final ServerStreamMixer mixer;

    @Override
    public final void run() {
        TraceSection.begin("ServerStreamMixer@c6cd.updateMixStream$1");
        try {
            mixer.updateMixStream(regions, key, updateLayout, updateImage, updateAlternate, paramMap, streamParams, disposableParams, taskMode);
        } catch (Throwable e) {
            // A throwable that ExceptionFilter marks for suppression is dropped, so the trace end
            // still runs. Any other throwable is rethrown.
            if (!ExceptionFilter.shouldSuppress(e)) throw e;
        }

        TraceSection.end("ServerStreamMixer@c6cd.updateMixStream$1");
    }

    /**
     * Keeps references, not copies, so a caller that changes the regions list or param map before
     * run executes changes what the mixer receives.
     */
    public ServerMixUpdateTask(ServerStreamMixer mixer, List regions, String key, boolean updateLayout, boolean updateImage, boolean updateAlternate, Map paramMap, MixStreamParams streamParams, DisposableMixParams disposableParams, AsrTaskMode taskMode) {
        this.mixer = mixer;
        this.regions = regions;
        this.key = key;
        this.updateLayout = updateLayout;
        this.updateImage = updateImage;
        this.updateAlternate = updateAlternate;
        this.paramMap = paramMap;
        this.streamParams = streamParams;
        this.disposableParams = disposableParams;
        this.taskMode = taskMode;
    }
}
