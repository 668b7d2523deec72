/*
 * Creates a StickerSetDetailFragment and packs every launch option into its argument Bundle under
 * fixed keys.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment;

import java.util.HashMap;
import java.util.Map;

public final class StickerSetDetailFragmentFactory {

    /**
     * Numeric and boolean values are always stored, and string values go through
     * ViewUtils.putStringArg.
     */
    public static StickerSetDetailFragment create(long setId, int contentType, String enterFrom, String enterMethod, String vm, String uid, String conversationId, boolean isFromMessage, boolean hasCustomReportFlow, Map eventTrackingMap) {
        StickerSetDetailFragment fragment = new StickerSetDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("sticker_set_id", setId);
        bundle.putInt("content_type", contentType);
        ViewUtils.putStringArg("uid", uid, bundle);
        bundle.putBoolean("is_from_message", isFromMessage);
        ViewUtils.putStringArg("conversation_id", conversationId, bundle);
        bundle.putBoolean("has_custom_report_flow", hasCustomReportFlow);
        ViewUtils.putStringArg("enter_from", enterFrom, bundle);
        ViewUtils.putStringArg("enter_method", enterMethod, bundle);
        // A null vm leaves the key absent instead of storing a null value.
        if (vm != null) {
            ViewUtils.putStringArg("vm", vm, bundle);
        }
        if (eventTrackingMap != null) {
            // The map is copied into a HashMap, so the Bundle holds a Serializable value that
            // later changes to the caller's map do not affect; a null map stores nothing.
            ViewUtils.putSerializableArg(bundle, "event_tracking_map", new HashMap<>(eventTrackingMap));
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
