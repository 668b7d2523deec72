/*
 * Compound view that shows avatars of the users behind an indicator's activities, a title text and
 * a rounded themed background, and opens the indicator's schema when tapped. Callers use
 * applyStyle to set padding, text size, avatar size and corner radius, and bindIndicator to fill
 * in the avatars, text and click chain. Child views come from the inflated layout and each use is
 * null-checked. The two extra constructors both funnel into the three-argument one.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityIndicator;
import com.bytedance.android.livesdk.chatroom.api.SpaceActivityInfo;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import clickwrapper.ClickListenerWrapper;

import app.ui.click3.TrackingClickListener;

public final class SpaceActivityIndicatorView extends ConstraintLayout {
    public final AvatarStackView5 avatarStack;
    public final ViewGroup container;
    public final ScalableTextView2 titleText;

    /**
     * Inflates the layout into this view with the attach flag set to true, then looks up the
     * container, avatar stack and title. The stack is set so that the first avatar is drawn on
     * top.
     */
    public SpaceActivityIndicatorView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        ViewUtils5.inflate(ViewUtils5.inflaterFrom(context), R.layout.hmi, this, true);
        this.container = (ViewGroup) findViewById(R.id.beq);
        this.avatarStack = (AvatarStackView5) findViewById(R.id.b_x);
        AvatarStackView5 avatarStackView5 = this.avatarStack;
        if (avatarStackView5 != null) {
            avatarStackView5.setStacking(AvatarStackingOrder.FIRST_ON_TOP);
        }
        this.titleText = (ScalableTextView2) findViewById(R.id.k8_);
        findViewById(R.id.azv);
    }

    public SpaceActivityIndicatorView(Context context, AttributeSet attributeSet, int i, int i2) {
        // i is a flags value, and when bit 2 is set the attribute set is replaced by null. The
        // two-argument constructor passes 4, and 4 & 2 is 0, so its attributes are kept. The style
        // argument passed on is always 0.
        this(context, (i & 2) != 0 ? null : attributeSet, 0);
    }

    /**
     * Passing isOnSpace as true hides the azv child, and passing false makes it visible. The
     * padding is applied to all four sides as the pixel value stored in the style.
     */
    public final void applyStyle(SpaceIndicatorStyle spaceIndicatorStyle, boolean isOnSpace) {
        View findViewById = findViewById(R.id.azv);
        if (findViewById != null) {
            LiveUtilsKt.setVisibleOrGone(findViewById, !isOnSpace);
        }
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            int i = spaceIndicatorStyle.padding;
            viewGroup.setPadding(i, i, i, i);
        }
        TextView scalableTextView2 = this.titleText;
        if (scalableTextView2 != null) {
            scalableTextView2.setTextSize(spaceIndicatorStyle.textSize);
        }
        AvatarStackView5 avatarStackView5 = this.avatarStack;
        if (avatarStackView5 != null) {
            avatarStackView5.setSize(spaceIndicatorStyle.size);
        }
        ViewGroup viewGroup2 = this.container;
        if (viewGroup2 != null) {
            // The radius is treated as dp and converted here, so 20 becomes dpToPx(20), while
            // padding arrives already in pixels. The fill color is the theme color resolved from
            // attribute eqz, and the last two arguments are 0 and dpToPx(0).
            int resolveThemeColor = ThemeAttributeResolver.resolveThemeColor(R.attr.eqz, getContext());
            int i = (int) DisplayUtils3.dpToPx(0.0f);
            viewGroup2.setBackground(PrivilegeExtKt.createRoundedDrawable((int) DisplayUtils3.dpToPx(spaceIndicatorStyle.radius), resolveThemeColor, 0, i));
        }
    }

    /**
     * Fills the view from an indicator. On tap, action runs after the indicator's schema has been
     * handled.
     */
    public final void bindIndicator(final SpaceActivityIndicator indicator, final Function0<Unit> action) {
        List<SpaceActivityInfo> spaceActivityInfoList = indicator.spaceActivityInfoList;
        final ArrayList arrayList = new ArrayList();
        // Collects avatar thumbnails in list order and skips activities that have no sender user
        // or no thumbnail. Because of these skips, an avatar's index can differ from its
        // activity's index.
        for (final SpaceActivityInfo spaceActivityInfo : spaceActivityInfoList) {
            User activityFromUserInfo = spaceActivityInfo.activityFromUserInfo;
            if (activityFromUserInfo != null) {
                ImageModel avatarThumb = activityFromUserInfo.getAvatarThumb();
                if (avatarThumb != null) {
                    arrayList.add(avatarThumb);
                }
            }
        }
        // Only the list returned by takeFirst with limit 3 is displayed. The stack's total count
        // is set to that list's size, not to the number of activities.
        final List firstN = ListUtils17.takeFirst(arrayList, 3);
        AvatarStackView5 avatarStackView5 = this.avatarStack;
        if (avatarStackView5 != null) {
            avatarStackView5.setTotalCount(firstN.size());
        }
        if (firstN != null) {
            int index = 0;
            for (Object item : firstN) {
                ImageModel model = (ImageModel) item;
                AvatarStackView5 avatarStackView52 = this.avatarStack;
                if (avatarStackView52 != null) {
                    // Uses the first URL extracted from the image model, or an empty string when
                    // there is none.
                    Object firstOrNull = ListUtils17.firstOrNull(ImageUrlHelper.extractUrl(model));
                    if (firstOrNull == null) {
                        firstOrNull = "";
                    }
                    // Each avatar gets the label "Avatar 0", "Avatar 1" and so on by position. The
                    // nulls, false and 2040 are passed as they are.
                    AvatarStackView5.bindAvatar(avatarStackView52, index, firstOrNull, StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Avatar ").append(index)), null, null, false, null, 2040);
                }
                index++;
            }
        }
        // IndicatorClickListener is wrapped in ClickListenerWrapper only when
        // ClickWrapperConfig.enabled is true. The result is then always wrapped in a
        // TrackingClickListener and set on this whole view.
        View.OnClickListener listener = new IndicatorClickListener(this, indicator, action);
        View.OnClickListener onClickListener = ClickWrapperConfig.enabled ? new ClickListenerWrapper(listener) : listener;
        TrackingClickListener trackingListener = new TrackingClickListener(onClickListener);
        // In offline mode the view listener is injected directly as well.
        if (OfflineModeChecker.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(this);
        }
        // setOnClickListener replaces the listener from any earlier bind, so rebinding a recycled
        // view keeps a single handler.
        setOnClickListener(trackingListener);
        TextView scalableTextView2 = this.titleText;
        if (scalableTextView2 != null) {
            scalableTextView2.setText(indicator.notificationText);
        }
    }

    /**
     * Constructor used for XML inflation; its flags value 4 keeps the attribute set, as traced on
     * the four-argument constructor.
     */
    public SpaceActivityIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
    }
}
