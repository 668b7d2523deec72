package app.ui;

import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

/**
 * Shadow modifier helper.
 */
public final class ShadowModifiers {

    /**
     * Applies a shadow to this modifier. Set bits of maskFlags pick defaults: 2 for the shape,
     * 4 for clipping whenever the elevation is positive (no clipping otherwise),
     * 8 and 0x10 for the ambient and spot colors.
     */
    public static Modifier2 applyShadow(Modifier2 modifier2, float elevation, ContentScale2 shape, long ambientColor, long spotColor, int maskFlags) {
        ContentScale2 shape2 = (maskFlags & 2) != 0 ? BorderStroke2.DEFAULT_SHAPE : shape;
        boolean clip = ((maskFlags & 4) != 0) ? Float.compare(elevation, 0) > 0 : false;
        long defaultKey = (maskFlags & 8) != 0 ? Constants15.DEFAULT_KEY : ambientColor;
        long defaultKey2 = (maskFlags & 0x10) != 0 ? Constants15.DEFAULT_KEY : spotColor;
        // A clip is only ever requested when the elevation is positive, so any other elevation
        // returns modifier2 unchanged. Float.compare ranks NaN above 0, so NaN still adds the
        // layer.
        return Float.compare(elevation, 0) > 0 || clip ? modifier2.then(new ShadowGraphicsLayerElement(elevation, shape2, clip, defaultKey, defaultKey2)) : modifier2;
    }
}
