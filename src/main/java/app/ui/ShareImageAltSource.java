/*
 * Adds a local copy of the page's remote image to the share info, then always completes
 * successfully. If the remote path maps to a local file, the image is copied into the cache
 * directory and its uri string is stored under the image key.
 */
package app.ui;

import com.ss.android.ugc.aweme.share.improve.pkg.WebSharePackage;

public final class ShareImageAltSource<T> implements ResultCallback {
    public final ShareInfoBase $shareInfoBase;
    public final WebSharePackage $webSharePackage;

    public ShareImageAltSource(ShareInfoBase shareInfoBase, WebSharePackage webSharePackage) {
        this.$shareInfoBase = shareInfoBase;
        this.$webSharePackage = webSharePackage;
    }

    @Override
    public final void onResult(CallbackResult callbackResult) {
        ShareInfoBase shareInfoBase = this.$shareInfoBase;
        String str = this.$webSharePackage.remoteImagePath;
        if (str == null) {
            str = "";
        }
        String localPath = AvatarBinder.toLocalPath(str);
        // An empty local path skips the copy and leaves the image key unset.
        if (localPath.length() > 0) {
            // copy the image into the cache directory and share it by uri
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            String stringValue = StringBuilderUtils.toStringValue(newBuilder.append(CacheDirectoryProvider.getDirectory(AppContextHolder.getContext())).append("image_for_share.jpg"));
            // Every share reuses one cache file name, so the old copy is deleted before the new
            // one is written.
            FileUtils.deleteFile(stringValue);
            FileUtils.copyFile(localPath, stringValue);
            shareInfoBase.put("image", BundleUrlResolver.toUri(AppContextHolder.getContext(), stringValue).toString());
        }
        // Success is reported even when no image was added.
        callbackResult.onSuccess(shareInfoBase);
    }
}
