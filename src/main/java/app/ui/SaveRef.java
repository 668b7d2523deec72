/*
 * Exposes ImageEditDialog.save as a no-argument function: each invoke calls save on the dialog
 * bound at construction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveRef extends FunctionReferenceBase implements Function0 {
    public SaveRef(ImageEditDialog imageEditDialog) {
        super(0, imageEditDialog, ImageEditDialog.class, "save", "save()V", 0);
    }

    @Override
    public final Object invoke() {
        ImageEditDialog imageEditDialog = (ImageEditDialog) this.receiver;
        imageEditDialog.save();
        return Unit.INSTANCE;
    }
}
