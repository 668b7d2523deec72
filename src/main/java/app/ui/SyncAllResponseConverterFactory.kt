package app.ui

import com.bytedance.retrofit2.Retrofit
import com.bytedance.retrofit2.mime.TypedInput
import com.ss.ugc.tiktok.mobile_arch.client_ai.sync.proto.cai_sync_all_response

import java.lang.reflect.Type

/**
 * Supplies the dedicated body converter for [cai_sync_all_response]; other types are left to other factories.
 */
class SyncAllResponseConverterFactory : BaseConverterFactory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): BodyConverter<TypedInput, *>? {
        // Matches the exact class only; any other type, including subtypes, gets null so the next
        // registered factory is asked.
        return if (type == cai_sync_all_response::class.java) {
            Obtainer.INSTANCE
        } else null
    }
}
