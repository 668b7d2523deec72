/*
 * Callback contract that receives a style object through onStyleUpdate.
 */
package app.ui;

import com.bytedance.goda.v2.model.dto.GodaV2Style;

public interface StyleObserver {
    void onStyleUpdate(GodaV2Style godaV2Style);
}
