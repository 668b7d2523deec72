/*
 * Holder for an icon entry in the share panel. The constructor hooks a listener to the icon and
 * attaches a share config to the root. buildIconDrawable builds the icon, and onAttachedToWindow
 * reports an exposure map through the callback. The drawable reads viewModel for sizes, while the
 * report reads this holder's contact and rankIndex fields.
 */
package app.ui;

import Y.ACListenerS133S0100000_14;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class ShareItemViewHolder extends RecyclerView.ViewHolder implements WindowAttachListener2 {
    public static final int DEFAULT_POSITION;
    public IMContact contact;
    public SharePanelViewModel viewModel;
    public final ContactIconStyle iconStyle;
    public final ShareCallback7 callback;
    public final TuxIconView iconView;
    public int rankIndex;
    public final ContactShareConfig config;

    static {
        DEFAULT_POSITION = 0;
    }

    public ShareItemViewHolder(View view, SharePanelViewModel viewModel, ContactIconStyle iconStyle, ShareCallback7 callback) {
        super(view);
        this.viewModel = viewModel;
        this.iconStyle = iconStyle;
        this.callback = callback;
        this.iconView = (TuxIconView) view.findViewById(R.id.di8);
        // -1 is the rank_index value reported while this field is left unchanged.
        this.rankIndex = -1;
        this.config = new ContactShareConfig();
        ViewUtils5.setClickListenerCompat(this.iconView, new ACListenerS133S0100000_14(this, 2));
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, which hides the icon from screen readers apart
        // from its row.
        this.iconView.setImportantForAccessibility(2);
        ViewClickHelper2.attach(view, this.config);
    }

    public final Drawable buildIconDrawable(int i, Context context) {
        ShareLayoutConfig layoutConfig = this.viewModel.layoutConfig;
        IconDrawableBuilder b = new IconDrawableBuilder();
        b.iconRes = i;
        Integer dp = 24;
        // With a layout config the glyph is textSize pixels square; otherwise it is 24dp converted
        // to pixels.
        if (layoutConfig != null) {
            b.width = layoutConfig.textSize;
            b.height = layoutConfig.textSize;
        } else {
            b.width = DimensionUtils2.toPixels(DpConverter2.dp(dp));
            b.height = DimensionUtils2.toPixels(DpConverter2.dp(dp));
        }
        b.colorRes = R.attr.a0t;
        TuxIconDrawable d = b.build(context);
        GradientDrawableBuilder g = new GradientDrawableBuilder();
        g.colorRes = R.attr.bq;
        if (layoutConfig != null) {
            g.width = layoutConfig.iconSize;
            g.height = layoutConfig.iconSize;
            // A corner radius of half the side makes the background a circle; for example,
            // iconSize 120 gives radius 60.
            g.cornerRadius = layoutConfig.iconSize / 2.0f;
        } else {
            g.cornerRadius = DpConverter2.dp(dp);
            g.width = DimensionUtils2.toPixels(DpConverter2.dp(48));
            g.height = DimensionUtils2.toPixels(DpConverter2.dp(48));
        }
        // The tinted glyph and the background shape are merged into one drawable that is returned
        // to the caller.
        return RtlUtils4.combineDrawables(d, g.build(context));
    }

    @Override
    public final void onAttachedToWindow() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("to_user_id", "more");
        hashMap.put("rank_index", String.valueOf(this.rankIndex));
        hashMap.put("icon_type", "search_icon");
        // This stays empty unless the contact is an IMUser; a null contact also fails instanceof,
        // so it reports an empty follow status too.
        Object followStatus = "";
        hashMap.put("share_relation_type", "");
        hashMap.put("panel_source", "share_panel");
        IMContact iMContact = this.contact;
        if (iMContact instanceof IMUser) {
            followStatus = ((IMUser) iMContact).getFollowStatus();
        }
        hashMap.put("share_follow_status", followStatus.toString());
        ShareCallback7 callback = this.callback;
        // With no callback, the built map is dropped and nothing is reported.
        if (callback != null) {
            callback.onItemAttached(hashMap);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
    }
}
