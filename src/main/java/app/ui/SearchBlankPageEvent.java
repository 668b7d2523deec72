/*
 * Builds an enter_search_blankpage event; setSearchEntrance stores its argument's string form and
 * throws on null.
 */
package app.ui;

public final class SearchBlankPageEvent extends EventBuilder7<SearchBlankPageEvent> {
    public SearchBlankPageEvent() {
        super("enter_search_blankpage");
    }

    public final void setSearchEntrance(Object obj) {
        addParam("search_entrance", obj.toString());
    }
}
