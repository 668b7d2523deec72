/*
 * Geometry helpers for track slots. One scales a slot's transform, and optionally its relative
 * size, by the ratio of two scales. Another writes a crop onto a slot's video segment as an
 * NLEStyClip built from eight clamped coordinates. Each coordinate passes through
 * CoordinateConverter and then roundIfNear.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEPoint;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyClip;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

public final class SlotTransformUtils {

    /**
     * For positive scales the ratio is always the larger over the smaller, so it is at least 1.
     * For example, scaleX 2 and scaleY 4 multiply transformY, and relative height when syncSize is
     * set, by 2. Equal scales change nothing, and a zero scale makes the float ratio infinite or
     * NaN.
     */
    public static final void applyScale(NLETrackSlot slot, float scaleX, float scaleY, boolean syncSize) {
        if (scaleY >= scaleX) {
            scaleTransformY(scaleX, scaleY, slot);
            if (syncSize) {
                slot.setRelativeHeight(slot.getRelativeHeight() * (scaleY / scaleX));
            }
        } else {
            // When scaleX is larger, the X axis is scaled instead, by scaleX/scaleY.
            slot.setTransformX(slot.getTransformX() * (scaleX / scaleY));
            if (syncSize) {
                slot.setRelativeWidth(slot.getRelativeWidth() * (scaleX / scaleY));
            }
        }
    }

    public static final void scaleTransformY(float scaleX, float scaleY, NLETrackSlot slot) {
        slot.setTransformY(slot.getTransformY() * (scaleY / scaleX));
    }

    /**
     * True only when AutoCutConfig3.shouldSkipAutoCut() holds and scaleX is strictly smaller than
     * scaleY.
     */
    public static final boolean shouldApplyScale(float scaleX, float scaleY) {
        return AutoCutConfig3.shouldSkipAutoCut() && scaleX < scaleY;
    }

    /**
     * Calls LJJJ on the slot's video segment first, then clamps the eight values. An NLEStyClip
     * receives them in pairs: (bX,bY) on LIZIZ, (bW,bH) on LIZLLL, (tX,tY) on LIZJ and (tW,tH) on
     * LIZ, with x values through convertX and y values through convertY. A null slot or a slot
     * without a video segment gets no clip.
     */
    public static final void setCrop(NLETrackSlot slot, float bX, float bY, float bW, float bH, float tX, float tY, float tW, float tH) {
        if (slot != null) {
            NLESegmentVideo videoSeg = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
            if (videoSeg != null) {
                videoSeg.LJJJ();
            }
        }

        // Clamp every coordinate into [0, 1]
        float safeBXCoord = bX;
        float safeBXW = bW;
        float safeTXCoord = tX;
        float safeTXW = tW;
        // For example, 1.3 becomes 1.0 and -0.2 becomes 0.0. A NaN passes through unchanged
        // because both comparisons are false.
        if (bX < 0.0f) safeBXCoord = 0.0f;
        else if (bX > 1.0f) safeBXCoord = 1.0f;

        if (bY < 0.0f) bY = 0.0f;
        else if (bY > 1.0f) bY = 1.0f;

        if (bW < 0.0f) safeBXW = 0.0f;
        else if (bW > 1.0f) safeBXW = 1.0f;

        if (bH < 0.0f) bH = 0.0f;
        else if (bH > 1.0f) bH = 1.0f;

        if (tX < 0.0f) safeTXCoord = 0.0f;
        else if (tX > 1.0f) safeTXCoord = 1.0f;

        if (tY < 0.0f) tY = 0.0f;
        else if (tY > 1.0f) tY = 1.0f;

        if (tW < 0.0f) safeTXW = 0.0f;
        else if (tW > 1.0f) safeTXW = 1.0f;

        if (tH < 0.0f) tH = 0.0f;
        else if (tH > 1.0f) tH = 1.0f;

        if (slot != null) {
            NLESegmentVideo videoSegFinal = NLESegmentVideo.LJJIIZ(slot.LJIJJLI());
            if (videoSegFinal != null) {
                NLEStyClip styClip = new NLEStyClip();
                NLEPoint tlPoint = styClip.LIZIZ();
                if (tlPoint != null) {
                    tlPoint.LIZLLL(roundIfNear(CoordinateConverter.convertX(safeBXCoord)));
                }
                NLEPoint tl2up = styClip.LIZIZ();
                if (tl2up != null) {
                    tl2up.LJ(roundIfNear(CoordinateConverter.convertY(bY)));
                }
                NLEPoint blPoint = styClip.LIZLLL();
                if (blPoint != null) {
                    blPoint.LIZLLL(roundIfNear(CoordinateConverter.convertX(safeBXW)));
                }
                NLEPoint bl2low = styClip.LIZLLL();
                if (bl2low != null) {
                    bl2low.LJ(roundIfNear(CoordinateConverter.convertY(bH)));
                }
                NLEPoint brPoint = styClip.LIZJ();
                if (brPoint != null) {
                    brPoint.LIZLLL(roundIfNear(CoordinateConverter.convertX(safeTXCoord)));
                }
                NLEPoint br2up = styClip.LIZJ();
                if (br2up != null) {
                    br2up.LJ(roundIfNear(CoordinateConverter.convertY(tY)));
                }
                NLEPoint trPoint = styClip.LIZ();
                if (trPoint != null) {
                    trPoint.LIZLLL(roundIfNear(CoordinateConverter.convertX(safeTXW)));
                }
                NLEPoint tr2up = styClip.LIZ();
                if (tr2up != null) {
                    tr2up.LJ(roundIfNear(CoordinateConverter.convertY(tH)));
                }
                videoSegFinal.LJJIJLIJ(styClip);
            }
        }
    }

    /**
     * Returns the value unchanged when MusicLayoutUtils is disabled. Otherwise it snaps to the
     * nearest integer when within 0.0001, so 0.99995 becomes 1.0 while 0.999 stays.
     */
    public static final float roundIfNear(float value) {
        if (!MusicLayoutUtils.isEnabled()) {
            return value;
        }
        float rounded = (float) Math.rint(value);
        return Math.abs(rounded - value) < 0.0001f ? rounded : value;
    }
}
