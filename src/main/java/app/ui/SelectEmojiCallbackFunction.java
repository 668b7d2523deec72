/*
 * Adapts an InteractiveEmojiView into a one-argument function. invoke casts its argument to
 * SocialEmoji, passes it to the bound view's selectEmojiCallback, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectEmojiCallbackFunction extends FunctionReferenceBase implements Function1 {
    public SelectEmojiCallbackFunction(Object _this) {
        super(1, _this, InteractiveEmojiView.class, "selectEmojiCallback", "selectEmojiCallback(Lcom/ss/android/ugc/aweme/social/sticker/model/SocialEmoji;)V", 0);
    }

    @Override
    public final Object invoke(Object emoji) {
        ((InteractiveEmojiView) receiver).selectEmojiCallback((SocialEmoji) emoji);
        return Unit.INSTANCE;
    }
}
