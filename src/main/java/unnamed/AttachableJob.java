package unnamed;

/** A child job a parent can attach (kotlinx.coroutines' ChildJob). */
public interface AttachableJob extends JobBase {
}
