/*
 * Source that succeeds at once with share info holding only the clipboard id; mask 6 has the 2 bit
 * set.
 */
package app.ui;

public final class ShareInfoSingleSource<T> implements ResultCallback {
    public final String $clipboardId;

    public ShareInfoSingleSource(String str) {
        this.$clipboardId = str;
    }

    @Override
    public final void onResult(CallbackResult callbackResult) {
        callbackResult.onSuccess(new ShareInfoWithType(this.$clipboardId, null, 6));
    }
}
