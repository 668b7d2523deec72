/*
 * Singleton InboxWidgetStatus value that represents a shown inbox widget.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.v2.InboxWidgetStatus;

public final class ShownWidgetStatus extends InboxWidgetStatus {
    public static final ShownWidgetStatus INSTANCE = new ShownWidgetStatus();
}
