/*
 * Wraps an ExerciseRoute as a result value, compared by the route it holds.
 */
package unnamed;

import androidx.health.connect.client.records.ExerciseRoute;

public final class ExerciseRouteData extends ExerciseRouteResultBase {
    public final ExerciseRoute exerciseRoute;

    public ExerciseRouteData(ExerciseRoute exerciseRoute) {
        this.exerciseRoute = exerciseRoute;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ExerciseRouteData)) {
            return false;
        }
        return this.exerciseRoute.equals(((ExerciseRouteData) other).exerciseRoute);
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash, which keeps equal objects' hashes equal as equals
        // requires.
        return 0;
    }

    @Override
    public final String toString() {
        return "Data(exerciseRoute=" + this.exerciseRoute + ")";
    }
}
