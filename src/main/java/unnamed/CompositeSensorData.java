/*
 * Holds two untyped slots whose contents depend on the constructor used. Either they hold two axis
 * trackers fed by addSample, or a capture result and its tags, which the CaptureResultInfo methods
 * read. Each method casts the slots to the type it expects, so callers must use only the methods
 * that match the constructor. The result-reading methods return fixed defaults when no result is
 * wrapped.
 */
package unnamed;

// Answers from the wrapped result when one is set, otherwise falls back to defaults.
public final class CompositeSensorData implements CaptureResultInfo {

    public CompositeSensorData() {
        first = new AxisTracker();
        second = new AxisTracker();
    }

    /**
     * fallbackTimestamp is read by timestamp() only when first is null. A value of -1 there means
     * no fallback exists.
     */
    public CompositeSensorData(CaptureResultInfo first, CaptureTags second, long fallbackTimestamp) {
        this.first = first;
        this.second = second;
        this.fallbackTimestamp = fallbackTimestamp;
    }

    public final Object first;
    public final Object second;
    public long fallbackTimestamp;

    @Override
    public FocusState focusState() {
        CaptureResultInfo delegate = (CaptureResultInfo) this.first;
        return delegate != null ? delegate.focusState() : FocusState.UNKNOWN;
    }

    /**
     * Splits the packed vector: the high 32 bits become the float for the first tracker and the
     * low 32 bits the float for the second. Both points are recorded with the same timestamp.
     */
    public void addSample(long timestamp, long packedVector) {
        ((AxisTracker) this.first).addPoint(Float.intBitsToFloat((int) (packedVector >> 32)), timestamp);
        ((AxisTracker) this.second).addPoint(Float.intBitsToFloat((int) (packedVector & 0xffffffffL)), timestamp);
    }

    @Override
    public CaptureTags tags() {
        return (CaptureTags) this.second;
    }

    @Override
    public long timestamp() {
        CaptureResultInfo delegate = (CaptureResultInfo) this.first;
        if (delegate != null) {
            return delegate.timestamp();
        }
        long timestamp = this.fallbackTimestamp;
        // With no result and a fallback of -1, an error is logged and 0 is returned instead of
        // throwing.
        if (timestamp != -1L) {
            return timestamp;
        }
        Logger.error("No timestamp is available.");
        return 0L;
    }

    @Override
    public ExposureState exposureState() {
        CaptureResultInfo delegate = (CaptureResultInfo) this.first;
        return delegate != null ? delegate.exposureState() : ExposureState.UNKNOWN;
    }

    @Override
    public WhiteBalanceState whiteBalanceState() {
        CaptureResultInfo delegate = (CaptureResultInfo) this.first;
        return delegate != null ? delegate.whiteBalanceState() : WhiteBalanceState.UNKNOWN;
    }

    @Override
    public int flashMode() {
        CaptureResultInfo delegate = (CaptureResultInfo) this.first;
        // Returns flash mode code 1 when no result is wrapped.
        return delegate != null ? delegate.flashMode() : 1;
    }
}
