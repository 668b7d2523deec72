/*
 * Coroutine body that sends one entrance-show event for a tako sug item;
 * TakoSugViewHolder.onViewAttachedToWindow launches it. It reads the holder's entity, imprId and
 * rawQuery when it runs, not when it is launched, and it takes the group id from the current
 * search session. create and invoke follow the suspend-lambda protocol: invoke builds a fresh
 * instance bound to the same holder and runs invokeSuspend with Unit. The body has no suspension
 * points, so it finishes in a single pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.model.suggest.Word;
import com.ss.android.ugc.aweme.search.model.SearchSugEntity;
import com.ss.android.ugc.aweme.search.model.SugExtraInfo;

import coroutines.ContinuationBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.sug.tako.ui.SearchTakoSugViewHolder$sendShowMob$1", f = "SearchTakoSugViewHolder.kt", l = {}, m = "invokeSuspend")
public final class SendShowMobContinuation extends SuspendLambda implements Function2 {
    public final TakoSugViewHolder holder;

    // Arity 2 matches the Function2 form of invoke; TakoSugViewHolder passes a null completion.
    public SendShowMobContinuation(TakoSugViewHolder holder, Continuation<? super SendShowMobContinuation> completion) {
        super(2, (Continuation) completion);
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SendShowMobContinuation(holder, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ContinuationBase) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("SearchTakoSugViewHolder@7fe6.sendShowMob$1");
        SuspendIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure, before any event field is built.
        ResultUtils.throwOnFailure(value);
        // Expects the session LiveData to already hold a value; its session id becomes the event's
        // group_id.
        SessionInfo4 sessionInfo = (SessionInfo4) SearchContextAbilityKt.getCurrent().getSessionLiveData().getValue();
        String sessionId = sessionInfo.sessionId;

        EntranceShowEvent event = new EntranceShowEvent();
        BaseLogBuilder<EntranceShowEvent> builder = event;
        NonEmptyStringFilter2 format = ValueFormatter.IDENTITY_FORMATTER;
        builder.putFormattedValue("enter_from", "search_sug_tikbot", format);
        builder.putFormattedValue("entrance_type", "search_sug", format);
        builder.putFormattedValue("group_id", sessionId, format);
        String wordIdKey = "word_id";

        SearchSugEntity wordEntity = holder.entity;
        Word word;
        String groupId;

        // Falls back to an empty word_id when the entity, its word, or the word's group id is
        // missing.
        if (wordEntity == null || (word = wordEntity.mWord) == null || (groupId = word.getGroupId()) == null) {
            groupId = "";
        }
        builder.putFormattedValue(wordIdKey, groupId, format);
        builder.putFormattedValue("impr_id", holder.imprId, format);
        builder.putFormattedValue("raw_query", holder.rawQuery, format);
        SearchSugEntity contentEntity = holder.entity;
        String content;
        if (contentEntity == null || (content = contentEntity.content) == null) {
            content = "";
        }
        builder.putFormattedValue("words_content", content, format);
        SearchSugEntity detailEntity = holder.entity;
        // words_content_detail comes from the tako desc in the sug extra info and defaults to an
        // empty string if any step of that chain is null.
        String contentDetail = "";
        if (detailEntity != null) {
            SugExtraInfo sugExtraInfo = detailEntity.sugExtraInfo;
            if (sugExtraInfo != null) {
                String takoDesc = sugExtraInfo.getTakoDesc();
                if (takoDesc != null) {
                    contentDetail = takoDesc;
                }
            }
        }
        builder.putFormattedValue("words_content_detail", contentDetail, format);
        // All eight fields are set before buildAsync sends the event.
        builder.buildAsync();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SearchTakoSugViewHolder@7fe6.sendShowMob$1");
        return unit;
    }

}
