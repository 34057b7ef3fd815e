package unnamed;

import java.util.Objects;

/**
 * A method reference, as Kotlin's FunctionReferenceImpl describes one: arity, flags, owner,
 * receiver, name, signature. K (and receiver) is the bound receiver; two references are equal when
 * they name the same method on the same receiver, as Kotlin's are. (Java cannot extend
 * FunctionReferenceImpl beside a FunctionN interface.)
 */
public abstract class FunctionReference implements CallableRef {
    public final int arity;
    public final int flags;
    public final Class owner;
    public final Object K;
    public final Object receiver;
    public final String name;
    public final String signature;

    public FunctionReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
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
        if (!(other instanceof FunctionReference)) {
            return false;
        }
        FunctionReference that = (FunctionReference) other;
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
