/*
 * Frame layout that inflates its layout resource into itself when created and exposes three
 * children: an error icon, a loading ball view and a notice text. Each getter finds its view by id
 * on first use and caches it in a field. The setters replace the cached view, so later gets return
 * it without another lookup.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class TemplateLoadingView extends FrameLayout {
    public TuxIconView icError;
    public DoubleColorBallView vLoading;
    public TuxTextView tvNotice;

    public TemplateLoadingView(Context context, AttributeSet attrs) {
        // Passing 0 as the style attribute means no default style attribute is applied.
        super(context, attrs, 0);
        FrameLayout.inflate(context, R.layout.i7g, this);
    }

    public final TuxIconView getIcErrorFromXml() {
        View view = this.icError;
        if (view == null) {
            // If the id is absent, findViewById returns null, nothing is cached, and the next call
            // searches again.
            view = findViewById(R.id.jg0);
            this.icError = (TuxIconView) view;
        }
        return (TuxIconView) view;
    }

    public final TuxTextView getTvNoticeFromXml() {
        View view = this.tvNotice;
        if (view == null) {
            view = findViewById(R.id.z7h);
            this.tvNotice = (TuxTextView) view;
        }
        return (TuxTextView) view;
    }

    public final DoubleColorBallView getVLoadingFromXml() {
        View view = this.vLoading;
        if (view == null) {
            view = findViewById(R.id.v_loading);
            this.vLoading = (DoubleColorBallView) view;
        }
        return (DoubleColorBallView) view;
    }

    public final void setIcErrorFromXml(TuxIconView view) {
        this.icError = view;
    }

    public final void setTvNoticeFromXml(TuxTextView view) {
        this.tvNotice = view;
    }

    public final void setVLoadingFromXml(DoubleColorBallView view) {
        this.vLoading = view;
    }
}
