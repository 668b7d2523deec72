/*
 * Zero-argument function that builds a cached significant-user record for the owning cache entry's
 * uid.
 */
package app.ui;

import com.ss.android.ugc.aweme.user.SignificantUserInfo;

import kotlin.jvm.functions.Function0;

public final class SignificantUserCacheFactory extends LambdaBase implements Function0 {
    public final UserCacheEntry owner;

    public SignificantUserCacheFactory(UserCacheEntry entry) {
        this.owner = entry;
        super(0);
    }

    @Override
    public final Object invoke() {
        // Keys the record by uid and "significant_user_info", seeding it with a
        // SignificantUserInfo that holds the uid and eight empty strings.
        return new CachedUser<>(this.owner.uid, "significant_user_info", new SignificantUserInfo(this.owner.uid, "", "", "", "", "", "", "", ""));
    }
}
