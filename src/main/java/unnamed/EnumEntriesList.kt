package unnamed

/** An enum's constants in declaration order, as a read-only list (Kotlin's EnumEntries). */
class EnumEntriesList<E>(entries: List<E>) : List<E> by entries
