/*
 * Singleton facade for creating social cards. It delegates to a registered implementation when one
 * exists, and otherwise to a lazily created default kept in a shared static field. The delegate is
 * chosen once, when the class initializes its instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.legacy.select.SocialCardServiceImp;
import com.ss.android.ugc.aweme.social.widget.card.ISocialCardService;

public final class SocialCardService implements ISocialCardService {

    public static final SocialCardService INSTANCE;
    public final ISocialCardService service;

    @Override
    public final SocialCard createCard(SocialContext context) {
        return this.service.createCard(context);
    }

    public SocialCardService() {
        // The false argument is passed through to the registry lookup. A non-null result wins and
        // skips the default entirely.
        ISocialCardService existing = (ISocialCardService) ServiceRegistry2.getService(ISocialCardService.class, false);
        
        if (existing != null) {
            this.service = existing;
            return;
        }
        
        if (ServiceRegistry2.socialCardServiceImp == null) {
            synchronized (ISocialCardService.class) {

                // Checked again inside the lock, so a default built by a concurrent caller is not
                // replaced.
                if (ServiceRegistry2.socialCardServiceImp == null) {
                    ServiceRegistry2.socialCardServiceImp = new SocialCardServiceImp();
                }
            }
        }
        
        this.service = ServiceRegistry2.socialCardServiceImp;
    }

    static {
        SocialCardService instance = new SocialCardService();
        INSTANCE = instance;
    }
}
