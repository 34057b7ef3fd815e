@file:JvmName("ScreenParts")

package unnamed

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.peldera.spicycrab.R
import java.io.File

/** material3's FAB container width (dp), for the FAB composables in UiHelpers. */
@JvmField
val minButtonWidth = 56f

/**
 * The review of an AI estimate: the photo (none for a description alone), the comment or
 * description, Analyze with the chosen model, then the estimate to check and edit; Save, Retry with
 * the stronger model (onRetry null: the chosen model has none), Cancel. A request running shows a
 * progress bar; its error shows in red.
 */
@Composable
fun reviewScreen(
    photo: File?, analysis: AnalysisState, onCommentChange: (Any?) -> Any?, onAnalyze: () -> Any?, modelName: String,
    onRetry: (() -> Any?)?, onSave: () -> Any?, onCancel: () -> Any?, onEstimateChange: (Any?) -> Any?,
) {
    val bitmap = remember(photo) { photo?.let { BitmapFactory.decodeFile(it.path) }?.asImageBitmap() }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (bitmap != null) {
            Image(bitmap, null, Modifier.fillMaxWidth().height(220.dp), contentScale = ContentScale.Crop)
        }
        OutlinedTextField(
            analysis.comment, { onCommentChange(it) }, Modifier.fillMaxWidth(),
            label = { Block2(ComposeContentLambda(6)).invoke(currentComposer, 0) },
        )
        Text(stringResource(R.string.food_model, modelName), style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ onAnalyze() }, enabled = !analysis.loading) { Text(stringResource(R.string.food_analyze)) }
            OutlinedButton({ onCancel() }) { Text(stringResource(R.string.common_cancel)) }
        }
        if (analysis.loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        analysis.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        analysis.nutrition?.let { estimate ->
            EstimateEditor(estimate, onEstimateChange)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button({ onSave() }, enabled = !analysis.loading) { Text(stringResource(R.string.common_save)) }
                if (onRetry != null) {
                    TextButton({ onRetry() }, enabled = !analysis.loading) { Text(stringResource(R.string.food_retry_stronger)) }
                }
            }
        }
    }
}

/** The estimate's name and amounts, each edit handed on as a changed copy. */
@Composable
private fun EstimateEditor(estimate: NutritionEstimate, onChange: (Any?) -> Any?) {
    OutlinedTextField(
        estimate.name, { onChange(estimate.copy(name = it)) }, Modifier.fillMaxWidth(), singleLine = true,
        label = { Block2(ComposeContentLambda(1)).invoke(currentComposer, 0) },
    )
    Amount(R.string.label_grams, estimate.grams) { onChange(estimate.copy(grams = it)) }
    Amount(R.string.label_calories_kcal, estimate.calories) { onChange(estimate.copy(calories = it)) }
    Amount(R.string.label_protein_g, estimate.protein) { onChange(estimate.copy(protein = it)) }
    Amount(R.string.label_carbs_g, estimate.carbs) { onChange(estimate.copy(carbs = it)) }
    Amount(R.string.label_fat_g, estimate.fat) { onChange(estimate.copy(fat = it)) }
    Amount(R.string.label_fiber_g, estimate.fiber) { onChange(estimate.copy(fiber = it)) }
    if (estimate.notes.isNotBlank()) {
        Text(stringResource(R.string.analyze_notes, estimate.notes), style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}

/**
 * An amount field: the text as typed (cleared or half typed too), handed on whenever it reads as a
 * number; a value that changes from outside (a new estimate) replaces it.
 */
@Composable
private fun Amount(label: Int, value: Double, onChange: (Double) -> Unit) {
    val text = remember { mutableStateOf("") }
    val handed = remember { mutableStateOf<Double?>(null) }
    if (handed.value != value) {
        handed.value = value
        if (decimal(text.value) != value) text.value = number(value)
    }
    OutlinedTextField(
        text.value, { typed -> text.value = typed; decimal(typed)?.let(onChange) }, Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) }, singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}
