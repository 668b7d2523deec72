/*
 * A text view that applies DrawableTinter in both constructors and wraps framework callbacks in
 * try/catch. Accessibility node creation returns null on any Exception, a NullPointerException
 * from a visibility change is logged, and a failed long click reports the press as unhandled.
 * toString appends the current text.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.AppCompatTextView;

public class SafeTextView extends AppCompatTextView {

	public SafeTextView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		DrawableTinter.apply(this, attributeSet, true);
	}

	public SafeTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		DrawableTinter.apply(this, attributeSet, true);
	}

	@Override
	public final AccessibilityNodeInfo createAccessibilityNodeInfo() {
		try {
			AccessibilityNodeInfo info = super.createAccessibilityNodeInfo();

			return info;
		} catch (Exception e) {
			ViewUtils5.logException(e);
			// Returning null gives accessibility services no node instead of crashing the view.
			return null;
		}
	}

	@Override
	public final void onVisibilityChanged(View changedView, int visibility) {
		try {
			super.onVisibilityChanged(changedView, visibility);
		} catch (NullPointerException e) {
			ViewUtils5.logException(e);
		}
	}

	@Override
	public final boolean performLongClick() {
		boolean handled;
		try {
			handled = super.performLongClick();
		} catch (Exception e) {
			this.getText();
			// False reports the long press as not consumed.
			handled = false;
		}

		return handled;
	}

	@Override
	public final String toString() {
		// The result joins the view's default description with its text, such as "…, text: Hello".
		StringBuilder builder = StringBuilderUtils.newBuilder();
		builder.append(super.toString()).append(", text: ").append(this.getText());
		return StringBuilderUtils.release(builder);
	}
}
