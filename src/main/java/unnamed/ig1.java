package unnamed;

import java.util.Objects;

/**
 * A compiled method reference (Kotlin's FunctionReferenceImpl) as the merged reference classes
 * build it: arity, flags, owner, receiver, name, signature. K (and receiver) is the bound receiver;
 * two references are equal when they name the same method on the same receiver, as Kotlin's are.
 * (Java cannot extend FunctionReferenceImpl beside a FunctionN interface.)
 */
public abstract class ig1 implements CallableRef {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object K;
    public final Object receiver;
    public final String name;
    public final String signature;

    public ig1(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.flags = flags;
        this.owner = owner;
        this.K = receiver;
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ig1)) {
            return false;
        }
        ig1 that = (ig1) other;
        return owner == that.owner && name.equals(that.name) && signature.equals(that.signature)
                && flags == that.flags && Objects.equals(receiver, that.receiver);
    }

    @Override
    public int hashCode() {
        return Objects.hash(owner, name, signature, receiver);
    }

    @Override
    public String toString() {
        return "function " + name;
    }
}
