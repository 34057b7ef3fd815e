package unnamed;

/** The Health Connect client's ExerciseRouteResult: the base of an exercise route result. */
public abstract class DataBase {
    /** The value NodeElement's node is made with (an unidentified constant merged into this class). */
    public static Object PROVIDER;
}
