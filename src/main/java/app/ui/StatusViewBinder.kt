/*
 * Turns a PageStatus into a fresh StatusModel and, along the way, sets the StatusView's layout
 * variant and margins. A null statusView skips every view call, the drawable and the button
 * action, while a null context only leaves title and description unset.
 */
package app.ui

import android.content.Context

object StatusViewBinder {
    
    /**
     * 将 PageStatus 中的数据应用到 StatusModel，
     * 并根据 PageStatus.container 设置 StatusView 的 layoutVariant、topMargin 和 buttonTopMargin。
     */
    fun applyState(
        context: Context?,
        statusView: StatusView?,
        status: PageStatus
    ): StatusModel {
        val model = StatusModel()
        
        when (status.container.spacing) {
            SpacingMode.FIXED -> {
                statusView?.setLayoutVariant(0)
            }
            SpacingMode.HUG -> {
                statusView?.setLayoutVariant(1)
            }
            SpacingMode.ILLUSTRATION -> {
                statusView?.setLayoutVariant(2)
            }
        }
        
        // Null margins leave whatever margin the view already has, since nothing resets it.
        status.container.topMargin?.let {
            statusView?.setTopMargin(it)
        }
        
        status.container.buttonTopMargin?.let {
            statusView?.setButtonTopMargin(it)
        }
        
        // Only visible == true shows an image, so a null visibility counts as hidden; size is
        // copied only when a drawable resource is set, even without a status view.
        status.image?.let { imageParams ->
            if (imageParams.visible == true) {
                imageParams.drawableRes?.let { resId ->
                    statusView?.let {
                        model.apply {
                            imageType = 2
                            // The drawable is built from the status view's own context, not the
                            // context parameter.
                            image = DrawableBuilder().apply {
                                this.resId = resId
                            }.build(it.context)
                        }
                    }
                    imageParams.size?.let { (width, height) ->
                        model.imageWidth = width
                        model.imageHeight = height
                    }
                }
            }
        }

        status.titleRes?.let { resId ->
            context?.getString(resId)?.let { model.title = it }
        }

        status.descRes?.let { resId ->
            context?.getString(resId)?.let { model.description = it }
        }

        status.button?.let { buttonConfig ->
            when (buttonConfig.style) {
                // NO_BUTTON leaves buttonAction unset; any other style gets an action that calls
                // onClick, but only when a status view exists.
                ButtonStyle.NO_BUTTON -> {}

                else ->
                    if (statusView != null) {
                        model.buttonAction = {
                            buttonConfig.onClick.invoke()
                        }
                    }
            }
        }
        
        return model
    }
}
