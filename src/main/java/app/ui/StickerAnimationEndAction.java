/*
 * Runs at the end of an Add Yours sticker animation. It writes a settled state back to the sticker
 * and then fires a completion callback. The base sticker model is read from the host's current
 * state and copied with every field unchanged except two. The updated model is passed to
 * updateSticker, and only then is onEnd invoked.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StickerAnimationEndAction extends AnimatorListenerAdapter {

  public final AddYoursSticker host;
  public final float endValue;
  public final Function0<Unit> onEnd;

  public StickerAnimationEndAction(
      AddYoursSticker addYoursSticker,
      float f,
      Function0<Unit> function0) {
    super();
    this.host = addYoursSticker;
    this.endValue = f;
    this.onEnd = function0;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    AddYoursSticker addYoursSticker2;
    // Requires the host state to hold an AddYoursStickerModel; any other state type throws
    // ClassCastException.
    BaseStickerModel baseStickerModel = ((AddYoursStickerModel) host.getState().state)
        .getBaseStickerModel();
    addYoursSticker2 = host;
    // Every field is passed through unchanged except two: the argument after translateY is fixed
    // to 1.0F, and the argument after visible takes endValue, so both hold known values once the
    // animation has finished.
    addYoursSticker2.updateSticker(
        baseStickerModel.copy(
            baseStickerModel.id, baseStickerModel.zIndex, baseStickerModel.type,
            baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX,
            baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height,
            baseStickerModel.containerLeft, baseStickerModel.containerTop,
            baseStickerModel.containerWidth, baseStickerModel.containerHeight,
            baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
            baseStickerModel.compilePath, baseStickerModel.centerXInVideo,
            baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo,
            baseStickerModel.heightInVideo, baseStickerModel.translateX,
            baseStickerModel.translateY, 1.0F, baseStickerModel.rotation,
            baseStickerModel.startTime, baseStickerModel.endTime,
            baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime,
            baseStickerModel.uiEndTime, baseStickerModel.visible, endValue,
            baseStickerModel.highlightState, baseStickerModel.stickerSource,
            baseStickerModel.keyframes, baseStickerModel.enableNLEChange)
    );
    // Invoked after updateSticker returns, so the callback runs only after the final model has
    // been applied.
    onEnd.invoke();
  }
}
