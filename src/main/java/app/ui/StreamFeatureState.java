/*
 * Holds one snapshot of stream video measurements: capture, adapted, encode and game resolutions,
 * frame rates, and the reason for the last encode change. A value of -1, or the float unset value,
 * marks a field not yet known. getPaths compares a given snapshot against this one and returns
 * tags naming what changed, copyFrom overwrites this snapshot with another's values, and toString
 * formats them for logging. getScene always returns null, so the class contributes change tags
 * only.
 */
package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class StreamFeatureState implements Feature2, ScenePathProvider {
    /**
     * Sizes start at -1 so getPaths can tell an unset size from a measured one.
     */
    public int cameraCaptureWidth = -1, cameraCaptureHeight = -1;

    /**
     * Only the given snapshot's reason is read in getPaths; the value network lets an encode size
     * change count even when this snapshot has no size yet.
     */
    public String encodeChangeReason = "default";

    public int encodeFps = -1;

    public int adaptedResolutionWidth = -1, adaptedResolutionHeight = -1;
    public int encodeResolutionWidth = -1;
    public int encodeResolutionHeight = -1;
    public int initialEncodeWidth = -1;
    public int initialEncodeHeight = -1;
    public int initialCameraWidth = -1, initialCameraHeight = -1;
    public int initialEffectWidth = -1, initialEffectHeight = -1;
    public float inCapFps = FloatDefaults.UNSET_VALUE;
    public int targetFps = -1;
    public int initialFps = -1;
    public int gameCaptureWidth = -1;
    public int gameCaptureHeight = -1;
    public int gameResolutionWidth = -1;
    public int gameResolutionHeight = -1;
    public int initialGameCaptureHeight = -1;
    public int initialGameResolutionWidth = -1;
    public int initialGameResolutionHeight = -1;

    @Override
    public final String toString() {
        // The output lists every field except initialGameCaptureHeight.
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("TTLHStreamFeature{");
        builder.append("cameraCaptureWidth=");
        builder.append(this.cameraCaptureWidth);
        builder.append(", cameraCaptureHeight=");
        builder.append(this.cameraCaptureHeight);
        builder.append(", adaptedResolutionWidth=");
        builder.append(this.adaptedResolutionWidth);
        builder.append(", adaptedResolutionHeight=");
        builder.append(this.adaptedResolutionHeight);
        builder.append(", encodeResolutionWidth=");
        builder.append(this.encodeResolutionWidth);
        builder.append(", encodeResolutionHeight=");
        builder.append(this.encodeResolutionHeight);
        builder.append(", initialEncodeWidth=");
        builder.append(this.initialEncodeWidth);
        builder.append(", initialEncodeHeight=");
        builder.append(this.initialEncodeHeight);
        builder.append(", initialCameraWidth=");
        builder.append(this.initialCameraWidth);
        builder.append(", initialCameraHeight=");
        builder.append(this.initialCameraHeight);
        builder.append(", initialEffectWidth=");
        builder.append(this.initialEffectWidth);
        builder.append(", initialEffectHeight=");
        builder.append(this.initialEffectHeight);
        builder.append(", inCapFps=");
        builder.append(this.inCapFps);
        builder.append(", targetFps=");
        builder.append(this.targetFps);
        builder.append(", encodeFps=");
        builder.append(this.encodeFps);
        builder.append(", encodeChangeReason='");
        builder.append(this.encodeChangeReason);
        builder.append(", initialFps=");
        builder.append(this.initialFps);
        builder.append(", gameCaptureWidth=");
        builder.append(this.gameCaptureWidth);
        builder.append(", gameCaptureHeight=");
        builder.append(this.gameCaptureHeight);
        builder.append(", gameResolutionWidth=");
        builder.append(this.gameResolutionWidth);
        builder.append(", gameResolutionHeight=");
        builder.append(this.gameResolutionHeight);
        builder.append(", initialGameResolutionWidth=");
        builder.append(this.initialGameResolutionWidth);
        builder.append(", initialGameResolutionHeight=");
        builder.append(this.initialGameResolutionHeight);
        builder.append('}');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public final List<String> getPaths(Feature2 feature) {
        // Returns an empty list when the argument is null or not a StreamFeatureState; otherwise
        // each tag appears at most once, because the branches that add the same tag exclude each
        // other.
        ArrayList<String> arrayList = new ArrayList<>();
        if (feature != null && (feature instanceof StreamFeatureState)) {
            StreamFeatureState streamFeature = (StreamFeatureState) feature;
            // An encode size change counts when the given reason is network or this snapshot
            // already has a positive size; for example, given 720x1280 with reason default against
            // this -1x-1 adds nothing, while reason network adds encoder_change.
            if (!(streamFeature.encodeResolutionWidth == this.encodeResolutionWidth && streamFeature.encodeResolutionHeight == this.encodeResolutionHeight)) {
                if (TextUtils.equals(streamFeature.encodeChangeReason, "network")) {
                    arrayList.add("encoder_change");
                } else if (this.encodeResolutionWidth > 0 && this.encodeResolutionHeight > 0) {
                    arrayList.add("encoder_change");
                }
            }
            int i = streamFeature.adaptedResolutionWidth;
            // With both adapted widths known, only a crossing of 360 in either direction counts:
            // 540 against 360 adds the tag, while 540 against 480 does not.
            if (i > 0 && this.adaptedResolutionWidth > 0) {
                if (i > 360 && this.adaptedResolutionWidth <= 360) {
                    arrayList.add("effect_resolution_change");
                }
                if (streamFeature.adaptedResolutionWidth <= 360 && this.adaptedResolutionWidth > 360) {
                    arrayList.add("effect_resolution_change");
                }
            }
            // Covers this width being unset; because -1 is at most 360, a given width of -1
            // against this -1 also adds the tag.
            if (streamFeature.adaptedResolutionWidth <= 360 && this.adaptedResolutionWidth == -1) {
                arrayList.add("effect_resolution_change");
            }
        }
        return arrayList;
    }

    @Override
    public final LiveScene2 getScene(Feature2 feature) {
        // No scene is ever derived from a comparison.
        return null;
    }

    @Override
    public final void copyFrom(Feature2 feature) {
        // A null or different-type argument leaves every field unchanged; otherwise every field,
        // including initialGameCaptureHeight, is overwritten, with the reason string copied by
        // reference.
        if (feature != null && (feature instanceof StreamFeatureState)) {
            StreamFeatureState streamFeature = (StreamFeatureState) feature;
            this.cameraCaptureHeight = streamFeature.cameraCaptureHeight;
            this.cameraCaptureWidth = streamFeature.cameraCaptureWidth;
            this.adaptedResolutionWidth = streamFeature.adaptedResolutionWidth;
            this.adaptedResolutionHeight = streamFeature.adaptedResolutionHeight;
            this.encodeResolutionWidth = streamFeature.encodeResolutionWidth;
            this.encodeResolutionHeight = streamFeature.encodeResolutionHeight;
            this.initialEncodeWidth = streamFeature.initialEncodeWidth;
            this.initialEncodeHeight = streamFeature.initialEncodeHeight;
            this.initialCameraWidth = streamFeature.initialCameraWidth;
            this.initialCameraHeight = streamFeature.initialCameraHeight;
            this.initialEffectWidth = streamFeature.initialEffectWidth;
            this.initialEffectHeight = streamFeature.initialEffectHeight;
            this.inCapFps = streamFeature.inCapFps;
            this.targetFps = streamFeature.targetFps;
            this.encodeFps = streamFeature.encodeFps;
            this.initialFps = streamFeature.initialFps;
            this.encodeChangeReason = streamFeature.encodeChangeReason;
            this.gameCaptureWidth = streamFeature.gameCaptureWidth;
            this.gameCaptureHeight = streamFeature.gameCaptureHeight;
            this.gameResolutionWidth = streamFeature.gameResolutionWidth;
            this.gameResolutionHeight = streamFeature.gameResolutionHeight;
            this.initialGameCaptureHeight = streamFeature.initialGameCaptureHeight;
            this.initialGameResolutionWidth = streamFeature.initialGameResolutionWidth;
            this.initialGameResolutionHeight = streamFeature.initialGameResolutionHeight;
        }
    }
}
