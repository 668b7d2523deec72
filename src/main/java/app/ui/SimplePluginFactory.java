/*
 * Ability provider whose create returns a new AiCaptionFetcher each call.
 */
package app.ui;

public final class SimplePluginFactory implements AbilityProvider4 {
    @Override
    public final EditorPlugin create() {
        return new AiCaptionFetcher();
    }
}
