/*
 * Fetch state named "show_fetch", shared through INSTANCE.
 */
package app.ui;

public final class ShowFetchState extends FetchKind {

    public static final ShowFetchState INSTANCE = new ShowFetchState();

    public ShowFetchState() {
        super("show_fetch");
    }
}
