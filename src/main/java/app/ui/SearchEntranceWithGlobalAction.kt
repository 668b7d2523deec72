/*
 * Loggable action carrying a launch schema and blank-page enter method and source, all empty by
 * default. LogSwitch.isLog decides logging.
 */
package app.ui

data class SearchEntranceWithGlobalAction(
    @JvmField val launchSchemaString: String = "",
    @JvmField val blankPageEnterMethod: String = "",
    @JvmField val blankPageEnterFrom: String = "",
) :
    LogableAction {
    override val isLog: Boolean
        get() = LogSwitch.isLog

    companion object {
        /**
         * Registers SearchEntranceListener for this action class when the class is first
         * initialized.
         */
        init {
            SearchGlobalStore.get().xb1()
                .register(SearchEntranceWithGlobalAction::class, SearchEntranceListener())
        }
    }
}
