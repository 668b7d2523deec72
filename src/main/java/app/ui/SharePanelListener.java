/*
 * Callbacks a share panel implementation receives as its dialog view is created, its container
 * bound and attached, and a plugin attached with its RecyclerView.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface SharePanelListener {
    void bindContainer(View dialogView, SharePanelContainer container);

    void onPanelAttached(View dialogView, ViewGroup container);

    void onPluginAttached(SharePanelPlugin plugin, RecyclerView recyclerView);

    void onViewCreated(View dialogView);
}
