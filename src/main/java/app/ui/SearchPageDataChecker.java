/*
 * Consistency check on the list state of a contact search page.
 */
package app.ui;

public final class SearchPageDataChecker {

    public final ContactProtocol searchPageState;

    public SearchPageDataChecker(ContactProtocol contactProtocol) {
        this.searchPageState = contactProtocol;
    }

    public final void checkListMaintenance(int i, boolean z) {
        // Fails when the page reports no more data, z is false and i is positive, for example i =
        // 3. The exception is thrown only in local tests and is otherwise discarded.
        if (!this.searchPageState.getListState().getPageInfo().hasMore && !z && i > 0) {
            RuntimeException runtimeException = new RuntimeException("search page data list maintain error");
            if (ConversationHelperKt.isLocalTest()) {
                throw runtimeException;
            }
        }
    }
}
