/*
 * Reports the skylight unify show report setting's current value as a boolean.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.feed.LiveSkylightUnifyShowReportSetting;

public final class ShowReportSwitch {
    public static final boolean isShowReportEnabled() {
        return LiveSkylightUnifyShowReportSetting.INSTANCE.getValue();
    }
}
