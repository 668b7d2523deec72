/*
 * Zero-argument function that fetches the SocialAvatarAccess service from ServiceManager each time
 * it is invoked; nothing is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess;

import kotlin.jvm.functions.Function0;

public final class SocialAvatarAccessGetter extends LambdaBase implements Function0 {
    public SocialAvatarAccessGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(SocialAvatarAccess.class);
    }
}
