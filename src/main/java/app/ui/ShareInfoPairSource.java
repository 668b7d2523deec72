/*
 * Source that succeeds at once with share info built from the shine id and image url; mask 4 keeps
 * the url, since 4 & 2 is 0.
 */
package app.ui;

public final class ShareInfoPairSource<T> implements ResultCallback {
    public final String $shineMid;
    public final String $imageUrl;

    public ShareInfoPairSource(String str, String str2) {
        this.$shineMid = str;
        this.$imageUrl = str2;
    }

    @Override
    public final void onResult(CallbackResult callbackResult) {
        callbackResult.onSuccess(new ShareInfoWithType(this.$shineMid, this.$imageUrl, 4));
    }
}
