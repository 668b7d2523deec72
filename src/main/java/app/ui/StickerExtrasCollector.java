/*
 * Collects per-asset results of a sticker download into a shared JSON array. On each success, it
 * logs and stops if the handler no longer has a current sticker. The main asset's id only sets
 * rootPath on the gift state. Any other id listed in getDownloadingIds gets an object with its
 * face-meta sdkExtra, root path and id appended to the array. Ids that match neither case are
 * ignored, and any thrown error, including a checked JSON error, is rethrown unchanged.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StickerExtrasCollector extends StickerAssetCallback {
    public final GiftEffectState giftState;
    public final StickerGiftHandler controller;
    /**
     * Grows by one object per successful extra asset in callback order; an id reported as
     * successful twice is appended twice.
     */
    public final JSONArray assetsArray;

    public StickerExtrasCollector(StickerGiftHandler stickerGiftHandler, GiftEffectState giftEffectState, JSONArray jSONArray) {
        this.controller = stickerGiftHandler;
        this.giftState = giftEffectState;
        this.assetsArray = jSONArray;
    }

    @Override // app.ui.StickerAssetCallback
    public void onSuccess(long j, String str) {
        try {
            String str2;
            boolean elementsIdentical = this.controller.hasCurrentSticker();
            if (!elementsIdentical) {
                StickerGiftHandler.logMessage(this.controller, "downloadStickerAssets new return due to stop");
                return;
            }
            long assetId = this.giftState.assetId;
            if (j == assetId) {
                this.giftState.rootPath = str;
            } else if (this.giftState.getDownloadingIds().contains(j)) {
                GiftAssetsUtils assetsUtils = GiftPlayerInitializer.getAssetsUtils();
                Integer type = 2;
                // getClass() here only forces a NullPointerException if no assets utils exists;
                // the face-meta lookup itself goes to GiftAssetCache with type 2.
                assetsUtils.getClass();
                FaceRecognitionMeta findFaceMeta = GiftAssetCache.INSTANCE.findFaceMeta(j, type);
                String sdkExtra = findFaceMeta != null ? findFaceMeta.sdkExtra : null;
                JSONArray jSONArray = this.assetsArray;
                JSONObject jSONObject = new JSONObject();
                // Missing face meta or a null sdkExtra is stored as an empty string, so the
                // "extra" key is always present.
                if (sdkExtra == null) {
                    str2 = "";
                } else {
                    str2 = sdkExtra;
                }
                jSONObject.put("extra", str2);
                jSONObject.put("rootPath", str);
                // Example entry: {"extra":"","rootPath":"/a/b","effect_id":42}.
                jSONObject.put("effect_id", j);
                jSONArray.put(jSONObject);
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw statement is never reached and the
            // throwable keeps its original type.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
