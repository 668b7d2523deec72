/*
 * Property reference for the subscribeStatus field of BulletinProfileState, whose get casts the
 * receiver and returns the field directly.
 */
package app.ui;

public final class SubscribeStatusAccessor extends PropertyReference3 {
    public static final SubscribeStatusAccessor INSTANCE = new SubscribeStatusAccessor();

    public SubscribeStatusAccessor() {
        super(BulletinProfileState.class, "subscribeStatus", "getSubscribeStatus()Lcom/ss/android/ugc/aweme/bulletin/ChannelSubscribeStatus;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((BulletinProfileState) receiver).subscribeStatus;
    }
}
