/*
 * Describes a scroll target: whether scrolling is enabled, its fling behavior node, a scrollBy
 * that takes a source, a packed delta and a callback, and a suspending runScroll that starts from
 * a packed velocity.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ScrollScope {
    ContentNode getFlingBehavior();

    boolean isScrollEnabled();

    long scrollBy(int source, long delta, Function1 performScroll);

    Object runScroll(long velocity, Function2<? super PackedVelocity, ? super Continuation<? super PackedVelocity>, ? extends Object> block, Continuation<? super Unit> continuation);
}
