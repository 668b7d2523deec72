/*
 * Function2 adapter that unboxes the first argument to an int index and casts the second to
 * CaptionTemplateItem. It forwards both to onTemplateClick on the bound
 * CaptionTemplateListComponent and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateClickRef extends FunctionReferenceImpl2 implements Function2 {

    public TemplateClickRef(CaptionTemplateListComponent presenter) {
        super(2, presenter, CaptionTemplateListComponent.class, "onTemplateClick", "onTemplateClick(ILcom/ss/android/ugc/gamora/editorpro/bottom/panel/text/caption/resourcelist/CaptionTemplateItem;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = ((Number) p1).intValue();
        CaptionTemplateItem item = (CaptionTemplateItem) p2;
        ((CaptionTemplateListComponent) this.receiver).onTemplateClick(index, item);
        return Unit.INSTANCE;
    }
}
