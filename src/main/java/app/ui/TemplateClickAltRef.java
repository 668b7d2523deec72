/*
 * Function2 adapter that unboxes an index and casts an item, then calls onTemplateClick on the
 * bound CaptionTemplateListComponent. Its behavior matches TemplateClickRef.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TemplateClickAltRef extends FunctionReferenceImpl2 implements Function2 {

    public TemplateClickAltRef(CaptionTemplateListComponent presenter) {
        super(2, presenter,
                CaptionTemplateListComponent.class,
                "onTemplateClick",
                "onTemplateClick(ILcom/ss/android/ugc/gamora/editorpro/bottom/panel/text/caption/resourcelist/CaptionTemplateItem;)V",
                0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Reading p1 as any Number accepts every boxed numeric type; intValue narrows it, so a
        // Long of 4294967297 becomes 1.
        int index = ((Number) p1).intValue();
        CaptionTemplateItem item = (CaptionTemplateItem) p2;
        ((CaptionTemplateListComponent) this.receiver).onTemplateClick(index, item);
        return Unit.INSTANCE;
    }
}
