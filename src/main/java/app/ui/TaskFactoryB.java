/*
 * Provider whose create returns a new AudioCheckTaskE plugin on every call.
 */
package app.ui;

public final class TaskFactoryB implements AbilityProvider4 {
    @Override
    public final EditorPlugin create() {
        return new AudioCheckTaskE();
    }
}
