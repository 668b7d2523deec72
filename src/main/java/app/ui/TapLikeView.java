/*
 * Custom view that draws tap-like animations. addFloatLike and addTapBubble create a TapFloatLike
 * or TapPopLike, queue it and start its animator. onDraw paints every queued item whose bitmap is
 * not recycled, using the rect, alpha and rotation its animations update. clear cancels and drops
 * every item and releases the data channel. setLikeAnimDowngrade and clear attach and detach the
 * performance-scene listener that sets removeTapToHead, which new float likes read.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.performance.LiveTapAnimationAlphaSetting;
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp;
import com.bytedance.android.performanhtune.IPTFService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class TapLikeView extends View implements LikeAnimationHost2 {
    /**
     * Side of each like's square, computed once from 42.0 through dpToPx when the class loads.
     */
    public static final int LIKE_SIZE = (int) DisplayUtils3.dpToPx(42.0f);
    public DataChannel dataChannel;
    /**
     * Final alpha of pop likes; stays 0 unless the setting gives a value in the range 0 to 1.
     */
    public int endAlpha;
    public boolean likeAnimDowngrade;
    /**
     * Concurrent queues let items be removed while onDraw or clear is iterating without a
     * ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue<TapFloatLike> floatLikes = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<TapPopLike> popLikes = new ConcurrentLinkedQueue<>();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG; this one paint is shared, and its alpha is reset for every
     * bitmap drawn.
     */
    public final Paint paint = new Paint(1);
    public int startAlpha = 255;
    public boolean removeTapToHead = false;

    @Override
    public final void clear() {
        // Each item's animator is cancelled before the item is removed.
        Iterator<TapFloatLike> it = this.floatLikes.iterator();
        while (it.hasNext()) {
            it.next().animator.cancel();
            it.remove();
        }
        Iterator<TapPopLike> it2 = this.popLikes.iterator();
        while (it2.hasNext()) {
            it2.next().animatorSet.cancel();
            it2.remove();
        }
        this.dataChannel = null;
        // Detaches only under the same experiment check used to attach, based on the stored
        // likeAnimDowngrade.
        if (LiveInnerDowngradeAdaptExp.INSTANCE.isLikeAnimDowngrade(this.likeAnimDowngrade)) {
            IPTFService iPTFService = ServiceLocator26.getService(IPTFService.class);
            if (iPTFService != null) {
                iPTFService.detach(PerformanceScene.LIVE_LIKE_ANIM_TAP_DOWNGRADE);
            }
        }
    }

    @Override
    public void setDataChannel(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
    }

    @Override
    public final void setLikeAnimDowngrade(boolean isLikeAnimDowngrade) {
        this.likeAnimDowngrade = isLikeAnimDowngrade;
        // The listener is attached only when the experiment enables downgrade for this flag and
        // the service is found.
        if (LiveInnerDowngradeAdaptExp.INSTANCE.isLikeAnimDowngrade(isLikeAnimDowngrade)) {
            IPTFService iPTFService = ServiceLocator26.getService(IPTFService.class);
            if (iPTFService != null) {
                DecisionHandler decisionHandler = new LikeDowngradeListener(this);
                iPTFService.attach(PerformanceScene.LIVE_LIKE_ANIM_TAP_DOWNGRADE, decisionHandler);
            }
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        for (TapFloatLike tapFloatLike : this.floatLikes) {
            if (!tapFloatLike.bitmap.isRecycled()) {
                // save and restore keep one like's rotation from carrying over to the items drawn
                // after it.
                canvas.save();
                this.paint.setAlpha(tapFloatLike.alpha);
                if (tapFloatLike.rotation != 0.0f) {
                    canvas.rotate(tapFloatLike.rotation, tapFloatLike.rect.centerX(), tapFloatLike.rect.centerY());
                }
                canvas.drawBitmap(tapFloatLike.bitmap, null, tapFloatLike.rect, this.paint);
                canvas.restore();
            }
        }
        for (TapPopLike tapPopLike : this.popLikes) {
            if (!tapPopLike.bitmap.isRecycled()) {
                this.paint.setAlpha(tapPopLike.alpha);
                canvas.drawBitmap(tapPopLike.bitmap, null, tapPopLike.rect, this.paint);
            }
        }
    }

    /**
     * Setting values from 0 to 1 become alphas from 0 to 255; for example, 0.5 gives 127.5, which
     * goes through roundToInt. An out-of-range value leaves the start alpha at 255 and the end
     * alpha at 0.
     */
    public TapLikeView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.startAlpha = 255;
        LiveTapAnimationAlphaSetting liveTapAnimationAlphaSetting = LiveTapAnimationAlphaSetting.INSTANCE;
        float f = liveTapAnimationAlphaSetting.getValue().diggTapStartAlpha;
        if (0.0f <= f && f <= 1.0f) {
            this.startAlpha = DimensionUtils2.roundToInt(255 * f);
        }
        float f2 = liveTapAnimationAlphaSetting.getValue().diggTapEndAlpha;
        if (0.0f <= f2 && f2 <= 1.0f) {
            this.endAlpha = DimensionUtils2.roundToInt(255 * f2);
        }
    }

    @Override
    public final void addTapBubble(PointF pointF, Bitmap bitmap) {
        TapPopLike tapPopLike = new TapPopLike(this, bitmap, pointF);
        this.popLikes.add(tapPopLike);
        tapPopLike.animatorSet.start();
    }

    /**
     * z is passed to TapFloatLike, where true selects 150 ms pop steps instead of 100 ms.
     */
    @Override
    public final void addFloatLike(Bitmap bitmap, PointF pointF, PointF pointF2, boolean z) {
        TapFloatLike tapFloatLike = new TapFloatLike(this, bitmap, pointF, pointF2, z);
        this.floatLikes.add(tapFloatLike);
        tapFloatLike.animator.start();
    }
}
