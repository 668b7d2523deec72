/*
 * Runs as a coroutine that logs one exposure event for a service item, at most once per item per
 * view model. selectedSkus holds the items already logged. The item key is mapped to a feature
 * name, and the event is sent with anchor, user and entrance info plus extra fields for course and
 * third-party items. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.viewmodel.PcsServiceBioVM$onServicePlusItemVisible$1", f = "PcsServiceBioVM.kt", l = {}, m = "invokeSuspend")
public final class ServiceItemVisibleCoroutine extends _0mlP implements Function2 {
    public final ServiceBioItem serviceItem;
    public final PcsServiceBioVM viewModel;

    public ServiceItemVisibleCoroutine(PcsServiceBioVM viewModel, ServiceBioItem serviceItem, _03KS<? super ServiceItemVisibleCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.viewModel = viewModel;
        this.serviceItem = serviceItem;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> continuation) {
        // The value argument is ignored, so each new instance only carries over the view model and
        // the item.
        return (_03KS<Unit>) (_03KS) new ServiceItemVisibleCoroutine(this.viewModel, this.serviceItem, (_03KS) continuation);
    }

    @Override 
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ServiceItemVisibleCoroutine) (Object) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PcsServiceBioVM@5117.onServicePlusItemVisible$1");
        _07td.LJFF();
        ResultChecks.throwOnFailure(obj);
        // Finding a duplicate depends on how ServiceBioItem defines equality. The trace is ended
        // on both return paths so that every begin is matched.
        if (this.viewModel.selectedSkus.contains(this.serviceItem)) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("PcsServiceBioVM@5117.onServicePlusItemVisible$1");
            return unit;
        }
        // The item is marked as logged before the event is built and sent.
        this.viewModel.selectedSkus.add(this.serviceItem);
        PcsServiceBioVM pcsServiceBioVM = this.viewModel;
        ServiceBioItem skuItem = this.serviceItem;
        pcsServiceBioVM.getClass();
        String service;
        switch (skuItem.getKey()) {
            case "booking_calendar":
                service = "calendar";
                break;
            case "third_party_link":
                service = "third_party_service";
                break;
            case "direct_message":
                service = "dm";
                break;
            case "fill_form":
                service = "form";
                break;
            case "course":
                service = "course";
                break;
            // Any key not listed here is sent with an empty feature name.
            default:
                service = "";
                break;
        }
        ServiceEntryInfo entryInfo = this.viewModel.getServiceInfo();
        LiveEventBuilder event = LiveEvents.create("livesdk_service_plus_audience_service_item");
        // When there is no entry info, the anchor, user and entrance params are passed as null.
        event.param(entryInfo != null ? entryInfo.anchorId : null, "anchor_id");
        event.param(entryInfo != null ? entryInfo.userId : null, "user_id");
        event.param(entryInfo != null ? entryInfo.showEntrance : null, "show_entrance");
        event.param(service, "feature");
        if (skuItem instanceof BioBodyCourseItem) {
            BioBodyCourseItem courseItem = (BioBodyCourseItem) skuItem;
            // Scene 3 marks a purchased course and scene 2 a course not yet bought.
            int scene = courseItem.coursePurchased ? 3 : 2;
            String countryCode = IapRegionUtil.getCountryCode();
            event.param(courseItem.courseId, "course_id");
            event.param(scene, "scene");
            event.param(countryCode, "iap_country_code");
            event.param(courseItem.courseIndex, "course_index");
        }
        if (skuItem instanceof BioThirdPartyItem) {
            event.param(((BioThirdPartyItem) skuItem).serviceName, "third_party_service_name");
        }
        event.send();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PcsServiceBioVM@5117.onServicePlusItemVisible$1");
        return unit;
    }
}
