/*
 * A single-text FrameLayout that inflates its own layout, keeps the displayed specification and a
 * click callback, and lazily caches its one text child. SpecItemViewFactory builds and fills it,
 * and SpecItemLinkSpan invokes its callback on tap.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SpecificationLink;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecItemTextView extends FrameLayout {

    public final static int DEFAULT_VALUE = 0;

    public TuxTextView specFromXml;

    public Specification specification;

    public Function2<? super SpecificationLink, ? super SpecItemTextView, Unit> onClickListener;

    public boolean downloading;

    public SpecItemTextView(Context context) {

        // A null attribute set and zero default style mean the view is built in code only.
        super(context, null, DEFAULT_VALUE);
        // Reads the layout id map before inflating.
        Map<Integer, Integer> layoutIds = LayoutIdMap.MAP;
        LayoutInflateUtils.inflate(context, R.layout.aqg, this, true);
    }


    /**
     * Caches the child after the first successful lookup. A null result is looked up again on the
     * next call.
     */
    public final TuxTextView getSpecFromXml() {
        return specFromXml != null ? specFromXml : (specFromXml = findViewById(R.id.v6e));
    }

    public final Specification getSpecification() {
        return specification;
    }

    public final void setSpecification(Specification specification) {
        this.specification = specification;
    }


    /**
     * An unchecked cast narrows the stored wildcard type so SpecItemLinkSpan can invoke it with
     * concrete argument types.
     */
    public final Function2<SpecificationLink, SpecItemTextView, Unit> getOnClickListener() {
        return (Function2<SpecificationLink, SpecItemTextView, Unit>) onClickListener;
    }

    public final void setOnClickListener(Function2<? super SpecificationLink, ? super SpecItemTextView, Unit> function2) {
        this.onClickListener = function2;
    }

    /**
     * Unlike setOnClickListener, this also reports a usage event to DebugLogger before storing the
     * callback.
     */
    public final void setClickListener(Function2<? super SpecificationLink, ? super SpecItemTextView, Unit> onClickListener) {
        DebugLogger.reportCodeUsage(DebugLogger.INSTANCE, "SpecItemTextView", "setClickListener");
        this.onClickListener = onClickListener;
    }


    public final void setSpecFromXml(TuxTextView tuxTextView) {
        this.specFromXml = tuxTextView;
    }


    public final void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

}
