/*
 * Accessors for a tab's name, ids, user type, state and data channel, plus a listener setter.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface TabInfo {
    String getTabName();

    long getTabId();

    int getUserType();

    int getCategoryId();

    boolean isSelected();

    boolean isAvailable();

    DataChannel getDataChannel();

    void setListener(KaraokeAction action);
}
