package app.ui

import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.search.pages.result.nimble.v2.container.SearchNimbleContainerCardAssem
import kotlin.jvm.functions.Function1

// Registers every slot entry of the template context with the assembler and remembers its value.
class SearchContainerEntryBinder(private val assem: SearchNimbleContainerCardAssem) : Function1<Assembler, Unit> {

    /**
     * A null template context or entry list registers nothing. Values are added to items on every
     * call, with no check for ones already there.
     */
    override fun invoke(assembler: Assembler) {
        assem.templateContext?.cardEntries?.forEach { entry ->
            assembler.addSlot(assem) { entry }
            assem.items.add(entry.value)
        }
        assem.templateContext?.extraCardEntries?.forEach { entry ->
            assembler.addExtraSlot(assem) { entry }
            assem.extraItems.add(entry.value)
        }
    }
}
