/*
 * Styled text that can apply itself to a TextView and exposes a list of int ranges.
 */
package app.ui;

import android.widget.TextView;

import java.util.List;

import kotlin.ranges.IntRange;

public interface StyledTextContent extends RechargeText {
    void applyTo(final TextView textView);

    List<IntRange> getRanges();
}
