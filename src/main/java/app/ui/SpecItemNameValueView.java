/*
 * A FrameLayout built in code that inflates a name-and-value layout into itself and holds a
 * specification, a click callback and a flag for callers to set. Its two text children are looked
 * up lazily by id and cached, and the setters can replace the cached views. SpecValueLinkSpan
 * reads the callback from this view when its text is tapped.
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

public final class SpecItemNameValueView extends FrameLayout {

    public final static int DEFAULT_VALUE = 0;

    public TuxTextView specNameFromXml;

    public TuxTextView specValueFromXml;

    public Specification specification;

    public Function2<? super SpecificationLink, ? super SpecItemNameValueView, Unit> onClickListener;

    public boolean downloading;


    /**
     * Passes a null attribute set and a zero style attribute, so the view is meant to be created
     * in code, not from XML.
     */
    public SpecItemNameValueView(Context context) {
        super(context, null, DEFAULT_VALUE);
        // Reads the layout id map before inflating.
        Map<Integer, Integer> layoutIds = LayoutIdMap.MAP;
        // Attaching to this view (last argument true) puts the inflated children under this
        // FrameLayout, so findViewById on this view can reach them.
        LayoutInflateUtils.inflate(context, R.layout.aw_, this, true);
    }

    /**
     * A null lookup result is not cached, so each call retries findViewById until the id is found.
     */
    public final TuxTextView getSpecNameFromXml() {
        return specNameFromXml != null ? specNameFromXml : (specNameFromXml = findViewById(R.id.v6i));
    }

    public final TuxTextView getSpecValueFromXml() {
        return specValueFromXml != null ? specValueFromXml : (specValueFromXml = findViewById(R.id.v6q));
    }

    public final Specification getSpecification() {
        return specification;
    }

    public final void setSpecification(Specification specification) {
        this.specification = specification;
    }

    /**
     * An unchecked cast narrows the stored wildcard type so spans can call it with concrete
     * argument types.
     */
    public final Function2<SpecificationLink, SpecItemNameValueView, Unit> getOnClickListener() {
        return (Function2<SpecificationLink, SpecItemNameValueView, Unit>) onClickListener;
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, so ordinary view clicks are
     * unaffected. The callback receives the spec's link and this view.
     */
    public final void setOnClickListener(Function2<? super SpecificationLink, ? super SpecItemNameValueView, Unit> onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Same effect as setOnClickListener.
     */
    public final void setClickListener(Function2<? super SpecificationLink, ? super SpecItemNameValueView, Unit> onClickListener) {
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
