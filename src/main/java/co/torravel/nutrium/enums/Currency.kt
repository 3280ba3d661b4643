package co.torravel.nutrium.enums

/**
 * Currencies of payment requests: the id the API sends, the ISO code and the symbol shown after
 * an amount. An id the app does not know maps to UNDEFINED.
 */
enum class Currency(@JvmField val id: Int, @JvmField val code: String, @JvmField val symbol: String) {
    UNDEFINED(-1, "", ""),
    EUR(1, "EUR", "€"),
    USD(2, "USD", "$"),
    GBP(3, "GBP", "£"),
    BRL(4, "BRL", "R$"),
    CHF(5, "CHF", "CHF");

    companion object {
        @JvmField
        val byId: HashMap<Int, Currency> = HashMap<Int, Currency>().apply {
            for (currency in values()) put(currency.id, currency)
        }

        @JvmField
        val symbolsByCode: HashMap<String, String> = HashMap<String, String>().apply {
            for (currency in values()) put(currency.code, currency.symbol)
        }

        /**
         * The symbol of the currency with this ISO code; an unknown code gives the code itself.
         */
        operator fun get(code: String): String = symbolsByCode[code] ?: code
    }
}
