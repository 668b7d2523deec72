/*
 * Contract for a card that supplies its source items; implementations may return null.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSourceItem;

import java.util.List;

public interface SourceItemsProvider {
    List<TakoSourceItem> getSources();
}
