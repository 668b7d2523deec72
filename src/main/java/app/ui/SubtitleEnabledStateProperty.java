/*
 * Singleton property reference with the same owner class, name, signature and getter as
 * SubtitleEnabledChangedProperty2. It returns a SearchCLASubtitleState's subtitleEnabledChanged
 * field.
 */
package app.ui;

import X._18oh;

public final class SubtitleEnabledStateProperty extends _18oh {
    public static final SubtitleEnabledStateProperty INSTANCE = new SubtitleEnabledStateProperty();

    public SubtitleEnabledStateProperty() {
        super(SearchCLASubtitleState.class, "subtitleEnabledChanged", "getSubtitleEnabledChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchCLASubtitleState) obj).subtitleEnabledChanged;
    }
}
