/*
 * Links tab selection in a collage editing scene to scrolling. A tab click is ignored while the
 * gesture controller reports movement. Otherwise the tab's image count is looked up in the thumb
 * adapter's position map, and the adapter's tab scroller is asked to scroll there smoothly. Direct
 * scroll requests are logged and applied to the image list.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class TabRecyclerScroller implements TabSelectionCallback {
   public final CollageEditScene scene;

   public TabRecyclerScroller(CollageEditScene scene) {
      this.scene = scene;
   }

   @Override
   public final boolean onTabClick(TabItem3 tab) {
      // Returning false while a gesture has moved leaves the click unhandled.
      if(((GestureController)this.scene.gestureController.getValue()).hasMoved) {
         return false;
      }

      EffectPanelController2 thumbAdapter = this.scene.getThumbAdapter();
      int imageCount = tab.imageCount;
      Integer position = thumbAdapter.positionMap.get(imageCount);
      // An image count with no mapped position still consumes the click, without scrolling.
      if(position != null) {
         int index = position;
         TabScroller tabScroller = thumbAdapter.tabScroller;
         if(tabScroller != null) {
            tabScroller.scrollTo(index, true);
         }
      }

      return true;
   }

   @Override
   public final void scrollToPosition(int position, boolean smooth) {
      ImageCollageLogger.logMessage("ImageCollageScene",
              StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("initTabRecyclerView scrollToPos: ").append(position).append(" smooth: ")
              .append(smooth)));
      // Smooth requests use RecyclerView's own smooth scroll; other requests centre the item
      // through the helper.
      if(smooth) {
         RecyclerView recyclerView = this.scene.imageRecyclerView;
         if(recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
         }
      } else {
         RecyclerView recyclerView = this.scene.imageRecyclerView;
         if(recyclerView != null) {
            RecyclerCenterScroller.scrollToCenter(recyclerView, position);
            return;
         }
      }
   }
}
