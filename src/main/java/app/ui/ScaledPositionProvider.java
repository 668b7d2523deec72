/*
 * Maps a fractional selection rectangle onto a concrete size and returns the scaled rectangle
 * wrapped in a RoundRectOutline.
 */
package app.ui;

import X._0ner;
import X._0nfG;
import X._0nPT;

public final class ScaledPositionProvider implements ContentScale2 {

    public final FloatRect2 selection;

    public ScaledPositionProvider(FloatRect2 rect) {
        this.selection = rect;
    }

    @Override
    public final _0nfG createScaledAnimation(long size, _0nPT direction, PointerDensityScope density) {
        // size packs the width in the high 32 bits and the height in the low 32. E.g. size 200 x
        // 100 with selection left 0.1, top 0.2, right 0.6 and bottom 0.7 gives offset (20, 20) and
        // size (100, 50). direction and density are unused.
        float offsetX = selection.left * Float.intBitsToFloat((int) (size >> 32));
        float offsetY = selection.top * Float.intBitsToFloat((int) (4294967295L & size));
        long packedPos = ((long) Float.floatToRawIntBits(offsetX) << 32) | (Float.floatToRawIntBits(offsetY) & 4294967295L);
        FloatRect2 rect = selection;
        float width = (rect.right - rect.left) * Float.intBitsToFloat((int) (size >> 32));
        FloatRect2 rect2 = selection;
        float height = (rect2.bottom - rect2.top) * Float.intBitsToFloat((int) (4294967295L & size));
        FloatRect2 result = _0ner.LIZJ(packedPos, ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L));
        return new RoundRectOutline(result);
    }
}
