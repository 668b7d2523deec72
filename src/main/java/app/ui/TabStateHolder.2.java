/*
 * A mutable map of widget models by widget key, plus one widget layout created along with the
 * holder.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class TabStateHolder {
    public Map<WidgetKey, InboxWidgetInjectModel> itemStates = new HashMap<>();
    public final WidgetLayout widgetLayout = new WidgetLayout();
}
