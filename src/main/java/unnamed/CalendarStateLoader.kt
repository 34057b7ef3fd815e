/*
 * Turns an array of combined upstream values into a calendar screen state and passes it to a
 * collector step. Building reads ten positional values and derives today's bounds in the system
 * zone. It then sums today's food and workout time, lays out a 42-day grid starting on a Monday
 * with a summary per day, and works out the active fast, the latest completed fast and a streak of
 * completed fasts.
 */
package unnamed

import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.JournalEntry
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.data.prefs.AppSettings
import com.peldera.spicycrab.data.prefs.NutritionGoals
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

class CalendarStateLoader(private val kind: Int) : suspend (SuspendStep, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: SuspendStep, values: Array<Any?>) {
        // The kind value picks the behaviour: 0 emits Unit, 1 builds a CalendarState, and any
        // other value picks among already built states.
        when (kind) {
            0 -> collector.invoke(Unit)
            1 -> collector.invoke(buildState(values))
            else -> {
                @Suppress("UNCHECKED_CAST")
                val states = values as Array<State?>
                // first state that differs from the default one, else the default
                collector.invoke(states.firstOrNull { it != DefaultState } ?: DefaultState)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildState(values: Array<Any?>): CalendarState {
        // The values must arrive in exactly this order and with these types, or a cast throws
        // ClassCastException.
        val nowMillis = values[0] as Long
        val allFastingEntries = values[1] as List<FastSession>
        val allFoodEntries = values[2] as List<FoodEntry>
        val allWeightEntries = values[3] as List<WeightEntry>
        val allWorkoutEntries = values[4] as List<WorkoutSession>
        val settings = values[5] as AppSettings
        val fastingPlan = values[6] as FastingPlan
        val displayMonth = values[7] as YearMonth
        val selectedDate = values[8] as LocalDate
        val allJournalEntries = values[9] as List<JournalEntry>
        val zone: ZoneId = ZoneId.systemDefault()
        // Today comes from nowMillis, not from the wall clock, unlike the streak anchor below.
        val today: LocalDate = Instant.ofEpochMilli(nowMillis).atZone(zone).toLocalDate()

        val startToday: Long = today.atStartOfDay(zone).toInstant().toEpochMilli()
        // The end is the start of the next day rather than start plus 24 hours, so days of 23 or
        // 25 hours around clock changes get correct ranges.
        val endToday: Long = today.plusDays(1L).atStartOfDay(zone).toInstant().toEpochMilli()

        // Ranges are half-open, so an entry exactly at midnight belongs to the later day.
        val todayFoods: List<FoodEntry> = allFoodEntries.filter { it.timestampEpoch >= startToday && it.timestampEpoch < endToday }
        val todayWorkouts: List<WorkoutSession> = allWorkoutEntries.filter { it.startEpoch >= startToday && it.startEpoch < endToday }
        // A running workout counts its seconds up to nowMillis, an ended one its stored total.
        val todayBurnedSecs: Long = todayWorkouts.sumOf { w: WorkoutSession ->
            WorkoutStates.elapsedSeconds(WorkoutStates.fromSession(w, nowMillis), nowMillis)
        }

        val goals: NutritionGoals = settings.goals
        val firstOfMonth: LocalDate = displayMonth.atDay(1)
        // ISO day numbers run from Monday as 1 to Sunday as 7, so the offset is 0 to 6 days back
        // to a Monday. For example, a month starting on a Wednesday gives an offset of 2.
        val offset: Int = firstOfMonth.dayOfWeek.value - 1
        // burned calories at 250 kcal per hour of workout
        val burnedForGoal: Int = ((todayBurnedSecs * 250.0) / 3600.0).toInt()
        val gridStart: LocalDate = firstOfMonth.minusDays(offset.toLong())
        // Six weeks of cells always fit the month, since an offset of at most 6 plus at most 31
        // days is 37.
        val days: MutableList<DaySummary> = List<DaySummary>(42) { idx ->
            val date: LocalDate = gridStart.plusDays(idx.toLong())
            val dayStart: Long = date.atStartOfDay(zone).toInstant().toEpochMilli()
            val dayEnd: Long = date.plusDays(1L).atStartOfDay(zone).toInstant().toEpochMilli()
            val dayWorkouts: List<WorkoutSession> = allWorkoutEntries.filter { it.startEpoch >= dayStart && it.startEpoch < dayEnd }
            val burnedSecs: Long = dayWorkouts.sumOf { w: WorkoutSession ->
                WorkoutStates.elapsedSeconds(WorkoutStates.fromSession(w, nowMillis), nowMillis)
            }
            val burned: Int = ((burnedSecs * 250.0) / 3600.0).toInt()
            val inMonth: Boolean = YearMonth.from(date) == displayMonth
            val isToday: Boolean = date == today
            val dayFoods: List<FoodEntry> = allFoodEntries.filter { it.timestampEpoch >= dayStart && it.timestampEpoch < dayEnd }
            val consumed: Double = dayFoods.sumOf { it.kcal }
            // With a goal of 2000 and 375 burned, the target is 2375.
            val target: Int = goals.kcal + burned
            // A fast counts for a day when it starts before the day ends and ends, or is still
            // running at nowMillis, after the day starts. A fast across midnight therefore shows
            // on both days. Only the first journal entry for the day is kept.
            DaySummary(date, inMonth, isToday, consumed, goals.kcal, target, allFoodEntries.filter { it.timestampEpoch >= dayStart && it.timestampEpoch < dayEnd }, allFastingEntries.filter { it.startEpoch < dayEnd && (it.endEpoch ?: nowMillis) > dayStart }, dayWorkouts, burnedSecs, allWeightEntries.filter { it.timestampEpoch >= dayStart && it.timestampEpoch < dayEnd }, allJournalEntries.firstOrNull { it.dateEpochDay == date.toEpochDay() })
        }.toMutableList()
        // The result depends on list order, because the first unfinished session is taken.
        val activeFast: FastSession? = allFastingEntries.firstOrNull { o -> o.endEpoch == null }
        val latestCompleted: FastSession? = allFastingEntries.firstOrNull { o ->
            o.endEpoch != null && o.completed
        }
        val completed: List<FastSession> = allFastingEntries.filter { o -> o.completed }
        val streakZone: ZoneId = ZoneId.systemDefault()
        // The streak counts consecutive days on which a completed fast ended, going back from
        // today, or from yesterday if today has none. For example, completions yesterday, two days
        // ago and four days ago give 2.
        val streak: Int = if (completed.isEmpty()) 0 else {
            // Completed sessions without an end time are dropped.
            val completedDays: Set<LocalDate> = completed.mapNotNull { o ->
                o.endEpoch
            }.map { l: Long ->
                Instant.ofEpochMilli(l).atZone(streakZone).toLocalDate()
            }.toSet()
            // This anchor uses the wall clock, not nowMillis.
            val anchor: LocalDate = LocalDate.now(streakZone)
            val startDay: LocalDate = if (anchor in completedDays) anchor else anchor.minusDays(
                1L
            )
            var day: LocalDate = startDay
            var count: Int = 0
            while (day in completedDays) {
                count++
                day = day.minusDays(1L)
            }
            count
        }
        // This is null when selectedDate falls outside the 42-day grid.
        val selectedDay: DaySummary? = days.firstOrNull { o -> o.date == selectedDate }

        return CalendarState(
            nowMillis,
            activeFast,
            latestCompleted,
            streak,
            fastingPlan,
            todayFoods,
            settings.goals,
            allWeightEntries,
            settings.weightUnitKg,
            burnedForGoal,
            todayBurnedSecs,
            settings.showMacros,
            settings.showATL,
            settings.showBMI,
            settings.showTDEE,
            displayMonth,
            selectedDate,
            days,
            selectedDay,
        )
    }
}
