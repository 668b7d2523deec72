/*
 * Starts a page request for the given parameters and returns the API response as a TimerObservable
 * stream.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

public interface SlashPageRequester {
	TimerObservable<SlashApiResponse> requestPage(SlashRequestParam slashRequestParam);
}
