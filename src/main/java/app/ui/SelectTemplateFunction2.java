/*
 * Function2 bound to one TemplateFeedUIComponent that calls onSelectTemplate. The argument order
 * is the index first, then the asset: the first argument is narrowed with intValue and the second
 * is cast to AssetItem.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectTemplateFunction2 extends FunctionReferenceBase implements Function2 {
    public SelectTemplateFunction2(TemplateFeedUIComponent feed) {
        super(2, feed, TemplateFeedUIComponent.class, "onSelectTemplate", "onSelectTemplate(ILcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((TemplateFeedUIComponent) this.receiver).onSelectTemplate(((Number) p1).intValue(), (AssetItem) p2);
        return Unit.INSTANCE;
    }
}
