/*
 * Exposes ShareEventHolder.shareAwemeStartEvent as a Kotlin property reference through a single
 * shared INSTANCE.
 */
package app.ui;

public final class ShareAwemeStartEventProperty extends PropertyReference3 {
    public static final ShareAwemeStartEventProperty INSTANCE = new ShareAwemeStartEventProperty();

    public ShareAwemeStartEventProperty() {
        super(ShareEventHolder.class, "shareAwemeStartEvent", "getShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/ShareCompleteEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ShareEventHolder) obj).shareAwemeStartEvent;
    }
}
