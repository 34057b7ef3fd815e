package unnamed;

public final class SuspendStateMachine extends jg0 {
    public yd3 savedState;
    public ma1 savedValue;
    public Object result;
    public int label;

    public SuspendStateMachine(ig0 continuation) {
        super(continuation);
    }

    @Override
    public final Object v(Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits: label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return ek.t(null, null, this);
    }
}
