/*
 * Singleton property reference that reads selectEffectCheckDownloaded from a
 * CameraEffectCarouselStates, declared with a getter signature returning UIEvent. get casts its
 * argument before reading the field directly.
 */
package app.ui;

public final class SelectEffectCheckDownloadedProperty extends PropertyReference {
    public static final SelectEffectCheckDownloadedProperty INSTANCE = new SelectEffectCheckDownloadedProperty();

    public SelectEffectCheckDownloadedProperty() {
        super(CameraEffectCarouselStates.class, "selectEffectCheckDownloaded", "getSelectEffectCheckDownloaded()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameraEffectCarouselStates) obj).selectEffectCheckDownloaded;
    }
}
