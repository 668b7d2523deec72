/*
 * Header adapter that inflates its own title header view and leaves binding to an
 * InfoStickerCategoryAdapter.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class StickerHeaderAdapter extends HeaderWrapperAdapter {
        @Override
        public final void bindHeader(RecyclerView.ViewHolder viewHolder) {
            headerCallback.bindHeader(viewHolder);
        }

        @Override
        public final RecyclerView.ViewHolder createHeader(ViewGroup viewGroup) {
            Context context = viewGroup.getContext();
            View view = ViewUtils5.inflate(ViewUtils5.getInflater(context), R.layout.fvd, viewGroup, false);
            view.setTag(R.id.k9p, Boolean.TRUE);
            TextView titleTv = (TextView) view.findViewById(R.id.vi_);
            Context context2 = titleTv.getContext();
            // The text colour is set only when resolveColor returns a value; otherwise the
            // layout's own colour stays.
            Integer color = StickerTipHelper.resolveColor(R.attr.a0r, context2);
            if (color != null) {
                titleTv.setTextColor(color.intValue());
            }
            // The holder receives the root view, the title TextView, and null as its third
            // argument.
            return new TitleViewHolder5(view, titleTv, null);
        }

        public final InfoStickerCategoryAdapter headerCallback;

        /**
         * The category adapter is stored after super has already registered a HeaderDataObserver
         * on the wrapped adapter.
         */
        public StickerHeaderAdapter(InfoStickerCategoryAdapter infoStickerCategoryAdapter, RecyclerAdapter recyclerAdapter) {
            super(recyclerAdapter);
            this.headerCallback = infoStickerCategoryAdapter;
        }
}
