/*
 * Wraps one SingleImageData; the constructor keeps only the data and ignores the tag, size, flag
 * and defaults arguments.
 */
package app.ui;

import com.bytedance.ies.cutsame.util.Size;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;

public final class SingleImageHolder {
    public final SingleImageData data;

    public SingleImageHolder(SingleImageData data, String tag, Size size, boolean enabled, int defaults) {
        this.data = data;
    }
}
