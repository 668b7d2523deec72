/*
 * Reads ShareEventHolder.shareAwemeStartEvent through a Kotlin property reference held in the
 * static INSTANCE.
 */
package app.ui;

public final class ShareAwemeStartEventReader extends PropertyReference3 {
    public static final ShareAwemeStartEventReader INSTANCE = new ShareAwemeStartEventReader();

    public ShareAwemeStartEventReader() {
        super(ShareEventHolder.class, "shareAwemeStartEvent", "getShareAwemeStartEvent()Lcom/ss/android/ugc/aweme/im/sharepanel/api/model/ShareCompleteEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((ShareEventHolder) obj).shareAwemeStartEvent;
    }
}
