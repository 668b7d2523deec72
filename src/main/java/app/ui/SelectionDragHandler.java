/*
 * Drag callback for reordering list items, working on the state shared in DragController2. Each
 * call adds the drag delta to the shared offset. It reports a move to onItemMoved when the dragged
 * span covers another visible item, and then manages auto-scrolling. The reorder check needs both
 * a hovered item and a target index, and the target must still be visible. Auto-scroll starts only
 * when no scroll job is active. It launches DragAndDropScrollAnimation with the distance the
 * dragged item overshoots the viewport, and stores the job in the shared holder so later events
 * see it.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionDragHandler extends Lambda implements Function2 {
    public final CoroutineScope2 $scope;
    public final DragController2 $state;
    public final PointerInputScope $pointerScope;
    public final MutableValueHolder<Job2> $dragJob;

    public SelectionDragHandler(DragController2 dragController, 
                         PointerInputScope pointerInputScope, 
                         MutableValueHolder<Job2> mutableValueHolder, 
                         CoroutineScope2 coroutineScope2) {
        super(2);
        $state = dragController;
        $pointerScope = pointerInputScope;
        $dragJob = mutableValueHolder;
        $scope = coroutineScope2;
    }

    @Override
    public final Object invoke(Object change, Object action) {
        PointerInputChange pointerInputChange = (PointerInputChange) change;
        long dragVec = ((MediaPickerAction2) action).dragAmount;
        pointerInputChange.consume();
        
        DragController2 thisObj = $state;
        // 拖动量打包在 long 中，取高 32 位的浮点分量
        float newOffset = thisObj.currentOffset() + Float.intBitsToFloat((int) (dragVec >> 32));
        
        ((AlphaAnimatable) thisObj.offsetState).setFloatValue(newOffset);
        
        // The span is the hovered item's layout offset plus the accumulated drag offset; for
        // example offset 100, size 50 and drag 30 give 130 to 180.
        IndexedItem4 hovered = (IndexedItem4) ((MutableStateValue) thisObj.hoveredItem).getValue();
        Pair<Integer, Integer> dragInfo = null;
        if (hovered != null) {
            dragInfo = new Pair<>(hovered.getOffset(), 
                                  hovered.getOffset() + hovered.getSize());
        }
        
        if (dragInfo != null) {
            int startPos = dragInfo.getFirst().intValue();
            int endPos = dragInfo.getSecond().intValue();
            float hoveredTop = startPos + thisObj.currentOffset();
            float hoveredBottom = endPos + thisObj.currentOffset();
            
            Integer index = (Integer) ((MutableStateValue) thisObj.targetIndex).getValue();
            if (index != null) {
                int index2 = index;
                
                List visibleItems = thisObj.layout.getLayoutInfo().getVisibleItemsInfo();
                int firstVisible = thisObj.layout.getFirstVisibleItemIndex();
                
                // Converts the absolute target index to a position in the visible list, for
                // example index 12 with first visible 10 gives 2; getOrNull yields null if the
                // target is off screen, which skips reordering.
                Object listUtils = ListUtils17.getOrNull(index2 - firstVisible, visibleItems);
                IndexedItem4 currentItem = (IndexedItem4) listUtils;
                
                if (currentItem != null) {
                    List allItems = thisObj.layout.getLayoutInfo().getVisibleItemsInfo();
                    ArrayList filteredList = new ArrayList<>();
                    
                    // 只保留与拖动项范围重叠的其他项
                    for (Object element : allItems) {
                        IndexedItem4 item = (IndexedItem4) element;
                        // An item overlaps unless it ends above the span top or starts below the
                        // span bottom; with span 130 to 180, an item at 150 of size 20 qualifies
                        // while one at 200 does not.
                        if (!(item.getOffset() + item.getSize() < hoveredTop) && 
                            !(item.getOffset() > hoveredBottom)) {
                            if (currentItem.getIndex() != item.getIndex()) {
                                filteredList.add(element);
                            }
                        }
                    }
                    
                    Iterator iter = filteredList.iterator();
                    while (iter.hasNext()) {
                        Object next = iter.next();
                        IndexedItem4 element = (IndexedItem4) next;
                        boolean found;
                        // A span top above the current item's offset means dragging up, so the
                        // first overlapping item that starts below the top is chosen. Otherwise
                        // the drag is downward and the first item ending above the bottom is
                        // picked, such as the item at 150 of size 20 that ends at 170.
                        if (hoveredTop - currentItem.getOffset() < 0.0f) {
                            found = element.getOffset() > hoveredTop;
                        } else {
                            found = element.getOffset() + element.getSize() < hoveredBottom;
                        }
                        if (found) {
                            Function2<Integer, Integer, Unit> currentCallback = thisObj.onItemMoved;
                            IndexedItem4 target = (IndexedItem4) next;
                            Integer targetId = (Integer) ((MutableStateValue) thisObj.targetIndex).getValue();
                            if (targetId != null) {
                                int targetIndex = targetId;
                                // The callback gets the previous target and the new index, then
                                // targetIndex is updated so the next event measures from the new
                                // position.
                                currentCallback.invoke(Integer.valueOf(targetIndex), Integer.valueOf(target.getIndex()));
                            }
                            Integer newTargetId = Integer.valueOf(target.getIndex());
                            ((MutableStateValue) thisObj.targetIndex).setValue(newTargetId);
                            // Only the first match per event is moved.
                            break;
                        }
                    }
                }
            }
        }
        
        MutableValueHolder<Job2> jobCanceller = $dragJob;
        Job2 job = jobCanceller.getValue();
        // An active scroll job is left running, so a new scroll animation is not launched on every
        // event.
        if (job == null || !job.isActive()) {
            DragController2 stateObj = $state;
            IndexedItem4 hoveredItem = (IndexedItem4) ((MutableStateValue) stateObj.hoveredItem).getValue();
            float amount = 0.0f;
            if (hoveredItem != null) {
                float topPos = hoveredItem.getOffset() + stateObj.currentOffset();
                float bottomPos = hoveredItem.getSize() + hoveredItem.getOffset() + stateObj.currentOffset();
                
                // 拖出可见区域时计算需要滚动的距离
                if (stateObj.currentOffset() > 0.0f) {
                    // Example: drag offset 40 with item offset 100 and size 50 gives a bottom of
                    // 190; a viewport end of 170 gives a scroll amount of 20, while a bottom
                    // inside the viewport gives 0.
                    float visibleMax = stateObj.layout.getLayoutInfo().getViewportEndOffset();
                    float diff = bottomPos - visibleMax;
                    amount = 0.0f;
                    if (diff > 0.0f) {
                        amount = diff;
                    }
                } else if (stateObj.currentOffset() < 0.0f) {
                    // Dragging up mirrors this, giving a negative amount when the top is above the
                    // viewport start.
                    float visibleMin = stateObj.layout.getLayoutInfo().getViewportStartOffset();
                    float diff = topPos - visibleMin;
                    amount = 0.0f;
                    if (diff < 0.0f) {
                        amount = diff;
                    }
                } else {
                    amount = 0.0f;
                }
            }
            
            Float scrollAmount = Float.valueOf(amount);
            float scrollValue = scrollAmount.floatValue();
            
            if (scrollValue != 0.0f) {
                CoroutineScope2 scope = $scope;
                Job2 newJob = CoroutineLauncher6.launch(scope, null, null,
                        new DragAndDropScrollAnimation($state, scrollValue, null), 3);
                // Storing the job makes later events see it active and skip launching another.
                jobCanceller.setValue(newJob);
            } else {
                // With no scroll needed, any stored job is cancelled; the holder keeps the
                // reference.
                Object jobValue = jobCanceller.getValue();
                if (jobValue != null) {
                    ((Job2) jobValue).cancel(null);
                }
            }
        }
        
        return Unit.INSTANCE;
    }
}
