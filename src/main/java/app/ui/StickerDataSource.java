package app.ui;

/**
 * Data is the payload type passed to fillPayload and returned by getCurrentData.
 */
public interface StickerDataSource<Data extends EmptyStickerMarker> extends StickerRenderable {
    int getSpanAt(int indexOffset);

    void fillPayload(Data data, int startIndex, int endIndex);

    int getSpanOffset(int indexOffset);

    int getSpanLength(int indexOffset);

    Data getCurrentData();

    int getTotalSize();
}
