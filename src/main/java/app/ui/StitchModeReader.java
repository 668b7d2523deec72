/*
 * One-argument function exposing the edit model's stitch-mode flag as a Boolean predicate.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class StitchModeReader extends BaseLambda implements Function1<VideoPublishEditModel, Boolean> {
    @Override
    public Boolean invoke(VideoPublishEditModel model) {
        return model.isStitchMode();
    }

    public StitchModeReader() {
        super(1);
    }
}
