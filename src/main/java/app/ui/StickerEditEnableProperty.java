/*
 * Exposes CropParams2's stickerEditEnable field through one shared property-reference instance;
 * get casts its argument to CropParams2, so a null or foreign argument throws.
 */
package app.ui;

public final class StickerEditEnableProperty extends PropertyReference1 {
    public static final StickerEditEnableProperty INSTANCE = new StickerEditEnableProperty();

    @Override
    public final Object get( Object obj) {
        return ((CropParams2) obj).stickerEditEnable;
    }

    public StickerEditEnableProperty() {
        super(CropParams2.class, "stickerEditEnable", "getStickerEditEnable()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }
}
