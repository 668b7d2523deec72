/*
 * Suspend block run when a service item is exposed; it logs at most one audience service-item
 * event per item id for the view model. The id is checked against, then added to, the view model's
 * roomIds set, so repeat exposures return early. The event carries source fields, the item's SKU
 * feature name, and extra course or third-party fields by item type. It never suspends, so one
 * call runs it to the end.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SMBCourse;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.viewmodel.PcsServiceBioVMV2$onSkuItemExposed$1", f = "PcsServiceBioVMV2.kt", l = {}, m = "invokeSuspend")
public final class SkuExposureCoroutine extends SuspendLambda implements Function2 {
    public final BioItem item;
    public final PcsServiceBioVMV2 viewModel;

    public SkuExposureCoroutine(BioItem bioItem, PcsServiceBioVMV2 pcsServiceBioVMV2, Continuation<? super SkuExposureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = bioItem;
        this.viewModel = pcsServiceBioVMV2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SkuExposureCoroutine(item, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh instance through create and runs it at once with Unit as the
        // resume value.
        return ((SkuExposureCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsServiceBioVMV2@fd39.onSkuItemExposed$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        long id = item.getId();
        // Exposing id 7 twice sends one event: the second run finds 7 already in the set.
        if (viewModel.roomIds.contains(Boxing.boxLong(id))) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PcsServiceBioVMV2@fd39.onSkuItemExposed$1");
            return unit;
        }
        viewModel.roomIds.add(Boxing.boxLong(id));
        String skuFeatureName = item.getItemType().getSkuFeatureName();
        BioItem bioItem = item;
        PcsServiceBioVMV2 pcsServiceBioVMV2 = viewModel;
        PcsServiceBioSource source2 = pcsServiceBioVMV2.getSource();
        EventLogBuilder newBuilder = LiveEventFactory.createEvent("livesdk_service_plus_audience_service_item");
        // Source fields are put as null when the view model has no source.
        newBuilder.putValue(source2 != null ? source2.anchorId : null, "anchor_id");
        newBuilder.putValue(source2 != null ? source2.userId : null, "user_id");
        newBuilder.putValue(source2 != null ? source2.showEntrance : null, "show_entrance");
        newBuilder.putValue(skuFeatureName, "feature");
        if (bioItem instanceof CourseItem) {
            CourseItem courseItem = (CourseItem) bioItem;
            SMBCourse course = courseItem.course;
            // scene is 3 for a purchased course and 2 when the course is absent or not purchased.
            int i2 = course != null && course.isPurchased ? 3 : 2;
            String billingCountryCode = BillingCountryHelper.getBillingCountryCode();
            newBuilder.putValue(courseItem.skuId, "course_id");
            newBuilder.putValue(i2, "scene");
            newBuilder.putValue(billingCountryCode, "iap_country_code");
            newBuilder.putValue(courseItem.courseIndex, "course_index");
        }
        // Checked separately from the course branch rather than as an else.
        if (bioItem instanceof ThirdPartyLinkItem) {
            newBuilder.putValue(((ThirdPartyLinkItem) bioItem).platformKey, "third_party_service_name");
        }
        newBuilder.send();
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("PcsServiceBioVMV2@fd39.onSkuItemExposed$1");
        return unit2;
    }
}
