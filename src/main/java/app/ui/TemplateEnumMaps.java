/*
 * Builds, once at class load, three lookup tables that translate TemplateSource, StickerOperation
 * and StickerChange values into fixed int labels for switch statements. Each table is indexed by
 * ordinal and sized from its enum at runtime, so the labels stay stable if the constants are
 * reordered. Any slot that is never assigned keeps 0, which matches no label.
 */
package app.ui;

// Maps enum ordinals to switch case labels; constants missing at runtime are skipped.
public final class TemplateEnumMaps {
    public static final int[] $SwitchMap$app$ui$TemplateSource;
    public static final int[] $SwitchMap$app$ui$StickerOperation;
    public static final int[] $SwitchMap$app$ui$StickerChange;

    static {
        // Each constant has its own try block, so one constant missing at runtime leaves only its
        // own slot at 0 and the others are still mapped.
        int[] sourceMap = new int[TemplateSource.values().length];
        try {
            sourceMap[TemplateSource.HISTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[TemplateSource.CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sourceMap[TemplateSource.DEFAULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TemplateSource = sourceMap;
        // Labels restart at 1 in each table, so label 1 means COPY here but HISTORY in the table
        // above; the tables cannot be used in place of one another.
        int[] operationMap = new int[StickerOperation.values().length];
        try {
            operationMap[StickerOperation.COPY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operationMap[StickerOperation.DELETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerOperation = operationMap;
        // StickerChange gets labels 1 to 8, from TRANSFORM through DEFAULT_TEXT; looking up POS by
        // its ordinal reads 7.
        int[] changeMap = new int[StickerChange.values().length];
        try {
            changeMap[StickerChange.TRANSFORM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            changeMap[StickerChange.SCALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            changeMap[StickerChange.ROTATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            changeMap[StickerChange.TEXT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            changeMap[StickerChange.TEXT_COLOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            changeMap[StickerChange.TEXT_STYLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            changeMap[StickerChange.POS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            changeMap[StickerChange.DEFAULT_TEXT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerChange = changeMap;
    }
}
