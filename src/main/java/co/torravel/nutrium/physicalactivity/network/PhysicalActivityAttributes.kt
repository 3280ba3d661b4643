/*
 * Describes one physical activity as Gson reads it from a REST response's attributes, mapping each
 * snake_case JSON key to a Kotlin property through @SerializedName and nesting the per-language
 * names in their own object.
 */
package co.torravel.nutrium.physicalactivity.network

import co.torravel.nutrium.util.restclient.response.RestAttributes
import com.google.gson.annotations.SerializedName

data class PhysicalActivityAttributes(
    @SerializedName("code")
    val code: String,

    @SerializedName("is_distance_activity")
    val isDistanceActivity: Boolean,

    @SerializedName("name")
    val name: String,

    @SerializedName("met")
    val met: Double,

    @SerializedName("is_deleted")
    val isDeleted: Boolean,

    @SerializedName("is_searchable")
    val isSearchable: Boolean,

    @SerializedName("translated_names")
    val translatedName: TranslatedName
) : RestAttributes() {
    data class TranslatedName(
        @SerializedName("es")
        val es: String,

        @SerializedName("pt")
        val pt: String,

        @SerializedName("pt-BR")
        val ptBr: String,

        @SerializedName("en")
        val en: String,

        @SerializedName("fr")
        val fr: String,

        @SerializedName("it")
        val it: String,

        @SerializedName("de")
        val de: String
    )
}
