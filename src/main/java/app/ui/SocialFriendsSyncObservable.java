/*
 * On subscribe, blocks the calling thread on a friends-sync coroutine that is given the stored
 * platform type and the emitter, inside a trace section.
 */
package app.ui;

public final class SocialFriendsSyncObservable<T> implements OnSubscribeAction {
    public final int platformType;

    public SocialFriendsSyncObservable(int i) {
        this.platformType = i;
    }

    @Override
    public final void subscribe(SubscriberEmitter emitter) {
        TraceLogger.beginSection("SocialFriendsHelper@b1e6.syncFacebook$1");
        CoroutineRunner.runBlocking(new SyncFacebookFriendsCoroutine(this.platformType, emitter, null));
        TraceLogger.endSection("SocialFriendsHelper@b1e6.syncFacebook$1");
    }
}
