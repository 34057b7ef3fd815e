package unnamed;

/** The scope IntrinsicMeasurePolicy measures in. */
public interface MeasureScope {
}
