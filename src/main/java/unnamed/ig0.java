package unnamed;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under its recovered short name. */
public interface ig0 extends Continuation<Object> {
}
