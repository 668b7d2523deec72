/*
 * Zero-argument function object that builds a new SocialFriendsService on every invoke call,
 * without caching it.
 */
package app.ui;

import com.ss.android.ugc.aweme.friends.service.SocialFriendsService;

import kotlin.jvm.functions.Function0;

public final class SocialFriendsServiceFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new SocialFriendsService();
    }

    public SocialFriendsServiceFactory() {
        super(0);
    }
}
