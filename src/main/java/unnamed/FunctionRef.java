package unnamed;

import com.peldera.spicycrab.data.prefs.NutritionGoals;

import kotlin.Unit;

/**
 * One-argument references to the settings view model's setters, adapted to return Unit
 * (the setters return a Job); the id picks the setter.
 */
public final class FunctionRef implements CacheLookup {
    /** The view model; the other constructor arguments describe the reference (arity, owner, name, signature, flags). */
    public final Object receiver;

    public final int id;

    public FunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        this.receiver = receiver;
        this.id = id;
    }

    @Override
    public Object invoke(Object value) {
        SettingsViewModel viewModel = (SettingsViewModel) receiver;
        switch (id) {
            case 1: viewModel.setDefaultFastingMode((String) value); break;
            case 2: viewModel.setAlmostThereEnabled((Boolean) value); break;
            case 3: viewModel.setEatingWindowClosingEnabled((Boolean) value); break;
            case 7: viewModel.setGoals((NutritionGoals) value); break;
            case 10: viewModel.setWeightUnitKg((Boolean) value); break;
            case 11: viewModel.setWeighInEnabled((Boolean) value); break;
            case 12: viewModel.setShowFastingTab((Boolean) value); break;
            case 13: viewModel.setShowFoodTab((Boolean) value); break;
            case 14: viewModel.setShowWeightTab((Boolean) value); break;
            case 15: viewModel.setShowWorkoutTab((Boolean) value); break;
            default: throw new IllegalStateException("FunctionRef id " + id);
        }
        return Unit.INSTANCE;
    }
}
