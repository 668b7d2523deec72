/*
 * No-argument function that returns the same BulletinEmojiActions.INSTANCE on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SingletonSupplier extends LambdaBase implements Function0 {
    public SingletonSupplier() { super(0); }

    @Override
    public final Object invoke() {
        return BulletinEmojiActions.INSTANCE;
    }
}
