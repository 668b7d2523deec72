/*
 * Forwards KitView lifecycle callbacks to an owner chosen by type. Type 1 invokes a
 * SparkPopupDialog's callback with its callbackData on render. Type 0 hands the KitView to a
 * StreakPetPanelOpener on page start. Every other type and callback pairing runs the superclass
 * behaviour.
 */
package app.ui;

public class StateListener2 extends KitLinkedNode {
    public final int type;
    public Object owner;

    public StateListener2(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onRender(KitView kitView) {
        // The condition holds for every type except 1.
        if (1 - this.type != 0) {
            super.onRender(kitView);
            return;
        }
        SparkPopupDialog sparkPopupDialog = (SparkPopupDialog) this.owner;
        Callback22 callback22 = sparkPopupDialog.callback;
        if (callback22 != null) {
            callback22.invoke(sparkPopupDialog.callbackData);
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String str) {
        if (this.type != 0) {
            super.onPageStart(kitView, str);
            return;
        }
        StreakPetPanelOpener streakPetPanelOpener = (StreakPetPanelOpener) this.owner;
        // The view is stored whether or not panelOpened is set; only the coroutine launch depends
        // on that flag.
        streakPetPanelOpener.panelCallback = kitView;
        if (streakPetPanelOpener.panelOpened) {
            CoroutineLauncher6.launch(streakPetPanelOpener.scope, null, null, new OnLoadStartCoroutine(streakPetPanelOpener, kitView, null), 3);
        }
    }
}
