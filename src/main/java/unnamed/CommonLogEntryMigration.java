/*
 * Room migration from schema version 1 to 2 that rebuilds common_log_entry with a cascading
 * foreign key on header_id. It creates a copy table, moves the rows, drops the old table and
 * renames the copy.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class CommonLogEntryMigration extends Migration {
    public CommonLogEntryMigration() {
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `_new_common_log_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`header_id`) REFERENCES `common_log_header`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The id values are copied too, so existing rows keep their keys.
        database.execSQL("INSERT INTO `_new_common_log_entry` (`data`,`header_id`,`id`,`timestamp`) SELECT `data`,`header_id`,`id`,`timestamp` FROM `common_log_entry`");
        database.execSQL("DROP TABLE `common_log_entry`");
        database.execSQL("ALTER TABLE `_new_common_log_entry` RENAME TO `common_log_entry`");
        // Dropping the old table removed its indexes, so the header_id index is built again on the
        // renamed table.
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_common_log_entry_header_id` ON `common_log_entry` (`header_id`)");
        DBUtil.foreignKeyCheck(database, "common_log_entry");
    }
}
