/*
 * A callback that receives a SkylightCommonItem.
 */
package app.ui;

import com.ss.android.ugc.aweme.minidrama.common.component.topfeed.common.model.SkylightCommonItem;

public interface SkylightItemListener {
    void onSkylightItem(SkylightCommonItem common);
}
