/*
 * Shared property reference that reads isStickersLoading from a RoomStateModel, boxed as Boolean;
 * other receiver types fail the cast.
 */
package app.ui;

public final class StickersLoadingAccessor extends _18oh {
    public static final StickersLoadingAccessor INSTANCE = new StickersLoadingAccessor();

    public StickersLoadingAccessor() {
        super(RoomStateModel.class, "isStickersLoading", "isStickersLoading()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((RoomStateModel) receiver).isStickersLoading);
    }
}
