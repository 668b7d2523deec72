/*
 * Property reference object for ShareEventHolder.shareAwemeStartEvent, and get returns that field.
 */
package app.ui;

public final class ShareAwemeStartEventRef extends PropertyReference3 {
    public static final ShareAwemeStartEventRef INSTANCE = new ShareAwemeStartEventRef();

    public ShareAwemeStartEventRef() {
        super(ShareEventHolder.class, "shareAwemeStartEvent", "getShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/ShareCompleteEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ShareEventHolder) obj).shareAwemeStartEvent;
    }
}
