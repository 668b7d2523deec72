package app.ui

import com.ss.android.ugc.aweme.commercialize.appmeasurement.IAppMeasurementProvider

/**
 * Lazily supplies the shared app measurement provider and lists the search ad events that app
 * measurement may cover, which trackResultPageShow checks SHOW against.
 */
object SearchAdMeasurementHelper {
    fun getAppMeasurementProvider(): IAppMeasurementProvider {
        return appMeasurementHolder.value
    }

    val appMeasurementHolder =
        lazy(CommercialServiceManager::getAppMeasurementProvider)

    val measuredEvents = setOf(
        SearchAdEvents.SHOW,
        SearchAdEvents.CLICK,
        SearchAdEvents.PLAY,
        SearchAdEvents.PLAY_OVER
    )
}
