/*
 * Acts as a template component that builds a container view, supplies TakoCardAssem as its assem
 * and builds a TakoCardPayload for the card. buildCardModel looks up the TakoCardAbility and
 * resolves the schema and rawData props as strings through resolveProp. resolveProp evaluates an
 * expression with resolveValue, then converts the result to the type asked for: numbers go through
 * ValueConverters, strings through toString, and maps and lists through a Gson JSON round-trip.
 */
package app.ui

import android.content.Context
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.nimblecard.tako.context.NimbleTemplateContext
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.tiktok.lite.R

import java.lang.reflect.Type

import kotlin.jvm.functions.Function0

class TakoCardProvider(
    context: NimbleTemplateContext
) : NimbleComponent<View>(context) {
    override fun createView(context: Context): View =
        LayoutFactory3.createContainer(context, R.id.ehd, LayoutFactory3.buildSpacing(ListUtils16.toList(0, 0, 0, 0)))

    override fun createAssemFactory(): Function0<ReusedUIAssem<*>> {
        return { TakoCardAssem() }
    }

    /**
     * A payload is built even without template data or props, and then schema and rawData are
     * null.
     */
    override fun buildCardModel(): LiveMessageMarker {

        val ability = AbilityFinder.findAbility(templateContext, TakoCardAbility::class.java, null)

        val data = templateData
        val props = data?.props

        val schema = if (data == null) {
            null
        } else {
            if (props == null) {
                null
            } else {
                resolveProp<String>(props.schema)
            }
        }

        val rawData = if (data == null) {
            null
        } else {
            if (props == null) {
                null
            } else {
                resolveProp<String>(props.rawData)
            }
        }

        return TakoCardPayload(ability, schema, rawData)
    }

    // 解析表达式并按目标类型转换
    private inline fun <reified T : Any> resolveProp(expression: String?): T? {
        var value: Any? = if (expression != null) resolveValue(expression) else null
        if (T::class.java == Double::class.javaObjectType) {
            value = ValueConverters.toDouble(value)
        } else if (T::class.java == Float::class.javaObjectType) {
            value = ValueConverters.toFloat(value)
        } else if (T::class.java == Int::class.javaObjectType) {
            value = ValueConverters.toInt(value)
        } else if (T::class.java == Long::class.javaObjectType) {
            value = ValueConverters.toLong(value)
        } else if (T::class.java == String::class.java) {
            value = value?.toString()
        } else if (T::class.java != String::class.java && T::class.java != Map::class.java) {
            // A map becomes T by serialising it to JSON and reading it back as T, unless T is
            // itself a Map.
            if (value is Map<*, *> && !Map::class.java.isAssignableFrom(T::class.java)) {
                try {
                    val gson: Gson = GsonHolder.getGson()
                    value = gson.fromJson(gson.toJson(value), T::class.java)
                } catch (e: Exception) {
                    reportException(e)
                }
            } else if (value is List<*>) {
                try {
                    // The reified T lets TypeToken keep the full generic list type, so element
                    // types survive the round-trip.
                    val type: Type = object : TypeToken<T>() {}.type
                    if (List::class.java.isAssignableFrom(T::class.java)) {
                        val gson: Gson = GsonHolder.getGson()
                        value = gson.fromJson<Any>(gson.toJson(value), type)
                    }
                } catch (e: Exception) {
                    reportException(e)
                }
            } else if (value is String && List::class.java.isAssignableFrom(T::class.java)) {
                value = JsonListParser.parse(value)
            }
        }
        // Any value that couldn't become T returns null instead of throwing.
        return value as? T
    }
}
