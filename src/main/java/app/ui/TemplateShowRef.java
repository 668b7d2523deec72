/*
 * Function2 adapter that unboxes the first argument to an int index and casts the second to
 * CaptionTemplateItem. It forwards both to onTemplateShow on the bound
 * CaptionTemplateListComponent and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateShowRef extends FunctionReferenceImpl2 implements Function2 {

    public TemplateShowRef(CaptionTemplateListComponent presenter) {
        super(2, presenter, CaptionTemplateListComponent.class, "onTemplateShow", "onTemplateShow(ILcom/ss/android/ugc/gamora/editorpro/bottom/panel/text/caption/resourcelist/CaptionTemplateItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = ((Number) p1).intValue();
        CaptionTemplateItem item = (CaptionTemplateItem) p2;
        ((CaptionTemplateListComponent) this.receiver).onTemplateShow(index, item);
        return Unit.INSTANCE;
    }
}
