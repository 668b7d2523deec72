/*
 * Stateless mapper that wraps its Pair input into a deferred call built by MultiTaskSubscriber
 * with mode 2.
 */
package app.ui;

import kotlin.Pair;

public final class TemplateDraftMapper2<T, R> implements ResultMapper4 {

    public static final TemplateDraftMapper2 INSTANCE = new TemplateDraftMapper2<>();

    @Override
	public final Object apply(Object obj) {
        Pair pair = (Pair) obj;
        return ApiCall2.create(new MultiTaskSubscriber(pair, 2));
    }
}
