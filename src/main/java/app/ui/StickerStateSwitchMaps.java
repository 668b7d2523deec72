/*
 * Ordinal-indexed lookup tables that turn AISelfModelState and StickerGenerationStatus constants
 * into switch case numbers. A switch reads table[value.ordinal()] and branches on the number; a
 * constant missing at run time is skipped by its catch and keeps 0, which matches no case.
 */
package app.ui;

public final class StickerStateSwitchMaps {
    public static final int[] $SwitchMap$app$ui$AISelfModelState;
    public static final int[] $SwitchMap$app$ui$StickerGenerationStatus;

    static {
        // Numbers follow the listed order, NOT_FETCHED 1 through STICKER_FETCHED 9.
        int[] modelStates = new int[AISelfModelState.values().length];
        try {
            modelStates[AISelfModelState.NOT_FETCHED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.NO_AI_SELF_MODEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.AI_SELF_MODEL_GENERATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.AI_SELF_MODEL_GENERATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.STICKER_GENERATING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.STICKER_GENERATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.STICKER_DELETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.STICKER_GENERATION_FAILED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            modelStates[AISelfModelState.STICKER_FETCHED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AISelfModelState = modelStates;
        // NONE gets no entry here, so generationStatuses[NONE.ordinal()] stays 0 and a switch on
        // this table treats NONE as its default branch; the others run IN_QUEUE 1,
        // FIRST_GENERATING 2, REGENERATING 3, GENERATED 4.
        int[] generationStatuses = new int[StickerGenerationStatus.values().length];
        try {
            generationStatuses[StickerGenerationStatus.IN_QUEUE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            generationStatuses[StickerGenerationStatus.FIRST_GENERATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            generationStatuses[StickerGenerationStatus.REGENERATING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            generationStatuses[StickerGenerationStatus.GENERATED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$StickerGenerationStatus = generationStatuses;
    }
}
