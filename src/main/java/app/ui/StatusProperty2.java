/*
 * Singleton property reference that reads the Integer status of a StickerDeleteModel, registering
 * the field name and getter signature.
 */
package app.ui;

public final class StatusProperty2 extends ModelPropertyReference {
    public static final StatusProperty2 INSTANCE = new StatusProperty2();

    public StatusProperty2() {
        super(StickerDeleteModel.class, "status", "getStatus()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object that) {
        return (((StickerDeleteModel) that).status);
    }
}
