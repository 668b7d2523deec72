/*
 * Places the guide text around a sticker's bounds once the text has been measured, then hands off
 * to StickerGuideView.showAt. BOTTOM puts the text 8dp below the bounds and TOP puts it 8dp above.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.RectF;

public final class ShowGuideRunnable implements Runnable {

    public final void positionGuide() {
        // Stops if the text is detached, since showAt would do nothing then.
        if (guideView.guideText.getParent() == null) {
            return;
        }

        float x = 0f , y = 0f;
        switch (anchor) {
            case BOTTOM:
                PointF bottom = new PointF(bounds.centerX(), bounds.bottom);
                // The text is centred on the bounds only when offsetWidth is wider than them;
                // otherwise x is bounds.left plus 8dp. The halved measured width uses integer
                // division, so an 81px text shifts by 40px.
                if (offsetWidth != null && offsetWidth.intValue() > bounds.width()) {
                    x = bottom.x - guideView.guideText.getMeasuredWidth() / 2;
                } else {
                    x = bottom.x - (bounds.width() / 2) + PixelUtils.toPx(Dimens.dp(Integer.valueOf(8)));
                }
                y = bottom.y + PixelUtils.toPx(Dimens.dp(8));
                break;
            case TOP:
                PointF top = new PointF(bounds.centerX(), bounds.top);
                x = top.x - guideView.guideText.getMeasuredWidth() / 2;
                // Example: bounds top 50, text height 40 and 8dp as 24px give y = 50 - 40 - 24 =
                // -14, so the text's bottom sits 24px above the bounds.
                y = top.y - guideView.guideText.getMeasuredHeight() - PixelUtils.toPx(Dimens.dp(8));
                break;
            default:
                throw new NoWhenBranchException();
        }
        // A null duration is passed on, and showAt then uses 3000 ms.
        guideView.showAt(x, y, duration, callback);
    }

    public ShowGuideRunnable(StickerGuideView guideView, GuideAnchor anchor, RectF bounds, Integer offsetWidth, Integer duration, GuideViewCallback callback) {
        this.guideView = guideView;
        this.anchor = anchor;
        this.bounds = bounds;
        this.offsetWidth = offsetWidth;
        this.duration = duration;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String traceTag = "StickerGuide@28fc.showGuide$2";
        TraceLogger.begin(traceTag);

        try {
            this.positionGuide();
        } catch (Throwable throwable) {
            if (!InsecureExceptions.shouldIgnore(throwable)) {
                throw throwable;
            }
        }

        TraceLogger.end(traceTag);
    }

    public final StickerGuideView guideView;
    public final GuideAnchor anchor;
    public final RectF bounds;
    public final Integer offsetWidth;
    public final Integer duration;
    public final GuideViewCallback callback;
}
