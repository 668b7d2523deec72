/*
 * Maps ordinals of the imported TaskTrigger enum to cases, RECORD 1, TAP 2, UPLOAD_IMAGE 3, so a
 * switch can branch on plain ints.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.TaskTrigger;

public final class TaskTriggerSwitchMap {
    public static final int[] $SwitchMap$com$ss$android$ugc$gamora$recorder$sticker$aigc$TaskTrigger;

    static {
        // Sized from the enum as loaded at run time, so any trigger not listed reads 0.
        int[] map = new int[TaskTrigger.values().length];
        try {
            map[TaskTrigger.RECORD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskTrigger.TAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TaskTrigger.UPLOAD_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$gamora$recorder$sticker$aigc$TaskTrigger = map;
    }
}
