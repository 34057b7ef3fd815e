package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import unnamed.ComposeBridge.isDefault

/** The navigation host and the lazy column of the screens. */
object ScreenHelpers {
    /**
     * NavHost(navController, startDestination, modifier, builder). The call carries no
     * `$default` mask: its five nulls are placeholders for the transitions' and alignment's defaults.
     */
    @JvmStatic
    fun navHost(
        navController: NavHostController, startDestination: String, modifier: Modifier?, contentAlignment: Any?,
        route: Any?, enterTransition: Any?, exitTransition: Any?, sizeTransform: Any?,
        builder: (NavGraphBuilder) -> Any?, composer: Composer, changed: Int,
    ) = ComposeBridge.call(composer, changed) {
        NavHost(navController, startDestination, modifier ?: Modifier) { builder(this) }
    }

    /**
     * LazyColumn; `$default` counts the positions of the LazyColumn the code was built against:
     * modifier 0, state 1, contentPadding 2, (reverseLayout 3), verticalArrangement 4,
     * horizontalAlignment 5, flingBehavior 6, userScrollEnabled 7, overscrollEffect 8, content 9.
     * The calls give only contentPadding, verticalArrangement and content.
     */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, overscrollEffect: Any?,
        content: (LazyListScope) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = ComposeBridge.call(composer, changed) {
        LazyColumn(
            modifier = if (isDefault(defaults, 0)) Modifier else modifier ?: Modifier,
            contentPadding = if (isDefault(defaults, 2)) PaddingValues() else contentPadding ?: PaddingValues(),
            verticalArrangement = if (isDefault(defaults, 4)) Arrangement.Top else verticalArrangement ?: Arrangement.Top,
        ) { content(this) }
    }

    /** composable(route) { content }: a destination showing a composable lambda of the Java files. */
    @JvmStatic
    fun screen(builder: NavGraphBuilder, route: String, content: Any) {
        builder.composable(route) { Block2(content).invoke(androidx.compose.runtime.currentComposer, 0) }
    }
}
