/*
 * Unpacks a pair of a cloud draft record and a draft item into a deferred save call. The whole
 * pair is also handed on, so the subscriber sees the same draft item as both its item and the
 * pair's second element.
 */
package app.ui;

import kotlin.Pair;

public final class TemplateDraftFunction<T, R> implements ResultMapper4 {

    public static final TemplateDraftFunction INSTANCE = new TemplateDraftFunction<>();

    @Override
	public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        CloudDraftRecord cloudDraftRecord = (CloudDraftRecord) pair.getFirst();
        DraftItem2 draftItem2 = (DraftItem2) pair.getSecond();
        return ApiCall2.create(new TemplateSaveSubscriber<>(draftItem2, pair, cloudDraftRecord));
    }
}
