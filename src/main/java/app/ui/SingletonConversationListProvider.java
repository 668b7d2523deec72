/*
 * Zero-argument function that returns an immutable one-element list holding the default
 * conversation item singleton.
 */
package app.ui;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

public final class SingletonConversationListProvider extends LambdaBase implements Function0 {
    public SingletonConversationListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Collections.singletonList(DefaultConversationItem.INSTANCE);
    }
}
