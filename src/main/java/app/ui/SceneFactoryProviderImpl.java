/*
 * Returns the config taken from the holder in SceneConfig2's DEFAULT field.
 */
package app.ui;

public final class SceneFactoryProviderImpl implements SceneFactoryProvider {

    @Override
    public SceneConfig2 getDefaultConfig() {
        return SceneConfig2.DEFAULT.getConfig();
    }
}
