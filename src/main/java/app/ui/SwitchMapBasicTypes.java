/*
 * Builds a table from BulletinContentType ordinal to case numbers 1 to 6 for TEXT, LINK, IMAGE,
 * FORWARD, POLL and LIVE_ROOM. The array spans every constant, so all other constants read 0.
 */
package app.ui;

public final class SwitchMapBasicTypes
{
    public static final int[] $SwitchMap$app$ui$BulletinContentType;

    static {
        int[] map = new int[BulletinContentType.values().length];
        // Catching NoSuchFieldError lets a constant that is absent at run time leave its slot at 0
        // instead of failing class setup.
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
            map[BulletinContentType.POLL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[BulletinContentType.LIVE_ROOM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinContentType = map;
    }
}
