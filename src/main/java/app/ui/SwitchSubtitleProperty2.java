/*
 * Singleton property reference for SearchCLASubtitleState.switchSubtitle, built from the owner
 * class, name and getter signature. get casts its argument and returns that field.
 */
package app.ui;

import X._18oh;

public final class SwitchSubtitleProperty2 extends _18oh {
    public static final SwitchSubtitleProperty2 INSTANCE = new SwitchSubtitleProperty2();

    public SwitchSubtitleProperty2() {
        super(SearchCLASubtitleState.class, "switchSubtitle", "getSwitchSubtitle()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchCLASubtitleState) obj).switchSubtitle;
    }
}
