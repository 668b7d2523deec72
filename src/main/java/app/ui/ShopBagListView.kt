package app.ui

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.live.slot.IIconSlot
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.zenlafen.tasm.TemplateData
import java.util.Collections
import kotlin.Pair
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS310S0000000_29
import kotlin.jvm.internal.AwS155S0110000_29
import spark.lynx.view.LiteLynxView

class ShopBagListView(val room: Room?, val isAnchor: Boolean) : ShopBagListener {

    var preloadParams: SparkPreloadParams? = null
    var lynxView: LiteLynxView? = null
    var prepared = false
    var schema: String? = null
    var pendingSchema: String? = null
    val reuseLazy = LazyFactory2.create(AFwS176S0000000_2.`get$arr$`(1113))
    val liveData = MutableLiveData<String>()

    override fun onShopBagIconDrawableLoaded() {
        // no-op
    }

    override fun onProductNumChange(productNum: Int) {
        // no-op
    }

    override fun onStart() {
        // no-op
    }

    override fun onResume() {
        // no-op
    }

    override fun onPause() {
        // no-op
    }

    override fun onStop() {
        // no-op
    }

    override fun onDestroy() {
        if (preloadParams != null) {
            val schemaToRelease = schema
            if (schemaToRelease != null) {
                SparkManager.releaseByKey(schemaToRelease, "ec_shop_bag_biz")
            }
            SparkManager.releaseCache("ec_shop_bag_biz")
            preloadParams = null
        }
    }

    override fun onSlotCreated(model: IIconSlot.SlotViewModel, slot: SlotContext2) {}

    override fun prepareToShow(data: Map<String, Any?>?, callback: ShowCallback3) {}

    override fun onDispose() {
        // no-op
    }

    override fun onExposure(source: String) {
        // no-op
    }

    override fun onAudiencePermissionChanged(hasPermission: Boolean) {
        // no-op
    }

    override fun onClick(clickTime: Long, traceId: String, queryItems: Map<String, Any?>?, extra: String) {
        // no-op
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // no-op
    }

    fun updateBagData() {
        val lynxView = lynxView
        if (lynxView != null) {
            if (!prepared) {
                val roomId = room?.id

                val updateData: MutableMap<String, Any?> = MapUtils5.mutableMapOf(
                    Pair("lru_shop_bag", CartPreviewCache.getCachedValue("shop_bag", roomId.toString())),
                    Pair("lru_pin_product", CartPreviewCache.getCachedValue("pin_product", roomId.toString()))
                )

                val assembledValue = CartPreviewCache.getCachedValue("prerender_bag_assemble", roomId.toString())
                if (assembledValue != null) {
                    updateData["lru_prerender_bag_assemble"] = assembledValue
                }

                if (SettingGroup2470.setting.value as Boolean) {
                    updateData["lru_product_update"] =
                        CartPreviewCache.getCachedValue("product_update", roomId.toString())
                }

                lynxView.updateData(TemplateData.fromMap(MapUtils5.toMap(updateData)))
            }
        }
    }

    fun loadSchema(newSchema: String?, hasRender: Boolean, forceRecreate: Boolean) {
        if (forceRecreate) {
            return
        }

        schema = newSchema
        prepared = hasRender

        val prefillCallback = AwS155S0110000_29(this, hasRender, 1)
        val findPreloadByUrl = SparkPreloadParams().also { params ->
            params.skipUpdate = true
            params.key = "ec_shop_bag_biz"
            params.level = 1
            params.urlList = Collections.singletonList<String>("fe_tiktok_ecommerce_live_room_shop_bag")
            params.prefillUrlList = Collections.singletonList<String>("fe_tiktok_ecommerce_shop_cart")
            params.paramsProvider = AFwS310S0000000_29.`get$arr$`(28)
            params.prefillData = prefillCallback
        }

        this.preloadParams = findPreloadByUrl

        val sparkManager = SparkManagerInstance.instance
        SparkManager.preloadWithParams(findPreloadByUrl, false)
        if (StringUtils2.isNotEmpty(newSchema)) {
            sparkManager.preloadWithKey(newSchema, "ec_shop_bag_biz", enableReuse = reuseLazy.value as Boolean)
        }
    }

    companion object {
        @JvmStatic
        fun buildLruParams(shopBagData: String?, debugMessage: String?): Map<String, Any?> =
            MapUtils5.mapOf(
                kotlin.Pair("lru_live_bag_assemble", shopBagData ?: ""),
                kotlin.Pair("debug_msg", debugMessage)
            )
    }
}
