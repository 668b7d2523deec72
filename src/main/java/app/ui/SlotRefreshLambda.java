/*
 * A coroutine body that rebuilds the slot adapter's contents from the scene and has no suspension
 * points. It first fills in a missing source-file key on every slot and copies the scene's slot
 * list into the adapter. Slots whose keys are equal form groups, and each group with more than one
 * slot gets a colour. The groupColorAttrMap and groupColorMap it clears and refills are static on
 * PUgcSlotsAdapter, so every adapter shares them. The scene's checkbox state, movable-slot state
 * and freeze-frame binding are read first, then copied onto the adapter before it is told to
 * redraw.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.pugc.PUgcSlotData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.pugc.PUgcTemplateEditPreviewScene$initView$3$r2$1", f = "PUgcTemplateEditPreviewScene.kt", l = {}, m = "invokeSuspend")
public final class SlotRefreshLambda extends SuspendLambda implements Function2 {
    public final TextHost this$0;

    public SlotRefreshLambda(TextHost pUgcTemplateEditPreviewScene, Continuation<? super SlotRefreshLambda> continuation) {
        super(2, continuation);
        this.this$0 = pUgcTemplateEditPreviewScene;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SlotRefreshLambda(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SlotRefreshLambda) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PUgcTemplateEditPreviewScene@ba2a.initView$3$r2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        TextHost scene = this.this$0;
        PUgcSlotsAdapter pUgcSlotsAdapter = scene.slotsAdapter;
        if (pUgcSlotsAdapter == null) {
            pUgcSlotsAdapter = null;
        }
        List<PUgcSlotData> list = scene.slotDataList;
        // These scene values are captured before the adapter list is cleared and are only written
        // back at the end.
        boolean isChecked = scene.getCheckBox().isChecked();
        boolean hasMovableSlots = this.this$0.hasMovableSlots();
        VideoPublishEditModel videoPublishEditModel = this.this$0.publishEditModel;
        boolean bindFreezeFrameSlot = (videoPublishEditModel != null ? videoPublishEditModel : null).creativeModel.publishModel.bindFreezeFrameSlot;
        ((ArrayList) pUgcSlotsAdapter.slotList).clear();
        // The same list object that was just cleared, so the slots added to it below become the
        // adapter's data.
        List<PUgcSlotData> adapterSlots = pUgcSlotsAdapter.slotList;
        // Resolve the source file key of every slot that has none yet
        for (PUgcSlotData data : list) {
            // A key once set is kept, so slots are only keyed the first time they pass through
            // here.
            if (data.fd == null) {
                String sourcePath = data.reverseOriginPath;
                // The reverse origin path is preferred, and videoPath is used when it is null or
                // empty.
                if (sourcePath == null || sourcePath.length() == 0) {
                    sourcePath = data.videoPath;
                }
                if (data.isFreezeFrame()) {
                    String freezeOriginPath = data.freezeOriginPath;
                    if (freezeOriginPath != null && freezeOriginPath.length() != 0) {
                        // For freeze-frame slots a non-empty freezeOriginPath overrides the path
                        // chosen above. Example: reverse "", video "v.mp4" and freeze "f.mp4"
                        // resolve to "f.mp4".
                        sourcePath = freezeOriginPath;
                    }
                    if (sourcePath == null) {
                        sourcePath = data.videoPath;
                    }
                } else {
                    String magicOriginPath = data.magicOriginPath;
                    // For other slots a non-empty magicOriginPath overrides in the same way.
                    if (magicOriginPath != null && magicOriginPath.length() != 0) {
                        sourcePath = magicOriginPath;
                    }
                    if (sourcePath == null) {
                        sourcePath = data.videoPath;
                    }
                }
                // The key is a (String, Long) pair, and slots whose keys are equal count as
                // sharing one source file.
                data.fd = SlotFileKeyHelper.INSTANCE.getFileKey(sourcePath);
            }
        }
        ((ArrayList) adapterSlots).addAll(list);
        ((LinkedHashMap) PUgcSlotsAdapter.groupColorAttrMap).clear();
        ((LinkedHashMap) PUgcSlotsAdapter.groupColorMap).clear();
        // Slots sharing the same source file get the same group color
        ArrayList<PUgcSlotData> keyedSlots = new ArrayList<>();
        // Slots whose key is still null after the lookup are left out of grouping and get no
        // colour.
        for (Object item : (ArrayList) pUgcSlotsAdapter.slotList) {
            if (((PUgcSlotData) item).fd != null) {
                keyedSlots.add((PUgcSlotData) item);
            }
        }
        // LinkedHashMap keeps the order in which keys first appear, so colours are handed out in
        // slot order.
        LinkedHashMap<Pair<String, Long>, List<PUgcSlotData>> groups = new LinkedHashMap<>();
        for (PUgcSlotData slot : keyedSlots) {
            Pair<String, Long> fd = slot.fd;
            List<PUgcSlotData> group = groups.get(fd);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(fd, group);
            }
            group.add(slot);
        }
        LinkedHashMap<Pair<String, Long>, List<PUgcSlotData>> sharedGroups = new LinkedHashMap<>();
        for (Map.Entry<Pair<String, Long>, List<PUgcSlotData>> entry : groups.entrySet()) {
            // A key used by only one slot is dropped, so a lone slot is never coloured.
            if (entry.getValue().size() > 1) {
                sharedGroups.put(entry.getKey(), entry.getValue());
            }
        }
        int index = 0;
        for (Map.Entry<Pair<String, Long>, List<PUgcSlotData>> entry : sharedGroups.entrySet()) {
            int nextIndex = index + 1;
            // The index can only become negative by int overflow, which is reported as an error
            // instead of being wrapped around.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // The first 10 shared groups get theme attributes from groupColorAttrs, and attr zi is
            // used when that list is shorter. Groups 10 to 19 get colour ints from groupColors,
            // starting again at its index 0. Groups beyond 20 get nothing. Example: with 12 shared
            // groups, groups 10 and 11 take groupColors[0] and groupColors[1].
            if (index < 10) {
                Map map = PUgcSlotsAdapter.groupColorAttrMap;
                Object key = entry.getKey();
                // Keys here come only from slots with a non-null key, so this check cannot fire.
                if (key == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Integer colorAttr = (Integer) CollectionsKt___CollectionsKt.getOrNull(index, PUgcSlotsAdapter.groupColorAttrs);
                map.put(key, colorAttr != null ? colorAttr.intValue() : com.ss.android.ugc.tiktok.lite.R.attr.zi);
            } else if (index < 20) {
                Map map = PUgcSlotsAdapter.groupColorMap;
                Object key = entry.getKey();
                if (key == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                Integer color = (Integer) CollectionsKt___CollectionsKt.getOrNull(index - 10, PUgcSlotsAdapter.groupColors);
                // When groupColors is too short, the fixed colour -19024 is used instead.
                map.put(key, color != null ? color.intValue() : -19024);
            }
            index = nextIndex;
        }
        pUgcSlotsAdapter.hasMovableSlots = hasMovableSlots;
        pUgcSlotsAdapter.checked = isChecked;
        pUgcSlotsAdapter.bindFreezeFrameSlot = bindFreezeFrameSlot;
        // The flags are set before notifyDataSetChanged, so every rebound row sees the new state
        // along with the new list and colours.
        pUgcSlotsAdapter.notifyDataSetChanged();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PUgcTemplateEditPreviewScene@ba2a.initView$3$r2$1");
        return unit;
    }
}
