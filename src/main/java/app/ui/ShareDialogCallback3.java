/*
 * A two-argument callback that runs when a share dialog item's pre-check completes. On success it
 * lets the item process the share with a view provider tied to the package holder's parent view.
 * It then reports the click with the outcome and position, and for allowed channels it dismisses
 * the loading dialog held in dialogRef.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareDialogCallback3 extends LambdaBase implements Function2 {
    public final PanelItem pkg;
    public final Context context;
    public final SharePackageHolder packageHolder;
    public final int position;
    public final ShareViewActions actions;
    public final ElementHolder<LoadingDialog3> dialogRef;

    public ShareDialogCallback3(PanelItem pkg, Context context, SharePackageHolder packageHolder, int position, ShareViewActions actions, ElementHolder<LoadingDialog3> dialogRef) {
        super(2);
        this.pkg = pkg;
        this.context = context;
        this.packageHolder = packageHolder;
        this.position = position;
        this.actions = actions;
        this.dialogRef = dialogRef;
    }

    @Override
    public final Object invoke(Object ctxObj, Object success) {
        ShareContext6 context = (ShareContext6) ctxObj;

        boolean handled = false;
        if ((Boolean) success) {
            // The provider is created only on success; its getView returns the parent view held by
            // the package holder's reference.
            ShareDialogViewProvider provider = new ShareDialogViewProvider(pkg, packageHolder, actions);
            handled = pkg.canProcess(context, this.context, provider);
        }

        // This runs whether or not processing happened, so failures are reported with handled set
        // to false.
        ShareChannelUtils.reportChannelClick(handled, packageHolder, pkg, position, this.context, actions);

        if (ShareChannelFilter.isAllowedChannel(pkg.key())) {
            // dialogRef.element is read at call time, so a dialog stored into the holder after
            // this callback was built is still the one dismissed.
            CallbackInvoker2.dismiss(dialogRef.element);
        }

        return Unit.INSTANCE;
    }
}
