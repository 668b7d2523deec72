/*
 * Declares a stack of back-navigation entries that can be sized, pushed with back nodes, searched
 * or pruned by page, and cleared.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.page.backstrace.EcSearchBackNode;

public interface SugBackStack {
    boolean isEmpty();

    String getCurrentKey();

    int size();

    boolean containsNode(SugPage page);

    void pushBackNode(EcSearchBackNode backNode);

    void removeNode(SugPage page);

    boolean canGoBack();

    void clear();
}
