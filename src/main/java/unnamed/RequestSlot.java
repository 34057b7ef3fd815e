package unnamed;

/** An entry of the second kind of PendingRequests (unidentified). */
public final class RequestSlot {
}
