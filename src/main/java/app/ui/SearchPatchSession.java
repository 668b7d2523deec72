/*
 * Mutable pair of a patch state and a request handle, read by HorizontalDataAppender.
 */
package app.ui;

public final class SearchPatchSession {
    public SearchPatchState state;
    public RequestHandle request;
}
