package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** The resolver of a ForwardingFuture made with no delegate (kind 18): it keeps the completer. */
public final class FutureChainResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final ForwardingFuture future;

    public FutureChainResolver(int kind, ForwardingFuture future) {
        this.kind = kind;
        this.future = future;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        future.listener = new ListenerRecord(completer);
        return "FutureChain[" + future + "]";
    }
}
