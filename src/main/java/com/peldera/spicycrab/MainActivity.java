/*
 * Runs the app's single screen: it injects its dependencies through a lazily built component
 * holder, links to a retained model, draws behind the system bars and hosts the composable app
 * content. The constructor registers an injection listener before any lifecycle callback runs.
 * onCreate calls createInjected first, which runs the base onCreate and attaches the retained
 * model's handle holder; onDestroy later clears that holder's extras. onStart launches three start
 * tasks in the lifecycle scope each time the activity becomes visible.
 */
package com.peldera.spicycrab;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityEntryPoint;
import unnamed.AppContent;
import unnamed.BarStyle;
import unnamed.BaseActivity;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.ComponentOwner;
import unnamed.ComposableContent;
import unnamed.ComposeHostView;
import unnamed.ContentLayout;
import unnamed.ContextListenerRegistry;
import unnamed.CoreUtils;
import unnamed.Coroutines;
import unnamed.DarkModeCheck;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeImpl;
import unnamed.EntryPointAccess;
import unnamed.Failures;
import unnamed.FastingSessionController;
import unnamed.HandleHolder;
import unnamed.InjectingViewModelFactory;
import unnamed.InjectionListener;
import unnamed.LifecycleOwnerLookup;
import unnamed.ModelExtras;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.RetainedComponentManager;
import unnamed.RetainedComponentModel;
import unnamed.RetainedFactory;
import unnamed.SavedStateOwnerLookup;
import unnamed.ScrimColors;
import unnamed.SettingsStore;
import unnamed.StartTask;
import unnamed.StoreOwnerLookup;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelKeys;
import unnamed.WorkoutSessionManager;

public final class MainActivity extends BaseActivity implements ComponentOwner {
    /**
     * Volatile so that a holder published by one thread in getComponentHolder is seen fully built
     * by others that skip the lock.
     */
    public volatile ActivityComponentHolder componentHolder;
    public FastingSessionController fastingSessionController;
    public SettingsStore settingsStore;
    public WorkoutSessionManager workoutSessionManager;
    /**
     * Guards the one-time creation of componentHolder.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public MainActivity() {
        // Injects dependencies as soon as a context is available.
        InjectionListener listener = new InjectionListener(this);
        ContextListenerRegistry registry = contextRegistry;
        BaseActivity context = registry.context;
        // If the registry already holds a context the listener is called at once; it is added to
        // the listener list either way.
        if (context != null) {
            listener.onContextAvailable(context);
        }
        registry.listeners.add(listener);
    }

    @Override
    public final Object component() {
        // Delegates to the holder, which getComponentHolder creates on first use.
        return getComponentHolder().component();
    }

    @Override
    public final ViewModelFactory defaultViewModelFactory() {
        // requireNonNull below throws a NullPointerException if the inherited lazy default factory
        // yields null.
        ViewModelFactory factory = defaultFactory.getValue();
        ActivityComponentImpl activityComponent = (ActivityComponentImpl) EntryPointAccess.get(this, ActivityEntryPoint.class);
        ViewModelKeys keys = activityComponent.viewModelKeys();
        // The builder gets the singleton and retained components from the activity component, so
        // the wrapping factory works from the same component graph as the activity.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(activityComponent.singletonComponent, activityComponent.retainedComponent);
        return new InjectingViewModelFactory(keys, Objects.requireNonNull(factory), builder);
    }

    public final ActivityComponentHolder getComponentHolder() {
        // Double-checked locking: the unlocked check avoids the lock once the holder exists, and
        // the second check inside the lock stops two racing threads from each building a holder.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentHolder(this);
                }
            }
        }
        return componentHolder;
    }

    public final void createInjected(Bundle bundle) {
        // The base onCreate runs before the retained model is looked up from this activity's model
        // store.
        super.onCreate(bundle);
        ActivityComponentHolder holder = getComponentHolder();
        RetainedComponentManager manager = holder.retainedManager;
        BaseActivity owner = manager.owner;
        MainActivity activity = manager.activity;
        RetainedFactory factory = new RetainedFactory(0, activity);
        ModelStore store = owner.modelStore();
        ModelExtras extras = owner.defaultExtras();
        ModelProvider provider = new ModelProvider(store, factory, extras);
        ClassRef modelClass = ClassRefs.of(RetainedComponentModel.class);
        // The qualified name is null for local and anonymous classes, which falls through to the
        // illegal-argument failure at the end.
        String name = modelClass.qualifiedName();
        if (name != null) {
            // Attaches the retained state holder and hands it the activity's extras once.
            HandleHolder handleHolder = ((RetainedComponentModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name))).handleHolder;
            holder.handleHolder = handleHolder;
            // Extras are set only while empty; onDestroy resets them to null, so each new activity
            // instance sets them again on its own onCreate.
            if (handleHolder.extras == null) {
                ModelExtras activityExtras = holder.activity.defaultExtras();
                // Only a handle holder flagged as belonging to a component activity takes the
                // extras; otherwise an illegal-state failure is reported.
                if (handleHolder.componentActivity) {
                    handleHolder.extras = activityExtras;
                    return;
                }
                Failures.illegalState("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            return;
        }
        Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        createInjected(bundle);
        DarkModeCheck darkModeCheck = DarkModeCheck.DEFAULT;
        // Both bar styles use the same dark-mode check; the status bar gets colour 0 for both
        // modes, which is fully transparent in ARGB, while the navigation bar gets the light and
        // dark scrim colours.
        BarStyle statusBarStyle = new BarStyle(0, 0, darkModeCheck);
        BarStyle navigationBarStyle = new BarStyle(ScrimColors.light, ScrimColors.dark, darkModeCheck);
        View decorView = getWindow().getDecorView();
        // Both flags come from the same check on the same resources, so they always agree.
        boolean darkStatusBar = darkModeCheck.invoke(decorView.getResources());
        boolean darkNavigationBar = darkModeCheck.invoke(decorView.getResources());
        // Draws the content behind the system bars.
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdgeImpl edgeToEdge;
        // Picks the newest matching implementation, for example API 29 uses the Q version and API
        // 27 the base one.
        if (sdk >= Build.VERSION_CODES.R) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (sdk >= Build.VERSION_CODES.Q) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (sdk >= Build.VERSION_CODES.P) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else {
            edgeToEdge = new EdgeToEdgeImpl();
        }
        Window window = getWindow();
        edgeToEdge.setUp(statusBarStyle, navigationBarStyle, window, decorView, darkStatusBar, darkNavigationBar);
        // The display-cutout mode is applied after the bars are set up, on the same window.
        edgeToEdge.applyCutoutMode(getWindow());
        ComposableContent content = AppContent.MAIN;
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // If the content frame already holds a compose host, only its content is replaced and
        // setContentView is skipped.
        ComposeHostView existingView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        ComposeHostView hostView = new ComposeHostView(this);
        hostView.setParentCompositionContext(null);
        hostView.setContent(content);
        View rootView = getWindow().getDecorView();
        // Each view-tree owner tag is set on the decor view only when none is found, keeping any
        // owner already there; all three are in place before setContentView attaches the host
        // view.
        if (LifecycleOwnerLookup.find(rootView) == null) {
            rootView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (StoreOwnerLookup.find(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (SavedStateOwnerLookup.find(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(hostView, ContentLayout.DEFAULT_PARAMS);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The handle holder is null if createInjected never reached the point where it is
        // assigned.
        HandleHolder handleHolder = getComponentHolder().handleHolder;
        if (handleHolder != null) {
            handleHolder.extras = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Every onStart launches a fresh set of three tasks, numbered 0 to 2, so each stop and
        // start cycle starts another three.
        Coroutines.launch(CoreUtils.lifecycleScope(this), null, null, new StartTask(this, null, 0), 3);
        Coroutines.launch(CoreUtils.lifecycleScope(this), null, null, new StartTask(this, null, 1), 3);
        Coroutines.launch(CoreUtils.lifecycleScope(this), null, null, new StartTask(this, null, 2), 3);
    }
}
