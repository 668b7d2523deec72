/*
 * Opens the homepage series inner feed and attaches source parameters. A trending_list source sets
 * root_scene to "2" and any other, null included, sets "1".
 */
package app.ui

import android.content.Context

object SeriesEnterReporter {

    @JvmStatic

    fun reportEnter(

        context: Context,

        canvasWidth: Long,

        canvasHeight: Long,

        showByDefault: Boolean,

        from: String?

    ) {

        val router = PaidContentRouter

        val backdrop = canvasWidth

        val width = canvasHeight

        val coverId = showByDefault

        val layoutParams = mapOf(

            "source_card" to from,

            "series_enter_entrance" to "homepage_series_$from",

            if (from == "trending_list") "root_scene" to "2" else "root_scene" to "1",

        )

        router.openInnerFeed(

            "homepage_series",

            backdrop,

            width,

            coverId,

            layoutParams

        )

    }

}
