/*
 * Two user lists match when their first elements share an id, and two empty lists also match.
 */
package app.ui

object SameFirstUserPredicate : PairPredicate<List<UserWithAvatar>, List<UserWithAvatar>> {
    override fun test(
        first: List<UserWithAvatar>,
        second: List<UserWithAvatar>
    ): Boolean = first.firstOrNull()?.id == second.firstOrNull()?.id
}
