package com.peldera.spicycrab.ui.weight

/** The weight screen's range chips: the last [days] days, or every entry when days is null. */
enum class WeightRange(@JvmField val days: Int?) {
    WEEK(7),
    MONTH(30),
    QUARTER(90),
    YEAR(365),
    ALL(null),
}
