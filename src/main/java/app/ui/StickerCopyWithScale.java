/*
 * One-argument function that copies a BaseStickerModel with position, size, center and rotation
 * taken from captured values and a track slot; scale and every other argument keep the model's
 * values.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

import kotlin.jvm.functions.Function1;

public final class StickerCopyWithScale extends LambdaBase implements Function1 {
    public final float posX;
    public final float posY;
    public final IntHolder offsetXHolder;
    public final IntHolder offsetYHolder;
    public final int width;
    public final int height;
    public final NLETrackSlot slot;
    public final int videoCenterX;
    public final int videoCenterY;

    @Override
    public final Object invoke(Object obj) {
        BaseStickerModel model = (BaseStickerModel) obj;
        // The casts truncate toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
        int i2 = (int) this.posX;
        int i3 = (int) this.posY;
        // The holders are read at each call, not at construction, so later writes to their element
        // fields are seen.
        int i4 = this.offsetXHolder.element;
        int i5 = this.offsetYHolder.element;
        float f = ((float) this.width) / 2.0f;
        float f2 = ((float) this.height) / 2.0f;
        // Unary minus applies before %, and Java's % keeps the dividend's sign: slot rotation 450
        // gives -90, 30 gives -30, -90 gives 90; the slot is read at each call.
        float rotation = -this.slot.getRotation() % 360;
        int i9 = this.videoCenterX;
        int i10 = this.videoCenterY;
        int i6 = this.width;
        int i7 = this.height;
        // The model's own centerXInVideo through heightInVideo pass through unchanged; only the
        // earlier layout arguments take the captured values.
        return model.copy(model.id, model.zIndex, model.type, i2, i3, f, f2, i4, i5, i9, i10, i6, i7, i6, i7, model.isEmbed, model.compilePath, model.centerXInVideo, model.centerYInVideo, model.widthInVideo, model.heightInVideo, model.translateX, model.translateY, model.scale, rotation, model.startTime, model.endTime, model.isManuallyClipped, model.uiStartTime, model.uiEndTime, model.visible, model.alpha, model.highlightState, model.stickerSource, model.keyframes, model.enableNLEChange);
    }

    public StickerCopyWithScale(float f, float f2, IntHolder intHolder, IntHolder offsetYHolder, int i, int i2, NLETrackSlot nleTrackSlot, int i3, int i4) {
        super(1);
        this.posX = f;
        this.posY = f2;
        this.offsetXHolder = intHolder;
        this.offsetYHolder = offsetYHolder;
        this.width = i;
        this.height = i2;
        this.slot = nleTrackSlot;
        this.videoCenterX = i3;
        this.videoCenterY = i4;
    }
}
