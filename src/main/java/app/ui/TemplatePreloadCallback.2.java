/*
 * Load callback whose failure and success handlers both do nothing.
 */
package app.ui;

public final class TemplatePreloadCallback implements DraftLoadCallback {

    @Override
    public final void onFail(Throwable th) {
    }

    @Override
    public final void onSuccess(DraftItem draftItem) {
    }


}
