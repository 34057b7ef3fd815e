package unnamed

import com.peldera.spicycrab.data.db.entities.FastSession
import com.peldera.spicycrab.data.db.entities.FoodEntry
import com.peldera.spicycrab.data.db.entities.JournalEntry
import com.peldera.spicycrab.data.db.entities.WeightEntry
import com.peldera.spicycrab.data.db.entities.WorkoutSession
import com.peldera.spicycrab.data.prefs.NutritionGoals
import java.time.LocalDate
import java.time.YearMonth

/**
 * The home screen: today's fasting, food and burned calories, the streak, and the month grid of
 * 42 days from a Monday with the selected day. metric is the settings' weight unit (kg).
 */
data class CalendarState(
    @JvmField val nowMillis: Long,
    @JvmField val activeFast: FastSession?,
    @JvmField val latestCompleted: FastSession?,
    @JvmField val streak: Int,
    @JvmField val plan: FastingPlan,
    @JvmField val todayFoods: List<FoodEntry>,
    @JvmField val goals: NutritionGoals,
    @JvmField val weights: List<WeightEntry>,
    @JvmField val metric: Boolean,
    @JvmField val burnedForGoal: Int,
    @JvmField val todayBurnedSecs: Long,
    @JvmField val showMacros: Boolean,
    @JvmField val showATL: Boolean,
    @JvmField val showBMI: Boolean,
    @JvmField val showTDEE: Boolean,
    @JvmField val displayMonth: YearMonth,
    @JvmField val selectedDate: LocalDate,
    @JvmField val days: List<DaySummary>,
    @JvmField val selectedDay: DaySummary?,
)

/** One day of the grid: its food (kcal consumed against goal + burned), fasts, workouts, weights and note. */
data class DaySummary(
    @JvmField val date: LocalDate,
    @JvmField val inMonth: Boolean,
    @JvmField val isToday: Boolean,
    @JvmField val consumed: Double,
    @JvmField val goal: Int,
    @JvmField val target: Int,
    @JvmField val foods: List<FoodEntry>,
    @JvmField val fasts: List<FastSession>,
    @JvmField val workouts: List<WorkoutSession>,
    @JvmField val burnedSecs: Long,
    @JvmField val weights: List<WeightEntry>,
    @JvmField val journal: JournalEntry?,
)

/** The states CalendarStateLoader's kind 2 picks among: the first that is not DefaultState. */
interface State

object DefaultState : State
