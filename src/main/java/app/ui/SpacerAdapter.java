/*
 * Item delegate that names layout gb2 as its row layout and wraps each item view it gets in a
 * SpacerViewHolder2.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SpacerAdapter extends ItemDelegate2 {
    @Override
    public final ItemViewHolder19 createHolder(View itemView) {
        return new SpacerViewHolder2(itemView);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gb2;
    }
}
