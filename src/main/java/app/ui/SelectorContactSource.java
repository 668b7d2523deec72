/*
 * Contact source with a filter result, a plain contact list and a suspend search by query string.
 */
package app.ui;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SelectorContactSource extends ContactSourceBase {
    SearchSuccessResult getContactFilter();

    List<SelectorItem> getContactList();

    Object searchContacts(String str, Continuation<? super ContactQueryResult> continuation);
}
