/*
 * Slide list contract: gets a holder per item, reads or replaces the items with async and
 * animation options, and signals changes.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import java.util.List;

public interface SlideListView {
  ItemViewHolder25 getViewHolder(ToolbarItemConfig item);

  List<ToolbarItemConfig> getItems();

  void updateItems(List<ToolbarItemConfig> items, boolean async, LayoutTransitionHolder animationConfig);

  ObservableWrapper4 getDiffHost();

  void notifyChanged();
}
