package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

/** Lifecycle's ViewModelKt under a recovered short name. */
public final class fl4 {
    private fl4() {
    }

    /** viewModelScope. */
    public static CoroutineScope a(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
