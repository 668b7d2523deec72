/*
 * Clip strategy that maps rotation angles to ROTATE_DEGREE values and builds the clip list from an
 * ExportRequest through TimelineBuilder. Its createInitStrategy applies only when both video trim
 * bounds are set. In that case it returns a separately built ExportRequest with the same fields,
 * which ChainedClipBuilder only checks against null. The angle mapping and request assembly appear
 * in both build and createInitStrategy, so any change to one must be copied to the other to keep
 * them consistent.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.ss.android.vesdk.ROTATE_DEGREE;

public final class RotatingTrimClipBuilder implements ClipStrategy {
    @Override
    public ClipInfoList build(NLEEditor editor, ClipRequest request) {
        // Left null when the request has no rotation array.
        ROTATE_DEGREE[] rotateDegreeArray = null;
        int[] rotateArray = request.getRotateArray();
        if (rotateArray != null) {
            rotateDegreeArray = new ROTATE_DEGREE[rotateArray.length];
            int index = 0;
            while (index < rotateDegreeArray.length) {
                ROTATE_DEGREE degree = ROTATE_DEGREE.ROTATE_NONE;
                // Normalises the angle first. For example, -270 gives 90, giving ROTATE_90, and
                // 630 gives 990%360 = 270, giving ROTATE_270. Anything not a multiple of 90 in
                // range, or below -360, maps to ROTATE_NONE.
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

        // When reached through ChainedClipBuilder, createInitStrategy has already confirmed that
        // both trim bounds are non-null.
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
        ROTATE_DEGREE[] rotateDegreeArray = null;
        // If either trim bound is missing, this strategy does not apply; the check runs before any
        // conversion work is done.
        if (request.getVTrimIn() == null || request.getVTrimOut() == null) {
            return null;
        }

        int[] rotateArray = request.getRotateArray();
        if (rotateArray != null) {
            rotateDegreeArray = new ROTATE_DEGREE[rotateArray.length];
            int index = 0;
            while (index < rotateDegreeArray.length) {
                ROTATE_DEGREE degree = ROTATE_DEGREE.ROTATE_NONE;
                // Same normalisation as in build: an input of 360 gives 720%360 = 0, which is
                // ROTATE_NONE.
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

        ExportRequest request2 = new ExportRequest(request.getVideoPaths());
        request2.trimIn = request.getVTrimIn();
        request2.trimOut = request.getVTrimOut();
        request2.audioPaths = request.getAudioPaths();
        request2.speeds = request.getSpeedArray();
        request2.rotateDegrees = rotateDegreeArray;
        request2.outputRatio = VideoOutRatio.VIDEO_OUT_RATIO_ORIGINAL;
        // Returned as a CanvasInitStrategy, so the caller sees a non-null result and picks this
        // strategy.
        return request2;
    }
}
