/*
 * Maps LYNX_CARD to 1 and LIVE_ROOM to 2 by ordinal; every other constant reads 0, and a missing
 * constant is skipped.
 */
package app.ui;

public final class SwitchMapLynxLiveTypes
{
    public static final int[] $SwitchMap$app$ui$BulletinContentType;

    static {
        int[] map = new int[BulletinContentType.values().length];
        try {
            map[BulletinContentType.LYNX_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.LIVE_ROOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinContentType = map;
    }
}
