/*
 * Shows a bulletin dialog by posting a BulletinEvent on the event bus, then answers the bridge
 * call from the dialog's button callbacks.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class ShowBulletinDialogMethod : ShowBulletinPopupMethod() {

    override fun handle(
        params: ShowBulletinPopupParams,
        callback: CompletionBlock<ShowBulletinPopupResult>,
        type: BridgeContext
    ) {
        // Confirm reports true, cancel reports false, and hiding reports a failure with code 0; a
        // non-numeric board id becomes 0.
        BulletinEvent(
            bulletinBoardId = params.bulletinBoardId.toLongOrNull() ?: 0L,
            title = params.title,
            content = params.message,
            confirmStr = params.primaryBtnContent,
            confirmedCallback = {
                callback.onSuccess(createResult(true))
            },
            cancelStr = params.secondaryBtnContent,
            cancelCallback = {
                callback.onSuccess(createResult(false))
            },
            hideCallback = {
                callback.onFailure(0, "")
            }
        ).let { REventBus.post(it) }
    }
}
