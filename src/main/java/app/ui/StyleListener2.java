/*
 * Callback contract that takes a style object through applyStyle.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.GodaV2Style;

public interface StyleListener2 {
    void applyStyle(GodaV2Style style);
}
