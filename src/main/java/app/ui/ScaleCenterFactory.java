/*
 * Zero-argument factory that on each call returns new SceneryImageParams with XY_SCALE_TO_CENTER
 * cropping and the default ImageParams2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScaleCenterFactory extends LambdaBase implements Function0 {
    public ScaleCenterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ImageCropType crop = ImageCropType.XY_SCALE_TO_CENTER;
        ImageParams2 defaultParams = ImageParams2.DEFAULT;
        return new SceneryImageParams(crop, defaultParams);
    }
}
