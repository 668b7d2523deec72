package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

import java.util.List;

/**
 * Exposes a sticker list as a live, observable source of sticker models.
 */
public interface StickerListSource extends StickerGestureListener2 {

    /**
     * The raw MutableLiveData type leaves its element type unchecked.
     */
    MutableLiveData getStickerLiveData();

    Observable4<List<StickerItemModel>> getStickerItems();
}
