/*
 * Maps a share URL to the next asynchronous step: an illegal URL becomes a source that fails with
 * IllegalUrlEmitter, while a legal one is resolved against the package's short link parameters,
 * stored in its extras, and handed to a ShareUrlEmitter for the panel item.
 */
package app.ui;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import kotlin.jvm.functions.Function1;

public final class ShareUrlMapper<T, R> implements ResultMapper {
    public final Function1<String, Boolean> resolvedUrlChecker;
    public final SharePackage sharePackage;
    public final PanelItem panelItem;

    public ShareUrlMapper(ShareUrlLegalityFunction legalityFunction, SharePackage sharePackage, PanelItem panelItem) {
        this.resolvedUrlChecker = legalityFunction;
        this.sharePackage = sharePackage;
        this.panelItem = panelItem;
    }

    @Override
    public final Object apply(Object obj) {
        String url = (String) obj;
        if (!this.resolvedUrlChecker.invoke(url).booleanValue()) {
            return ObservableFactory.create(IllegalUrlEmitter.INSTANCE);
        }
        String str = BundleUrlResolver.resolve(this.sharePackage.extras.getBundle("short_link_params"), url);
        if (str == null) {
            // A null resolution becomes the empty string, so share_url is still written on the
            // legal path.
            str = "";
        }
        ViewUtils.putString("share_url", str, this.sharePackage.extras);
        // is_preload is set to 0 for every legal URL, after share_url is stored.
        this.sharePackage.extras.putInt("is_preload", 0);
        return ObservableFactory.create(new ShareUrlEmitter<>(this.panelItem, this.sharePackage, str));
    }
}
