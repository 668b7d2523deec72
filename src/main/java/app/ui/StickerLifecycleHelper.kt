/*
 * Builds a TouchEvent tied to the owner's lifecycle, whose lambdas read the overlay and container
 * from a lazily found FacadeBundle service, giving null while it is absent.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

class StickerLifecycleHelper(
    val lifecycleOwner: LifecycleOwner,
    services: ServiceLocator
) {
    val gravityController = LazyFactory.create { services.findService(FacadeBundle::class) }

    fun createLifecycleHelper(): TouchEvent {
        return TouchEvent(
            lifecycleOwner.lifecycle,
            { gravityController.value?.getStickerOverlay() },
            { gravityController.value?.getStickerContainer() },
        )
    }
}
