package unnamed

/** Weights are kept in kilograms and shown in kg or lb, as the settings' weight unit says. */
class UnitConverter {
    fun toDisplay(kg: Double, useKg: Boolean): Double = if (useKg) kg else kg * LB_PER_KG

    fun toKg(value: Double, useKg: Boolean): Double = if (useKg) value else value / LB_PER_KG

    companion object {
        const val LB_PER_KG = 2.20462262
    }
}
