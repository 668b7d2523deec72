/*
 * Singleton property reference to the scrollToSelectedItem field of CaptionTemplatePanelState, a
 * UIEvent according to the getter signature; get casts the receiver and returns that field.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollToSelectedItemProperty extends PropertyReference3 {
    public static final ScrollToSelectedItemProperty INSTANCE = new ScrollToSelectedItemProperty();

    public ScrollToSelectedItemProperty() {
        super(CaptionTemplatePanelState.class, "scrollToSelectedItem",
                "getScrollToSelectedItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Nullable
    @Override
    public Object get(@NotNull Object $this) {
        // The cast throws ClassCastException for any other receiver type.
        return ((CaptionTemplatePanelState) $this).scrollToSelectedItem;
    }
}
