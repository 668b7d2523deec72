/*
 * Kotlin property reference to ShareEventHolder.shareAwemeStartEvent, and get returns that field
 * from the holder passed in.
 */
package app.ui;

public final class ShareAwemeStartEventAccessor extends PropertyReference3 {
    public static final ShareAwemeStartEventAccessor INSTANCE = new ShareAwemeStartEventAccessor();

    public ShareAwemeStartEventAccessor() {
        super(ShareEventHolder.class, "shareAwemeStartEvent", "getShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/ShareCompleteEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ShareEventHolder) obj).shareAwemeStartEvent;
    }
}
