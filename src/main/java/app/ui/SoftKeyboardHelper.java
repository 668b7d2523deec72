/*
 * Creates a SoftKeyBoardListener for an activity, using CoreToolsLogger, two null arguments and
 * 12.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener;

public final class SoftKeyboardHelper {
    public static final SoftKeyBoardListener createSoftKeyboardListener(Activity activity) {
        return new SoftKeyBoardListener(activity, CoreToolsLogger.INSTANCE, null, null, 12);
    }
}
