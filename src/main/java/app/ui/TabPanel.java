/*
 * Tab panel contract: an item stream, hide, data refresh, and position and view setters.
 */
package app.ui;

import android.view.View;

public interface TabPanel extends ApiComponent {
    ValueStream<SceneModel> getItemStream();

    void hide();

    void notifyDataSetChanged();

    void setTabPosition(int i);

    void setTabView(View view);
}
