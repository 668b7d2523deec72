/*
 * Lays out image and text sections as 20 dp square ShapedImageTextView rows. Each bind builds an
 * ImageTextStyle from the item's own width and height, a theme outline color, a 4 dp spacing and a
 * divider width, then shows either the image or the text. Only ImageItem2 and TextItem10 are
 * handled; any other SectionItem throws NoWhenBranchException.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SectionAdapter extends RecyclerAdapter {

   public final List<SectionItem> sections;

   public SectionAdapter(List<? extends SectionItem> sections) {
      super();
      // The unchecked cast keeps a reference to the caller's list, so later edits to that list
      // change what the adapter reads.
      this.sections = (List<SectionItem>) sections;
   }

   public int getItemCount() {
      return sections.size();
   }

   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      SectionViewHolder holder = (SectionViewHolder) viewHolder;
      SectionItem item = ListProtector.get(sections, position);
      // spacingPx feeds both the style and the start margin set at the end of the bind. If it came
      // out as 8.0, rows from position 1 on would get a margin start of -8 and position 0 would
      // get 0. The int cast truncates any fraction, and the layout-params cast relies on the
      // MarginLayoutParams set in onCreateViewHolder.
      float spacingPx = DpConverter.dpToPx(4);
      // Text items get a zero divider, while images get 0.5 dp converted to pixels.
      float divider = item instanceof TextItem10 ? 0.0F : DpConverter.dpToPx(Double.valueOf(0.5));
      // Becomes the style's last argument; it is false only at position 0.
      boolean showDivider = position > 0;
      boolean isImage = item instanceof ImageItem2;
      int width;
      if (isImage) {
         width = ((ImageItem2) item).width;
      } else {
         // The type check is repeated for width, height and content, and each check throws for a
         // SectionItem that is neither subtype.
         if (!(item instanceof TextItem10)) {
            throw new NoWhenBranchException();
         }
         width = ((TextItem10) item).width;
      }
      int height;
      if (isImage) {
         height = ((ImageItem2) item).height;
      } else {
         if (!(item instanceof TextItem10)) {
            throw new NoWhenBranchException();
         }
         height = ((TextItem10) item).height;
      }
      // The outline color comes from theme attribute R.attr.ym in the row's context.
      int outlineColor = ColorParser4.resolveColor(R.attr.ym, holder.itemView.getContext());
      ImageTextStyle style = new ImageTextStyle(spacingPx, divider, width, height, outlineColor, showDivider);

      if (isImage) {
         holder.view.showImage(((ImageItem2) item).image, style);
      } else {
         if (!(item instanceof TextItem10)) {
            throw new NoWhenBranchException();
         }

         holder.view.showText(((TextItem10) item).text, style);
      }

      // Items after the first overlap the previous one
      ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMarginStart(position > 0 ? -((int) spacingPx) : 0);
   }

   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      ShapedImageTextView itemView = new ShapedImageTextView(viewGroup.getContext());
      Integer sizeDp;
      // Every row is a fixed 20 by 20 dp square, and the item's width and height only feed the
      // style.
      ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(DimensionUtils.toPixelInt(DpConverter.dpToPx(sizeDp = Integer.valueOf(20))), DimensionUtils.toPixelInt(DpConverter.dpToPx(sizeDp)));
      ViewHelper.track(itemView);
      itemView.setLayoutParams(layoutParams);
      RecyclerView.ViewHolder viewHolder2 = new SectionViewHolder(itemView);
      try {
         View holderView = viewHolder2.itemView;
         if (holderView != null) {
            holderView.setTag(R.id.ec2, ViewTagHelper.createTag(viewGroup));
         }
      } catch (Throwable ignored) {
      }

      viewHolder2.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
      try {
         // An item view that is still attached elsewhere is detached before use
         if (viewHolder2.itemView.getParent() != null) {
            // Stays true when the settings read throws, so the detach happens by default.
            boolean catchCrash = true;
            try {
               SettingsManager.LIZLLL();
               catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               StringBuffer sb = new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ");
               sb.append(SectionViewHolder.class.getName());
               sb.append(" parent ");
               sb.append(viewGroup.getClass().getName());
               sb.append(" viewType ");
               sb.append(viewType);
               ErrorReporter.logMessage(sb.toString());
               ViewGroup parent = (ViewGroup) viewHolder2.itemView.getParent();
               if (parent != null) {
                  ViewUtils.detachFromParent(viewHolder2.itemView, parent);
               }
            }
         }

      } catch (Exception e) {
         ExceptionReporter.report(e);
         CrashLogger.log(e);
      }

      // Records the holder class for crash context after every creation.
      CrashContext.viewHolderClassName = SectionViewHolder.class.getName();
      return viewHolder2;
   }
}
