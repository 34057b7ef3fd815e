package unnamed;

/** The size a measure pass gives. */
public interface MeasureResult {
    int width();

    int height();
}
