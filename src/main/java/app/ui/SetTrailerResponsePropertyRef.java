/*
 * Property reference to ManageSeriesState's setTrailerResponse Async value. The constructor
 * records the owner class, property name and JVM getter signature, and get returns the field of
 * the cast receiver.
 */
package app.ui;

public final class SetTrailerResponsePropertyRef extends PropertyReference {
    public static final SetTrailerResponsePropertyRef INSTANCE = new SetTrailerResponsePropertyRef();

    public SetTrailerResponsePropertyRef() {
        super(ManageSeriesState.class, "setTrailerResponse", "getSetTrailerResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).setTrailerResponse;
    }
}
