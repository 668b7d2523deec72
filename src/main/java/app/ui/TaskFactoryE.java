/*
 * Provider whose create returns a new AudioCheckTaskD plugin on every call.
 */
package app.ui;

public final class TaskFactoryE implements AbilityProvider4 {
    @Override
    public final EditorPlugin create() {
        return new AudioCheckTaskD();
    }
}
