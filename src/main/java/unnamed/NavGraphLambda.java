/*
 * Registers each app route on a NavGraphBuilder. Each screen composable is wrapped in a Function2
 * that casts the composer. Screens that need a view model fetch it at composition time through
 * viewModel, which uses the current store owner, the activity's factory and the owner's default
 * extras.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import com.peldera.spicycrab.ui.weight.WeightViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 1: the app's navigation graph (ContentLambda case 2's NavHost): each route of Screens with its
 * screen, whose view model comes from the activity's factory as in UiHelpers' screens.
 */
public final class NavGraphLambda implements UnaryFunction {
    public final NavHostController navController;
    public final String startArgument;
    public final int kind;

    public NavGraphLambda(NavHostController navController, String startArgument, int kind) {
        this.navController = navController;
        this.startArgument = startArgument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builderArg) {
        NavGraphBuilder builder = (NavGraphBuilder) builderArg;
        // Food and Settings receive null instead of a fetched view model.
        ScreenHelpers.screen(builder, Screens.Food.route, screen(composer -> UiHelpers.FoodScreen(null, composer, 0)));
        ScreenHelpers.screen(builder, Screens.Weight.route,
                screen(composer -> WeightContent.weightScreen(viewModel(WeightViewModel.class, composer), composer, 0)));
        ScreenHelpers.screen(builder, Screens.Settings.route, screen(composer -> UiHelpers.SettingsScreen(null, composer, 0)));
        ScreenHelpers.screen(builder, Screens.Home.route,
                screen(composer -> HomeContent.homeScreen(viewModel(DateViewModel.class, composer), composer, 0)));
        ScreenHelpers.screen(builder, Screens.Fasting.route,
                screen(composer -> FastingContent.fastingScreen(viewModel(FastingViewModel.class, composer), composer, 0)));
        ScreenHelpers.screen(builder, Screens.Workout.route,
                screen(composer -> WorkoutContent.workoutScreen(viewModel(WorkoutController.class, composer), composer, 0)));
        return Unit.INSTANCE;
    }

    /** A screen's content: a composable lambda run with the wrapping composer. */
    private static Function2<Object, Object, Object> screen(java.util.function.Consumer<UiComposer> content) {
        // The changed argument is ignored, so content runs on every invocation.
        return (composer, changed) -> {
            content.accept((UiComposer) composer);
            return Unit.INSTANCE;
        };
    }

    /** The view model of the class, from the current store owner, created by the activity's factory. */
    static <T extends ViewModel> T viewModel(Class<T> modelClass, UiComposer composer) {
        // The owner is looked up on each call, so a screen gets its model from whichever owner is
        // current where it composes.
        ViewModelStoreOwner owner = OwnerLocals.currentOwner(composer);
        ViewModelFactory factory = UiHelpers.createViewModelFactory(owner, composer);
        // Owners that are not a BaseActivity get empty extras.
        CreationExtras extras = owner instanceof BaseActivity ? ((BaseActivity) owner).defaultExtras() : EmptyExtras.EMPTY;
        // The Java class becomes a Kotlin class reference for the resolver. The result is cast
        // back, so a mismatched type throws ClassCastException.
        return modelClass.cast(StateFactory.resolveViewModel(ClassRefs.kotlinClass(modelClass), owner, factory, extras,
                composer));
    }
}
