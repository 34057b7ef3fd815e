package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The completer of a ForwardingFuture made with no delegate. */
public final class ListenerRecord {
    public final CallbackToFutureAdapter.Completer completer;

    public ListenerRecord(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }
}
