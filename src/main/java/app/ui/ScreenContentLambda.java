/*
 * Replayable call of MatchOptionUiKt.drawOptionItem. The constructor captures the icon, the texts,
 * the flags, the option list, both click handlers and two masks, and invoke re-runs the draw with
 * the composer it receives.
 */
package app.ui;

import X._0mlQ;
import X._0niy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda extends _0mlQ implements Function2 {
    public final boolean selected;
    public final IconRes uiState;
    public final boolean showDivider;
    public final String title;
    public final Function0<Unit> onClick;
    public final List<String> options;
    public final int changed;
    public final String subtitle;
    public final boolean showArrow;
    public final Function0<Unit> onLongClick;
    public final int defaultFlags;

    /**
     * Field names and order differ from the parameters; for example, the IconRes goes to uiState
     * and the second string to subtitle, so any change must keep this mapping in step with the
     * call below.
     */
    public ScreenContentLambda(IconRes iconRes, String str, boolean z, String str2, boolean z2, Function0<Unit> function0, boolean z3, List<String> list, Function0<Unit> function02, int i, int i2) {
        super(2);
        this.uiState = iconRes;
        this.title = str;
        this.selected = z;
        this.subtitle = str2;
        this.showDivider = z2;
        this.onClick = function0;
        this.showArrow = z3;
        this.options = list;
        this.onLongClick = function02;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The second invoke argument is unboxed but unused; only changed is altered, by setting
        // its lowest bit before ChangedFlags.updateChangedFlags, while defaultFlags is passed as
        // stored.
        MatchOptionUiKt.drawOptionItem(this.uiState, this.title, this.selected, this.subtitle, this.showDivider, this.onClick, this.showArrow, this.options, this.onLongClick, (_0niy) obj, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
