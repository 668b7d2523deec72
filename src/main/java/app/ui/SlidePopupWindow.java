/*
 * Shows a popup whose inflated content holds a vertical RecyclerView and slides that content along
 * the Y axis with a 300 ms translation animation.
 */
package app.ui;

import Y.ALAdapterS1S0110000_5;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class SlidePopupWindow extends ScenePopupWindow {
    public final View contentView;
    public final RecyclerView recyclerView;
    public ObjectAnimator animator;
    public boolean isShownUp;

    public final void animateSlide(Pair pair,
                                    boolean z) {
        // Cancels any running slide first so two animators from this window never drive
        // translationY at once.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // The pair's second value sets the distance: with 200, z true slides from -200 to 0 and z
        // false from 0 to -200.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.contentView,
                "translationY",
                z ?
                        -((float) ((Number) pair.getSecond()).intValue()) :
                        0.0f, !z ?
                        -((float) ((Number) pair.getSecond()).intValue()) :
                        0.0f);
        ofFloat.setDuration(300L);
        ofFloat.addListener(new ALAdapterS1S0110000_5(this, z, 11));
        ViewUtils5.startAnimatorSafely(ofFloat);
        // Kept so the next call can cancel it.
        this.animator = ofFloat;
    }

    public SlidePopupWindow(Context context) {
        super(context);
        View inflate = ViewUtils5.inflate(R.layout.bpz,
                ViewUtils5.createRoot(context), null);
        this.contentView = inflate;
        this.setContentView(inflate);
        // ColorDrawable(0) gives the popup a fully transparent background.
        this.setBackgroundDrawable(new ColorDrawable(0));
        Object findViewById = this.contentView.findViewById(R.id.jyb);
        this.recyclerView = (RecyclerView) findViewById;
        ((RecyclerView) findViewById).setLayoutManager(new LinearLayoutManager(context));
    }
}
