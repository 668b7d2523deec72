/*
 * Provider whose create returns a new AudioCheckTaskB plugin on every call.
 */
package app.ui;

public final class TaskFactoryC implements AbilityProvider4 {
    @Override
    public final EditorPlugin create() {
        return new AudioCheckTaskB();
    }
}
