/*
 * A share channel whose id and package type are both given by the caller. Both are stored once in
 * final fields and returned as given by the getters.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class SceneKeyedShareChannel extends ShareChannelBase {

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
     * The key is stored without validation, so a null or empty key is reported unchanged.
     */
    public SceneKeyedShareChannel(String channelKey, SharePackageClassRef packageType) {
        this.channelId = channelKey;
        this.sharePackage = (AssemType<? extends BaseSharePackage>) packageType;
    }
}
