/*
 * Takes a SKU id and refreshes the displayed bio list for it. If the first item is a course item
 * with that SKU, it is swapped in a copied list for an item with the same fields, except that the
 * fifth constructor argument becomes the string resource x_x. The list is then wrapped with the
 * current cache meta and preview data, written to the view model state through LoadRequestReducer,
 * and bound to the view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioContentAssem;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ServiceBioPreviewUpdater extends LambdaBase implements Function1 {
    public final PcsServiceBioContentAssem assem;

    public ServiceBioPreviewUpdater(PcsServiceBioContentAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override 
    public final Object invoke(Object obj) {
        long previewSkuId = ((Number) obj).longValue();
        List<ServiceBioItem> list = this.assem.getViewModel().items;
        ServiceBioItem firstItemIfExists = ItemListUtils.firstItem(list);
        // list2 points to the original list unless a swap happens, and the copy is made before
        // set, so the view model's list is never changed in place.
        List<ServiceBioItem> list2 = list;
        if (firstItemIfExists instanceof BioBodyCourseItem) {
            BioBodyCourseItem courseBodyItem = (BioBodyCourseItem) firstItemIfExists;
            Long firstSkuId = courseBodyItem.skuId;
            // Only the first item is checked, and a null skuId never matches. With previewSkuId
            // 42, a first item with SKU 42 is swapped, but a second item with SKU 42 is left as it
            // is.
            if (firstSkuId != null && firstSkuId.longValue() == previewSkuId) {
                list2 = new ArrayList<>(list);
                ListProtector.set(list2, 0, new BioBodyCourseItem(courseBodyItem.key, 
                                                             courseBodyItem.title, 
                                                             courseBodyItem.subtitle, 
                                                             courseBodyItem.displayOrder, 
                                                             com.ss.android.ugc.tiktok.lite.R.string.x_x, 
                                                             courseBodyItem.schema, 
                                                             courseBodyItem.formId, 
                                                             courseBodyItem.details, 
                                                             courseBodyItem.skuId,
                                                             courseBodyItem.courseId, 
                                                             courseBodyItem.actualTotalItem, 
                                                             courseBodyItem.coursePurchased, 
                                                             courseBodyItem.courseIndex));
            }
        }
        BioDisplayInfo serviceBioDisplayInfo = ((ServiceBioVMState) this.assem.getViewModel().getState()).bioInfo;
        // Without existing bio info nothing is updated, even when a swap was made.
        if (serviceBioDisplayInfo != null) {
            BioDisplayInfo bioDisplayInfo = new BioDisplayInfo(list2, serviceBioDisplayInfo.cacheMeta, serviceBioDisplayInfo.previewData);
            this.assem.getViewModel().setState(new LoadRequestReducer(bioDisplayInfo));
            this.assem.bindData(bioDisplayInfo);
        }
        return Unit.INSTANCE;
    }
}
