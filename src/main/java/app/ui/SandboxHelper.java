/*
 * Looks up the ISandboxService implementation from ServiceManager on each call, with no caching
 * here.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.sandbox.api.services.ISandboxService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class SandboxHelper {
    public static final ISandboxService getSandboxService() {
        return ServiceManager.get().getService(ISandboxService.class);
    }
}
