/*
 * Toggles a progress bar and a text view inside a given view according to a state code. The
 * constructor looks up both children once. setState shows at most one of them.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StatusViewHolder2 implements ViewSlot {
    public final View view;
    public final ProgressBarLayout progressLayout;
    public final TuxTextView textView;

    @Override
    public final View getView() {
        return view;
    }

    public StatusViewHolder2(View view) {
        super();

        this.view = view;
        this.progressLayout = view.findViewById(R.id.vee);
        this.textView = view.findViewById(R.id.op_);
    }

    @Override
    public final void setState(int state) {
        // 8 hides and 0 shows, as View.GONE and View.VISIBLE. 242 shows only the progress bar, 243
        // only the text, and 241 and 244 hide both. Any other code leaves visibility unchanged.
        switch (state) {
        case 241: {
            ViewUtils5.setVisibility(progressLayout, 8);
            ViewUtils5.setViewVisibility(textView, 8);
            break;
        }
        case 242: {
            ViewUtils5.setVisibility(progressLayout, 0);
            ViewUtils5.setViewVisibility(textView, 8);
            break;
        }
        case 243: {
            ViewUtils5.setVisibility(progressLayout, 8);
            ViewUtils5.setViewVisibility(textView, 0);
            break;
        }
        case 244: {
            ViewUtils5.setVisibility(progressLayout, 8);
            ViewUtils5.setViewVisibility(textView, 8);
            break;
        }
        }
    }
}
