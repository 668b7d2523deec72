/*
 * Returns the filter list kept for a type in the host's pendingItemsByType map, creating and
 * storing an empty list on the first request for that type.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ShareInterceptorListProvider implements InterceptorProvider {
    @Override
    public final List<ShareViewFilter> getInterceptorList(int type) {
        HashMap<Integer, List<ShareViewFilter>> filters = host.pendingItemsByType;
        if (filters != null) {
            List<ShareViewFilter> filterList = filters.get(type);
            if (filterList == null) {
                filterList = new ArrayList<>();
                filters.put(type, filterList);
            }
            return filterList;
        }
        // When the host has no map, a fresh list is returned that is not stored anywhere, so
        // filters added to it are not kept.
        return new ArrayList<>();
    }

    public final SilentSharePanel host;

    public ShareInterceptorListProvider(SilentSharePanel silentSharePanel) {
        this.host = silentSharePanel;
    }
}
