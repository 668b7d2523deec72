/*
 * Maps BulletinContentType ordinals to case numbers 1 to 9 in its own order, where POLL is 8 here
 * but 5 in the basic table. Numbers are therefore only meaningful within this one table. Each
 * store is guarded against NoSuchFieldError, so a constant missing at run time keeps slot 0.
 */
package app.ui;

public final class SwitchMapExtendedTypes
{
    public static final int[] $SwitchMap$app$ui$BulletinContentType;

    static {
        int[] map = new int[BulletinContentType.values().length];
        try {
            map[BulletinContentType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.FORWARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.LYNX_CARD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.LIVE_ROOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.INLINE_MSG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.POLL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // NONE gets its own case 9, so it is told apart from unmapped constants, which read 0.
        try {
            map[BulletinContentType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinContentType = map;
    }
}
