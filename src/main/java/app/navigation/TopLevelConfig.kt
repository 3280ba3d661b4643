/*
 * Carries a set of destination ids and an optional Openable callback, with no logic.
 */
package app.navigation

class TopLevelConfig(val topLevelDestinationIds: Set<Int>, val openableCallback: Openable?) {

    interface Openable {
        fun isOpenable(): Boolean
    }
}
