/*
 * Provider whose create returns a new AudioCheckTaskC plugin on every call.
 */
package app.ui;

public final class TaskFactoryD implements AbilityProvider4 {
    @Override
    public final EditorPlugin create() {
        return new AudioCheckTaskC();
    }
}
