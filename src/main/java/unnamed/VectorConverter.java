package unnamed;

/** Compose's TwoWayConverter: a value to its animation vector and back. */
public final class VectorConverter {
    public final IndexedConverter convertToVector;
    public final IndexedConverter convertFromVector;

    public VectorConverter(IndexedConverter convertToVector, IndexedConverter convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
