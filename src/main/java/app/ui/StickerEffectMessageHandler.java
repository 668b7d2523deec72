/*
 * Routes sticker effect callbacks to the sticker gallery controller held in StickerGiftRegistry.
 * handleEffectMessage parses JSON with an event name and a params string holding nested JSON, then
 * reports both along with the controller's current item. handleInteractResult, only while the
 * effect-ack setting is enabled, forwards requestServerMessage calls that carry a request URL to
 * the ack helper. Both methods return quietly on empty input or when no controller is registered,
 * and log parse failures instead of throwing.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectAckSetting;
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;

import org.json.JSONObject;

public final class StickerEffectMessageHandler implements LogListener3 {
    public static final StickerEffectMessageHandler INSTANCE = new StickerEffectMessageHandler();

    @Override
    public void handleEffectMessage(final String message) {
        if (message == null || message.length() <= 0) {
            return;
        }
        // StickerGiftRenderer.start registers itself under this key and destroy unregisters it, so
        // a message outside that span finds no controller and is ignored.
        GiftGalleryController galleryController = StickerGiftRegistry.get(GiftGalleryType.STICKER_GIFT);
        if (galleryController == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(message);
            String string = JSONObjectProtectorUtils.getString(jSONObject, "event");
            // params holds JSON as a string, so it is parsed a second time; malformed JSON lands
            // in the catch and nothing is reported.
            JSONObject jSONObject2 = new JSONObject(JSONObjectProtectorUtils.getString(jSONObject, "params"));
            GiftEffectMonitor giftEffectMonitor = GiftEffectMonitor.INSTANCE;
            giftEffectMonitor.report(string, jSONObject2, galleryController.getCurrentItem());
        } catch (Exception exception) {
            ViewUtils5.logException(exception);
        }
    }

    @Override
    public void handleInteractResult(final String message) {
        if (message == null || message.length() <= 0) {
            return;
        }
        GiftGalleryController galleryController = StickerGiftRegistry.get(GiftGalleryType.STICKER_GIFT);
        if (galleryController == null) {
            return;
        }
        GiftEffectState currentSticker = galleryController.getCurrentItem();
        if (LiveGiftEffectAckSetting.INSTANCE.isEnable()) {
            try {
                // Uses a gift id of 0 when no sticker is current, so the log line still prints.
                long giftId;
                if (currentSticker != null) {
                    giftId = currentSticker.giftId;
                } else {
                    giftId = 0L;
                }
                Logger26.info("GiftEffectAckHelper", "handleStickerEffectMsgInteractResult, extra = " + message + ", currentMessage.giftId = " + giftId);
                if (!TextUtils.isEmpty(message)) {
                    JSONObject content = new JSONObject(message);
                    String optString = content.optString("interface");
                    String optString2 = content.optString("request_url");
                    // Only the requestServerMessage interface with a non-empty request_url is
                    // forwarded. A missing body becomes an empty string, because optString returns
                    // "" for absent keys, and the current sticker may be null.
                    if (TextUtils.equals(optString, "requestServerMessage") && !TextUtils.isEmpty(optString2)) {
                        GiftEffectAckHelper.sendServerMessage(currentSticker, optString2, content.optString("body"));
                        return;
                    }
                }
            } catch (Exception e) {
                Logger26.error("GiftEffectAckHelper", "handleStickerEffectMsgInteractResult exception = ", e);
            }
        }
    }
}
