/*
 * Singleton SearchTreeNode whose owner is the GScope singleton; it starts unmarked with null
 * links.
 */
package app.ui;

import com.bytedance.provider.impl.GScope;

public final class SearchRootTreeNode extends SearchTreeNode {

    public static final SearchRootTreeNode INSTANCE = new SearchRootTreeNode();

    public SearchRootTreeNode() {
        super(GScope.INSTANCE);
    }
}
