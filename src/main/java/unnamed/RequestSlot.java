package unnamed;

/** An entry of the second kind of PendingRequests. */
public final class RequestSlot {
}
