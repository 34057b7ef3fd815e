package unnamed;

/** A snapshot float state as a ValueHolder (Compose's mutableFloatStateOf): TransitionState's value. */
public final class FloatValueHolder implements ValueHolder {
    public float value;
    private ValueRecord first;

    public FloatValueHolder(float value) {
        this.value = value;
    }

    @Override
    public void setValue(ValueRecord record) {
        this.first = record;
    }

    @Override
    public ValueRecord getValue() {
        return first;
    }
}
