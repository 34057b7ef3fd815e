/*
 * Tracks a Boolean loading flag in a MutableStateHolder that has current and target values, and
 * launches flow collection inside the given coroutine scope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LoadingController {
    
    public final MutableStateHolder loadingState;
    public Job activeJob;
    public final CoroutineScope scope;

    public LoadingController(CoroutineScope scope) {
        this.scope = scope;
        loadingState = new MutableStateHolder(Boolean.FALSE);
    }

    public final void clearLoading() {
        Boolean value = Boolean.FALSE;
        // Only the target value is cleared, so isLoading stays true until currentState is false as
        // well.
        loadingState.targetState.setValue(value);
    }

    /**
     * True while either the current or the target state is set.
     */
    public final boolean isLoading() {
        MutableStateHolder state = loadingState;
        return (Boolean) state.currentState.getValue() || (Boolean) state.targetState.getValue();
    }
    
    public final Object fetchAndCollect(Function1 suspendBlock, Continuation continuation) {
        // Builds a chain of a RetryCallback, a FlowCollector wrapping it and suspendBlock, and a
        // FlowCollectionJob tied to scope, which FlowUtils.runInScope then runs.
        RetryCallback flow = new RetryCallback(this, null, 3);
        FlowCollector inner = new FlowCollector(this, flow, suspendBlock, null, 3);

        FlowCollectionJob resultBody = new FlowCollectionJob(
              suspendBlock,
              this.scope,
              inner,
              null, 3);

        Object result = FlowUtils.runInScope(resultBody, continuation);
        // The suspension marker must be returned unchanged so the calling coroutine suspends;
        // otherwise Unit signals completion.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
