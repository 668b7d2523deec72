/*
 * A RelativeLayout built in code that inflates a title-and-description layout into itself and
 * lazily caches a container and two text children by id. Callers set the title and body through
 * setDescTitle and setDescContent, which go through the caching getters. The setters can swap any
 * cached child.
 */
package app.ui;

import android.content.Context;
import android.widget.RelativeLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SpecTitleDescView extends RelativeLayout {

    public TuxTextView specFromXml;

    public RelativeLayout clItemContainerFromXml;

    public TuxTextView specTitleFromXml;

    public boolean downloading;


    public SpecTitleDescView(Context context) {
        super(context, null, 0);
        // Passes this view as the inflate target, so the id lookups below search its inflated
        // children.
        ViewInflateUtils.inflateInto(R.layout.asu, ViewInflateUtils.getInflater(context), this);
    }


    public final RelativeLayout getClItemContainerFromXml() {
        // A null result is not cached, so a missing id is looked up again on each call.
        return clItemContainerFromXml != null ? clItemContainerFromXml : (clItemContainerFromXml = this.findViewById(R.id.dkw));
    }

    public final TuxTextView getTtvSpecificationSpecFromXml() {
        return specFromXml != null ? specFromXml : (specFromXml = (TuxTextView) this.findViewById(R.id.y9f));
    }

    /**
     * Uses the same lazy caching as the other getters, through a local copy of the field.
     */
    public final TuxTextView getTtvSpecificationTitleFromXml() {
        TuxTextView titleView = this.specTitleFromXml;
        return titleView != null ? titleView : (this.specTitleFromXml = (TuxTextView) this.findViewById(R.id.y9g));
    }

    public final void setClItemContainerFromXml(RelativeLayout clItemLayout) {
        this.clItemContainerFromXml = clItemLayout;
    }

    public final void setTtvSpecificationSpecFromXml(TuxTextView specFromXml) {
        this.specFromXml = specFromXml;
    }

    public final void setTtvSpecificationTitleFromXml(TuxTextView specTitleFromXml) {
        this.specTitleFromXml = specTitleFromXml;
    }

    public final void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }


    /**
     * Goes through the lazy getter, so it works before any explicit setter call.
     */
    public final void setDescTitle(String value) {
        this.getTtvSpecificationTitleFromXml().setText(value);
    }

    /**
     * Writes to the description child found by the caching getter, which looks it up on first use.
     */
    public final void setDescContent(String value) {
        this.getTtvSpecificationSpecFromXml().setText(value);

    }
}
