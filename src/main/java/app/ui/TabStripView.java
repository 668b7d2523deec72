/*
 * View group that starts with one HostView child, recorded in both the full and the available view
 * lists, with a limit of 5 views and the next index set to 1. It measures itself as zero by zero,
 * lays out nothing, turns off child clipping and tags itself with a true marker.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class TabStripView extends ViewGroup {
   public final int maxViewCount;
   public final List<HostView> views;
   public final List<HostView> availableViews;
   public final ViewKeyRegistry registry;
   public int nextViewIndex;

   public TabStripView(Context context) {
      super(context);
      this.maxViewCount = 5;
      this.views = new ArrayList<>();
      this.availableViews = new ArrayList<>();
      this.registry = new ViewKeyRegistry();
      this.setClipChildren(false);
      HostView view = new HostView(context);
      this.addView(view);
      this.views.add(view);
      this.availableViews.add(view);
      this.nextViewIndex = 1;
      this.setTag(R.id.j7e, Boolean.TRUE);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }
}
