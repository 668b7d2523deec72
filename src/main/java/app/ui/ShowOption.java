/*
 * Singleton save option labelled "show"; use INSTANCE rather than constructing new ones.
 */
package app.ui;

public final class ShowOption extends EditSaveOption {
    public ShowOption() {
        super("show");
    }

    public static final ShowOption INSTANCE = new ShowOption();
}
