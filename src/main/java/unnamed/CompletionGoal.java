package unnamed;

/** The Health Connect client's ExerciseCompletionGoal: when a planned step is done. */
public interface CompletionGoal {
}
