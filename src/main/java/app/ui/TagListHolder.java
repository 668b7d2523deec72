/*
 * Exposes the list from SupportedIdListProvider through a LazyValue built by LazyFactory2.
 */
package app.ui;

public final class TagListHolder {
    public static final LazyValue TAG_LIST = LazyFactory2.create(new SupportedIdListProvider());
}
