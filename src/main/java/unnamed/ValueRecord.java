package unnamed;

/** A record of a ValueHolder (Compose's snapshot StateRecord). */
public abstract class ValueRecord {
}
