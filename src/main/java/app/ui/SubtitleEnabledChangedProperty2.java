/*
 * Singleton property reference for SearchCLASubtitleState.subtitleEnabledChanged. The constructor
 * passes the owner class, property name and getter signature to the base, and get casts its
 * argument and returns that field.
 */
package app.ui;

import X._18oh;

public final class SubtitleEnabledChangedProperty2 extends _18oh {
    public static final SubtitleEnabledChangedProperty2 INSTANCE = new SubtitleEnabledChangedProperty2();

    public SubtitleEnabledChangedProperty2() {
        super(SearchCLASubtitleState.class, "subtitleEnabledChanged", "getSubtitleEnabledChanged()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchCLASubtitleState) obj).subtitleEnabledChanged;
    }
}
