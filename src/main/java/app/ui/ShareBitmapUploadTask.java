/*
 * Turns a captured bitmap into a shareable url. uploadConvertedUrl PNG-encodes the boxed bitmap,
 * uploads it under the given name and checks that an image uri came back. It then asks
 * SubscribeApi to convert that uri and takes the first url of the first returned image. That url
 * is cached per channel under the cache key and reported to the callback. Every missing or failing
 * step ends in onFailure with the view instead.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.android.live.base.model.user.UploadResult;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.api.subscription.api.SubscribeApi;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import webcast.api.sub.ImageConvertResponse;

public final class ShareBitmapUploadTask implements Runnable {

    /**
     * BitmapCaptureTask fills this box and schedules this task only when element is non-null.
     */
    public final ValueBox<Bitmap> bitmapBox;

    public final ShareLinkCallback callback;

    public final View view;
    public final String uploadName;

    public final String cacheKey;

    public final ShareChannel channel;

    public ShareBitmapUploadTask(ValueBox<Bitmap> valueBox, String uploadName, ShareLinkCallback shareLinkCallback, View view, ShareChannel shareChannel, String cacheKey) {
        this.bitmapBox = valueBox;
        this.uploadName = uploadName;
        this.callback = shareLinkCallback;
        this.view = view;
        this.channel = shareChannel;
        this.cacheKey = cacheKey;
    }

    public final void uploadConvertedUrl() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) this.bitmapBox.element).compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        DebugTimeHelper debugTimeHelper = DebugTimeHelper.INSTANCE;
        String str = this.uploadName;
        debugTimeHelper.getClass();
        BaseResponse response = DebugTimeHelper.uploadImage(str, byteArray);
        // A null response, null data, or a null or empty uri each end the run with onFailure
        // before any conversion request is made.
        if (response == null) {
            ShareLinkCallback shareLinkCallback = this.callback;
            if (shareLinkCallback != null) {
                shareLinkCallback.onFailure(this.view);
            }
            return;
        }
        UploadResult uploadResult = (UploadResult) response.data;
        if (uploadResult == null) {
            ShareLinkCallback shareLinkCallback = this.callback;
            if (shareLinkCallback != null) {
                shareLinkCallback.onFailure(this.view);
                return;
            }
            return;
        }
        String uri = uploadResult.uri;
        if (uri == null || uri.length() == 0) {
            ShareLinkCallback shareLinkCallback = this.callback;
            if (shareLinkCallback != null) {
                shareLinkCallback.onFailure(this.view);
                return;
            }
            return;
        }
        // Convert the uploaded image uri into a shareable url.
        String url = null;
        // The conversion is requested with execute() directly inside this method, so its result is
        // in hand before the cache and callback steps below.
        try {
            ServiceLocator.getInstance().getClass();
            ApiResponse apiResponse = ((SubscribeApi) ServiceLocator.getService(SubscribeApi.class)).subImageConvert(uri).execute();
            // An unsuccessful response, a missing first image or a null url list all leave url
            // null, which ends in onFailure below. For images [[a, b], [c]], the url used is a.
            if (apiResponse.isSuccessful()) {
                ImageConvertResponse.Images images = (ImageConvertResponse.Images) ListUtils.getOrNull(0, ((ImageConvertResponse.Data) ((ExtraBaseResponse) apiResponse.body).data).images);
                if (images != null) {
                    List<String> list = images.url;
                    if (list != null) {
                        url = (String) ListUtils.getOrNull(0, list);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions here, including a null body or data, are logged and leave url null
            // instead of escaping to run().
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("SubLinkShareImgLoadListener convertUriToUrl error: ");
            newBuilder.append(e);
            ErrorLogger.logError(StringBuilderUtils.buildString(newBuilder));
        }
        if (url != null && url.length() != 0) {
            // The url is cached only when the channel has an ObservableValue whose current map is
            // non-null; otherwise it is still reported but not cached. A later share with the same
            // cacheKey on that channel overwrites the entry.
            Map<ShareChannel, ObservableValue<Map<String, String>>> map = DebugTimeHelper.urlCache;
            ObservableValue<Map<String, String>> observableValue = map.get(this.channel);
            if (observableValue != null) {
                Map<String, String> value = observableValue.getValue();
                if (value != null) {
                    value.put(this.cacheKey, url);
                }
            }
            // The cache write comes before onSuccess, so callback code that reads the cache
            // already finds the url.
            ShareLinkCallback shareLinkCallback = this.callback;
            if (shareLinkCallback != null) {
                shareLinkCallback.onSuccess(this.view, url);
                return;
            }
            return;
        }
        ShareLinkCallback shareLinkCallback = this.callback;
        if (shareLinkCallback != null) {
            shareLinkCallback.onFailure(this.view);
        }
    }

    @Override
    public final void run() {
        String str = "SubscribeHelper@e290.tryGetViewBitmap$1$1";
        TraceLogger.begin(str);
        try {
            uploadConvertedUrl();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end(str);
    }
}
