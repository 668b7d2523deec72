/*
 * Receives the stages of a page request, from start through response and page load to success or
 * failure. Every callback also takes a trailing string.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

public interface SlashRequestListener {
    void onPageError(PoiResponseWrapper poiResponseWrapper, SlashCallback slashCallback, boolean z, String str);

    void onPageLoaded(PoiResponseWrapper poiResponseWrapper, String str);

    void onRequestError(Throwable th, SlashCallback slashCallback, String str);

    void onRequestStart(SlashRequestParam slashRequestParam, String str);

    void onResponseReceived(SlashApiResponse slashApiResponse, String str);

    void onResponseUpdated(SlashApiResponse slashApiResponse, String str);

    void onSuccess(String str);
}
