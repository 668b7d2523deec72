/*
 * A process-wide ISocInteractionAvatarService that forwards getAvatarAssem to one service, chosen
 * once at construction. It prefers the instance ServiceLoader2.getService returns. Otherwise it
 * falls back to a single SocInteractionAvatarServiceImpl, created lazily and cached in a static
 * field of ServiceLoader2. Every holder then shares that implementation.
 */
package app.ui;

import com.ss.android.ugc.aweme.service.ISocInteractionAvatarService;
import com.ss.android.ugc.aweme.service.SocInteractionAvatarServiceImpl;

//社交互动相关的头像拼装
public final class SocInteractionAvatarServiceHolder implements ISocInteractionAvatarService {
    /**
     * Built eagerly when the class is first used, so the lookup happens once at that point.
     */
    public static final SocInteractionAvatarServiceHolder INSTANCE = new SocInteractionAvatarServiceHolder();

    public final ISocInteractionAvatarService service;
    public SocInteractionAvatarServiceHolder() {
        Object ret = ServiceLoader2.getService(ISocInteractionAvatarService.class, false);
        ISocInteractionAvatarService service = null;
        if (ret != null) {
            service = (ISocInteractionAvatarService) ret;
        } else {
            if (ServiceLoader2.socInteractionAvatarServiceImpl == null) {
                synchronized (ISocInteractionAvatarService.class) {
                    // Checked again inside the lock so that racing constructions create only one
                    // SocInteractionAvatarServiceImpl.
                    if ( ServiceLoader2.socInteractionAvatarServiceImpl == null) {
                        SocInteractionAvatarServiceImpl socInteractionAvatarServiceImpl = new SocInteractionAvatarServiceImpl();
                        ServiceLoader2.socInteractionAvatarServiceImpl = socInteractionAvatarServiceImpl;
                    }
                }
            }
            // Reads the cached impl whether this call or an earlier one created it.
            service=ServiceLoader2.socInteractionAvatarServiceImpl;
        }
        this.service=service;
    }

    @Override
    public BaseAvatarFactory<?, ?> getAvatarAssem() {
        // Delegates unchanged to the service picked at construction.
        return service.getAvatarAssem();
    }
}
