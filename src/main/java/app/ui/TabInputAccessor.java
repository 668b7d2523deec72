/*
 * Shared property reference that reads tabInput from a RoomStateModel; get casts its receiver, so
 * other types throw ClassCastException.
 */
package app.ui;

public final class TabInputAccessor extends _18oh {
    public static final TabInputAccessor INSTANCE = new TabInputAccessor();

    public TabInputAccessor() {
        super(RoomStateModel.class, "tabInput", "getTabInput()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((RoomStateModel) receiver).tabInput;
    }
}
