/*
 * Two-argument callback that copies the text carried by a OneShot into the header view of a
 * FakeSubSpaceEditorAssem, then shows or hides the send view depending on whether the header ends
 * up holding any text.
 */
package app.ui;

import X._0mlQ;

import android.view.View;

import com.bytedance.android.live.design.widget.SimpleLiveTextView;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.FakeSubSpaceEditorAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubSpaceTextBinder extends _0mlQ implements Function2 {
    public final FakeSubSpaceEditorAssem assem;

    public SubSpaceTextBinder(FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem) {
        super(2);
        this.assem = fakeSubSpaceEditorAssem;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CharSequence charSequence;
        FakeSubSpaceEditorAssem fakeSubSpaceEditorAssem;
        // Only the second argument is used; this cast, and the CharSequence cast of its value, sit
        // outside the try and throw ClassCastException on other types.
        OneShot oneShot = (OneShot) obj2;
        if (oneShot != null) {
            charSequence = (CharSequence) oneShot.value;
        } else {
            charSequence = null;
        }
        fakeSubSpaceEditorAssem = assem;
        // Any exception from the VerifiedBadgeView cast or from setText is swallowed, so the
        // visibility step below still runs against whatever text the header already held.
        try {
            VerifiedBadgeView verifiedBadgeView = (VerifiedBadgeView) fakeSubSpaceEditorAssem.headerView.getValue();
            // A missing OneShot or a null value becomes the empty string, which clears the header.
            if (charSequence == null) {
                charSequence = "";
            }
            verifiedBadgeView.setText(charSequence);
        } catch (Exception unused) {
        }
        CharSequence text = ((SimpleLiveTextView) fakeSubSpaceEditorAssem.headerView.getValue()).getText();
        // Example: value "hi" has length 2, so visibility 0 (View.VISIBLE) is applied; a null or
        // "" value gives 8 (View.GONE).
        if (text == null || text.length() <= 0) {
            ViewUtils5.setVisibility(8, (View) fakeSubSpaceEditorAssem.sendView.getValue());
        } else {
            ViewUtils5.setVisibility(0, (View) fakeSubSpaceEditorAssem.sendView.getValue());
        }
        return Unit.INSTANCE;
    }
}
