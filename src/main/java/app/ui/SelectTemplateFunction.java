/*
 * Five-argument function reference bound to a TemplateListViewActionImpl that unboxes its untyped
 * arguments, calls selectTemplate, and returns Unit.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.Unit;

public final class SelectTemplateFunction extends FunctionReferenceBase implements FiveArgCallback {
    public SelectTemplateFunction(TemplateListViewActionImpl templateListViewActionImpl) {
        // Arity 5, the bound receiver, its class, and the target's name and JVM signature describe
        // the referenced method.
        super(5, templateListViewActionImpl, TemplateListViewActionImpl.class, "selectTemplate", "selectTemplate(Lcom/ss/android/ugc/aweme/tools/mvtemplate/core/MixAsset;Landroid/view/View;IFLandroid/graphics/Bitmap;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        MixAsset2 mixAsset = (MixAsset2) obj;
        View view = (View) obj2;

        // The third and fourth arguments may be any Number and are narrowed with intValue and
        // floatValue; a null there throws NullPointerException.
        int intValue = ((Number) obj3).intValue();
        float floatValue = ((Number) obj4).floatValue();
        Bitmap bitmap = (Bitmap) obj5;
        TemplateListViewActionImpl templateListViewActionImpl = (TemplateListViewActionImpl) this.receiver;
        templateListViewActionImpl.selectTemplate(mixAsset, view, intValue, floatValue, bitmap);

        return Unit.INSTANCE;
    }
}
