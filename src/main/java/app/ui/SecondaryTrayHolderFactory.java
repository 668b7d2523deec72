/*
 * Creates CommercialMessageViewHolders for the secondary tray. The model's isWide flag chooses
 * between two layouts, and both receive the same model.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SecondaryTrayHolderFactory extends BaseHolderFactory {
   @Override
   public RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
      RecyclerView.ViewHolder holder;
      if(this.getModel().isWide) {
         holder = new CommercialMessageViewHolder(ViewUtils5.inflate(inflater, R.layout.hhd, parent, false), this.getModel());
      } else {
         holder = new CommercialMessageViewHolder(ViewUtils5.inflate(inflater, R.layout.hhe, parent, false), this.getModel());
      }

      return holder;
   }
}
