/*
 * A one-argument predicate that DurationAdjustTracker registers as a pass-through label provider.
 * It returns true only for a VideoPublishEditModel in stitch mode whose stitch params report
 * origin AIGC label type 2.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.stitch.StitchParams;

import kotlin.jvm.functions.Function1;

public final class StitchAigcLabelPredicate extends LambdaBase implements Function1 {

    public StitchAigcLabelPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isSingleStitch = false;
        VideoPublishEditModel model = (VideoPublishEditModel) obj;
        if (model.isStitchMode()) {
            StitchParams stitchParams = model.getStitchParams();
            // Null stitch params, or any other label type, leave the result false.
            if (stitchParams != null && stitchParams.getOriginVideoAIGCLabelType() == 2) {
                isSingleStitch = true;
            }
        }
        return isSingleStitch;
    }
}
