/*
 * Handles the shop bag icon finishing loading. It records the time and parses the bag params JSON
 * into a copy whose page_params key is renamed to content_params. It then either opens the bag
 * automatically or skips opening it, and reports a different event for each outcome.
 */
package app.ui

suspend fun DefaultShopBagList.onShopBagIconDrawableLoaded() {
    this.iconLoadedTime = System.currentTimeMillis()
    val paramsMap = parseMap(this.bagParamsJson)
    var contentParamsMap: HashMap<String, Any?>? = null
    // check_pid falls back to 0 when the key is absent or nothing was parsed. With no parsed map,
    // the bag therefore always opens.
    val checkPid = if (paramsMap != null) {
        contentParamsMap = LinkedHashMap()
        for (entry in paramsMap) {
            contentParamsMap.put(if (entry.key == "page_params") "content_params" else entry.key, entry.value)
        }
        paramsMap["check_pid"] ?: 0
    } else 0
    // With check_pid set, the bag is not opened automatically for the product that was already popped.
    if (checkPid != 1 || (paramsMap?.get("product_id") ?: "") != this.initData?.popProductId) {
        this.updateBagMap(contentParamsMap)
        val bagBtm = this.bagParams?.let {
            buildBtmToken(BtmBuilder("c1985").append("d0"), BagParamsMerger.merge(
                it
            ))
        }
        // The same JSON is parsed a second time and nested under auto_route_log_bag_extra inside
        // the map handed to openBag.
        val extraMap = parseMap(this.bagParamsJson)
        if (extraMap != null && paramsMap != null) {
            paramsMap["auto_route_log_bag_extra"] = extraMap
        }
        this.openBag(null, "auto_route", bagBtm, paramsMap, false)
        val roomIdStr = this.room?.idStr
        val reportParams = this.reportParams
        EcommerceEventReporter.reportEvent(eventName = ShopBagCheckPidEvent.AUTO_OPEN_SHOP_BAG_LIST, roomId = roomIdStr, params = reportParams)
    } else {
        val roomIdStr = this.room?.idStr
        val reportParams = this.reportParams
        EcommerceEventReporter.reportEvent(eventName = ShopBagCheckPidEvent.CHECK_PID_AVOID_AUTO_OPEN_SHOP_BAG_LIST, roomId = roomIdStr, params = reportParams)
    }
}
