/*
 * Contract through which the share code reaches channel data from the host. It covers readiness
 * checks, per-key lookup and intent handling, plus the channel infos and icon map that
 * ShareChannelRegistry and the lazy suppliers read.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.share.base.model.ShareChannelInfo;

import java.util.List;
import java.util.Map;

public interface ShareChannelHost {

    void init();

    boolean isEnabled();

    int getChannelIndex(String channelKey);

    boolean isInitialized();

    void handleIntent(Intent intent, String channelKey);

    boolean isSupported();

    boolean compareLists(List first, List second);

    String getLabel();

    Map<String, Drawable> getChannelIcons();

    List<ShareChannelInfo> getChannelInfos();

    int getCount();
}
