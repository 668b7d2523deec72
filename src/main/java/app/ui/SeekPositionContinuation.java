/*
 * Continuation state used when FreeLayerPanelComponent resumes. On resume it stores the incoming
 * result, sets the sign bit of label, and calls the component's loadSeekState with itself, wrapped
 * in TraceLogger begin and end markers whose names match each other.
 */
package app.ui;

import X._01Dh;
import X._025v;
import X._03KS;
import X._0myo;

@_0myo(c = "com.ss.android.ugc.gamora.editorpro.bottom.panel.layer.FreeLayerPanelUISlotComponent", f = "FreeLayerPanelUISlotComponent.kt", l = {282}, m = "onSeekPositionChange")
public final class SeekPositionContinuation extends ContinuationImpl2 {

    // None of these three saved fields is assigned anywhere in this class.
    public long savedPosition;
    public _025v savedFirstRef;
    public _01Dh savedSecondRef;
    public Object result;
    public int label;
    public final FreeLayerPanelComponent component;

    public SeekPositionContinuation(FreeLayerPanelComponent component, _03KS<? super SeekPositionContinuation> continuation) {
        super(continuation);
        this.component = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FreeLayerPanelUISlotComponent@745a.onSeekPositionChange$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.component.loadSeekState(this);
        TraceLogger.end("FreeLayerPanelUISlotComponent@745a.onSeekPositionChange$1");
        return outcome;
    }
}
