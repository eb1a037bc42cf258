/*
 * Keeps JSON text under string keys in one SQLite table, which onCreate makes when the file is
 * first opened. The shared database is built lazily from the application instance on first access,
 * and EntitiesDao runs each statement with the key and JSON bound as arguments. Inserting a key
 * already stored fails on the primary key, while updating or deleting an absent key touches no
 * row.
 */
package com.dreamlin.data_core.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.dreamlin.base.ui.BaseApplication
import com.dreamlin.data_core.database.entity.AppEntities

/** The app's database: one table of JSON documents by key. */
class CoreDatabase(context: Context) : SQLiteOpenHelper(context, "core.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE app_entities (entity_key TEXT PRIMARY KEY NOT NULL, entity TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun entitiesDao() = EntitiesDao(this)

    companion object {
        @get:JvmName("database")
        val database: CoreDatabase by lazy { CoreDatabase(BaseApplication.instance) }

        fun getDatabase() = database
    }
}

class EntitiesDao(private val helper: SQLiteOpenHelper) {

    /**
     * Gives null when no row has the key; use closes the cursor either way.
     */
    fun query(key: String): AppEntities? =
        helper.readableDatabase.rawQuery("SELECT entity FROM app_entities WHERE entity_key = ?", arrayOf(key))
            .use { if (it.moveToFirst()) AppEntities(key, it.getString(0)) else null }

    fun insert(entities: AppEntities) = helper.writableDatabase
        .execSQL("INSERT INTO app_entities (entity_key, entity) VALUES (?, ?)", arrayOf(entities.key, entities.entity))

    fun update(entities: AppEntities) = helper.writableDatabase
        .execSQL("UPDATE app_entities SET entity = ? WHERE entity_key = ?", arrayOf(entities.entity, entities.key))

    fun delete(key: String) = helper.writableDatabase
        .execSQL("DELETE FROM app_entities WHERE entity_key = ?", arrayOf(key))
}
