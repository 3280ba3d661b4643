package teldetec

import ik.b_2

/**
 * Request body; the annotations give the JSON field names, so renaming properties leaves the
 * payload unchanged.
 */
data class CreateTeldeTecRequest(
  @b_2("rating") val rating: Int,
  @b_2("comment") val comment: String,
  @b_2("is_public") val isPublic: Boolean
)
