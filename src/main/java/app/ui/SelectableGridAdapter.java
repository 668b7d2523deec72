/*
 * Adapter for the inspiration panel's grid of suggestion items. At most one item is selected,
 * tracked by index in selectedPosition, which is -1 when nothing is selected. Binding shows each
 * item's title, a spinner while it loads, and a rounded background that gains a stroke when
 * selected, plus a click listener carrying the position. When an item is attached, its grid column
 * is recorded in the panel's map, and its row within that column picks a small rotation.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PanelClickListener;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class SelectableGridAdapter extends RecyclerAdapter<RecyclerView.ViewHolder> {
   public final InspirationPanelView panelView;
   public int selectedPosition = -1;
   /**
    * Starts as an empty list, so getItemCount returns 0 until items is reassigned.
    */
   public List<SuggestionItemBean> items;

   public SelectableGridAdapter(InspirationPanelView panelView) {
      this.panelView = panelView;
      this.items = (List)EmptyList2.INSTANCE;
   }

   /**
    * Both the old and the new position are refreshed, so the old item loses its stroke. Example:
    * with old 2, clicking 5 with selected true sets 5 and notifies 2 and 5. Clicking 5 again with
    * false sets -1 and notifies 5 only. Passing false clears the selection whatever position is
    * given.
    */
   public final void changeItemSelectState(int position, boolean selected) {
      int oldPosition = this.selectedPosition;
      int newPosition = -1;
      if (selected) {
         newPosition = position;
      }

      this.selectedPosition = newPosition;
      StringBuilder message = StringBuilderUtils.obtain();
      StringBuilder part = message.append("changeItemSelectState: oldPosition: ");
      part.append(oldPosition);
      part = message.append(" click: ");
      part.append(position);
      part = message.append(", ");
      part.append(selected);
      ToolsLog.logDebug(InspirationLog.TAG, StringBuilderUtils.toText(message));
      if (oldPosition != -1) {
         this.notifyItemChanged(oldPosition);
      }

      if (this.selectedPosition != -1) {
         this.notifyItemChanged(this.selectedPosition);
      }

   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Only LoadingItemViewHolder is bound; any other holder is left as it is.
      if (holder instanceof LoadingItemViewHolder) {
         String title = ListProtector.get(this.items, position).title;
         boolean isSelected;
         if (position == this.selectedPosition) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         LoadingItemViewHolder itemHolder = (LoadingItemViewHolder)holder;
         boolean isLoading;
         // The loading flag counts as set only when it equals 1; any other value hides the
         // spinner.
         if (ListProtector.get(this.items, position).isLoading == 1) {
            isLoading = true;
         } else {
            isLoading = false;
         }

         itemHolder.titleView.setText(title);
         byte spinnerVisibility;
         if (isLoading) {
            spinnerVisibility = (byte)0;
         } else {
            // 4 is View.INVISIBLE, which keeps the spinner's space in the layout.
            spinnerVisibility = (byte)4;
         }

         ViewUtils5.setViewVisibility(itemHolder.loadingSpinner, spinnerVisibility);
         View titleView = itemHolder.titleView;
         // A new builder on each bind means an unselected item carries no stroke left from an
         // earlier selected bind. Sizes scale by density: 16 dp corners and a 1.5 dp stroke
         // truncated to int. For example, density 2.75 gives 4.125, which becomes 4 px.
         GradientDrawableBuilder backgroundBuilder = new GradientDrawableBuilder();
         backgroundBuilder.cornerRadius = ScreenSizeUtils.getDensity() * 16.0F;
         if (isSelected) {
            backgroundBuilder.strokeWidth = (int)(ScreenSizeUtils.getDensity() * 1.5F);
            backgroundBuilder.strokeColorRes = R.attr.ys;
         }

         titleView.setBackground(backgroundBuilder.build(itemHolder.adapter.panelView.getContext()));
         View containerView = itemHolder.containerView;
         SelectableGridAdapter adapter = itemHolder.adapter;
         InspirationPanelView panel = adapter.panelView;
         // The listener is rebuilt on each bind so it carries this bind's position.
         PanelClickListener clickListener = new PanelClickListener(adapter, position, panel, 0);
         ViewUtils5.bindClick(clickListener, containerView);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is not consulted: every holder uses the same layout and is a
      // LoadingItemViewHolder.
      RecyclerView.ViewHolder holder = new LoadingItemViewHolder(this, ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(parent.getContext()), R.layout.et4, parent, false));

      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagHelper.tagOf(parent));
         }
      } catch (Throwable ignored) {
      }

      holder.itemView.setTag(R.id.xrv, parent.hashCode());

      try {
         // A freshly inflated item view must not already be attached; detach it if the setting allows.
         if (holder.itemView.getParent() != null) {
            boolean catchCrash = true;
            try {
               // The setting defaults to true, and a failure while reading it keeps that default.
               catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               CrashHookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(LoadingItemViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName()).append(" viewType ").append(viewType).toString());
               ViewGroup currentParent = (ViewGroup)holder.itemView.getParent();
               if (currentParent != null) {
                  ViewUtils5.removeView(holder.itemView, currentParent);
               }
            }
         }
      } catch (Exception e) {
         ExceptionReporter.report(e);
         ErrorReporter5.report(e);
      }

      CrashContext.viewHolderName = LoadingItemViewHolder.class.getName();
      return holder;
   }

   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      super.onViewAttachedToWindow(holder);
      if (holder instanceof LoadingItemViewHolder) {
         ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
         if (layoutParams instanceof FullSpanLayoutParams) {
            int column = ((FullSpanLayoutParams)layoutParams).getSpanIndex();
            int adapterPosition = holder.getBindingAdapterPosition();
            // Recording the column before counting means the loop below includes this item, so
            // sameColumnCount is at least 1 for a valid position.
            this.panelView.getItemColumnMap().put(adapterPosition, column);
            int index = 0;
            int sameColumnCount;
            // A negative position such as -1 skips the count and gives rowIndex -1. Java's -1 % 6
            // is -1, which matches no case, so the tilt is 0.
            if (adapterPosition >= 0) {
               int count = 0;

               // Count the items up to this one that sit in the same column.
               while(true) {
                  // Positions with no map entry yet are skipped, so the count reflects only the
                  // items recorded so far.
                  Integer itemColumn = (Integer)this.panelView.getItemColumnMap().get(index);
                  if (itemColumn != null && itemColumn.intValue() == column) {
                     count++;
                  }

                  if (index == adapterPosition) {
                     sameColumnCount = count;
                     break;
                  }

                  ++index;
               }
            } else {
               sameColumnCount = 0;
            }

            int rowIndex = sameColumnCount - 1;
            int patternIndex;
            float tilt;
            float rotation;
            // Column 0 cycles every 6 rows through tilts 1, 0, -1, 0, 1, 0; other columns cycle
            // every 5 rows through 0, -1, 0, 1, 0. Example: the third item in column 0 has
            // rowIndex 2, tilt -1 and rotation 1.
            if (column == 0) {
               patternIndex = rowIndex % 6;
               if (patternIndex != 0) {
                  if (patternIndex != 1) {
                     if (patternIndex != 2) {
                        if (patternIndex != 3 && patternIndex == 4) {
                           tilt = 1.0F;
                        } else {
                           tilt = 0.0F;
                        }
                     } else {
                        tilt = -1.0F;
                     }
                  } else {
                     tilt = 0.0F;
                  }
               } else {
                  tilt = 1.0F;
               }
            } else {
               patternIndex = rowIndex % 5;
               if (patternIndex != 0) {
                  if (patternIndex != 1) {
                     if (patternIndex != 2 && patternIndex == 3) {
                        tilt = 1.0F;
                     } else {
                        tilt = 0.0F;
                     }
                  } else {
                     tilt = -1.0F;
                  }
               } else {
                  tilt = 0.0F;
               }
            }

            rotation = -tilt;
            View itemView = holder.itemView;
            ViewUtils5.setRotation(itemView, rotation);
         }
      }

   }
}
