/*
 * Singleton property reference that reads the status field of an AudienceBoardState. Its
 * constructor passes the owner class, the property name and the JVM getter signature.
 */
package app.ui;

public final class StatusPropertyAccessor extends PropertyAccessorBase {
    public static final StatusPropertyAccessor INSTANCE = new StatusPropertyAccessor();

    @Override
    public final Object get(Object arg1) {
        return ((AudienceBoardState) arg1).status;
    }

    public StatusPropertyAccessor() {
        super(AudienceBoardState.class, "status", "getStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
