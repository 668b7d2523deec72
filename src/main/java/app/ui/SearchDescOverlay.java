/*
 * Builds a search-description label for a card: inflates a layout, attaches it to the holder
 * inside params.container when both exist, and shows the Aweme's search description or hides the
 * text view when there is none.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class SearchDescOverlay {
   /**
    * Inflated label, kept as a field once the constructor has built and attached it.
    */
   public final View rootView;

   public SearchDescOverlay(CardParams params) {
      this.rootView = ViewUtils5.inflate(R.layout.df4, ViewUtils5.inflaterFrom(params.context), null);
      View container = params.container;
      if (container != null) {
         ViewGroup holder = (ViewGroup)container.findViewById(R.id.j3w);
         if (holder != null) {
            holder.addView(this.rootView);
         }
      }

      TuxTextView descView = (TuxTextView)this.rootView.findViewById(R.id.qx5);
      if (descView != null) {
         Aweme aweme = params.aweme;
         String searchDesc;
         if (aweme != null) {
            searchDesc = aweme.getSearchDesc();
         } else {
            searchDesc = null;
         }

         // A null Aweme or a null description becomes the empty string, so both cases hide the
         // view below.
         String text = "";
         if (searchDesc != null) {
            text = searchDesc;
         }

         if (!TextUtils.isEmpty(text)) {
            descView.setText(text);
            ViewUtils5.setViewVisibility(descView, 0);
            TextViewUtils5.applyStyle(descView, null);
         } else {
            // 8 is Android's View.GONE value, so the hidden label takes no space in the layout.
            ViewUtils5.setViewVisibility(descView, 8);
         }
      }

   }
}
