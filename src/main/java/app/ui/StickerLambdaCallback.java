/*
 * Interface that exposes a sticker editor and applies a given transform function to one sticker
 * model.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StickerLambdaCallback extends ApiComponent {

    MentionInputDelegate getStickerEditor();

    void applyToSticker(StickerModel emoji, Function1<? super StickerModel, Unit> transformer);
}
