package app.ui

import android.graphics.Bitmap

/**
 * 渲染bitmap
 */
data class Show(val bitmap: Bitmap?): RenderEvent()
