/*
 * Shared property reference that reads isStickersLoading from a RoomStateModel, the same field
 * that StickersLoadingAccessor reads, and boxes it as Boolean.
 */
package app.ui;

public final class StickersLoadingFlagAccessor extends _18oh {
    public static final StickersLoadingFlagAccessor INSTANCE = new StickersLoadingFlagAccessor();

    public StickersLoadingFlagAccessor() {
        super(RoomStateModel.class, "isStickersLoading", "isStickersLoading()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((RoomStateModel) receiver).isStickersLoading);
    }
}
