/*
 * Builds the weight screen from the view model's WeightUiState: a summary card, range chips, a
 * line chart, history rows, and an add or edit dialog. The chosen range filters entries through
 * inRange, which both the summary's change figure and the history list use; the latest weight is
 * taken from all entries. Stored kilograms go through toDisplay before format rounds them to one
 * decimal. Whether the dialog is open, and which entry it edits, come from the view model's flows.
 * A row tap or the add button sets them, and save, delete and dismiss go back to the view model.
 */
@file:JvmName("WeightContent")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.peldera.spicycrab.R
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.ui.weight.WeightViewModel
import com.peldera.spicycrab.ui.weight.WeightRange
import com.peldera.spicycrab.ui.weight.WeightUiState
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

// The weight screen's parts that ContentLambda case 0 composes (summary, range chips, chart, the
// history rows), and the layout helpers it and case 2 call (spacer, lazy column, navigation host).

/** A point of the weight chart: when, and the weight in the unit shown. */
data class ChartPoint(@JvmField val timestamp: Long, @JvmField val value: Double)

/**
 * Rounds to one decimal with the default locale's separator, so 72.46 becomes "72.5", or "72,5" in
 * a comma locale; the dialog's parser turns that comma back into a dot.
 */
private fun format(value: Double) = String.format(Locale.getDefault(), "%.1f", value)

/** The entries of the chosen range: those of its last [WeightRange.days] days, or every entry. */
private fun WeightUiState.inRange(): List<WeightEntry> {
    /**
     * For days = 7 the cutoff is now minus 604,800,000 ms. The Long literal makes the product a
     * Long, so even 365 days (31,536,000,000 ms) fits. A null days leaves cutoff null.
     */
    val cutoff = range.days?.let { System.currentTimeMillis() - it * 86_400_000L }
    /**
     * An entry exactly at the cutoff is kept, and the filter keeps the entries' existing order.
     */
    return entries.filter { cutoff == null || it.timestampEpoch >= cutoff }
}

/** The latest weight and its change over the entries in the chosen range (values in the unit shown). */
@Composable
fun weightSummary(state: WeightUiState, toDisplay: (Any?) -> Any?) {
    val unit = if (state.useKg) "kg" else "lb"
    // The latest weight comes from all entries, not only the range, so it still shows when the
    // range holds none.
    val latest = state.entries.maxByOrNull { it.timestampEpoch }
    ElevatedCard(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            if (latest == null) {
                Text(stringResource(R.string.weight_no_entries), color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                // toDisplay must return a Double here; any other result fails the cast during
                // composition.
                val now = toDisplay(latest.weightKg) as Double
                Text(stringResource(R.string.weight_latest, "${format(now)} $unit"), style = MaterialTheme.typography.titleLarge)
                val first = state.inRange().minByOrNull { it.timestampEpoch }
                // The change line needs a different, earlier entry in the range. With one entry in
                // range, or none, only the latest weight is shown.
                if (first != null && first !== latest) {
                    val change = now - toDisplay(first.weightKg) as Double
                    // Only non-negative changes get a "+", because format already prints the
                    // minus: 80.0 after 81.5 reads "-1.5 kg", and no change reads "+0.0 kg".
                    Text(stringResource(R.string.weight_change, "${if (change >= 0) "+" else ""}${format(change)} $unit"))
                }
            }
        }
    }
}

/** The range chips: 7, 30, 90, 365 days, or every entry. */
@Composable
fun rangeSelector(range: WeightRange, onSelect: (Any?) -> Any?) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // There is one chip per WeightRange constant, in declaration order. The chip equal to
        // range is selected, and a tap hands that constant to onSelect. Constants without days get
        // the all-entries label.
        for (option in WeightRange.values()) {
            FilterChip(option == range, { onSelect(option) }, {
                Text(option.days?.let { stringResource(R.string.weight_range_days, it) } ?: stringResource(R.string.weight_range_all))
            })
        }
    }
}

/** The chart of the range's weights: a line through the points in time order, scaled to the canvas. */
object Charts {
    @JvmStatic
    fun lineChart(points: List<*>, unit: String, modifier: Modifier?, lineColor: Long, fillColor: Long, composer: Composer, changed: Int) {
        // Non-ChartPoint elements are dropped and the rest sorted by time, so the path runs left
        // to right whatever order the points arrive in.
        val sorted = points.filterIsInstance<ChartPoint>().sortedBy { it.timestamp }
        ComposeBridge.call(composer, changed) {
            val color = MaterialTheme.colorScheme.primary
            Canvas((modifier ?: Modifier).fillMaxWidth().height(160.dp)) {
                // With fewer than two points nothing is drawn, not even a dot.
                if (sorted.size < 2) return@Canvas
                val minT = sorted.first().timestamp.toFloat()
                // Equal first and last timestamps give a span of 1 ms instead of 0, so the x
                // division never divides by zero.
                val spanT = (sorted.last().timestamp - sorted.first().timestamp).coerceAtLeast(1L).toFloat()
                val minV = sorted.minOf { it.value }
                // A flat series gets a value span of 1.0, which puts every point on the bottom
                // edge.
                val spanV = (sorted.maxOf { it.value } - minV).takeIf { it > 0 } ?: 1.0
                val path = Path()
                sorted.forEachIndexed { index, point ->
                    val x = (point.timestamp - minT) / spanT * size.width
                    // Canvas y grows downward, so the minimum maps to the bottom and the maximum
                    // to the top. With values 70 and 72, a value of 71 lands at half height.
                    val y = size.height - ((point.value - minV) / spanV).toFloat() * size.height
                    if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
                    drawCircle(color, 4.dp.toPx(), Offset(x, y))
                }
                // The line is stroked after the loop, so it is drawn over the dots.
                drawPath(path, color, style = Stroke(2.dp.toPx()))
            }
        }
    }
}

/** Case 17: the weight history of the chosen range, newest first; a row opens the entry in the weight dialog. */
class ListLambda(
    @JvmField val state: State<*>, @JvmField val viewModel: WeightViewModel, @JvmField val unit: String, @JvmField val kind: Int,
) : UnaryFunction {
    /**
     * The rows are read from state.value each time this runs and filtered by the current range. A
     * state value that is not a WeightUiState fails the cast.
     */
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items((state.value as WeightUiState).inRange()) { entry -> WeightRow(entry, viewModel, unit) }
        // Function1 needs a result; the list scope was only configured, so Unit is returned.
        return Unit
    }
}

@Composable
private fun WeightRow(entry: WeightEntry, viewModel: WeightViewModel, unit: String) {
    // Uses a medium date with a short time, formatted for the default locale in the device's zone.
    val date = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        .format(Instant.ofEpochMilli(entry.timestampEpoch).atZone(ZoneId.systemDefault()))
    // Tapping anywhere on the card asks the view model to edit this entry. weightScreen shows the
    // dialog while dialogOpen is true.
    ElevatedCard(Modifier.fillMaxWidth().clickable { viewModel.openEdit(entry) }) {
        Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Column {
                Text(date)
                // A null, empty or whitespace-only note adds no second line.
                if (!entry.note.isNullOrBlank()) {
                    Text(entry.note, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
            Text("${format(viewModel.toDisplay(entry.weightKg))} $unit", style = MaterialTheme.typography.titleMedium)
        }
    }
}

/**
 * The weight screen: ContentLambda case 0 (summary, range, chart, history) in a scaffold whose
 * button adds an entry; the entry dialog adds one or edits (or deletes) the one a row opened.
 */
@Composable
fun weightScreen(viewModel: WeightViewModel) {
    // Kept as the State object rather than a delegated value, because the State object itself is
    // handed to ContentLambda.
    val state = viewModel.uiState.collectAsState()
    val dialogOpen by viewModel.dialogOpen.collectAsState()
    val editing by viewModel.editingEntry.collectAsState()
    // Keyed on the view model and the State object, so recompositions reuse one ContentLambda
    // until either changes.
    val body = remember(viewModel, state) { ContentLambda(0, viewModel, state) }
    Scaffold(
        floatingActionButton = {
            FloatingActionButton({ viewModel.openAdd() }) { Icon(Icons.Filled.Add, stringResource(R.string.weight_add)) }
        },
    ) { padding -> Block3(body).invoke(padding, currentComposer, 0) }
    // The dialog is in add mode when editing is null, and its field label follows the current
    // useKg.
    if (dialogOpen) WeightDialog(viewModel, editing, state.value.useKg)
}

@Composable
private fun WeightDialog(viewModel: WeightViewModel, editing: WeightEntry?, useKg: Boolean) {
    // remember is keyed on editing, so opening another entry refills both fields. In add mode both
    // fields start empty.
    val weight = remember(editing) { mutableStateOf(editing?.let { format(viewModel.toDisplay(it.weightKg)) } ?: "") }
    val note = remember(editing) { mutableStateOf(editing?.note ?: "") }
    // The text is trimmed and a comma swapped for a dot, so " 72,5 " parses as 72.5. Empty or
    // non-numeric text gives null.
    val value = weight.value.trim().replace(',', '.').toDoubleOrNull()
    // Save is enabled only for a positive parsed value, so value!! runs only on a number. The
    // number is passed in the unit shown, with the trimmed note.
    AlertDialog(
        onDismissRequest = { viewModel.dismissDialog() },
        title = { Text(stringResource(if (editing == null) R.string.weight_add else R.string.common_edit)) },
        confirmButton = {
            TextButton({ viewModel.save(value!!, note.value.trim()) }, enabled = value != null && value > 0) {
                Text(stringResource(R.string.common_save))
            }
        },
        dismissButton = {
            Row {
                // Delete appears only when an existing entry is being edited; it deletes that
                // entry and then closes the dialog.
                if (editing != null) {
                    TextButton({
                        viewModel.delete(editing)
                        viewModel.dismissDialog()
                    }) { Text(stringResource(R.string.common_delete)) }
                }
                TextButton({ viewModel.dismissDialog() }) { Text(stringResource(R.string.common_cancel)) }
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Single-line field with a decimal keyboard; the label names the unit the typed
                // number is read in.
                OutlinedTextField(
                    weight.value, { weight.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                    label = { Text(if (useKg) "kg" else "lb") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
                // The notes field is not single-line, so a note may span lines; save receives it
                // trimmed.
                OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.label_notes)) })
            }
        },
    )
}
