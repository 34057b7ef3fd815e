/*
 * Wraps Compose runtime and lifecycle calls so that Java code can create snapshot state, derive
 * state from other state, keep the latest value of a changing argument, and obtain a view model.
 * The methods that take a Composer pass zero changed flags, so they must be called while that
 * Composer is composing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** Snapshot state and the view model lookup of a composable. */
public final class StateFactory {
    private StateFactory() {}

    public static <T> MutableState<T> createState(T value) {
        // With structural equality, writing a value that equals() the current one does not notify
        // the readers of this state.
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> State<T> derived(Function0<? extends T> calculation) {
        // The calculation re-runs only when a snapshot state it read has changed, and readers are
        // notified only when its result changes.
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** viewModel(modelClass, owner, key = null, factory, extras). */
    public static <VM extends ViewModel> VM resolveViewModel(KClass<VM> modelClass, ViewModelStoreOwner owner,
            ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        // The null key makes the store use its default key for modelClass. The two trailing zeros
        // pass no changed flags and no defaults mask, so owner, factory and extras are used
        // exactly as given.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }

    /** rememberUpdatedState(value): a state that always holds the latest value. */
    public static <T> State<T> rememberUpdated(T value, Composer composer) {
        // Call this on every composition so that the returned state is refreshed with the current
        // value.
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}
