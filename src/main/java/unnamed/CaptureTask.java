/*
 * Runs one of three actions when invoked, chosen by kind, and reads its six stored values as that
 * action's inputs. Kind 0 hides a view, marks a capture as running and has CameraX write a JPEG
 * into the app cache, passing callbacks for the result. Kind 1 joins a picked date and time into
 * epoch milliseconds, capped at the present, and passes it to a callback. Any other kind updates a
 * saveable holder and registers its entry again when its registry or key changed. The six-argument
 * constructor always builds kind 1; the general constructor takes the kind last.
 */
package unnamed;

import android.content.Context;

import androidx.camera.core.ImageCapture;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.concurrent.Executor;

public final class CaptureTask implements ActionCallback {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds kind 1. The callback goes into sixth and the date and dialog states into fourth and
     * fifth, which is where the kind 1 branch of invoke reads them.
     */
    public CaptureTask(ZonedDateTime time, TimePickerState timeState, ZoneId zoneId, CacheLookup onPicked, MutableState dateState, MutableState dialogState) {
        this.kind = 1;
        this.first = time;
        this.second = timeState;
        this.third = zoneId;
        this.sixth = onPicked;
        this.fourth = dateState;
        this.fifth = dialogState;
    }

    /**
     * Each slot's expected type depends on kind. Only the casts in invoke check it, so a value of
     * the wrong type fails with ClassCastException when the task runs, not when it is built.
     */
    public CaptureTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean changed = false;
        switch (kind) {
            case 0:
                // The current milliseconds make the name, so captures taken in different
                // milliseconds write to different cache files.
                String fileName = "capture_" + System.currentTimeMillis() + ".jpg";
                CacheLookup cacheLookup = (CacheLookup) sixth;
                MutableState capturingState = (MutableState) fifth;
                MutableState visibleState = (MutableState) fourth;
                // Kind 6 clears its first state and sets its second, which reverses the two writes
                // below. It goes to the capture callback together with the file.
                DispatchingTask dispatchingTask = new DispatchingTask(6, capturingState, visibleState);
                ImageCapture imageCapture = (ImageCapture) second;
                // The flags change before takePicture starts, so the visible state is already
                // false and the capturing state true while the asynchronous capture runs.
                visibleState.setValue(Boolean.FALSE);
                capturingState.setValue(Boolean.TRUE);
                File file = new File(((Context) first).getCacheDir(), fileName);
                // The picture is written to the cache file, and the callback runs on the executor
                // stored in third.
                imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(file).build(), (Executor) third, new CallbackTask(new CaptureResultTask(cacheLookup, capturingState, 0), file, dispatchingTask, 10));
                break;
            case 1:
                TimePickerState timeState = (TimePickerState) second;
                // The date picked in the dialog. Null means none was picked yet, so the date part
                // of the stored time is used instead.
                LocalDate localDate = (LocalDate) ((MutableState) fourth).getValue();
                if (localDate == null) {
                    localDate = ((ZonedDateTime) first).toLocalDate();
                }
                // The picked hour and minute are put on that date in the given zone. For example,
                // hour 14 and minute 30 give the epoch milliseconds of 14:30 local time on that
                // date.
                long epochMilli = localDate.atTime(timeState.getHour(), timeState.getMinute()).atZone((ZoneId) third).toInstant().toEpochMilli();
                long currentTimeMillis = System.currentTimeMillis();
                // A future instant is never reported: if the result is later than now, now is
                // used. The callback then gets the value and the dialog state is set to false.
                if (epochMilli > currentTimeMillis) {
                    epochMilli = currentTimeMillis;
                }
                ((CacheLookup) sixth).invoke(epochMilli);
                ((MutableState) fifth).setValue(Boolean.FALSE);
                break;
            default:
                SaveableEntryHolder holder = (SaveableEntryHolder) first;
                StateRegistry previousRegistry = holder.registry;
                StateRegistry registry = (StateRegistry) third;
                // changed records whether the registry or the key differs from the holder's. The
                // saver, value and inputs are overwritten every time but never count as a change.
                if (previousRegistry != registry) {
                    holder.registry = registry;
                    changed = true;
                }
                String key = (String) fourth;
                if (!KotlinIntrinsics.areEqual(holder.key, key)) {
                    holder.key = key;
                    changed = true;
                }
                holder.saver = (StateSaver) second;
                holder.value = fifth;
                holder.inputs = (Object[]) sixth;
                RegistryEntry entry = holder.entry;
                // Only an existing entry is replaced: it is unregistered, cleared and registered
                // again under the new registry and key. With a null entry nothing is registered
                // here, and with no change the old entry is kept.
                if (entry != null && changed) {
                    ((RegistryEntryImpl) entry).unregister();
                    holder.entry = null;
                    holder.register();
                }
                break;
        }
        return unit;
    }
}
