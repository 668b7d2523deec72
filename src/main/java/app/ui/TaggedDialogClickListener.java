/*
 * Handles a dialog click that carries an owner object, a string tag and a callback besides its
 * type, and the type decides how each is used. Type 0 logs a restore click, stores the tag,
 * restores through the bridge service, passes true to the callback and dismisses the dialog. Types
 * 1 and 2 first set the owner's effect API state when it exists, then run a validation step that
 * receives the tag and the callback.
 */
package app.ui;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TaggedDialogClickListener implements DialogInterface.OnClickListener {
    public Object callback;
    public Object owner;
    public String tag;
    public final int type;

    public TaggedDialogClickListener(Object owner, String tag, Object callback, int type) {
        this.type = type;
        this.owner = owner;
        this.tag = tag;
        this.callback = callback;
    }

    public static final void onClick0(TaggedDialogClickListener self, DialogInterface dialog, int which) {
        PushManager manager = (PushManager) self.owner;
        RestoreDialogLogger.INSTANCE.logRestoreDialogClick(true, manager.pushId);
        ShootSelectionState.INSTANCE = self.tag;
        // The tag is written to the shared ShootSelectionState.INSTANCE before restore is called.
        MusicServiceHolder.INSTANCE.getBridgeService().restore();
        Function1 callback = (Function1) self.callback;
        callback.invoke(Boolean.TRUE);
        dialog.dismiss();
    }

    public static final void onClick1(TaggedDialogClickListener self, DialogInterface dialog, int which) {
        EditEffectApi api = ((PublishValidator) self.owner).router;
        if (api != null) {
            api.updateState(true);
        }
        // When validateAndPublish returns false, the callback is run here, so that path still
        // reaches it.
        if (!((PublishValidator) self.owner).validateAndPublish(self.tag, (Function0) self.callback)) {
            ((Function0) self.callback).invoke();
        }
    }

    public static final void onClick2(TaggedDialogClickListener self, DialogInterface dialog, int which) {
        EditEffectApi api = ((VoiceConversionDialogHelper) self.owner).editApi;
        if (api != null) {
            api.updateState(true);
        }
        // Same contract as type 1: a false result from confirmVoiceConversion makes this listener
        // run the callback itself.
        if (!((VoiceConversionDialogHelper) self.owner).confirmVoiceConversion(self.tag, (Function0) self.callback)) {
            ((Function0) self.callback).invoke();
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: onClick0(this, dialog, which); break;
            case 1: onClick1(this, dialog, which); break;
            case 2: onClick2(this, dialog, which); break;
        }
    }
}
