/*
 * Listener for a template load: either an error or a group with its loaded list.
 */
package app.ui;

import java.util.List;

public interface TemplateListener2<DATA, ERROR_DATA, FETCH_DATA_RESULT_EXTRA_DATA> {
    void onError(ERROR_DATA error_data);

    void onTemplatesLoaded(TemplateGroup templateGroup, List list);
}
