/*
 * Shared live content card source that also supplies a background config, an enabled-state source
 * and room info.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent;

public interface ShareLiveContentSource extends ContentCardSource<ShareLiveContent> {
    BackgroundConfig getBackgroundConfig();

    EnabledStateSource getEnabledSource();

    RoomInfo5 getRoomInfo();
}
