/*
 * A small horizontal badge that pairs a control icon with a count label for selected filter
 * options. The constructor builds both children, sizes the badge by inbox mode, and ends by
 * calling updateSelection with _0nwa.INSTANCE. updateSelection then sets the icon tint and the
 * label's text and visibility from the inbox mode and from whether the selection is explicit.
 */
package app.ui;

import X._0nwa;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Set;

import kotlin.Pair;

public final class SelectionBadgeView extends LinearLayout {

    public final TuxTextView countLabel;
    public final TuxIconView iconView;

    public SelectionBadgeView(Context context) {
        super(context);

        // Count label
        TuxTextView count = new TuxTextView(context, null, 6, 0);
        // The label starts as "1" and hidden; updateSelection decides whether it is shown.
        count.setText("1");
        ViewUtils5.setVisibility(count, GONE);
        count.setTuxFont(62);
        count.setTextColor(ColorUtils10.getThemeColor(R.attr.a0r));
        // -2 is LayoutParams.WRAP_CONTENT, used for both width and height.
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(-2, -2);
        countParams.setMarginStart(DimenUtils3.toPx(DpConverter2.toDp(Integer.valueOf(4))));
        ViewUtils5.applyLayoutParams(count, countParams);
        countLabel = count;

        // Icon view
        TuxIconView icon = new TuxIconView(context, null, R.attr.xb);
        IconDrawableBuilder tuxIcon = new IconDrawableBuilder();
        tuxIcon.iconRes = R.raw.icon_control;
        tuxIcon.tintAttr = R.attr.a0r;
        tuxIcon.width = getIconSize();
        tuxIcon.height = getIconSize();
        icon.setTuxIcon(tuxIcon);
        iconView = icon;

        this.setId(View.generateViewId());
        this.setGravity(Gravity.CENTER);

        // The badge size is fixed here at construction: 28 by 20 through toDp and toPx in pro or
        // business inbox, 32 by 20 otherwise. A later change of mode does not resize it.
        boolean isBusinessInbox = InboxModeManager.INSTANCE.isProOrBusinessInbox();
        Pair<Integer, Integer> badgeSize;
        if (isBusinessInbox) {
            badgeSize = new Pair<>(
                    DimenUtils3.toPx(DpConverter2.toDp(Integer.valueOf(28))),
                    DimenUtils3.toPx(DpConverter2.toDp(Integer.valueOf(20))));
        } else {
            badgeSize = new Pair<>(
                    DimenUtils3.toPx(DpConverter2.toDp(Integer.valueOf(32))),
                    DimenUtils3.toPx(DpConverter2.toDp(Integer.valueOf(20))));
        }

        ConstraintLayoutParams layoutParams = new ConstraintLayoutParams(
                ((Number) badgeSize.getFirst()).intValue(),
                ((Number) badgeSize.getSecond()).intValue());
        layoutParams.setMarginEnd(DimenUtils3.toPx(DpConverter2.toDp(12)));

        ViewAttachTracker.attach(this);
        this.setLayoutParams(layoutParams);

        // The icon is added first, so the count label follows it in the row.
        addView(iconView);
        addView(countLabel);
        updateSelection(_0nwa.INSTANCE);
    }

    /**
     * Called once for the icon width and once for its height, and both calls give the same value.
     */
    private int getIconSize() {
        return DimenUtils3.toPx(DpConverter2.toDp(Integer.valueOf(20)));
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. In the last branch the count text is
     * updated to the selection size before the label is shown.
     */
    public final void updateSelection(Set<? extends FilterOption2> selection) {
        boolean explicit = SelectionUtilsKt.isExplicitSelection(selection);
        InboxModeManager inboxMode = InboxModeManager.INSTANCE;

        // Pro or business inbox takes precedence over the other modes: the label stays hidden
        // whatever the selection holds.
        if (inboxMode.isProOrBusinessInbox()) {
            iconView.setTintColor(ColorUtils10.getThemeColor(R.attr.a0r));
            ViewUtils5.setVisibility(countLabel, 8);
            return;
        }

        // In pro creator mode, an explicit selection tints both the icon and the count with the iq
        // theme color and shows the size, so three options show "3". Otherwise the icon uses a0r
        // and the label is hidden.
        if (inboxMode.isProCreatorMode()) {
            int tintColor;
            if (explicit) {
                tintColor = ColorUtils10.getThemeColor(R.attr.iq);
            } else {
                tintColor = ColorUtils10.getThemeColor(R.attr.a0r);
            }
            iconView.setTintColor(tintColor);

            TuxTextView label = countLabel;
            if (explicit) {
                label.setText(String.valueOf(selection.size()));
                countLabel.setTextColor(tintColor);
                ViewUtils5.setVisibility(label, 0);
            } else {
                ViewUtils5.setVisibility(label, 8);
            }
            return;
        }

        // In the remaining modes the icon always keeps the a0r tint. When the selection is not
        // explicit, the label's text is left as it was and only hidden.
        iconView.setTintColor(ColorUtils10.getThemeColor(R.attr.a0r));
        if (explicit) {
            countLabel.setText(String.valueOf(selection.size()));
        }
        ViewUtils5.setVisibility(countLabel, explicit ? 0 : 8);
    }
}
