/*
 * Assigns case numbers 1 to 4 to TEXT, LINK, IMAGE and LYNX_CARD by ordinal. Every other constant
 * reads 0, and a NoSuchFieldError on any store leaves that slot 0.
 */
package app.ui;

public final class SwitchMapLynxTypes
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
            map[BulletinContentType.LYNX_CARD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BulletinContentType = map;
    }
}
