/*
 * Shows an enhanced anchor card for a search ad and keeps its selling-point text current. The
 * constructor parses the component's data map into a SearchAdEnhancedStyleAnchorDataModel and
 * accepts a failed parse as null. onCreateView inflates one of two layouts depending on the anchor
 * style, fills the title, description and image, binds card and image clicks, records the original
 * description and then calls updateSellingPoint(true). Later, an AnchorRequestStatusEvent carrying
 * a status calls updateSellingPoint(false), and both onAppear and those refreshes dispatch named
 * events through componentContext.
 */
package app.ui;

import callbacks.IndexedClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel;
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel;
import com.ss.android.ugc.aweme.component.searchcomponent.SearchAdEnhancedStyleAnchorDataModel;
import com.ss.android.ugc.aweme.feed.model.search.SearchAdPromotionAnchorInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

import org.json.JSONException;

public final class SearchEnhancedAnchorComponent extends AnoleComponentBase2 {

    /**
     * Null when the constructor's parse fails; every read in this class checks for null first.
     */
    public final SearchAdEnhancedStyleAnchorDataModel anchorData;
    /**
     * Copied from anchorData, or 0 when parsing failed; only the value 2 selects the alternative
     * layout.
     */
    public final int anchorStyle;
    /**
     * The four view fields stay null until onCreateView and remain null if inflation or a lookup
     * returns nothing.
     */
    public TextView descView;
    public TextView sellingPointView;
    public TextView titleView;
    public SmartImageView imageView;

    @Override
    public final boolean isSkippable() {
        return false;
    }

    @Override
    public final Result7 isReady() {
        return new Result7(true, null);
    }

    @Override
    public final void onEvent(ComponentEvent componentEvent) {
        if (componentEvent instanceof AnchorRequestStatusEvent) {
            // Returns early when the payload reports the request status key as null, so only
            // events carrying a status refresh the selling point.
            if (((AnchorRequestStatusEvent) componentEvent).payload.isNull("anchor_promotion_info_request_status")) {
                return;
            }
            // Passing false marks a later refresh, which also dispatches the opt_selling_point
            // event.
            updateSellingPoint(false);
        }
    }

    @Override
    public final void onAppear(AnoleComponentAppearModel anoleComponentAppearModel) throws JSONException {
        // The superclass appear handling runs first; the shop_anchor event is dispatched
        // afterwards and is skipped when no component context is set.
        super.onAppear(anoleComponentAppearModel);
        ComponentContext2 mAnoleComponentActivity2 = this.componentContext;
        if (mAnoleComponentActivity2 != null) {
            mAnoleComponentActivity2.dispatch(new ActionWrapper<Event2>(new Event2("shop_anchor")), this);
        }
    }

    /**
     * Builds a tap payload with the ENTER_FROM key fixed to search_enhanced_style_anchor and the
     * REFER key set by the click source: fromImage true gives anchor_image, false gives anchor.
     * componentContext must be non-null when this is called.
     */
    public final void reportAnchorClick(boolean fromImage) {
        String value = fromImage ? "anchor_image" : "anchor";
        ComponentContext2 componentContext2 = componentContext;
        Map<String, String> mutableMapOf = MapUtilsKt.mutableMapOf(
                new Pair[]{new Pair<>(AnoleEventKey.ENTER_FROM.getRName(), "search_enhanced_style_anchor")});
        mutableMapOf.put(AnoleEventKey.REFER.getRName(), value);
        componentContext2.dispatch(new TapEvent(mutableMapOf), this);
    }

    /**
     * Acts only when the ad's promotion anchor info exists and has a non-null selling-point text;
     * it then sets that text, animates from descView to sellingPointView, and dispatches
     * opt_selling_point only when isInit is false.
     */
    public final void updateSellingPoint(boolean isInit) {
        SearchAdPromotionAnchorInfo searchAdPromotionAnchorInfo =
                adModel.searchAdHolder.getSearchAdInfo().getPromotionAnchorInfo();
        if (searchAdPromotionAnchorInfo != null) {
            String optSellingPointText = searchAdPromotionAnchorInfo.getOptSellingPointText();
            if (optSellingPointText != null) {
                TextView textView = sellingPointView;
                if (textView != null) {
                    // The text is set even when descView is missing; only the swap animation and
                    // the event need both views.
                    textView.setText(optSellingPointText);
                }
                TextView textView2 = descView;
                if (textView2 != null) {
                    TextView textView3 = sellingPointView;
                    if (textView3 != null) {
                        SearchAdHelper.animateTextSwap(textView2, textView3);
                        // Within this class, skipping the dispatch on the initial call from
                        // onCreateView means only refreshes started by onEvent are reported.
                        if (!isInit) {
                            ComponentContext2 mAnoleComponentActivity2 = componentContext;
                            if (mAnoleComponentActivity2 != null) {
                                mAnoleComponentActivity2.dispatch(
                                        new ActionWrapper<Event2>(new Event2("opt_selling_point")), this);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onCreateView(ViewGroup viewGroup, ComponentCallback mgLayoutHeader) {
        super.onCreateView(viewGroup, mgLayoutHeader);
        // R.layout.ne is the default; anchorStyle 2 picks R.layout.nf, and any other value,
        // including the fallback 0, keeps ne.
        int i2 = R.layout.ne;
        if (this.anchorStyle == 2) {
            i2 = R.layout.nf;
        }
        View inflate = ViewUtils5.inflate(
                ViewUtils5.getThemedContext(itemViewTypeResolver), i2,
                animDuration, false);
        // Stored in the inherited adWebBottomBarGoForward2 field, which each lookup re-reads; a
        // null inflation leaves every view field null.
        adWebBottomBarGoForward2 = inflate;
        titleView = inflate != null ? (TextView) inflate.findViewById(R.id.y7l) : null;
        View view3 = adWebBottomBarGoForward2;
        descView = view3 != null ? (TextView) view3.findViewById(R.id.y7i) : null;
        View view4 = adWebBottomBarGoForward2;
        imageView = view4 != null ? (SmartImageView) view4.findViewById(R.id.y7j) : null;
        View view5 = adWebBottomBarGoForward2;
        sellingPointView = view5 != null ? (TextView) view5.findViewById(R.id.y7k) : null;
        View view6 = adWebBottomBarGoForward2;
        if (view6 != null) {
            view6.setClipToOutline(true);
            // The whole card is clipped to a rounded outline, and clicks on it go to an
            // IndexedClickListener with index 149, separate from the image's index 150.
            view6.setOutlineProvider(new RoundedOutlineProvider3(26));
            ViewUtils5.bindClick(
                    new IndexedClickListener(this, 149), view6);
        }
        SmartImageView smartImageView = imageView;
        if (smartImageView != null) {
            smartImageView.setClipToOutline(true);
            smartImageView.setOutlineProvider(new RoundedOutlineProvider3(27));
            // Because the image has its own listener, a tap on the image reaches that listener
            // rather than the card's.
            ViewUtils5.bindClickListener(smartImageView,
                    new IndexedClickListener(this, 150));
        }
        TextView textView = titleView;
        if (textView != null) {
            SearchAdEnhancedStyleAnchorDataModel searchAdEnhancedStyleAnchorDataModel =
                    anchorData;
            // A missing data model yields null text, which a TextView shows as empty.
            textView.setText(searchAdEnhancedStyleAnchorDataModel != null
                    ? searchAdEnhancedStyleAnchorDataModel.getTitle()
                    : null);
        }
        TextView textView2 = descView;
        if (textView2 != null) {
            SearchAdEnhancedStyleAnchorDataModel searchAdEnhancedStyleAnchorDataModel2 =
                    anchorData;
            textView2.setText(
                    searchAdEnhancedStyleAnchorDataModel2 != null ? searchAdEnhancedStyleAnchorDataModel2.getDesc()
                            : null);
        }
        SearchAdEnhancedStyleAnchorDataModel searchAdEnhancedStyleAnchorDataModel3 =
                anchorData;
        // When the description is marked primary, descView and sellingPointView both take the
        // R.attr.a10 colour, so text swapped in later keeps the same colour.
        if (searchAdEnhancedStyleAnchorDataModel3 != null &&
                searchAdEnhancedStyleAnchorDataModel3.isDescPrimary()) {
            TextView textView3 = descView;
            if (textView3 != null) {
                textView3.setTextColor(
                        JsonUtils7.getThemeColor(R.attr.a10, itemViewTypeResolver));
            }
            TextView textView4 = sellingPointView;
            if (textView4 != null) {
                textView4.setTextColor(
                        JsonUtils7.getThemeColor(R.attr.a10, itemViewTypeResolver));
            }
        }
        SearchAdPromotionAnchorInfo searchAdPromotionAnchorInfo =
                adModel.searchAdHolder.getSearchAdInfo().getPromotionAnchorInfo();
        if (searchAdPromotionAnchorInfo != null) {
            SearchAdEnhancedStyleAnchorDataModel searchAdEnhancedStyleAnchorDataModel4 =
                    anchorData;
            // Saves the original description on the promotion info before updateSellingPoint runs
            // its first swap.
            searchAdPromotionAnchorInfo.setOriginalText(
                    searchAdEnhancedStyleAnchorDataModel4 != null ? searchAdEnhancedStyleAnchorDataModel4.getDesc()
                            : null);
        }
        // true marks the initial call, so no opt_selling_point event is dispatched during view
        // creation.
        updateSellingPoint(true);
        if (imageView != null) {
            SearchAdEnhancedStyleAnchorDataModel searchAdEnhancedStyleAnchorDataModel5 =
                    anchorData;
            // A missing data model and a null URL both become an empty string, so fromUrl never
            // receives null.
            String imageUrl = searchAdEnhancedStyleAnchorDataModel5 != null ? searchAdEnhancedStyleAnchorDataModel5.getImageUrl() : "";
            if (imageUrl == null) {
                imageUrl = "";
            }
            ImageRequestBuilder request = ImageRequestFactory4.fromUrl(imageUrl);
            request.targetView = imageView;
            request.scaleType = ImageScaleType.CENTER_CROP;
            ViewUtils5.loadImage(request);
        }
    }

    public SearchEnhancedAnchorComponent(AnoleComponentModel anoleComponentModel,
            AnoleAdModel searchAdHolder2,
            ComponentContext2 mAnoleComponentActivity,
            Context context,
            ComponentListener componentListener2) {
        super(anoleComponentModel, searchAdHolder2, mAnoleComponentActivity, context);
        Object parseResult;
        try {
            // Parses the data map by serialising it to JSON and reading it back as the data model;
            // any Throwable thrown along the way is caught and wrapped in ResultFailure.
            Map<String, Object> data = anoleComponentModel.getData();
            parseResult = GsonHelper2.fromJsonElement(
                    GsonHelper2.toJson(data),
                    SearchAdEnhancedStyleAnchorDataModel.class);
            Result2.constructor_impl(parseResult);
        } catch (Throwable th) {
            parseResult = new ResultFailure(th);
            Result2.constructor_impl(parseResult);
        }
        Object obj = null;
        // A failed parse leaves obj null, so construction still succeeds, with anchorData null and
        // anchorStyle 0.
        if (!Result2.isFailure_impl(parseResult)) {
            obj = parseResult;
        }
        SearchAdEnhancedStyleAnchorDataModel searchAdEnhancedStyleAnchorDataModel = (SearchAdEnhancedStyleAnchorDataModel) obj;
        anchorData = searchAdEnhancedStyleAnchorDataModel;
        anchorStyle = searchAdEnhancedStyleAnchorDataModel != null ? searchAdEnhancedStyleAnchorDataModel.getAnchorStyle() : 0;
    }
}
