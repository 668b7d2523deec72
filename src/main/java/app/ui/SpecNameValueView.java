/*
 * A FrameLayout built in code that inflates the same name/value layout as SpecItemNameValueView,
 * through PdpLayoutInflater, and lazily caches its name and value text children. It stores a
 * specification, a click callback that SpecNameLinkSpan invokes on tap, and a flag set by callers.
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

public final class SpecNameValueView extends FrameLayout {

    public final static int DEFAULT_VALUE = 0;

    public TuxTextView specNameFromXml;

    public TuxTextView specValueFromXml;

    public Specification specification;

    public Function2<? super SpecificationLink, ? super SpecNameValueView, Unit> onClickListener;

    public boolean downloading;


    /**
     * A null attribute set and zero style mean construction from code only. Inflating with attach
     * set to true puts the layout under this view.
     */
    public SpecNameValueView(Context context) {
        super(context, null, DEFAULT_VALUE);
        PdpLayoutInflater.INSTANCE.inflate(context, R.layout.aw_, this, true);
    }

    /**
     * Casts to TuxTextView. A missing id gives null, which is not cached, so the lookup repeats.
     */
    public final TuxTextView getSpecNameFromXml() {
        return specNameFromXml != null ? specNameFromXml : (specNameFromXml = (TuxTextView) this.findViewById(R.id.v6i));
    }

    public final TuxTextView getSpecValueFromXml() {
        return specValueFromXml != null ? specValueFromXml : (specValueFromXml = (TuxTextView) this.findViewById(R.id.v6q));
    }

    public final Specification getSpecification() {
        return specification;
    }

    public final void setSpecification(Specification specification) {
        this.specification = specification;
    }

    /**
     * An unchecked cast from the stored wildcard type lets spans call it with concrete types.
     */
    public final Function2<SpecificationLink, SpecNameValueView, Unit> getOnClickListener() {
        return (Function2<SpecificationLink, SpecNameValueView, Unit>) onClickListener;
    }

    /**
     * This is an overload, not an override, of View.setOnClickListener, so regular view clicks
     * stay as they are.
     */
    public final void setOnClickListener(Function2<? super SpecificationLink, ? super SpecNameValueView, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Same assignment as setOnClickListener.
     */
    public final void setClickListener(Function2<? super SpecificationLink, ? super SpecNameValueView, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    public final void setSpecNameFromXml(TuxTextView specNameFromXml) {
        this.specNameFromXml = specNameFromXml;
    }

    public final void setSpecValueFromXml(TuxTextView specValueFromXml) {
        this.specValueFromXml = specValueFromXml;
    }

    public final void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

}
