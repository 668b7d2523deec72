/*
 * Relays gesture and lifecycle callbacks for one sticker, held as provider, to the
 * StickerListener2 instances in the sticker manager's stickerEventList. Most handlers first copy
 * out the listeners whose getStickerTypes contains the sticker's type, then call one listener
 * method on each with the provider's current model. The listener method often differs from the
 * callback's name: for example, onAttach becomes onHold and onScaleEnd becomes onClick.
 * onFocusGained and onEditEnd skip the type filter and reach every listener. lastX and lastY are
 * set in onAttach and cleared in onStyleChanged, and onMove compares against them before marking
 * the editor changed.
 */
package app.ui;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class StickerEventDispatcher2 implements StickerGestureCallback {
    
    /**
     * Supplies the listener list, the service registry used to find the StickerEditController, the
     * editor context that is marked changed or dirty, and sticker lookup by index.
     */
    public final StickerManager stickerManager;
    
    /**
     * The sticker this dispatcher serves: its getStickerType drives type filtering and its
     * getModel supplies the argument to every model-taking listener call. It is also read through
     * a StickerItem2 variable, so the presenter type is a StickerItem2.
     */
    public final BaseStickerPresenter2<StickerModel> provider;
    
    /**
     * Constant value; no handler here changes the priority reported for this callback.
     */
    @Override
    public final int getPriority() {
        return 100;
    }
    
    /**
     * Coordinates recorded by onAttach; onStyleChanged sets both to 0, so a later onMove compares
     * against 0 until the next attach.
     */
    public float lastX;
    
    public float lastY;
    
    /**
     * Takes a raw BaseStickerPresenter2 and stores it as the typed provider field. The presenter's
     * model must be a StickerModel, or the casts in the handlers throw ClassCastException.
     */
    public StickerEventDispatcher2(BaseStickerPresenter2 provider, 
    StickerManager stickerManager) {
        super();
        this.stickerManager = stickerManager;
        this.provider = provider;
    }
    
    /**
     * Remembers x and y for onMove's threshold, then sends onHold to listeners of the given type.
     * Filtering here uses the type argument rather than provider.getStickerType(), so the two can
     * differ if a caller passes another type.
     */
    @Override
    public final void onAttach(int index, StickerType4 type, float x, float y) {
        this.lastX = x;
        this.lastY = y;
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        // Matching listeners are collected into a separate list before any is notified. The loop
        // over stickerEventList therefore finishes before callbacks run, and a callback that
        // changes that list does not disturb the filtering.
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(type, it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        // Every listener call gets provider's model, whatever sticker the index refers to.
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            // getModel is called again for each listener, so each one receives the model as it is
            // at the moment of its own call.
            Object model = sticker.getModel();
            stickerListener2.onHold((StickerModel)model);
        }
        
    }
    
    /**
     * Transforms produce no listener event.
     */
    @Override
    public final void onTransform(int index, StickerType4 type, float x, float y, RectF originalBounds, float originalCornerAngle) {
        
    }
    
    /**
     * Rotation reaches matching listeners as onFocus; the angle, index and original bounds are not
     * passed on.
     */
    @Override
    public final void onRotate(float angle, int index, RectF originalBounds) {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onFocus((StickerModel)model);
        }
        
    }
    
    /**
     * Example: with lastX 100 and lastY 50, dx 101.5 and dy 51 give differences of 1.5 and 1,
     * neither above 2, so nothing is marked. dx 103 gives 3, and the editor is marked changed
     * unless the edit controller's track state is active.
     */
    @Override
    public final void onMove(int index, float dx, float dy, RectF originalBounds) {
        // Only mark the editor as changed once the sticker moved more than 2px from where it was attached
        if (Math.abs(this.lastX - dx) > 2.0F || Math.abs(this.lastY - dy) > 2.0F) {
            // The StickerEditController may be absent from the registry; a missing controller,
            // state machine or track state all count as not active.
            StickerEditController stateChecks = (StickerEditController)this.stickerManager.getServiceRegistry()
                .getService(ClassReferences.of(StickerEditController.class));

            boolean active;
            // The labelled block sets active either from the track state, leaving early with
            // break, or by falling through to false.
            lookup: {
                if (stateChecks != null) {
                    StateHolder17 holder = stateChecks.getStateMachine();
                    if (holder != null) {
                        StickerTrackState trackState = (StickerTrackState) holder.state;
                        if (trackState != null) {
                            active = trackState.active;
                            break lookup;
                        }
                    }
                }

                active = false;
            }

            // markChanged(1) is skipped while an edit session is active, so moves made during
            // editing do not mark the editor changed here.
            if (!active) {
                this.stickerManager.editorContext.markChanged(1);
            }
        }
        // onDrag is sent on every move, whether or not the 2px threshold was crossed.
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onDrag((StickerModel)model);
        }
        
    }
    
    /**
     * Losing focus triggers nothing.
     */
    @Override
    public final void onFocusLost() {
        
    }
    
    /**
     * Sends onPause to every registered listener with no type filter. The model is fetched but
     * discarded, since onPause takes no argument.
     */
    @Override
    public final void onFocusGained() {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        StickerItem2 sticker = this.provider;
        Iterator iterator = listeners.iterator();
        
        while(iterator.hasNext()) {
            StickerListener2 stickerListener2 = (StickerListener2)iterator.next();
            sticker.getModel();
            stickerListener2.onPause();
        }
        
    }
    
    /**
     * The MotionEvent is passed unchanged, together with provider's model, to the onTouch of each
     * matching listener.
     */
    @Override
    public final void onTouch(MotionEvent ev) {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onTouch((StickerModel)model, ev);
        }
        
    }
    
    /**
     * Mirror of onFocusGained: every listener receives onResume, again without type filtering.
     */
    @Override
    public final void onEditEnd() {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        StickerItem2 sticker = this.provider;
        Iterator iterator = listeners.iterator();
        
        while(iterator.hasNext()) {
            StickerListener2 stickerListener2 = (StickerListener2)iterator.next();
            sticker.getModel();
            stickerListener2.onResume();
        }
        
    }
    
    /**
     * The sticker at index is looked up through the manager and may differ from provider. It is
     * told to refresh with its own model before listeners get onSelect with provider's model.
     * Afterwards the same active-track-state check as in onMove decides, but it calls markDirty
     * rather than markChanged.
     */
    @Override
    public final void onSelected(int index) {
        // A null lookup result only skips the refresh; listeners are still notified.
        StickerItem2<StickerModel> stickerRef = this.stickerManager.getStickerRef(index);
        if (stickerRef != null) {
            stickerRef.notifyChanged(stickerRef.getModel());
        }
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onSelect((StickerModel)model);
        }

        // 非编辑态才置脏
        boolean isEditingNow = false;
        // Any missing link in controller, state machine or track state leaves isEditingNow false,
        // so selection marks the editor dirty by default.
        StickerEditController stickerEditController = (StickerEditController)this.stickerManager.getServiceRegistry()
                .getService(ClassReferences.of(StickerEditController.class));
        if (stickerEditController != null) {
            StateHolder17 holder = stickerEditController.getStateMachine();
            if (holder != null) {
                StickerTrackState trackState = (StickerTrackState) holder.state;
                if (trackState != null && trackState.active) isEditingNow = true;
            }
        }
        if (!isEditingNow) this.stickerManager.editorContext.markDirty(1);
    }
    
    /**
     * Deselection refreshes the indexed sticker the same way as onSelected, then sends onRemove to
     * matching listeners. Nothing is marked dirty here.
     */
    @Override
    public final void onDeselected(int index) {
        StickerItem2<StickerModel> stickerRef = this.stickerManager.getStickerRef(index);
        if (stickerRef != null) {
            stickerRef.notifyChanged(stickerRef.getModel());
        }
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onRemove((StickerModel)model);
        }
        
    }
    
    /**
     * A remove gesture reaches matching listeners as onLongPress; index is neither looked up nor
     * passed on.
     */
    @Override
    public final void onRemove(int index) {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onLongPress((StickerModel)model);
        }
        
    }
    
    /**
     * Refreshes the sticker at index if present, then sends onTouchDown to matching listeners.
     */
    @Override
    public final void onEdit(int index) {
        StickerItem2<StickerModel> stickerRef = this.stickerManager.getStickerRef(index);
        if (stickerRef != null) {
            stickerRef.notifyChanged(stickerRef.getModel());
        }
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onTouchDown((StickerModel)model);
        }
        
    }
    
    /**
     * Clears lastX and lastY before sending onEdit to listeners of the given type. Like onAttach,
     * it filters by the type argument.
     */
    @Override
    public final void onStyleChanged(int index, StickerType4 type) {
        this.lastX = (float)0;
        this.lastY = (float)0;
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(type, it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onEdit((StickerModel)model);
        }
        
    }
    
    /**
     * Visibility changes reach matching listeners as onRotate; the visible flag is dropped.
     */
    @Override
    public final void onVisibilityChanged(int index, boolean visible) {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onRotate((StickerModel)model);
        }
        
    }
    
    /**
     * The only handler whose listener method has the same name: listeners get onBoundsChanged with
     * provider's model.
     */
    @Override
    public final void onBoundsChanged() {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onBoundsChanged((StickerModel)model);
        }
        
    }
    
    /**
     * Sends the model-taking onResetSticker to matching listeners, not the no-argument onReset.
     */
    @Override
    public final void onReset() {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onResetSticker((StickerModel)model);
        }
        
    }
    
    /**
     * Cancelling produces no listener event.
     */
    @Override
    public final void onCancel() {
        
    }
    
    /**
     * Hiding the sticker at index produces no listener event.
     */
    @Override
    public final void onHide(int index) {
        
    }
    
    /**
     * The end of a scale gesture reaches matching listeners as onClick.
     */
    @Override
    public final void onScaleEnd() {
        List<StickerListener2> listeners = this.stickerManager.stickerEventList;
        BaseStickerPresenter2<StickerModel> presenter = this.provider;
        Collection matching = new ArrayList();
        Iterator iterator = listeners.iterator();
        
        Object element;
        while(iterator.hasNext()) {
            element = iterator.next();
            StickerListener2 it = (StickerListener2)element;
            if (ArraySearch.contains(presenter.getStickerType(), it.getStickerTypes())) {
                matching.add(element);
            }
        }
        
        List matchingList = (List)matching;
        StickerItem2 sticker = this.provider;
        Iterator matchingIterator = matchingList.iterator();
        
        while(matchingIterator.hasNext()) {
            element = matchingIterator.next();
            StickerListener2 stickerListener2 = (StickerListener2)element;
            Object model = sticker.getModel();
            stickerListener2.onClick((StickerModel)model);
        }
        
    }
}
