package unnamed;

import kotlin.jvm.internal.Lambda;

/** Kotlin's Lambda, the base of compiled lambdas; arity is the number of arguments. */
public abstract class SingleArgBase extends Lambda<Object> {
    public SingleArgBase(int arity) {
        super(arity);
    }
}
