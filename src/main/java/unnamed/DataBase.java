package unnamed;

/** The Health Connect client's ExerciseRouteResult: the base of an exercise route result. */
public abstract class DataBase {
}
