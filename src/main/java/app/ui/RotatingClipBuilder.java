/*
 * Clip strategy that maps the request's rotation angles to ROTATE_DEGREE values, copies the video
 * paths, trims, audio paths and speeds into an ExportRequest at the original output ratio, and has
 * TimelineBuilder build the clip list from it. Its createInitStrategy always returns null, so a
 * ChainedClipBuilder never selects it as the matching strategy.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.vesdk.ROTATE_DEGREE;

public final class RotatingClipBuilder implements ClipStrategy {
    @Override
    public ClipInfoList build(NLEEditor editor, ClipRequest request) {
        // Stays null when the request carries no rotation array, and in that case it is passed on
        // as null.
        ROTATE_DEGREE[] rotateDegreeArray = null;
        int[] rotateArray = request.getRotateArray();
        if (rotateArray != null) {
            rotateDegreeArray = new ROTATE_DEGREE[rotateArray.length];
            int index = 0;
            while (index < rotateDegreeArray.length) {
                ROTATE_DEGREE degree = ROTATE_DEGREE.ROTATE_NONE;
                // Adding 360 maps angles in -360..-1 into range: -90 gives 270%360 = 270, so
                // ROTATE_270, and 450 gives 810%360 = 90. Below -360 Java's remainder stays
                // negative (-450 gives -90), so that case and any non-right angle such as 45 fall
                // through to ROTATE_NONE.
                switch ((rotateArray[index] + 360) % 360) {
                    case 90:
                        degree = ROTATE_DEGREE.ROTATE_90;
                        break;
                    case 180:
                        degree = ROTATE_DEGREE.ROTATE_180;
                        break;
                    case 270:
                        degree = ROTATE_DEGREE.ROTATE_270;
                        break;
                    default:
                        degree = ROTATE_DEGREE.ROTATE_NONE;
                        break;
                }
                rotateDegreeArray[index] = degree;
                index++;
            }
        }

        // Trim values are copied as given; this method does not check them for null.
        ExportRequest asyncRequest = new ExportRequest(request.getVideoPaths());
        asyncRequest.trimIn = request.getVTrimIn();
        asyncRequest.trimOut = request.getVTrimOut();
        asyncRequest.audioPaths = request.getAudioPaths();
        asyncRequest.speeds = request.getSpeedArray();
        asyncRequest.rotateDegrees = rotateDegreeArray;
        asyncRequest.outputRatio = VideoOutRatio.VIDEO_OUT_RATIO_ORIGINAL;
        return TimelineBuilder.buildTimeline(asyncRequest, editor);
    }

    @Override
    public CanvasInitStrategy createInitStrategy(ClipRequest request) {
        // Returning null here makes a ChainedClipBuilder skip this strategy.
        return null;
    }
}
