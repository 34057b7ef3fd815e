package unnamed

/** An enum's constants in declaration order, as a read-only list (Kotlin's EnumEntries, as the files name it). */
class EnumEntriesList<E>(entries: List<E>) : List<E> by entries
