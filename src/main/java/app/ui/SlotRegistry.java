/*
 * A mutable holder for a list of icon slot presenters and a map from presenter to slot view model.
 * It also keeps a visibility flag that starts as false.
 */
package app.ui;

import com.bytedance.android.live.slot.IIconSlot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SlotRegistry {

    public Boolean visible = Boolean.FALSE;
    public final List<LeadsGenPresenter<IIconSlot, IIconSlot.SlotViewModel, SlotType2>> slots = new ArrayList<>();
    public final Map<LeadsGenPresenter, IIconSlot.SlotViewModel> viewModels = new HashMap<>();
}
