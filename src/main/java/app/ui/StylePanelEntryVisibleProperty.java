/*
 * A property reference that reads the boolean isStylePanelEntryVisible from an
 * AiCreateConfigurationState and is shared through INSTANCE.
 */
package app.ui;

public final class StylePanelEntryVisibleProperty extends StatePropertyReference {
    public static final StylePanelEntryVisibleProperty INSTANCE = new StylePanelEntryVisibleProperty();

    public StylePanelEntryVisibleProperty() {
        // The "Z" return type is the JVM descriptor for boolean.
        super(AiCreateConfigurationState.class, "isStylePanelEntryVisible", "isStylePanelEntryVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The boolean is returned boxed as an Object.
        return ((AiCreateConfigurationState) obj).isStylePanelEntryVisible;
    }
}
