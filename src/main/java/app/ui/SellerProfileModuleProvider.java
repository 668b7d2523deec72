/*
 * Parses the node's card fields into a SeaOfficialShopProfileVO and returns it as the only item.
 * The dependency service comes from one of two sources, chosen by EcomSaasSwitchGate. When the
 * gate is on, the plugin factory creates it and the elapsed time and outcome are reported; when it
 * is off, the ServiceLocator registry supplies it. The service's isLocalTest decides error
 * handling: a local test lets parse errors propagate, while other builds report them and return an
 * empty list.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.goda.model.dto.GodaCardData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shop.SeaOfficialShopProfileVO;
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

// ---------------------------------------------------------------------------
// SellerProfileModuleProvider – Provides SeaOfficialShopProfileVO parsed from
// the GodaNode card fields.  The dependency service comes from the plugin
// factory or from the service registry, depending on a switch.  Parse errors
// are reported and swallowed unless running a local test.
// ---------------------------------------------------------------------------

public final class SellerProfileModuleProvider
        extends app.ui.ModuleProviderBase {

    @Override
    public final List buildModules(Object viewModel,
                                   Object params) {
        ArrayList<Object> list = new ArrayList<Object>();
        GodaNode node = this.context;
        // With no node, cardData or fields, no service is looked up and the list is returned
        // empty.
        if (node != null) {
            GodaCardData cardData = node.cardData;
            if (cardData != null) {
                Map<String, Object> fields = cardData.fields;
                if (fields != null) {
                    IECommerceHostService service;
                    if (EcomSaasSwitchGate.isEnabled()) {
                        ServiceLocator.INSTANCE.init();
                        // elapsedRealtime is monotonic, so the reported duration is unaffected by
                        // wall-clock changes.
                        long start = SystemClock.elapsedRealtime();
                        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false);
                        boolean resolved = service != null;
                        // The report carries the start time, the interface name, the implementing
                        // class name or null, and whether a service was resolved.
                        EcomSaasReporter.reportElapsed(start, 1, IApplicationDependencyService.class.getName(), service != null ? service.getClass().getName() : null, resolved);
                    } else {
                        ServiceLocator.INSTANCE.init();
                        service = ServiceLocator.serviceRegistry.getService(IApplicationDependencyService.class);
                    }
                    Object result;
                    // Both paths need a non-null service here; a null service throws
                    // NullPointerException at this call.
                    if (((IApplicationDependencyService) service).isLocalTest()) {
                        // Local test builds let parse errors propagate
                        result = list.add(GsonHolder.fromFields(SeaOfficialShopProfileVO.class, fields));
                        ResultBox.constructorImpl(result);
                    } else {
                        try {
                            result = list.add((SeaOfficialShopProfileVO) GsonHolder.fromFields(SeaOfficialShopProfileVO.class, fields));
                            ResultBox.constructorImpl(result);
                        } catch (CancellationException cancellation) {
                            throw cancellation;
                        } catch (Throwable error) {
                            // Parsing happens before add, so a failure leaves the list empty and
                            // the profile section is dropped after the error is reported.
                            ErrorReporter.reportError(error);
                            result = new FailureResult(error);
                            ResultBox.constructorImpl(result);
                        }
                    }
                    ResultBox.boxImpl(result);
                }
            }
            return list;
        }
        return list;
    }
}
