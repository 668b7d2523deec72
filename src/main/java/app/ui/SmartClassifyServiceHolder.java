/*
 * Resolves the smart classify service once at class load, taking the locator's instance or else
 * one shared SmartClassifyServiceImpl kept on ServiceLocator.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.infra.ISmartClassifyService;
import com.ss.android.ugc.aweme.ml.infra.SmartClassifyServiceImpl;

public final class SmartClassifyServiceHolder {

    public static final ISmartClassifyService smartClassifyService;

    static {
        Object loaded = ServiceLocator.getService(ISmartClassifyService.class, false);
        ISmartClassifyService service;
        if (loaded != null) {
            service = (ISmartClassifyService) loaded;
        } else {
            // Fall back to a lazily created shared implementation
            if (ServiceLocator.smartClassifyService == null) {
                synchronized (ISmartClassifyService.class) {
                    // The repeat check under the interface-class lock lets a thread that waited
                    // pick up the instance another thread created.
                    if (ServiceLocator.smartClassifyService == null) {
                        ServiceLocator.smartClassifyService = new SmartClassifyServiceImpl();
                    }
                }
            }
            service = ServiceLocator.smartClassifyService;
        }
        smartClassifyService = service;
    }
}
