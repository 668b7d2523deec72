/*
 * Ability provider whose create returns a new SecondEditorPlugin each call.
 */
package app.ui;

public final class SecondAbilityProvider implements AbilityProvider4 {

    @Override
    public final EditorPlugin create() {
        return new SecondEditorPlugin();
    }
}
