@file:JvmName("FormFields")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

// The AI item editor's fields (ContentLambda case 1).

/** The editor's heading. */
@Composable
fun header(text: String) {
    Text(text, style = MaterialTheme.typography.titleMedium)
}

/** A decimal field: the text as typed, handed on whenever it reads as a number; a new value from outside replaces it. */
@Composable
fun numberField(label: String, value: Double, onValueChange: (Any?) -> Any?) {
    fun parse(text: String) = text.trim().replace(',', '.').toDoubleOrNull()
    val text = remember { mutableStateOf("") }
    if (parse(text.value) != value) text.value = if (value == Math.floor(value)) value.toLong().toString() else value.toString()
    OutlinedTextField(
        text.value, { typed -> text.value = typed; parse(typed)?.let { onValueChange(it) } }, Modifier.fillMaxWidth(),
        label = { Text(label) }, singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}
