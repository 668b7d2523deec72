package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Wire enum for streak commands. Each number is the wire value, and declaration order keeps
 * ordinal() equal to it.
 */
public enum StreakCmd implements WireEnum {
    // 未知
    StreakCmdUnknown(0),
    //开始
    StreakCmdStart(1),
    //结束
    StreakCmdEnd(2),
    //更新
    StreakCmdUpdate(3),
    //提醒
    StreakCmdRemind(4);

    /**
     * The value assigned to this enum in the <code>.proto</code> file.
     */
    public final int value;

    StreakCmd(int value) {
        this.value = value;
    }

    /**
     * Returns the value assigned to this enum in the <code>.proto</code> file.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Returns the enum constant with the <code>.proto</code> value {@code value} or null if it has
     * not been seen by this application.
     */
    public static StreakCmd fromValue(int value) {
        // Numbers outside 0 to 4 give null, so callers must handle null. 0 is a real Unknown
        // constant.
        switch (value) {
            case 0:
                return StreakCmdUnknown;
            case 1:
                return StreakCmdStart;
            case 2:
                return StreakCmdEnd;
            case 3:
                return StreakCmdUpdate;
            case 4:
                return StreakCmdRemind;
            default:
                return null;
        }
    }

    /**
     * Wire encodes and decodes this enum through this adapter.
     */
    public static final ProtoAdapter<StreakCmd> ADAPTER = new StreakCmdAdapter();
}
