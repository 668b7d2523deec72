/*
 * Repository contract that also exposes a list of diff items with count, limit, priority, index
 * and a context-based title.
 */
package app.ui;

import android.content.Context;

import java.util.List;

public interface SkylightDataSource2 extends SkylightRepository {
    String buildTitle(Context context, boolean z);

    int indexOfKey(String str);

    void clearItems();

    int getCount();

    List<DiffItem2> getItems();

    int getLimit();

    int getPriority();

    boolean hasItems();

    int getIndex();
}
