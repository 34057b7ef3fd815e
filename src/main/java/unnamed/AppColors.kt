package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * The material3 ColorScheme as the Java screens read it: plain long fields (the scheme's own
 * getters are mangled by the Color value class). The app theme provides it as [LocalAppColors.local].
 */
class AppColors(scheme: ColorScheme) {
    /** onSurfaceVariant: muted and secondary text. */
    @JvmField val mutedText: Long = scheme.onSurfaceVariant.value.toLong()
    /** error. */
    @JvmField val errorText: Long = scheme.error.value.toLong()
}

object LocalAppColors {
    @JvmField
    val local = staticCompositionLocalOf { AppColors(lightColorScheme()) }

    /** A colour token of UiHelpers' FAB composables ("PrimaryContainer"), from the default light scheme. */
    @JvmStatic
    fun colorFor(token: Any?, composer: Composer): Long = lightColorScheme().primaryContainer.value.toLong()

    /** The content colour that reads on [containerColor]: black or white by its luminance. */
    @JvmStatic
    fun matchingContentColor(containerColor: Long, composer: Composer): Long =
        (if (Color(containerColor.toULong()).luminance() > 0.5f) Color.Black else Color.White).value.toLong()
}
