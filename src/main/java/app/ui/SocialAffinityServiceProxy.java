/*
 * Singleton ISocialAffinityService that forwards listener registration, affinity lookups by uid
 * and the readiness check to an implementation fetched once from ServiceManager when INSTANCE is
 * created.
 */
package app.ui;

import com.ss.android.ugc.aweme.affinity.model.SocialAffinityItem;
import com.ss.android.ugc.aweme.affinity.service.ISocialAffinityService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

public final class SocialAffinityServiceProxy implements ISocialAffinityService {
    public static final SocialAffinityServiceProxy INSTANCE = new SocialAffinityServiceProxy();
    /**
     * All three methods call through this field, so it must be non-null after construction.
     */
    public final ISocialAffinityService delegate = ServiceManager.get().getService(ISocialAffinityService.class);

    @Override
    public void registerUpdateListener(AffinityUpdateListener listener) {
        this.delegate.registerUpdateListener(listener);
    }

    @Override
    public Map<String, SocialAffinityItem> getAffinityItems(String uid) {
        return this.delegate.getAffinityItems(uid);
    }

    @Override
    public boolean isReady() {
        return this.delegate.isReady();
    }
}
