/*
 * A zero-argument function that looks up the social avatar creation status service through
 * ServiceManager on each invoke. A null lookup result passes through the cast as null.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarCreationStatusService;

import kotlin.jvm.functions.Function0;

public final class SocialAvatarCreationStatusGetter extends Lambda implements Function0<ISocialAvatarCreationStatusService> {
    public SocialAvatarCreationStatusGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final ISocialAvatarCreationStatusService invoke() {
        return (ISocialAvatarCreationStatusService) ServiceManager.get().getService(ISocialAvatarCreationStatusService.class);
    }
}
