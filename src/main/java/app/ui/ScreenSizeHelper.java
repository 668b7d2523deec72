/*
 * Reports screen width and height in pixels, caching both in shared static fields after the first
 * non-zero result. Each getter tries three sources in order: the display rect when an edge-to-edge
 * API exists and is enabled, then the default display's size from the window manager, then the
 * resource display metrics. Both getters fill both cached fields, so after one call the other
 * getter also returns straight from the cache.
 */
package app.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bytedance.ies.ugc.aweme.rich.impression.api.edge2edge.Edge2EdgeApi;
import com.ss.android.ugc.aweme.commercialize.measurement.common.CommerceEdge2EdgeImpl;

public final class ScreenSizeHelper {
   public static final Edge2EdgeApi edge2EdgeApi;
   public static int cachedWidth = 0;
   public static int cachedHeight = 0;

   static {
      // Uses a registered Edge2EdgeApi service if one exists; otherwise uses a single fallback
      // instance kept in ServiceRegistry2.
      Object service = ServiceRegistry2.getService(Edge2EdgeApi.class, false);
      Edge2EdgeApi api;
      if (service != null) {
         api = (Edge2EdgeApi) service;
      } else {
         // Create the fallback implementation once
         if (ServiceRegistry2.edge2EdgeApiImpl == null) {
            synchronized (Edge2EdgeApi.class) {
               // Checks again under the lock, so threads racing here create only one fallback
               // instance.
               if (ServiceRegistry2.edge2EdgeApiImpl == null) {
                  ServiceRegistry2.edge2EdgeApiImpl = new CommerceEdge2EdgeImpl();
               }
            }
         }
         api = ServiceRegistry2.edge2EdgeApiImpl;
      }
      edge2EdgeApi = api;
   }
   
   public static int getScreenWidth(Context context) {
      int width = cachedWidth;
      // A non-zero cached width is returned from then on; nothing in this class resets the cache.
      if (width != 0) {
         return width;
      }
      Edge2EdgeApi edge2EdgeApi = ScreenSizeHelper.edge2EdgeApi;
      if (edge2EdgeApi != null && edge2EdgeApi.isEnabled()) {
         Rect displayRect = DisplayUtils2.getDisplayRect(context);
         cachedWidth = displayRect.width();
         cachedHeight = displayRect.height();
         // If the display rect has a zero side, both values are recomputed by the next sources
         // instead of being returned.
         if (!(cachedWidth == 0 || cachedHeight == 0)) {
            return cachedWidth;
         }
      }

      WindowManager windowManager = (WindowManager) ViewUtils5.getSystemService(context, "window");
      if (windowManager != null) {
         Point point = new Point();
         ApiCallHooks.getDefaultDisplay(windowManager, new EncodedText("dzBzEgAjS8/YVFkiQFyNY/5YsGxLrjrnefn6WvofFe5V6Gw2EWE1prX9z9ZoO+131uf+kaQ7jxt6BE77JyIphdhN", null)).getSize(point);
         cachedWidth = point.x;
         cachedHeight = point.y;
      }
      // Display metrics are the last resort, used only when the window manager was unavailable or
      // reported a zero side.
      if (ScreenSizeHelper.cachedWidth == 0 || ScreenSizeHelper.cachedHeight == 0) {
         DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
         ScreenSizeHelper.cachedWidth = displayMetrics.widthPixels;
         ScreenSizeHelper.cachedHeight = displayMetrics.heightPixels;
      }
      return cachedWidth;
   }
   
   public static int getScreenHeight(Context context) {
      int height = cachedHeight;
      // Follows getScreenWidth step for step, but returns the height.
      if (height != 0) {
         return height;
      }
      Edge2EdgeApi edge2EdgeApi = ScreenSizeHelper.edge2EdgeApi;
      if (edge2EdgeApi != null && edge2EdgeApi.isEnabled()) {
         Rect displayRect = DisplayUtils2.getDisplayRect(context);
         cachedWidth = displayRect.width();
         cachedHeight = displayRect.height();
         if (!(cachedWidth == 0 || cachedHeight == 0)) {
            return cachedHeight;
         }
      }

      WindowManager windowManager = (WindowManager) ViewUtils5.getSystemService(context, "window");
      if (windowManager != null) {
         Point point = new Point();
         ApiCallHooks.getDefaultDisplay(windowManager, new EncodedText("dzBzEgAjS8/YVFkiQFyNY/5YsGxLrjrnefn6WvofFe5V6Gw2EWE1prX9z9ZoO+131uf+kaQ7jxt6BE77JyIphdhN", null)).getSize(point);
         ScreenSizeHelper.cachedWidth = point.x;
         ScreenSizeHelper.cachedHeight = point.y;
      }
      if (ScreenSizeHelper.cachedWidth == 0 || ScreenSizeHelper.cachedHeight == 0) {
         DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
         ScreenSizeHelper.cachedWidth = displayMetrics.widthPixels;
         ScreenSizeHelper.cachedHeight = displayMetrics.heightPixels;
      }
      return cachedHeight;
   }
}
