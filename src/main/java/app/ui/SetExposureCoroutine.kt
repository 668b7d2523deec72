/*
 * Sends an exposure event to the card controller's delegate, if any.
 */
package app.ui

suspend fun MallVideoView.setExposure() {
        cardController?.delegate?.let {
            EventEmitter.emit(it, LoadMode.EXPOSURE)
        }
    }
