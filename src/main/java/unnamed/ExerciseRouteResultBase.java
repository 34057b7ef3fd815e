package unnamed;

/** The Health Connect client's ExerciseRouteResult: the base of an exercise route result. */
public abstract class ExerciseRouteResultBase {
    /** The value NodeElement's node is made with. */
    public static Object PROVIDER;
}
