/*
 * Holds one planned exercise step and compares, hashes and prints it by the values of all five
 * fields.
 */
package unnamed;

import java.util.ArrayList;

public final class PlannedExerciseStep {
    public final int exerciseCategory;
    public final int exerciseType;
    public final CompletionGoal completionGoal;
    public final ArrayList performanceTargets;
    public final String description;

    public PlannedExerciseStep(int exerciseType, int exerciseCategory, CompletionGoal completionGoal, ArrayList performanceTargets, String description) {
        this.exerciseType = exerciseType;
        this.exerciseCategory = exerciseCategory;
        this.completionGoal = completionGoal;
        this.performanceTargets = performanceTargets;
        this.description = description;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // description may be null and is compared null-safely. completionGoal and
            // performanceTargets are dereferenced directly, so a null in either would throw here.
            return (obj instanceof PlannedExerciseStep) && this.exerciseType == ((PlannedExerciseStep) obj).exerciseType && this.exerciseCategory == ((PlannedExerciseStep) obj).exerciseCategory && KotlinIntrinsics.areEqual(this.description, ((PlannedExerciseStep) obj).description) && this.completionGoal.equals(((PlannedExerciseStep) obj).completionGoal) && this.performanceTargets.equals(((PlannedExerciseStep) obj).performanceTargets);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines type, category, description (0 when null), goal and targets in a chain that
        // multiplies by 31. It covers the same five fields as equals, so equal steps hash alike.
        int iHashCode = (((this.exerciseCategory + (this.exerciseType * 31)) * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31;
        return this.performanceTargets.hashCode() + ((this.completionGoal.hashCode() + iHashCode) * 31);
    }

    @Override
    public final String toString() {
        return "PlannedExerciseStep(exerciseType=" + this.exerciseType + ", exerciseCategory=" + this.exerciseCategory + ", description=" + this.description + ", completionGoal=" + this.completionGoal + ", performanceTargets=" + this.performanceTargets + ")";
    }
}
