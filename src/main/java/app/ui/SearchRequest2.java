/*
 * Carries one search request. Keyword, request id, request parameters, headers and photo search
 * data are fixed at construction. Page index, page size, extra parameters and search session can
 * be set afterward, and the page fields start at 0.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class SearchRequest2 extends SearchTraceStats {
    public int pageIndex;
    public int pageSize;
    public Map<String, String> extraParams;
    public final String keyword;
    public final String requestId;
    public final EcSearchRequestParam requestParam;
    public final List<Header> headers;
    public final PhotoSearchData2 searchData;
    public String searchSession;

    public SearchRequest2(String keyword,
                          String requestId,
                          EcSearchRequestParam requestParam,
                          List<Header> headers,
                          PhotoSearchData2 searchData) {
        super(0);
        this.keyword = keyword;
        this.requestId = requestId;
        this.requestParam = requestParam;
        this.headers = headers;
        this.searchData = searchData;
        this.searchSession = "";
    }

    // Bits of defaults mark the arguments to be replaced by null
    public SearchRequest2(String keyword, String requestId, EcSearchRequestParam requestParam, List list, PhotoSearchData2 searchData, int defaults) {
        // Example: defaults 0x18 passes null for both headers and searchData. Defaults 0x10 keeps
        // the headers list and drops only searchData. Other bits have no effect.
        this(keyword, requestId, requestParam, (defaults & 8) != 0 ? null : list, (defaults & 0x10) == 0 ? searchData : null);
    }
}
