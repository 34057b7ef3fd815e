package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The material3 ColorScheme as the recovered Java reads it: plain long fields (the scheme's own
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
}
