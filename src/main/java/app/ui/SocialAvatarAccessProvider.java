/*
 * Defines a zero-argument supplier that looks up the SocialAvatarAccess service from
 * ServiceManager each time it is invoked. It caches nothing, so every call repeats the lookup.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess;

import kotlin.jvm.functions.Function0;

public final class SocialAvatarAccessProvider extends LambdaBase implements Function0 {
    public SocialAvatarAccessProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(SocialAvatarAccess.class);
    }
}
