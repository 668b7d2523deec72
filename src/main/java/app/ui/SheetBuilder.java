/*
 * Mutable builder for an intro sheet: callers fill in text, icon, views, buttons and a list of
 * items, then take either a bare TuxIntroFragment or a SheetBuilder2 whose sheet hosts that
 * fragment. Both paths hand the fragment this same builder object rather than a copy. introOnly
 * records which of the two paths ran last.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tux.sheet.intro.TuxIntroFragment;
import com.bytedance.tux.sheet.sheet.TuxSheet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetBuilder {
    public CharSequence primaryButtonText;
    public CharSequence secondaryButtonText;
    public Function1<? super ConfirmResultHolder, Unit> secondaryAction;
    public ConfirmResultHolder primaryButton;
    public IconDrawableBuilder iconBuilder;
    public View headerView;
    public Integer sheetHeight;
    /**
     * Holds cells, choice items or text; each setter below replaces the whole content rather than
     * appending to it.
     */
    public final List<Object> items = new ArrayList<>();
    public CharSequence description;
    public int sheetStage = 1;
    public boolean draggable = true;
    public Drawable icon;
    public boolean dismissible;
    public CharSequence title;
    public Function1<? super ConfirmResultHolder, Unit> primaryAction;
    public Function1<? super ImageView, Unit> iconAction;
    public View footerView;
    public ConfirmResultHolder secondaryButton;
    public boolean introOnly = true;
    public boolean cancelable;

    /**
     * Replaces the items with the result of _0zQ9.LJJLL applied to the arguments.
     */
    public final void setCells(ActionItem5... vararg) {
        items.clear();
        items.addAll(_0zQ9.LJJLL(vararg));
    }

    public final void setItems(ChoiceItem2... vararg) {
        items.clear();
        items.addAll(_0zQ9.LJJLL(vararg));
    }

    public final void setItemsList(List list) {
        items.clear();
        items.addAll(list);
    }

    /**
     * Clears first, so afterwards the list holds only this one text.
     */
    public final void addTextItem(CharSequence charSequence) {
        items.clear();
        items.addAll(Collections.singletonList(charSequence));
    }

    public final TuxIntroFragment createIntroFragment() {
        introOnly = false;
        TuxIntroFragment tuxIntroFragment = new TuxIntroFragment();
        tuxIntroFragment.builder = this;
        return tuxIntroFragment;
    }

    /**
     * State 0 and the draggable flag are applied to the new sheet; a fixed height is set only when
     * sheetHeight is non-null.
     */
    public final SheetBuilder2 createSheet() {
        introOnly = true;
        TuxIntroFragment tuxIntroFragment = new TuxIntroFragment();
        tuxIntroFragment.builder = this;
        SheetBuilder2 sheetBuilder2 = new SheetBuilder2(false, 0);
        TuxSheet tuxSheet = sheetBuilder2.sheet;
        tuxSheet.contentFragment = tuxIntroFragment;
        tuxSheet.useAltSheetLayout = false;
        sheetBuilder2.setState(0);
        sheetBuilder2.sheet.draggable = draggable;
        Integer num = sheetHeight;
        if (num != null) {
            SheetBuilder2.setFixedHeight(sheetBuilder2, num);
        }
        return sheetBuilder2;
    }

    /**
     * Builds a fresh holder on each call, replacing any earlier one; the text is read back from
     * the holder after setText, and the same action is kept both in the holder and in
     * primaryAction.
     */
    public final void setPrimaryButton(CharSequence charSequence, Function1 action) {
        ConfirmResultHolder confirmResultHolder = new ConfirmResultHolder();
        confirmResultHolder.setText(charSequence);
        confirmResultHolder.callback = action;
        this.primaryButton = confirmResultHolder;
        this.primaryButtonText = this.primaryButton.text;
        this.primaryAction = action;
    }

    /**
     * Mirrors setPrimaryButton for the secondary slot.
     */
    public final void setSecondaryButton(CharSequence charSequence, Function1 action) {
        ConfirmResultHolder confirmResultHolder = new ConfirmResultHolder();
        confirmResultHolder.setText(charSequence);
        confirmResultHolder.callback = action;
        this.secondaryButton = confirmResultHolder;
        this.secondaryButtonText = this.secondaryButton.text;
        this.secondaryAction = action;
    }
}
