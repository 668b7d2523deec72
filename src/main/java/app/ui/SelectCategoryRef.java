/*
 * Adapts MultiColTemplateUIComponent.selectCategory(TemplateCategoryData, String) into a Kotlin
 * Function2; invoke casts each argument in order and calls the bound receiver, returning Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function reference for selectCategory(TemplateCategoryData, String).
 */
public final class SelectCategoryRef extends FunctionReferenceBase implements Function2 {
    public SelectCategoryRef(MultiColTemplateUIComponent recv) {
        super(2, recv, MultiColTemplateUIComponent.class, "selectCategory", "selectCategory(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/TemplateCategoryData;Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Arguments must arrive as category then source string; swapped or wrong types throw
        // ClassCastException, while nulls pass through.
        TemplateCategoryData category = (TemplateCategoryData) p1;
        String src = (String) p2;
        ((MultiColTemplateUIComponent)this.receiver).selectCategory(category, src);
        return Unit.INSTANCE;
    }
}
