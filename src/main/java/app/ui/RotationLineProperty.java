/*
 * Property reference on _18oh that yields the rotationLine of a GradientStickerGuideLineModel, the
 * line that GradientGuideView draws dashed.
 */
package app.ui;

import X._18oh;

// Property accessor for rotation line
public final class RotationLineProperty extends _18oh {
    
    public static final RotationLineProperty INSTANCE = new RotationLineProperty();

    public RotationLineProperty() {
        super(GradientStickerGuideLineModel.class, "rotationLine",
                "getRotationLine()Lcom/ss/android/ugc/aweme/tools/sticker/core/GradientGuideLine;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // Reads the field directly, and the cast fails for any other receiver type.
        return ((GradientStickerGuideLineModel) receiver).rotationLine;
    }
}
