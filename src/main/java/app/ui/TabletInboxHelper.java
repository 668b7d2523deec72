/*
 * Decides whether inbox routes open in a tablet layout and turns routes and tab requests into
 * events posted on EventBus2. A route's URL is suffix-matched against ROUTE_TAB_TYPES to find a
 * tab. isTabletRoute then applies per-tab rules using sidebarShown and the intent extras, while
 * routeToTablet posts a TabRouteEvent. All state is static and shared through INSTANCE. isEnabled
 * combines a feature gate, a 790 dp short-side minimum and layoutSupported.
 */
package app.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class TabletInboxHelper implements TabletInboxApi {
   /**
    * Written only by setSidebarShown; isTabletRoute admits bulletin, followers and activity routes
    * only while it is true.
    */
   public static boolean sidebarShown;
   public static final TabletInboxHelper INSTANCE = new TabletInboxHelper();
   // Route path suffixes and the inbox tab each one opens
   public static final Map<String, TabletInboxTab> ROUTE_TAB_TYPES;
   /**
    * Set by the static initializer and tryAcquire, and cleared by release.
    */
   public static boolean ready;
   /**
    * After the static initializer, only onScreenSizeChanged writes it, and only to false;
    * isEnabled requires it.
    */
   public static boolean layoutSupported;

   static {
      // Several suffixes share a tab: two open FOLLOWERS, two ACTIVITY and two NOTIFICATIONS.
      Pair[] pairs = new Pair[8];
      TabletInboxTab followers = TabletInboxTab.FOLLOWERS;
      pairs[0] = new Pair<>("inbox/followers", followers);
      pairs[1] = new Pair<>("user/inbox/follower", followers);
      TabletInboxTab chat = TabletInboxTab.CHAT;
      pairs[2] = new Pair<>("im/chat/room", chat);
      TabletInboxTab bulletin = TabletInboxTab.BULLETIN;
      pairs[3] = new Pair<>("inbox/bulletin_board", bulletin);
      TabletInboxTab notifications = TabletInboxTab.NOTIFICATIONS;
      pairs[4] = new Pair<>("user/notification", notifications);
      TabletInboxTab activity = TabletInboxTab.ACTIVITY;
      pairs[5] = new Pair<>("inbox/activity", activity);
      pairs[6] = new Pair<>("inbox/merged_activity_followers", activity);
      pairs[7] = new Pair<>("inbox/system_notice", notifications);
      ROUTE_TAB_TYPES = MapUtils.mapOf(pairs);
      ready = true;
      layoutSupported = true;
   }

   public static TabletInboxTab resolveTabType(RouteIntent intent) {
      if (intent == null) {
         return null;
      }
      String url = intent.getUrl();
      if (url == null) {
         return null;
      }
      if (StringsKt.endsWith(url, "/", false)) {
         url = url.substring(0, url.length() - 1);
      }
      // Drop the query part before matching
      if (StringsKt.contains(url, '?', false)) {
         // The contains check guarantees a '?', so index never stays -1 and the substring is
         // valid.
         int index = -1;
         int length = url.length();
         for (int i = 0; i < length; i++) {
            if (url.charAt(i) == '?') {
               index = i;
               break;
            }
         }
         url = url.substring(0, index);
      }
      // The first key in the map's iteration order that the path ends with wins, and the match is
      // case sensitive.
      String matchedKey = null;
      Iterator<String> iterator = ROUTE_TAB_TYPES.keySet().iterator();
      while (iterator.hasNext()) {
         String key = iterator.next();
         if (StringsKt.endsWith(url, key, false)) {
            matchedKey = key;
            break;
         }
      }
      return ROUTE_TAB_TYPES.get(matchedKey);
   }

   /**
    * Sets left, top and right padding to 0 and bottom to 8 dp in pixels. It does nothing when
    * isBlocked reports this method's key or when view is null.
    */
   @Override
   public final void adaptChatLayoutPaddingBottom(View view) {
      if (!SettingsKeyChecker.isBlocked("ITabletInboxHelper.adaptChatLayoutPaddingBottom")) {
         if (view != null) {
            view.setPadding(0, 0, 0, DimenUtils3.normalizePx(DpConverter.dpToPx(8)));
         }

      }
   }

   /**
    * When enabled, the foreground gets a single entry with an empty state set, which matches every
    * state. That entry is the themed highlight if highlighted is true, otherwise transparent. If
    * the theme color does not resolve, nothing changes.
    */
   @Override
   public final void applyHighlight(View view, boolean highlighted) {
      if (this.isEnabled()) {
         StateListDrawable drawable = new StateListDrawable();
         Integer color = ThemeAttrResolver2.resolveColor(R.attr.nl, view.getContext());
         if (color != null) {
            int colorValue = color;
            GradientDrawableBuilder builder = new GradientDrawableBuilder();
            builder.defaultColor = colorValue;
            Drawable highlight = builder.build(view.getContext());
            drawable.addState(new int[0], !highlighted ? new ColorDrawable(0) : highlight);
            view.setForeground(drawable);
         }
      }
   }

   /**
    * Every event-posting method and applyHighlight check this first.
    */
   @Override
   public final boolean isEnabled() {
      boolean enabled;
      if ((Boolean) TabletFeatureGate.enabled.getValue() && ScreenMetrics7.getShortSideDp() >= 790 && layoutSupported) {
         enabled = true;
      } else {
         enabled = false;
      }

      return enabled;
   }

   /**
    * Does not consult isEnabled; routes without a resolved tab give false.
    */
   @Override
   public final boolean isTabletRoute(RouteIntent intent) {
      TabletInboxTab tabType = resolveTabType(intent);
      if (tabType == null) {
         return false;
      }
      switch (tabType) {
         case CHAT: {
            if (sidebarShown) {
               return true;
            }
            // If getExtras throws, the error is dropped and params stays null, so the result is
            // false.
            Object params = null;
            if (intent != null) {
               Intent extra = intent.getExtra();
               if (extra != null) {
                  Bundle extras = null;
                  try {
                     extras = extra.getExtras();
                  } catch (Exception e) {
                  }
                  if (extras != null) {
                     params = extras.getSerializable("key_enter_chat_params");
                  }
               }
            }
            // Without the sidebar only chats with tablet optimization enabled count
            return params instanceof EnterChatParams && ((EnterChatParams) params).getTabletOptimizationEnabled();
         }
         case BULLETIN:
            return sidebarShown;
         case FOLLOWERS:
            return sidebarShown;
         case ACTIVITY:
            return sidebarShown;
         case NOTIFICATIONS: {
            // Missing or unreadable extras leave inbox_entry_point false, so the route is
            // rejected.
            boolean fromInboxEntry = false;
            if (intent != null) {
               Intent extra = intent.getExtra();
               if (extra != null) {
                  Bundle extras = null;
                  try {
                     extras = extra.getExtras();
                  } catch (Exception e) {
                  }
                  if (extras != null) {
                     fromInboxEntry = extras.getBoolean("inbox_entry_point", false);
                  }
               }
            }
            return sidebarShown && fromInboxEntry;
         }
         default:
            return false;
      }
   }

   /**
    * Example: if 790 dp converts to 1580 px, a 2000 x 1500 size clears layoutSupported because
    * 1500 < 1580.
    */
   @Override
   public final void onScreenSizeChanged(int width, int height) {
      Integer minSizeDp = 790;
      if (width < DimenUtils3.normalizePx(DpConverter.dpToPx(minSizeDp)) || height < DimenUtils3.normalizePx(DpConverter.dpToPx(minSizeDp))) {
         layoutSupported = false;
      }

   }

   @Override
   public final void release() {
      ready = false;
   }

   public final void resetTabs() {
      if (this.isEnabled()) {
         EventBus2.post(new TabResetEvent());
      }
   }

   /**
    * Posts a TabRouteEvent and returns true, or returns false when disabled or when no tab
    * matches. The isTabletRoute rules are not applied here. Extras are null if the intent has none
    * or reading them throws.
    */
   @Override
   public final boolean routeToTablet(RouteIntent intent) {
      if (!this.isEnabled()) {
         return false;
      }
      TabletInboxTab tabType = resolveTabType(intent);
      if (tabType == null) {
         return false;
      }
      Bundle extras = null;
      if (intent != null) {
         Intent extra = intent.getExtra();
         if (extra != null) {
            try {
               extras = extra.getExtras();
            } catch (Exception e) {
            }
         }
      }
      EventBus2.post(new TabRouteEvent(new NavigationTarget2(tabType, extras)));
      return true;
   }

   @Override
   public final void selectTab(String tabKey) {
      if (this.isEnabled()) {
         EventBus2.post(new TabSelectEvent2(tabKey));
      }
   }

   @Override
   public final void setSidebarShown(boolean shown) {
      sidebarShown = shown;
   }

   @Override
   public final void switchTab(String tabKey) {
      if (this.isEnabled()) {
         EventBus2.post(new TabSwitchEvent3(tabKey));
      }
   }

   /**
    * Returns the previous ready value and leaves ready true; right after release(), the first call
    * returns false and the next returns true.
    */
   @Override
   public final boolean tryAcquire() {
      boolean wasReady = ready;
      boolean result = true;
      if (!wasReady) {
         ready = true;
         result = false;
      }

      return result;
   }
}
