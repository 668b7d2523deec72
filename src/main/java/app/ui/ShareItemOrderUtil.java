/*
 * Returns the item order or the channel order stored in the ShareOrderStore singleton. When the
 * stored list is null or empty, it falls back to ShareChannelDefaults.
 */
package app.ui;

import com.ss.android.ugc.aweme.setting.ShareItemOrderBean;

import java.util.List;

public final class ShareItemOrderUtil {

    public ShareItemOrderUtil() {
    }

    public static List getOrderedItems() {
        List<ShareItemOrderBean> orderList = ShareOrderStore.getInstance().itemOrder;
        if (orderList == null || orderList.isEmpty()) {
            return ShareChannelDefaults.defaultItemOrder();
        }
        // The stored list itself is returned, not a copy, so callers share it with the store.
        return ShareOrderStore.getInstance().itemOrder;
    }

    public static List getOrderedChannels() {
        List<ShareItemOrderBean> orderList = ShareOrderStore.getInstance().channelOrder;
        if (orderList == null || orderList.isEmpty()) {
            return ShareChannelDefaults.defaultChannelOrder();
        }
        return ShareOrderStore.getInstance().channelOrder;
    }
}
