/*
 * Source that succeeds at once with share info built from the clipboard id and image url; mask 4
 * keeps the url, since 4 & 2 is 0.
 */
package app.ui;

public final class ShareInfoPairAltSource<T> implements ResultCallback {
    public final String $clipboardId;
    public final String $imageUrl;

    public ShareInfoPairAltSource(String str, String str2) {
        this.$clipboardId = str;
        this.$imageUrl = str2;
    }

    @Override
    public final void onResult(CallbackResult callbackResult) {
        callbackResult.onSuccess(new ShareInfoWithType(this.$clipboardId, this.$imageUrl, 4));
    }
}
