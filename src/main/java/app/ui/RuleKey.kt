/*
 * Names a rule by scene, business key, sub key, prompt config and runtime tag type, and renders
 * them as one ampersand-joined string that also serves as its toString.
 */
package app.ui

class RuleKey @JvmOverloads constructor(
        val scene: String = "",
        val bizKey: String = "",
        val subKey: String = "",
        val promptConfig: PromptConfig = PromptConfig.DEFAULT,
        val runtimeType: TagType = TagType.NULL
) {

        companion object {
                const val FLAG_NONE = 0
        }

        /**
         * The order is runtime tag, prompt key, sub key, business key, then scene; with the
         * default empty strings, the text ends in the prompt key followed by "&&&".
         */
        fun buildKey(): String {
                return StringBuilder().apply {
                        append(runtimeType.tag)
                        append('&')

                        append(promptConfig.buildKey())
                        append('&')

                        append(subKey)
                        append('&')

                        append(bizKey)
                        append('&')

                        append(scene)
                }.toString()
        }

        override fun toString(): String {
                return buildKey()
        }

        /**
         * All five fields are compared, but the prompt config's scope does not reach buildKey, so
         * two keys differing only in scope are unequal yet render the same text.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RuleKey) return false

                if (scene != other.scene) return false
                if (bizKey != other.bizKey) return false
                if (subKey != other.subKey) return false
                if (promptConfig != other.promptConfig) return false
                if (runtimeType != other.runtimeType) return false

                return true
        }

        override fun hashCode(): Int {
                var result = scene.hashCode()
                result = 31 * result + bizKey.hashCode()
                result = 31 * result + subKey.hashCode()
                result = 31 * result + promptConfig.hashCode()
                result = 31 * result + runtimeType.hashCode()
                return result
        }
}
