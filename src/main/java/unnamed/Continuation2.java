package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The continuation a job's join resumes. */
public interface Continuation2 extends Continuation<Unit> {
}
