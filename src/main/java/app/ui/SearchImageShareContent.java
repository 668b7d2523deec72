/*
 * Share content for an image from search results. Every string getter reads the wrapped model's
 * imageData and turns null into an empty string, so callers never get null text. The bundle adds
 * long-press entry markers and channel filters.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.share.SearchImageShareModel;
import com.ss.android.ugc.aweme.share.base.model.ShareContentType;
import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public final class SearchImageShareContent extends ShareInfoBase2 {

    /**
     * Wrapped model; its imageData feeds every getter, and getShareModel returns the model itself.
     */
    public final SearchImageShareModel model;

    @Override
    public String getShareDesc() {
        String desc = model.imageData.getShareDesc();
        return desc != null ? desc : "";
    }

    @Override
    public String getThumbUrl() {
        String url = model.imageData.getImageUrl();
        return url != null ? url : "";
    }

    @Override
    public ShareContentType[] getContentTypes() {
        return new ShareContentType[]{ShareContentType.PHOTO};
    }

    @Override
    public String getShareSource() {
        // This key matches the "search_image" entry in ShareTypeMap.
        return "search_image";
    }

    @Override
    public ShareModel getShareModel() {
        return model;
    }

    @Override
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        String url = model.imageData.getImageUrl();
        if (url == null) {
            url = "";
        }
        // The thumbnail and the full image both use the same image URL, each with the same
        // null-to-empty fallback.
        ViewUtils5.putString("thumb_url", url, bundle);
        String url2 = model.imageData.getImageUrl();
        if (url2 == null) {
            url2 = "";
        }
        ViewUtils5.putString("image_url", url2, bundle);
        ViewUtils5.putString("enter_method", "long_press", bundle);
        ViewUtils5.putString("panel_source", "long_press", bundle);
        // The group-chat filter is set exactly when the service reports that group-chat sharing is
        // not allowed; for example, canShareToGroupChat() returning false stores true.
        bundle.putBoolean("key_filter_group_chat", !ServiceRegistry5.getService8().canShareToGroupChat());
        // Both camera-permission filters are on for every instance of this content.
        bundle.putBoolean("key_filter_group_camera_permission", true);
        bundle.putBoolean("key_filter_no_camera_permission", true);
        return bundle;
    }

    @Override
    public String getShareTitle() {
        String title = model.imageData.getShareTitle();
        return title != null ? title : "";
    }

    @Override
    public String getShareUrl() {
        String url = model.imageData.getShareUrl();
        return url != null ? url : "";
    }

    public SearchImageShareContent(SearchImageShareModel model) {
        this.model = model;
    }
}
