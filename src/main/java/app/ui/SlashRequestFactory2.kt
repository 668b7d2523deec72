/*
 * Builds a request observable from a SlashDataProcessor, after rejecting requests whose slashParam
 * is missing.
 */
package app.ui

import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam

class SlashRequestFactory {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set to the map each processor hands its first callback; null before any such call.
     */
    var paramMap: Map<String, List<String>>? = null;
    fun createRequest(
        request: SlashRequestParam,
        specs: SlashPageRequester,
        cb: SlashRequestListener,
        assemId: String?
    ): Observable4<BaseApiParamFlag<SlashApiResponse, SlashDataState>> {
        var data: BaseApiParamFlag<SlashApiResponse, SlashDataState>? = null;
        var dataState: SlashDataState? = null;
        var throwable: Throwable? = null;
        // The literal text "null" is rejected like null and the empty string, and the error is
        // returned as an observable rather than thrown.
        if ((request.slashParam == null || request.slashParam == "null" || request.slashParam == "")) {
            return Observable4.error(IllegalArgumentException("SlashRequestParam's slashParam is null or empty"));
        }
        val dataProcessor = SlashDataProcessor(specs, request, cb, assemId,
            { finalData -> paramMap = finalData },
            { mData, dState, error ->
                data = mData;
                dataState = dState;
                throwable = error
            });
        return Observable4.create(dataProcessor);
    }


}
