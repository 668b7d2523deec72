/*
 * Contract for a paged room search that offers timing setup, report params, a search call with a
 * result callback, the results so far and release.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.List;
import java.util.Map;

/* Search component interface */
public interface SearchComponent {
    void setDelay(long delay);
    void setInterval(long interval);
    List<EnterRoomConfig> getResults();
    void setReportParams(Map<String, String> params);
    boolean isSearching();
    void search(int type, SearchResultCallback callback);
    void release();
}
