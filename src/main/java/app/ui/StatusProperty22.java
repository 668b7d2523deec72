/*
 * Shared reference to the status property of StickerDeleteModel; get casts the object to that
 * model and returns its status.
 */
package app.ui;

public final class StatusProperty22 extends ModelPropertyReference {
    public static final StatusProperty22 INSTANCE = new StatusProperty22();

    public StatusProperty22() {
        super(StickerDeleteModel.class, "status", "getStatus()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object that) {
        return (((StickerDeleteModel) that).status);
    }
}
