package unnamed;

/** A request waiting in PendingRequests (Compose foundation's bring-into-view request). */
public final class PendingRequest {
    public final CancellableContinuation continuation;

    public PendingRequest(CancellableContinuation continuation) {
        this.continuation = continuation;
    }
}
