/*
 * Zero-argument factory that builds a new list of route interceptors on each invoke. The list
 * order is the order in which they are added.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.IECommerceHybridService;
import com.ss.android.ugc.aweme.ecommerce.compliance.interceptor.ECComplianceRouterInterceptor;
import com.ss.android.ugc.aweme.ecommerce.core.router.BtmRouterInterceptor;
import com.ss.android.ugc.aweme.ecommerce.core.router.ECRouterInterceptor;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomAddressInterceptor;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPaymentInterceptor;
import com.ss.android.ugc.aweme.ecommerce.core.router.EcomPipoIntercepter;
import com.ss.android.ugc.aweme.ecommerce.core.services.ECommerceService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class RouterInterceptorFactory extends LambdaBase implements Function0 {
    public final ECommerceService service;

    public RouterInterceptorFactory(ECommerceService service) {
        super(0);
        this.service = service;
    }

    @Override
    public final Object invoke() {
        ArrayList list = new ArrayList();

        // The service's own fallbackInterceptor goes first and is the only entry shared across
        // calls. Every interceptor added after it is a new instance.
        list.add(this.service.fallbackInterceptor);
        list.add(new BtmRouterInterceptor());

        // The compliance interceptor is inserted between the Btm and ECRouter interceptors only
        // while the switch is on. Otherwise the list is one entry shorter.
        if (EcComplianceSwitch.isEcComplianceSwitchEnabled()) {
            list.add(new ECComplianceRouterInterceptor());
        }

        list.add(new ECRouterInterceptor());
        list.add(new EcomPipoIntercepter());
        list.add(new EcomPaymentInterceptor());
        list.add(new EcomAddressInterceptor());
        // Interceptors from the hybrid service are appended last, after all the fixed ones.
        list.addAll(ServiceManager.get().getService(IECommerceHybridService.class).getInterceptors());

        return list;
    }
}
