/*
 * Sticker component for secret-replies response stickers. createController casts the incoming
 * model and rebuilds its base model, keeping every field but setting the positional boolean after
 * uiEndTime to true. It wraps that in a copied response model and hands it to a new
 * SecretRepliesStickerView2. copyWithId rebuilds the same way but substitutes the given id and
 * sets that boolean to false. Both methods assume the model is a
 * SecretRepliesResponseStickerModel.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesResponseStickerModel;

public final class SecretRepliesStickerHandler
        extends BaseStickerComponent<SecretRepliesResponseStickerModel> {

    @Override
    public final StickerType4 getStickerType() {
        // The type tag this component reports, SECRET_REPLIES_RESPONSE, which matches the model
        // class both methods cast to.
        return StickerType4.SECRET_REPLIES_RESPONSE;
    }

    @Override
    public final BaseStickerView<StickerModel> createController(
            StickerModel model,
            StickerFactory factory,
            LifecycleOwner owner) {

        // Any other StickerModel subclass throws ClassCastException here, before any copy is made.
        final SecretRepliesResponseStickerModel sticker =
                (SecretRepliesResponseStickerModel) model;

        final BaseStickerModel base =
                sticker.getBaseStickerModel();

        // All 36 arguments go in the positional order copy declares, so adding or reordering a
        // parameter there means updating this call and the one in copyWithId; only the literal
        // true in position 31 differs from the source values.
        final BaseStickerModel copiedBase =
                base.copy(
                        base.id,
                        base.zIndex,
                        base.type,
                        base.left,
                        base.top,
                        base.centerX,
                        base.centerY,
                        base.width,
                        base.height,
                        base.containerLeft,
                        base.containerTop,
                        base.containerWidth,
                        base.containerHeight,
                        base.mediaWidth,
                        base.mediaHeight,
                        base.isEmbed,
                        base.compilePath,
                        base.centerXInVideo,
                        base.centerYInVideo,
                        base.widthInVideo,
                        base.heightInVideo,
                        base.translateX,
                        base.translateY,
                        base.scale,
                        base.rotation,
                        base.startTime,
                        base.endTime,
                        base.isManuallyClipped,
                        base.uiStartTime,
                        base.uiEndTime,
                        true,
                        base.alpha,
                        base.highlightState,
                        base.stickerSource,
                        base.keyframes,
                        base.enableNLEChange
                );

        // The view receives the context, overlay layout and sticker store fields inherited from
        // BaseStickerComponent. Casting through BaseStickerView<?> makes the conversion an
        // unchecked cast, so the model type argument is never verified at runtime.
        return (BaseStickerView<StickerModel>) (BaseStickerView<?>) new SecretRepliesStickerView2(
                context,
                sticker.copy(
                        copiedBase,
                        sticker.baseAwemeId,
                        sticker.questionText,
                        sticker.responseText,
                        sticker.visible
                ),
                overlayLayout,
                factory,
                owner,
                stickerStore
        );
    }

    /**
     * Yields a model equal to the input except for the new id and the 31st base argument, which is
     * false here but true in createController's copy.
     */
    @Override
    public final StickerModel copyWithId(StickerModel model, int id) {

        final SecretRepliesResponseStickerModel sticker =
                (SecretRepliesResponseStickerModel) model;

        final BaseStickerModel base =
                sticker.getBaseStickerModel();

        // The outer copy passes baseAwemeId, questionText, responseText and visible through
        // unchanged, so only the base part differs.
        return sticker.copy(
                base.copy(
                        id,
                        base.zIndex,
                        base.type,
                        base.left,
                        base.top,
                        base.centerX,
                        base.centerY,
                        base.width,
                        base.height,
                        base.containerLeft,
                        base.containerTop,
                        base.containerWidth,
                        base.containerHeight,
                        base.mediaWidth,
                        base.mediaHeight,
                        base.isEmbed,
                        base.compilePath,
                        base.centerXInVideo,
                        base.centerYInVideo,
                        base.widthInVideo,
                        base.heightInVideo,
                        base.translateX,
                        base.translateY,
                        base.scale,
                        base.rotation,
                        base.startTime,
                        base.endTime,
                        base.isManuallyClipped,
                        base.uiStartTime,
                        base.uiEndTime,
                        false,
                        base.alpha,
                        base.highlightState,
                        base.stickerSource,
                        base.keyframes,
                        base.enableNLEChange
                ),
                sticker.baseAwemeId,
                sticker.questionText,
                sticker.responseText,
                sticker.visible
        );
    }

    /**
     * Forwards all six arguments to BaseStickerComponent unchanged and adds no state of its own.
     */
    public SecretRepliesStickerHandler(
            Context context,
            FrameLayout overlayLayout,
            FrameLayout stickerLayout,
            LifecycleOwner lifecycleOwner,
            StickerCallbacks callbacks,
            StickerConfig config
    ) {
        super(
                context,
                overlayLayout,
                stickerLayout,
                lifecycleOwner,
                callbacks,
                config
        );
    }
}
