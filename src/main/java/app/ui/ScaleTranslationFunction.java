/*
 * Function that maps a ViewState to a copy whose translateX and translateY are moved by the stored
 * deltas through the presenter's computeTranslation. X uses a bound of 0, and Y uses
 * translateYBound, or 0 when that is null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ScaleTranslationFunction extends LambdaBase implements Function1 {
    public final Video2StickerCropPresenter presenter;
    public final float deltaX;
    public final float deltaY;

    public ScaleTranslationFunction(Video2StickerCropPresenter video2StickerCropPresenter, float f, float f2) {
        super(1);
        this.presenter = video2StickerCropPresenter;
        this.deltaX = f;
        this.deltaY = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewState viewState = (ViewState) obj;
        // computeTranslation takes the current offset, the delta and a bound; how the bound is
        // applied is decided inside the presenter.
        float newTranslateX = this.presenter.computeTranslation(viewState.translateX, this.deltaX, 0.0f);
        Video2StickerCropPresenter video2StickerCropPresenter = this.presenter;
        float f = viewState.translateY;
        float f2 = this.deltaY;
        Float f3 = viewState.translateYBound;
        // Mask 15615 keeps every field except translateX and translateY
        return ViewState.copy(viewState, null, false, 0L, 0L, false, 0L, null, 0.0f, newTranslateX, video2StickerCropPresenter.computeTranslation(f, f2, f3 != null ? f3.floatValue() : 0.0f), 0.0f, null, false, false, 15615);
    }
}
