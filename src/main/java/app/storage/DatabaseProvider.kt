package app.storage

import com.dreamlin.data_core.database.CoreDatabase

/** Hands the app's database to the cases that read it. */
object DatabaseProvider {
    fun database(): CoreDatabase = CoreDatabase.getDatabase()
}
