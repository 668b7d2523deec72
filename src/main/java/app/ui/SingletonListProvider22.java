/*
 * A no-argument function returning an immutable one-element list holding
 * SingletonListItem22.INSTANCE on each call.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SingletonListProvider22 extends LambdaBase implements Function0 {

    public SingletonListProvider22() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Collections.singletonList(SingletonListItem22.INSTANCE);
    }
}
