/*
 * Builds a View for one SellingItem, given a host of type T.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem;

public interface SellingItemViewFactory<T> {
    View createView(T host, SellingItem item);
}
