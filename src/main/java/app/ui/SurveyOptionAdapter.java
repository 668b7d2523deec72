/*
 * Shows survey options in a RecyclerView as 44 dp icon cells whose kind depends on the viewType
 * fixed at construction: 4 builds image cells and any other value builds star icon cells. Binding
 * attaches a click listener. For type 3 it tints the star by selection; for type 4 it shows the
 * selected or unselected image URL and prefetches the other. Holder creation tags the item view
 * with RecyclerView identity data and, when a setting allows, detaches it from a stale parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.feed.model.survey.ForceVideo;
import com.ss.android.ugc.aweme.feed.model.survey.Option;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Map;

import app.ecommerce.clicks.ViewHolderItemClickListener;

public final class SurveyOptionAdapter extends SurveyOptionBaseAdapter<Option> {
    public final Context context;
    public final ArrayList<Option> options;
    /**
     * Chooses the cell kind for every row; the per-row type passed to onCreateViewHolder only
     * appears in the crash log.
     */
    public final int viewType;

    public SurveyOptionAdapter(Context context2, int i, ArrayList<Option> arrayList) {
        super(context2, arrayList);
        this.context = context2;
        this.options = arrayList;
        this.viewType = i;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Rows held by any other holder type are left untouched.
        if (viewHolder instanceof OptionIconHolder) {
            // The listener is rebuilt with the current position on every bind, so a recycled view
            // reports its new row.
            ViewUtils5.setClickListener(new ViewHolderItemClickListener(this, viewHolder, i, 0), viewHolder.itemView);
            int i2 = this.viewType;
            // Type 3 re-tints on every bind; a type other than 3 or 4 gets only the click
            // listener.
            if (i2 == 3) {
                TuxIconView tuxIconView = (TuxIconView) ((OptionIconHolder) viewHolder).view;
                if (ListProtector.get(this.options, i).isSelected()) {
                    tuxIconView.setTintColorRes(R.attr.n_);
                    // Returns early so the unselected tint below is not applied over the selected
                    // one.
                    return;
                }
                tuxIconView.setTintColorRes(R.attr.e8);
            } else if (i2 == 4) {
                SmartImageView smartImageView = (SmartImageView) ((OptionIconHolder) viewHolder).view;
                Option option = ListProtector.get(this.options, i);
                Map<String, ForceVideo> images = option.getImages();
                // Each lookup tolerates a missing image map, key or URL list by leaving the URL
                // null.
                ForceVideo forceVideo = images != null ? images.get("selected_image") : null;
                String[] urlList = forceVideo != null ? forceVideo.getUrlList() : null;
                String shownUrl = urlList != null ? ArrayUtils.firstOrNull(urlList) : null;
                Map<String, ForceVideo> images2 = option.getImages();
                ForceVideo forceVideo2 = images2 != null ? images2.get("unselected_image") : null;
                String[] urlList2 = forceVideo2 != null ? forceVideo2.getUrlList() : null;
                String preloadUrl = urlList2 != null ? ArrayUtils.firstOrNull(urlList2) : null;
                // The image matching the current state is shown, the other one is only prefetched
                if (!option.isSelected()) {
                    // After the swap, an unselected option shows its "unselected_image" URL and
                    // prefetches "selected_image"; a selected option does the reverse.
                    String str2 = preloadUrl;
                    preloadUrl = shownUrl;
                    shownUrl = str2;
                }
                // A null URL skips the request, and nothing here clears what the recycled view
                // last displayed.
                if (shownUrl != null) {
                    LightenImageRequestBuilder requestBuilder = ImageRequestFactory4.load(UriProtector.parse(shownUrl));
                    requestBuilder.targetView = smartImageView;
                    requestBuilder.display(new ImageCallerContext("emoji"));
                }
                if (preloadUrl != null) {
                    ImageRequestFactory4.load(UriProtector.parse(preloadUrl)).submit2();
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Type 4 yields an image view and every other value a star icon, which matches the casts
        // made in onBindViewHolder.
        if (this.viewType == 4) {
            SmartImageView smartImageView = new SmartImageView(viewGroup.getContext());
            // The cell is 44 dp square, converted to pixels and rounded; the star icon below uses
            // the same size.
            ViewUtils5.setLayoutParams(smartImageView, new RecyclerView.LayoutParams(DimensionUtils2.round(DpConverter2.toPx(44)), DimensionUtils2.round(DpConverter2.toPx(44))));
            smartImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view = smartImageView;
        } else {
            TuxIconView tuxIconView = new TuxIconView(this.context, null, R.attr.xb);
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_star_fill;
            iconDrawableBuilder.width = DimensionUtils2.round(DpConverter2.toPx(44));
            iconDrawableBuilder.height = DimensionUtils2.round(DpConverter2.toPx(44));
            // Starts with the same tint that binding gives an unselected star, so a type 3 cell
            // looks right before its first bind.
            iconDrawableBuilder.tintColorRes = R.attr.e8;
            tuxIconView.setTuxIcon(iconDrawableBuilder);
            view = tuxIconView;
        }
        RecyclerView.ViewHolder holder = new OptionIconHolder(view);
        try {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.setTag(R.id.ec2, RecyclerTagHelper.tagFor(viewGroup));
            }
        } catch (Throwable th) {
            // tagging is best effort
        }
        // Stores the parent's identity hash under a second tag; this line sits outside the try
        // block above, so a failure here propagates.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()));
        // Detach an item view that is still attached to another parent
        try {
            // A newly created view should have no parent; the setting
            // "catch_onCreateViewHolder_crash" decides whether to log and detach it.
            if (holder.itemView.getParent() != null) {
                boolean z = true;
                try {
                    SettingsManager.LIZLLL().getClass();
                    // If reading the setting throws, z stays true, so logging and detaching remain
                    // on.
                    z = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true);
                } catch (Exception e) {
                    // keep the default
                }
                if (z) {
                    // The log names the holder class, the parent class and the requested view
                    // type, e.g. "... holder app.ui.OptionIconHolder parent ... viewType 0".
                    CrashLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(OptionIconHolder.class.getName()).append(" parent ").append(viewGroup.getClass().getName())
                            .append(" viewType ").append(i).toString());
                    ViewGroup parent = (ViewGroup) holder.itemView.getParent();
                    if (parent != null) {
                        ViewUtils5.removeView(holder.itemView, parent);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the check or the detach is reported and logged, and the holder
            // is still returned.
            ExceptionMonitor.report(e);
            ExceptionLogger.log(e);
        }
        // Records the class name of the last created holder in a shared static that every adapter
        // here overwrites.
        ViewHolderTracker.lastHolderName = OptionIconHolder.class.getName();
        return holder;
    }
}
