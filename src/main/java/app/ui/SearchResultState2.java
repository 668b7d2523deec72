/*
 * Pairs a response, cast unchecked to T, with a result state that can be reassigned later.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.search.vision.repo.PhotoSearchResponse;

public final class SearchResultState2<T> {
    public final T data;
    public ResultState6 state;

    public SearchResultState2(PhotoSearchResponse data, ResultState6 state) {
        this.data = (T) data;
        this.state = state;
    }
}
