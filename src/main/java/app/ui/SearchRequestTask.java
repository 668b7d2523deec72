/*
 * Request task that keeps its owning live search list model and its request parameters. On execute
 * it runs SearchApi.search with those parameters and returns the result as a plain Object.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchApi;
import com.ss.android.ugc.aweme.search.pages.result.core.repo.SearchRequestParam;

public final class SearchRequestTask extends BaseRequestTask {

    public final LiveSearchListModel owner;

    /** 搜索请求参数 */
    public final SearchRequestParam param;

    public SearchRequestTask(LiveSearchListModel owner, SearchRequestParam param) {
        super();
        this.owner = owner;
        this.param = param;
    }

    @Override
    public final Object execute() throws InterruptedException {
        return SearchApi.search(param);
    }
}
