/*
 * Call-to-action card for a search ad. The constructor parses the component model's data into
 * SearchAdSingleCardNativeCTA and picks a CtaStyle from it. bind then uses ctaData and style, both
 * fixed at construction, to choose the layout, the button text and whether an icon loads, and
 * finally rounds the card and attaches a click listener.
 */
package app.ui;

import Y.ACListenerS135S0100000_16;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.component.searchcomponent.SearchAdSingleCardNativeCTA;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.Map;

// Search ad CTA button component
public final class SearchAdCtaComponent extends AnoleComponentBase2 {
    public AvatarImageView6 avatarView;
    public TuxTextView ctaTextView;
    /**
     * Null when parsing threw; every later read is null-guarded, so the text view then gets null
     * text.
     */
    public final SearchAdSingleCardNativeCTA ctaData;
    /**
     * DEFAULT unless the parsed title is non-empty, in which case NORMAL.
     */
    public CtaStyle style;

    /**
     * Always ready, even when ctaData is null.
     */
    @Override
    public final Result7 isReady() {
        return new Result7(true, null);
    }

    @Override
    public final void bind(ViewGroup parentView, ComponentCallback interactionListener) {
        super.bind(parentView, interactionListener);
        View inflatedView;
        // DEFAULT uses R.layout.n9 and NORMAL uses R.layout.n_; both are inflated against
        // containerView without attaching.
        if (style == CtaStyle.DEFAULT) {
            inflatedView = ViewInflater.inflate(cutSameHelper, R.layout.n9, containerView, false);
        } else {
            inflatedView = ViewInflater.inflate(cutSameHelper, R.layout.n_, containerView, false);
        }
        atEmoteList = inflatedView;
        // inflatedView is dereferenced directly, so inflation must return a view here.
        avatarView = (AvatarImageView6) inflatedView.findViewById(R.id.b9_);
        View parentView3 = atEmoteList;
        ctaTextView = parentView3 != null ? (TuxTextView)parentView3.findViewById(R.id.elk) : null;
        View parentView4 = atEmoteList;
        if (parentView4 != null) {
            parentView4.findViewById(R.id.azv);
        }
        // DEFAULT shows defaultText and NORMAL shows title; any other CtaStyle value throws
        // NoWhenBranchException.
        switch (style) {
            case DEFAULT:
                TextView ctaTextView = this.ctaTextView;
                if (ctaTextView != null) {
                    SearchAdSingleCardNativeCTA ctaData = this.ctaData;
                    String defaultText = ctaData != null ? ctaData.getDefaultText() : null;
                    ctaTextView.setText(defaultText);
                }
                break;
            case NORMAL:
                TextView ctaTextView2 = this.ctaTextView;
                if (ctaTextView2 != null) {
                    SearchAdSingleCardNativeCTA ctaData2 = this.ctaData;
                    String title2 = ctaData2 != null ? ctaData2.getTitle() : null;
                    ctaTextView2.setText(title2);
                }
                break;
            default:
                throw new NoWhenBranchException();
        }
        View view = atEmoteList;
        if (view != null) {
            view.setClipToOutline(true);
            // Clipping to the outline makes the card's content follow the RoundedOutlineProvider3
            // shape.
            view.setOutlineProvider(new RoundedOutlineProvider3(24));
            ViewTouchUtils.setPressedForeground(view, 0.0F);
        }
        // Icon handling applies only to NORMAL cards; a DEFAULT card leaves avatarView as
        // inflated.
        if (style != CtaStyle.DEFAULT) {
            SearchAdSingleCardNativeCTA ctaData3 = this.ctaData;
            String iconUrl;
            if (ctaData3 != null) {
                iconUrl = ctaData3.getIcon();
            } else {
                iconUrl = null;
            }
            // A null or empty icon hides avatarView with GONE (8). A non-empty URL makes it
            // VISIBLE (0) and loads that single URL into it.
            if (iconUrl != null && iconUrl.length() != 0) {
                SearchAdSingleCardNativeCTA ctaData4 = this.ctaData;
                String icon = ctaData4 != null ? ctaData4.getIcon() : null;
                ImageUrlList imageUrls = new ImageUrlList(Collections.singletonList(icon));
                AvatarImageView6 iconView = this.avatarView;
                if (iconView != null) {
                    ViewUtils5.setVisibility(iconView, 0);
                }
                LightenImageRequestBuilder lightenRequestBuilder = ImageRequestFactory4.create(imageUrls);
                lightenRequestBuilder.target = this.avatarView;
                ViewUtils5.loadImage(lightenRequestBuilder);
            } else {
                AvatarImageView6 hiddenIconView = this.avatarView;
                if (hiddenIconView != null) {
                    ViewUtils5.setVisibility(hiddenIconView, 8);
                }
            }
        }
        View view2 = atEmoteList;
        if (view2 != null) {
            ViewUtils5.setClickListener(new ACListenerS135S0100000_16(this, 128), view2);
        }
    }

    /**
     * Uses the same map-to-JSON-to-model round trip as LiveRoomBannerComponent, and any Throwable
     * yields a null ctaData.
     */
    public SearchAdCtaComponent(AnoleComponentModel model, AnoleAdModel anoleAdModel, ComponentContext2 sceneInfo, Context cutSameHelper, ComponentListener listener) {
        super(model, anoleAdModel, sceneInfo, cutSameHelper);
        this.style = CtaStyle.DEFAULT;
        Object result;
        try {
            Map<String, Object> data = model.getData();
            result = (SearchAdSingleCardNativeCTA) GsonHelper2.fromJson(GsonHelper2.toJson(data), SearchAdSingleCardNativeCTA.class);
            ResultObject.constructorimpl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            ResultObject.constructorimpl(result);
        }
        // Example: the title "Shop now" switches style to NORMAL, while an empty title or a failed
        // parse keeps DEFAULT.
        this.ctaData = (SearchAdSingleCardNativeCTA)(ResultObject.isFailure(result) ? null : result);
        SearchAdSingleCardNativeCTA ctaData = this.ctaData;
        String title = null;
        if (ctaData != null) {
            title = ctaData.getTitle();
        }
        if (title != null && title.length() != 0) {
            this.style = CtaStyle.NORMAL;
        }
    }
}
