/*
 * Read-only message data: an id, title, summary, link items, and creation and expiry times as long
 * values.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem;

import java.util.List;

public interface TakoMessageInfo {
    long getCreateTime();

    long getExpireTime();

    String getMessageId();

    String getSummary();

    String getTitle();

    List<TakoLinkItem> getLinks();
}
