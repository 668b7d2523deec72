/*
 * Account listener that logs every account result and, on a successful result of type 1, 2 or 3,
 * pushes a LoginResultEvent to the social avatar entrance subject, refreshes the entrance and
 * clears the data source's isRequesting flag. One shared INSTANCE is created in the static
 * initializer.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.ur.socialavatar.datacenter.SocialAvatarEntranceDynamicDataSource;

public final class SocialAvatarLoginListener implements AccountListener2 {
    public static final SocialAvatarLoginListener INSTANCE;

    @Override
    public final void onAccountResult(final int i, final boolean b, final int i2, final User user) {
        final SocialAvatarEntranceDynamicDataSource dataSource = SocialAvatarEntranceDynamicDataSource.instance;
        final LoggerDelegate logger = dataSource.getLogger();
        final StringBuilder builder = StringBuilderUtils.newBuilder().append("SocialAvatarEntranceDynamicDataSource addLoginOrLogoutListener get type as ").append(i).append(", success is ");
        builder.append(b).append(", loginReasonType as ");
        builder.append(0).append(", user as ");
        String uid;
        // A null user is logged as "null", because the uid falls back to null before it is
        // appended.
        if (user != null) {
            uid = user.getUid();
        }
        else {
            uid = null;
        }
        builder.append(uid);
        logger.info("DynamicEntranceSetting", StringBuilderUtils.build(builder));
        // Failed results and any other type, e.g. type 4 even with success, only produce the log
        // line.
        if (b && (i == 1 || i == 2 || i == 3)) {
            ((EntranceEventSubject) SocialAvatarEntranceDynamicDataSource.entranceChangeSubject.getValue()).onNext(new LoginResultEvent(false, false));
            dataSource.refreshEntrance(true);
            SocialAvatarEntranceDynamicDataSource.isRequesting.set(false);
        }
    }

    static {
        INSTANCE = new SocialAvatarLoginListener();
    }
}
