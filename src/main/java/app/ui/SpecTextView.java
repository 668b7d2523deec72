/*
 * A FrameLayout with one text child, inflated from its own layout through PdpLayoutInflater, that
 * keeps a specification and a click callback. SpecTextViewFactory fills the text, and SpecLinkSpan
 * invokes the callback when the value is tapped.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Specification;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SpecificationLink;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecTextView extends FrameLayout {

    public final static int DEFAULT_VALUE = 0;

    public TuxTextView specFromXml;

    public Specification specification;

    public Function2<? super SpecificationLink, ? super SpecTextView, Unit> onClickListener;

    public boolean downloading;

    /**
     * A null attribute set and zero style attribute mean the view is meant for creation in code.
     */
    public SpecTextView(Context context) {
        super(context, null, 0);
        PdpLayoutInflater.INSTANCE.inflate(context, R.layout.ava, this, true);
    }

    /**
     * The lookup is cached after the first non-null result, and setSpecFromXml can replace it.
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

    public final Function2<SpecificationLink, SpecTextView, Unit> getOnClickListener() {
        return (Function2<SpecificationLink, SpecTextView, Unit>) onClickListener;
    }

    /**
     * Overloads View.setOnClickListener rather than overriding it, and stores the callback that
     * spans read at tap time.
     */
    public final void setOnClickListener(Function2<? super SpecificationLink, ? super SpecTextView, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Identical to setOnClickListener.
     */
    public final void setClickListener(Function2<? super SpecificationLink, ? super SpecTextView, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public final void setSpecFromXml(TuxTextView tuxTextView) {
        specFromXml = tuxTextView;
    }

    public final void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

}
