package unnamed

/**
 * The fasting plans the app offers. Each fasts for the day less an eating window of [hours] hours;
 * the constant's name is the key stored in sessions and in the settings.
 */
enum class FastingPlan(val label: String, val hours: Int) {
    TWELVE_TWELVE("12:12", 12),
    FOURTEEN_TEN("14:10", 10),
    SIXTEEN_EIGHT("16:8", 8),
    EIGHTEEN_SIX("18:6", 6),
    TWENTY_FOUR("20:4", 4),
    OMAD("23:1", 1);

    /** The length of the fast: the day less the eating window. */
    fun targetSeconds(): Long = (24 - hours) * 3600L

    companion object {
        @JvmField
        val ENTRIES = EnumEntriesList(entries)

        /** An unknown or missing key gives the default plan, 16:8. */
        @JvmStatic
        fun fromKey(key: String?): FastingPlan = entries.firstOrNull { it.name == key } ?: SIXTEEN_EIGHT
    }
}
