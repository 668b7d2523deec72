/*
 * A composition listener that, when a result arrives, pushes the cached bitmaps for image_0 and
 * image_1 into the target view. It ignores the composition argument.
 */
package app.ui;

import X._155I;

public final class TargetBitmapUpdater implements LottieCompositionListener {
    public final MultiGuestApplyLottieView target;

    public TargetBitmapUpdater(MultiGuestApplyLottieView target) {
        this.target = target;
    }

    @Override
    public void onResult2(_155I composition) {
        LottieBitmapCache cache = LottieBitmapCache.instance;
        // Both keys must be cached, so the target never receives just one of the two bitmaps.
        if (cache.containsBitmap("image_0") && cache.containsBitmap("image_1")) {
            target.updateBitmap("image_0", LottieBitmapCache.getBitmap("image_0", true));
            target.updateBitmap("image_1", LottieBitmapCache.getBitmap("image_1", true));
        }
    }
}
