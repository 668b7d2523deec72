/*
 * Adapts MultiColTemplateUIComponent.onSkeletonLoadingDismiss(TemplateCategoryData) into a Kotlin
 * Function1; invoke casts its single argument and returns Unit after the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function reference for the skeleton-loading-dismiss callback.
 */
public final class SkeletonDismissRef extends FunctionReferenceBase implements Function1 {
    public SkeletonDismissRef(MultiColTemplateUIComponent recv) {
        super(1, recv, MultiColTemplateUIComponent.class, "onSkeletonLoadingDismiss", "onSkeletonLoadingDismiss(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/TemplateCategoryData;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // Null is passed on unchanged; an object of another type throws ClassCastException.
        TemplateCategoryData p = (TemplateCategoryData) p1;
        ((MultiColTemplateUIComponent)this.receiver).onSkeletonLoadingDismiss(p);
        return Unit.INSTANCE;
    }
}
