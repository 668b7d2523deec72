/*
 * A coroutine predicate that reports whether an avatar status holds any sticker created from the
 * avatar duo source. create stores the status argument, invoke runs the body at once without
 * suspending, and the result is returned as a boxed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.ReplyToStickerManager$getSuggestedSASticker$statusV2$1$1", f = "ReplyToStickerManager.kt", l = {}, m = "invokeSuspend")
public final class StickerSuggestionCheck extends SuspendLambda implements Function2 {
    public Object status;

    public StickerSuggestionCheck(Continuation<? super StickerSuggestionCheck> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StickerSuggestionCheck check = new StickerSuggestionCheck((Continuation) continuation);
        check.status = obj;
        return (Continuation<Unit>) (Continuation) check;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((StickerSuggestionCheck) (Object) create(obj, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("ReplyToStickerManager@558a.getSuggestedSASticker$statusV2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The status comes from create; the body's own argument is only checked for failure.
        IMSocialAvatarStatus avatarStatus = (IMSocialAvatarStatus) status;
        // False is the default for non-bundle statuses, for a null or empty sticker list, and for
        // lists with no matching sticker.
        Object result = false;
        // Any status that is not a StickerBundle, including null, leaves bundle null.
        StickerBundle bundle = avatarStatus instanceof StickerBundle ? (StickerBundle) avatarStatus : null;
        if (bundle != null) {
            List<StickerItem> stickers = bundle.getStickers();
            if (!(stickers == null || stickers.isEmpty())) {
                Iterator<StickerItem> it = stickers.iterator();
                // The loop stops at the first match, so later stickers are not read.
                while (true) {
                    if (it.hasNext()) {
                        Integer createSource = it.next().getCreateSource();
                        int source = CreateSourceType.AVATAR_DUO.getSource();
                        // A sticker with a null create source never matches, and the duo source
                        // value is read from CreateSourceType again on each pass.
                        if (createSource != null && createSource.intValue() == source) {
                            result = true;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        TraceSection.end("ReplyToStickerManager@558a.getSuggestedSASticker$statusV2$1$1");
        return result;
    }
}
