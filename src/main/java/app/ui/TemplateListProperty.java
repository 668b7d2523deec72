/*
 * Singleton property reference to the templateList field of CaptionTemplatePanelState, a List
 * according to the getter signature; get casts the receiver and reads the field.
 */
package app.ui;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TemplateListProperty extends PropertyReference3 {
    public static final TemplateListProperty INSTANCE = new TemplateListProperty();

    public TemplateListProperty() {
        super(CaptionTemplatePanelState.class, "templateList",
                "getTemplateList()Ljava/util/List;", 0);
    }

    @Nullable
    @Override
    public Object get(@NotNull Object $this) {
        // A receiver of another type throws ClassCastException.
        return ((CaptionTemplatePanelState) $this).templateList;
    }
}
