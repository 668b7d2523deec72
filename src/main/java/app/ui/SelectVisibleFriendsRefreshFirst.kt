/*
 * Returns the share users loaded by the data source, passing its result through unchanged.
 */
package app.ui

suspend fun SelectLiveVisibleFriendsDataSourceProtocol.realRefreshShareUsers():
        List<SelectLiveUserItem>? {
    return loadShareUsers()
}
