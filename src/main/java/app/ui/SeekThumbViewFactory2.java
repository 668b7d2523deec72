/*
 * Builds a SeekThumbView with id video_seek_thum and returns it hidden, without adding it to a
 * parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.ss.android.ugc.tiktok.lite.R;

public final class SeekThumbViewFactory2 implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        SeekThumbView thumbView = new SeekThumbView(context);
        thumbView.setId(R.id.video_seek_thum);
        // 8 is View.GONE, so the thumb takes no layout space until shown.
        ViewUtils5.setGone2(8, thumbView);
        a.LIZ(thumbView);
        return thumbView;
    }
}
