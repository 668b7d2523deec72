/*
 * A zero-argument function bound to one AudioBeatsPanelFragment that calls its showLoading logic.
 * It marks the fragment as loading, shows the loading view, and disables confirm, cancel and the
 * content view. This blocks further input until loading ends.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.gamora.editorpro.bottom.panel.AudioBeatsPanelFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowLoadingFunction2 extends FunctionReferenceBase implements Function0 {
    @Override
    public Object invoke() {
        AudioBeatsPanelFragment fragment = (AudioBeatsPanelFragment) this.receiver;
        fragment.isLoading = true;
        fragment.getConfirmView().setEnabled(false);
        fragment.getLoadingView().setLoading(true);
        fragment.getCancelView().setEnabled(false);
        View content = fragment.getContentView();
        // The content view may be null, unlike the confirm, loading and cancel views, which are
        // used without checks.
        if (content != null) {
            content.setEnabled(false);
        }
        return Unit.INSTANCE;
    }

    public ShowLoadingFunction2(AudioBeatsPanelFragment fragment) {
        // The arguments give zero parameters, the bound fragment as receiver, its class, and the
        // method's name and signature.
        super(0, fragment, AudioBeatsPanelFragment.class,
                "showLoading", "showLoading()V", 0);
    }
}
