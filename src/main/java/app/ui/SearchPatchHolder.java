/*
 * Mutable holder that pairs a search patch state with its request handle.
 */
package app.ui;

public final class SearchPatchHolder {
    public SearchPatchState state;
    public RequestHandle request;
}
