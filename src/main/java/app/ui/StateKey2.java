/*
 * Singleton typed key under which a FakeMessageState is stored in a message's state registry.
 */
package app.ui;

public final class StateKey2 implements TypedKey<FakeMessageState> {
    public static final StateKey2 INSTANCE = new StateKey2();
}
