/*
 * Shows a PcsServiceSkuDialog for the given SKU parameters on the current page. It takes the
 * context from the page reference and gets that context's fragment manager. It then attaches the
 * request to a new dialog and shows it under the tag service_plus_sku, with a callback built from
 * the multi-screen service.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.PcsServiceSkuDialog;
import com.bytedance.android.livesdk.pad.IPadMultiScreenService;

public final class ServicePlusSkuLauncher {
    public static void show(ServiceSkuParam request) {
        Context ctx = (Context) PageContextUtils.getPageRef().get();
        FragmentManager fm = PageContextUtils.fragmentManagerOf(ctx);
        PcsServiceSkuDialog dialog = new PcsServiceSkuDialog();
        dialog.skuParam = request;
        IPadMultiScreenService mss = ServiceLocator26.resolve(IPadMultiScreenService.class);
        FragmentNavigator3.showFragment(fm, dialog, null, "service_plus_sku", null, ServiceCallback3.of(mss), null);
    }
}
