/*
 * Maps each user kind to an integer code and label; the companion fills a code-to-entry lookup
 * once, when the class first loads.
 */
package co.torravel.nutrium.enums

enum class UserType(val code: Int, val label: String) {
    NONE(-1, "none"),
    PATIENT(0, "patient"),
    PROFESSIONAL(1, "professional");

    companion object {

        private val byCode = mutableMapOf<Int, UserType>()

        /**
         * The same code map, for Java callers (UserType.byId.get(code)).
         */
        @JvmField
        val byId: Map<Int, UserType> = byCode

        /**
         * A repeated code would keep only the later entry.
         */
        init {
            values().forEach {
                byCode[it.code] = it
            }
        }
    }
}
