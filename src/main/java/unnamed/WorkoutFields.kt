/*
 * Provides the number field of the workout edit form, which passes on only text that parses as a
 * Long.
 */
@file:JvmName("WorkoutFields")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/** A whole-number field of the workout edit form: shows [value], hands on each entry that parses. */
@Composable
fun numberField(label: String, value: Long, onValueChange: (Any?) -> Any?) {
    // Unparsable text such as "" or "12a" is dropped, so the field keeps showing the caller's last
    // value; "-5" parses and is passed on.
    OutlinedTextField(
        value = value.toString(),
        onValueChange = { text -> text.toLongOrNull()?.let { onValueChange(it) } },
        modifier = Modifier.fillMaxWidth(),
        label = { Text(label) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    )
}
