package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/** androidx.concurrent's CallbackToFutureAdapter. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture create(CallbackToFutureAdapter.Resolver resolver) {
        return CallbackToFutureAdapter.getFuture(resolver);
    }
}
