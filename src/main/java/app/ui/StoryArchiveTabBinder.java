/*
 * Reacts to tab events on the story archive screen. On a switch it maps the tab's tabType index to
 * a StoryViewMode from the assem's story list, then tints the tab icon and sets the nav bar title
 * for that mode. It also logs the change from the previous tab and records the new tab on the
 * archive view model. Resetting a tab re-tints its icon with a different color attribute, and
 * recycling a tab does nothing.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.story.archive2.StoryArchiveV2Assem;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class StoryArchiveTabBinder implements FriendsTabObserver {
   public final StoryArchiveV2Assem assem;
   public final TuxNavBar navBar;
   public final Context context;

   public StoryArchiveTabBinder(StoryArchiveV2Assem assem, TuxNavBar navBar, Context context) {
      this.assem = assem;
      this.navBar = navBar;
      this.context = context;
   }

   @Override
   public final void onTabRecycled(TabItem10 tab) {
   }

   @Override
   public final void resetTabTint(TabItem10 tab) {
      if (tab != null) {
         View tabView = tab.tabView;
         TuxIconView iconView = null;
         if (tabView != null) {
            iconView = (TuxIconView)tabView.findViewById(R.id.ji4);
         }

         if (iconView != null) {
            iconView.setTintColorRes(R.attr.a0u);
         }

      }
   }

   @Override
   public final void switchTab(TabItem10 tab) {
      if (tab == null) {
         return;
      }

      List modes = (List)this.assem.storyList.getValue();
      // tabType is used as a list index; an index outside the list gives null, and the switch is
      // ignored, leaving the title, tint and current tab unchanged.
      StoryViewMode mode = (StoryViewMode)ListUtils17.getOrNull(tab.tabType, modes);
      if (mode == null) {
         return;
      }
      View tabView = tab.tabView;
      if (tabView != null) {
         TuxIconView iconView = (TuxIconView)tabView.findViewById(R.id.ji4);
         if (iconView != null) {
            iconView.setTintColorRes(R.attr.z_);
         }
      }
      // The thought mode gets its own title string; every other mode uses the default one.
      int titleRes = R.string.iiz;
      if (mode == StoryViewMode.THOUGHT) {
         titleRes = R.string.ij_;
      }

      Builder title = new Builder();
      title.kind = "title";
      title.text = this.context.getString(titleRes);
      this.navBar.setNavTitle(title);
      // The old tab name must be read before currentTab is overwritten below; otherwise the event
      // would log the same name for both from and to.
      String fromTabName = this.assem.getArchiveViewModel().currentTab.getTabName();
      String toTabName = mode.getTabName();
      EventParams7 eventParams7 = new EventParams7();
      eventParams7.putString("from_tab_name", fromTabName);
      eventParams7.putString("to_tab_name", toTabName);
      EventTracker43.trackEventAll("change_story_archive_tab", eventParams7.params);
      this.assem.getArchiveViewModel().currentTab = mode;
   }
}
