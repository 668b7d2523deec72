/*
 * Process-wide proxy for the studio app promotion service. Its one instance resolves an
 * implementation once, at construction: the registry's registered service if there is one,
 * otherwise a shared default created on demand. All three interface methods forward unchanged to
 * that service, so later registrations are not seen.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creatorcenter.IStudioAppPromoteService;
import com.ss.android.ugc.aweme.creatorcenter.StudioAppPromoteServiceImpl;

public final class StudioAppPromoteProxy implements IStudioAppPromoteService {
    public static final StudioAppPromoteProxy INSTANCE = new StudioAppPromoteProxy();
    public final IStudioAppPromoteService service;

    public StudioAppPromoteProxy() {
        // The false argument is passed through to the registry lookup; a null result selects the
        // default path.
        Object obj = ServiceRegistry2.getService(IStudioAppPromoteService.class, false);
        IStudioAppPromoteService studioAppPromoteService;
        if (obj != null) {
            studioAppPromoteService = (IStudioAppPromoteService) obj;
        } else {
            // Fall back to a lazily created default implementation
            if (ServiceRegistry2.studioAppPromoteService == null) {
                // The outer null check skips locking once the default exists; the second check
                // under the lock stops two threads from both creating one.
                synchronized (IStudioAppPromoteService.class) {
                    if (ServiceRegistry2.studioAppPromoteService == null) {
                        ServiceRegistry2.studioAppPromoteService = new StudioAppPromoteServiceImpl();
                    }
                }
            }
            studioAppPromoteService = ServiceRegistry2.studioAppPromoteService;
        }
        this.service = studioAppPromoteService;
    }

    @Override
    public final void promote(Context context) {
        service.promote(context);
    }

    @Override
    public final boolean shouldPromote() {
        return service.shouldPromote();
    }

    @Override
    public final void bindPromoteView(ViewGroup viewGroup, ProfileBottomPartScene profileBottomPartScene) {
        service.bindPromoteView(viewGroup, profileBottomPartScene);
    }
}
