/*
 * Logs a tiktokec_product_photo_glide event each time onPageSelected fires. The event names the
 * module given at construction and the id of the photo at the selected index.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class SkuPhotoGlideListener implements PageSelectListener {
    public final String moduleName;
    public final List<PhotoEntity> photos;

    public SkuPhotoGlideListener(String str, List<? extends PhotoEntity> list) {
        this.moduleName = str;
        this.photos = (List<PhotoEntity>) list;
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onPageSelected(int i) {
        AddCartTracker addCartTracker = AddCartTracker.INSTANCE;
        String str = this.moduleName;
        PhotoEntity photoEntity = (PhotoEntity) ListUtils.getOrNull(i, this.photos);
        String str2;
        // If the lookup yields null, or the photo's id is null, photo_id is sent as an empty
        // string.
        if (photoEntity == null || (str2 = photoEntity.photoId) == null) {
            str2 = "";
        }
        addCartTracker.getClass();
        LinkedHashMap commonParams = AddCartTracker.commonParams;
        // The shared common params are copied so the keys added below do not change
        // AddCartTracker.commonParams. Those keys overwrite any common keys with the same name.
        HashMap mapCopyParams = new LinkedHashMap<>(commonParams);
        mapCopyParams.put("page_name", "sku");
        mapCopyParams.put("module_name", str);
        mapCopyParams.put("photo_id", str2);
        mapCopyParams.put("photo_show_type", "viewer");
        EventLogger.logEvent("tiktokec_product_photo_glide", mapCopyParams);
    }
}
