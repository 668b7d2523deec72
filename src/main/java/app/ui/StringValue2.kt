/*
 * Wraps a string as a comparison operand that reports its truthiness and optional numeric
 * readings. Each numeric view parses the text on every call and yields null instead of throwing
 * when the text is not a number; equality and hashing depend only on the text.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector

class StringValue2(val value: String) : ComparableOperand {
    override fun isTruthy(): Boolean {
        return this.value.let {
            // a non-zero finite number is truthy
            try {
                val d = CastDoubleProtector.parseDouble(it)
                // Parsable text is truthy only when it is nonzero and finite, so "0" and "0.0" are
                // false while "2.5" is true.
                d != 0.0 && !d.isNaN() && !d.isInfinite()
            } catch (e: Throwable) { // not a number
                val failure: Any = ResultFailure(e)
                Result2.constructor_impl(failure)
                // Text that fails to parse is truthy unless it has no characters or is exactly
                // "false", so "abc" and "true" are both true.
                if (it.length > 0 && it != "false") true else false
            }
        }
    }

    override fun asString(): String {
        return value
    }

    override fun asDouble(): Double? {
        val text = value
        // try to parse `text` to Double
        var result: Any? = try {
            val parsed: Any = CastDoubleProtector.parseDouble(text)
            Result2.constructor_impl(parsed)
            parsed
        } catch (e: Throwable) {
            val failure: Any? = ResultFailure(e)
            Result2.constructor_impl(failure)
            failure
        }
        // The caught throwable is wrapped as a failure, which this check turns into null, so
        // non-numeric text gives null rather than an exception.
        if (Result2.isFailure_impl(result)) {
            result = null
        }
        return result as Double?
    }

    override fun asLong(): Long? {
        val text = value
        var result: Any? = try {
            val parsed: Any = java.lang.Long.valueOf(CastLongProtector.parseLong(text))
            Result2.constructor_impl(parsed)
            parsed
        } catch (e: Throwable) {
            val failure: Any? = ResultFailure(e)
            Result2.constructor_impl(failure)
            failure
        }
        if (Result2.isFailure_impl(result)) {
            result = null
        }
        return result as Long?
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        val text = this.value
        return StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("StringType(value=").append(text).append(')'))
    }

    override fun equals(other: Any?): Boolean {
        val text = this.value
        return other is StringValue2 && text == other.value
    }
}
