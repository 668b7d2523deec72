/*
 * A share channel that pairs the fixed id "search_image_share" with a package type supplied by the
 * caller. Both are final and are returned unchanged by the getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class SearchImageShareChannel extends ShareChannelBase {

    public final String channelId;
    public final AssemType<? extends BaseSharePackage> sharePackage;

    @Override
    public final String getChannelId() {
        return channelId;
    }

    @Override
    public final AssemType<? extends BaseSharePackage> getSharePackage() {
        return sharePackage;
    }

    /**
     * The id is constant for all instances; only the package type comes from the caller.
     */
    public SearchImageShareChannel(SharePackageClassRef type) {
        this.channelId = "search_image_share";
        this.sharePackage = (AssemType<? extends BaseSharePackage>) type;
    }
}
