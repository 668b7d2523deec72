/*
 * Builds a PcsSeekBar with no XML attributes and id video_seek_bar, and returns it hidden.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.a;

import com.ss.android.ugc.tiktok.lite.R;

public final class SeekBarFactory implements ViewFactory {

    @Override
    public final View createView(Context context, ViewGroup viewGroup, ViewGroup.LayoutParams layoutParams) {
        context.getResources();
        PcsSeekBar seekBar = new PcsSeekBar(context, null);
        seekBar.setId(R.id.video_seek_bar);
        // Unlike the other factories' helpers, this one takes the view first and the visibility
        // value 8 second.
        ViewUtils5.setViewGone(seekBar, 8);
        a.LIZ(seekBar);
        return seekBar;
    }
}
