/*
 * Declares the database with one abstract accessor per DAO, and a concrete subclass that builds
 * each DAO from itself and hands Room its open delegate, invalidation tracker and table clearing.
 * TABLES is the one list of table names that both the tracker and clearAllTables read, so a new
 * table needs an entry there as well as a DAO accessor. The tracker only starts reporting changes
 * after initInvalidationTracker has run on an opened connection.
 */
package com.peldera.spicycrab.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import unnamed.AppDatabaseOpenCallback
import unnamed.FastSessionDao
import unnamed.FoodEntryDao
import unnamed.JournalDao
import unnamed.MealPresetDao
import unnamed.SqlDatabase
import unnamed.WeightDao
import unnamed.WorkoutSessionDao

/** The app's Room database (schema version 9, see AppDatabaseOpenCallback): six tables, one DAO each. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun fastSessionDao(): FastSessionDao

    abstract fun foodEntryDao(): FoodEntryDao

    abstract fun weightDao(): WeightDao

    abstract fun workoutSessionDao(): WorkoutSessionDao

    abstract fun mealPresetDao(): MealPresetDao

    abstract fun journalDao(): JournalDao

    companion object {
        const val NAME = "spicycrab.db"

        /**
         * The order matters only as the order handed to the tracker and to clearing; each name
         * must match its table exactly or changes to it go unobserved.
         */
        @JvmField
        val TABLES = arrayOf("fast_sessions", "food_entries", "weight_entries", "workout_sessions", "meal_presets", "journal_entries")
    }
}

/** What Room's annotation processor would generate; Room.databaseBuilder finds it by name. */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built on the first call to its accessor and the same instance is returned after
     * that; lazy's default mode synchronizes, so two threads racing on the first call still share
     * one DAO.
     */
    private val fastSessionDao by lazy { FastSessionDao(this) }
    private val foodEntryDao by lazy { FoodEntryDao(this) }
    private val weightDao by lazy { WeightDao(this) }
    private val workoutSessionDao by lazy { WorkoutSessionDao(this) }
    private val mealPresetDao by lazy { MealPresetDao(this) }
    private val journalDao by lazy { JournalDao(this) }

    override fun fastSessionDao() = fastSessionDao

    override fun foodEntryDao() = foodEntryDao

    override fun weightDao() = weightDao

    override fun workoutSessionDao() = workoutSessionDao

    override fun mealPresetDao() = mealPresetDao

    override fun journalDao() = journalDao

    override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseOpenCallback(this)

    /**
     * No shadow tables or views are registered, so observers can watch only the names in TABLES.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES)

    /**
     * The false flag tells Room that no foreign keys need handling while each listed table is
     * emptied.
     */
    override fun clearAllTables() = performClear(false, *TABLES)

    /** Called from the open delegate's onOpen, so table changes reach the DAOs' flows. */
    fun initInvalidationTracker(connection: SQLiteConnection) =
        internalInitInvalidationTracker(if (connection is SqlDatabase) connection.connection else connection)
}
