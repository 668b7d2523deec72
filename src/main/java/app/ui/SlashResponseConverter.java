/*
 * Builds a PoiResponseWrapper from an API response. The page layout becomes page data, the page's
 * components are attached to it, and the status code and message are copied over.
 */
package app.ui;

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;

public final class SlashResponseConverter {
	/**
	 * z is passed through as the wrapper's fourth constructor argument; the second argument is
	 * always false.
	 */
	public static PoiResponseWrapper toPageResponse(SlashApiResponse slashApiResponse, boolean z) {
		SlashPageData bu = SlashPageBuilder.buildPageData(slashApiResponse.getPage(), slashApiResponse.getPage().getLayout());
		// This has to follow buildPageData, because it works on the object that call returns.
		SlashPageBuilder.attachComponents(slashApiResponse.getPage(), bu);
		PoiResponseWrapper poiResponseWrapper = new PoiResponseWrapper(bu, false, slashApiResponse.getPage().getPageInfo(), z, slashApiResponse.getPage().getPreloadFlag());
		poiResponseWrapper.status_code = slashApiResponse.getPage().status_code;
		poiResponseWrapper.status_msg = slashApiResponse.getPage().status_msg;
		return poiResponseWrapper;
	}
}
