/*
 * Singleton property reference for SubtitleRequestHost's subtitleEnabledChanged event. Its get
 * reads the field directly from an argument cast to that host type.
 */
package app.ui;

public final class SubtitleEnabledProperty extends PropertyReference3 {
    public static final SubtitleEnabledProperty INSTANCE = new SubtitleEnabledProperty();

    public SubtitleEnabledProperty() {
        super(SubtitleRequestHost.class, "subtitleEnabledChanged", "getSubtitleEnabledChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubtitleRequestHost) obj).subtitleEnabledChanged;
    }
}
