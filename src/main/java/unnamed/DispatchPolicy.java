/*
 * Composition local map whose DEFAULT answers every lookup from Compose's empty map.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** Compose's CompositionLocalMap; DEFAULT is its Empty. */
public interface DispatchPolicy extends CompositionLocalMap {
    DispatchPolicy DEFAULT = new DispatchPolicy() {
        @Override
        public <T> T get(CompositionLocal<T> local) {
            // The empty map provides nothing, so each local resolves to its own default value.
            return CompositionLocalMap.Companion.getEmpty().get(local);
        }
    };
}
