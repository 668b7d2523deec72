/*
 * Property reference for the shareModel field of BulletinProfileState, whose get casts the
 * receiver and returns the field.
 */
package app.ui;

public final class ShareModelAccessor extends PropertyReference3 {
    public static final ShareModelAccessor INSTANCE = new ShareModelAccessor();

    public ShareModelAccessor() {
        super(BulletinProfileState.class, "shareModel", "getShareModel()Lcom/ss/android/ugc/aweme/inbox/bulletin/share/BulletinShareModel;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((BulletinProfileState) receiver).shareModel;
    }
}
