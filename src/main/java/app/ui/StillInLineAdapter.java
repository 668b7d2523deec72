/*
 * Row binder for StillInLineData items. Every view holder it creates is inflated from the row
 * layout and given the same click action, dismiss function, panel type and source params, so all
 * rows share them. When a holder is recycled, its progress view, if present, stops loading.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StillInLineAdapter extends BaseItemBinder {
   public final Function0<Unit> onClickAction;
   public final Function0<Unit> dismissFunction;
   public final ApplyPanelType panelType;
   public final Map<String, String> sourceParams;

   public StillInLineAdapter(
      Function0 onClickAction,
      DismissFunction dismissFunction,
      ApplyPanelType panelType,
      Map sourceParams
   ) {
      this.onClickAction = onClickAction;
      this.dismissFunction = dismissFunction;
      this.panelType = panelType;
      this.sourceParams = sourceParams;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      return new StillInLineViewHolder(UIUtils.inflate(inflater, R.layout.hc5, parent, false), this.onClickAction, this.dismissFunction, this.panelType, this.sourceParams);
   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      // The cast holds because every holder this binder sees comes from onCreateViewHolder above.
      BarLoadingView progressView = ((StillInLineViewHolder)holder).getProgressView();
      if (progressView != null) {
         progressView.stopLoading();
      }
   }
}
