/*
 * Extends the render callback contract with list and category events: items loaded from a start
 * position, per-item preparation with visibility or duration, selection, category refresh, load
 * and change, and clearing of the list.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData;

import java.util.List;

public interface TemplateListCallback3 extends TemplateRenderCallback {
    void onItemsLoaded(List<TemplateShowInfo> items, int startPos);
    void onItemPrepared(int position, AssetItem asset, TemplateCategoryData category, boolean isVisible);
    void onTemplateSelected(TemplatePlayEvent event);
    void onItemPreparedWithDuration(int pos, AssetItem asset, 
                                  TemplateCategoryData category, long durationMs);
    void onCategoryRefreshed(TemplateCategoryData category);
    void onCategoryLoaded(TemplateCategoryData category);
    void onListCleared();
    void onCategoryChanged(TemplateCategoryData category);
}
