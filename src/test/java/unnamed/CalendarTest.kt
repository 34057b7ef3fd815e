/*
 * Checks that DateViewModel builds a month grid from fasts, food entries and a workout stored
 * through the component's DAOs, and that it keeps journal notes. Each test builds its own
 * AppComponentImpl over the Robolectric application, and the database is closed after each test.
 * The view model fills its uiState asynchronously, so the tests poll it with await. await idles
 * the main looper between checks until a condition holds or 20 seconds pass.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val component = AppComponentImpl(context)
    /**
     * Read once per test instance, so every timestamp built below lands on the same calendar day
     * that the assertions compare against.
     */
    private val today = LocalDate.now()

    @After
    fun close() = component.database.close()

    /**
     * Local noon keeps each timestamp well inside its own day, so bucketing by day isn't thrown
     * off by zone offsets near midnight.
     */
    private fun noon(day: LocalDate) = day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * A completed fast that ends at noon of endDay and starts 57,600,000 ms (16 hours) earlier, so
     * it spans its whole 57600-second target.
     */
    private fun fast(endDay: LocalDate) = FastSession(0, "SIXTEEN_EIGHT", 57600, 28800, noon(endDay) - 57_600_000, noon(endDay), true)

    /**
     * Every food entry is stamped at today's noon, so each one lands on the selected day; only
     * kcal differs between them.
     */
    private fun food(kcal: Double) = FoodEntry(0, noon(today), noon(today), "Rice", 100.0, kcal, 1.0, 1.0, 1.0, 1.0, "", "manual", "")

    @Test
    fun monthGridWithTotalsStreakAndPaging() {
        runBlocking {
            // Completed fasts ended today and yesterday (a streak of 2); the one 3 days ago is cut off.
            listOf(fast(today.minusDays(3)), fast(today.minusDays(1)), fast(today)).forEach { component.fastSessionDao.insert(it) }
            component.foodEntryDao.insert(food(500.0))
            component.foodEntryDao.insert(food(300.0))
            component.workoutSessionDao.insert(WorkoutSession(0, "SIMPLE", noon(today), noon(today) + 3_600_000, 3600, 0, 0, 0, "", 0, null))
        }
        val vm = component.createViewModel(DateViewModel::class.java) as DateViewModel
        // The view model loads in the background, so the test waits for both the two foods and the
        // streak before reading a single snapshot.
        await { vm.uiState.value.selectedDay?.foods?.size == 2 && vm.uiState.value.streak == 2 }
        val state = vm.uiState.value
        val day = state.selectedDay!!
        assertEquals(today, day.date)
        // 500 + 300 kcal from the two entries.
        assertEquals(800.0, day.consumed, 0.0)
        // The workout runs for one hour, from noon to noon + 3,600,000 ms.
        assertEquals(3600L, day.burnedSecs)
        // The day's target is 2000 plus burnedForGoal, which comes to 250 for this workout.
        assertEquals(2000 + 250, day.target)
        assertEquals(250, state.burnedForGoal)
        // Only the fast that ended today belongs to the selected day.
        assertEquals(1, day.fasts.size)
        // Six Monday-first weeks of seven days give 42 cells.
        assertEquals(42, state.days.size)
        assertEquals(DayOfWeek.MONDAY, state.days.first().date.dayOfWeek)
        val first = today.withDayOfMonth(1)
        // dayOfWeek.value counts Monday as 1, so the 1st sits at index value - 1; a month starting
        // on a Wednesday puts it at index 2.
        assertEquals(first, state.days[first.dayOfWeek.value - 1].date)

        val nextMonth = YearMonth.from(today).plusMonths(1)
        // Selecting a date in the next month pages displayMonth there and makes that date the
        // selected day.
        vm.selectDate(nextMonth.atDay(1))
        await { vm.uiState.value.displayMonth == nextMonth }
        assertEquals(nextMonth.atDay(1), vm.uiState.value.selectedDay!!.date)
    }

    @Test
    fun journalNoteIsSavedAndEdited() {
        val vm = component.createViewModel(DateViewModel::class.java) as DateViewModel
        vm.saveNote(today, "Slept well")
        await { vm.uiState.value.selectedDay?.journal?.text == "Slept well" }
        // A second save for the same date edits the note rather than adding one, so the DAO still
        // holds a single entry.
        vm.saveNote(today, "Slept well, ran 5 km")
        await { vm.uiState.value.selectedDay?.journal?.text == "Slept well, ran 5 km" }
        assertEquals(1, runBlocking { component.journalDao.allEntries().first() }.size)
    }

    /**
     * Fails instead of looping forever. Each pass checks the deadline, runs the work queued on the
     * main looper, then sleeps 10 ms.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
