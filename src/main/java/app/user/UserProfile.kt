package app.user

import entity.BaseEntity

/**
 * The id is passed straight to the base entity; only name and avatar are mutable here.
 */
class UserProfile(id: Long, var name: String, var avatarUrl: String) : BaseEntity(id) {
    init {
        // Reads back the id kept by the base entity; fails if it was not stored
        this.id.toLong()
    }
}
