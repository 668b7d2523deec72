/*
 * Fills an event log builder with entrance parameters, optional extra data and, when audience
 * sending is on, three per-recipient send quantities. As a function object it can be passed
 * wherever a builder transform is expected, and it returns the same builder it was given.
 */
package app.ui

class SendQuantityInitializer(
    private val packageEventReporter: PackageEventReporter,
    private val sendToWhoEnable: Boolean,
    private val sendToAudienceEnable: Boolean
) : (EventLogBuilder) -> EventLogBuilder {
    override fun invoke(builder: EventLogBuilder): EventLogBuilder {
        packageEventReporter.fillEntranceParams(builder)
        if (sendToWhoEnable) {
            packageEventReporter.fillExtra(builder)
        }
        if (sendToAudienceEnable) {
            // WE_VOTE gifts report zero for all three quantities instead of counting packages.
            if (packageEventReporter.state?.giftType == GiftType.WE_VOTE) {
                builder.putValue(0, "send_to_friends_quantity")
                builder.putValue(0, "send_to_gifter_quantity")
                builder.putValue(0, "send_to_watch_quantity")
            } else {
                builder.putValue(packageEventReporter.countPackagesByType(1), "send_to_friends_quantity")
                builder.putValue(packageEventReporter.countPackagesByType(4), "send_to_gifter_quantity")
                builder.putValue(packageEventReporter.countPackagesByType(5), "send_to_watch_quantity")
            }
        }
        return builder
    }
}
