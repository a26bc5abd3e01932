/*
 * Supplies the concrete SQLite database for the transfer client's four tables (contacts, images,
 * videos and audio) on top of Room. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops and checks the schema, and that on open stores the database handle, starts invalidation
 * tracking and forwards to registered callbacks. clearAllTables empties the four tables in one
 * transaction, and the four accessors each lazily build one DAO bound to this database. The same
 * four table names appear in the create, drop, delete, validation and tracker code, so a change to
 * one place has to be made in all of them.
 */
package com.sysabex.lifebox.transfer.client.database.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sysabex.lifebox.transfer.client.database.dao.AudioDao;
import com.sysabex.lifebox.transfer.client.database.dao.AudioDaoImpl;
import com.sysabex.lifebox.transfer.client.database.dao.ContactDao;
import com.sysabex.lifebox.transfer.client.database.dao.ContactDaoImpl;
import com.sysabex.lifebox.transfer.client.database.dao.ImageDaoImpl;
import com.sysabex.lifebox.transfer.client.database.dao.ImageDao;
import com.sysabex.lifebox.transfer.client.database.dao.VideoDao;
import com.sysabex.lifebox.transfer.client.database.dao.VideoDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class TransferDatabase_Impl extends TransferDatabase {

    /**
     * Each DAO field is volatile so that the unsynchronized null check in its accessor sees an
     * instance fully built by another thread inside the synchronized block; the field stays null
     * until that accessor's first call.
     */
    private volatile ContactDao contactDao;

    private volatile ImageDao imageDao;

    private volatile VideoDao videoDao;

    private volatile AudioDao audioDao;

    /**
     * The schema version 1 given to the delegate is what RoomOpenHelper compares with the file's
     * stored version to choose between creating, migrating and then validating, or dropping and
     * recreating the tables.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The two hash strings after the delegate are identity hashes RoomOpenHelper checks
        // against room_master_table on open; the first must equal the value written in
        // createAllTables.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS keeps this from failing when a table is already absent;
                // room_master_table is not dropped here, and the INSERT OR REPLACE in
                // createAllTables rewrites its row afterwards.
                db.execSQL("DROP TABLE IF EXISTS `ContactEntity`");
                db.execSQL("DROP TABLE IF EXISTS `ImageEntity`");
                db.execSQL("DROP TABLE IF EXISTS `VideoEntity`");
                db.execSQL("DROP TABLE IF EXISTS `AudioEntity`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes each statement a no-op for a table already present;
                // ContactEntity keeps list-like data such as phone_numbers and addresses in plain
                // TEXT columns, and only id and is_inserted are NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ContactEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phone_numbers` TEXT, `addresses` TEXT, `email_addresses` TEXT, `web_sites` TEXT, `relations` TEXT, `events` TEXT, `note` TEXT, `nickname` TEXT, `is_inserted` INTEGER NOT NULL, `prefix` TEXT, `displayName` TEXT, `givenName` TEXT, `middleName` TEXT, `familyName` TEXT, `suffix` TEXT, `phoneticGivenName` TEXT, `phoneticMiddleName` TEXT, `phoneticFamilyName` TEXT, `company` TEXT, `department` TEXT, `title` TEXT)");
                // ImageEntity, VideoEntity and AudioEntity share the same five columns; size and
                // is_downloaded are NOT NULL, so every inserted row needs a value for both.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ImageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `size` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `VideoEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `size` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `AudioEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `name` TEXT, `size` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL)");
                // room_master_table holds a single row with id 42 storing the identity hash;
                // INSERT OR REPLACE overwrites that row, so running this again still leaves
                // exactly one row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7ee183e244045b99e62095d32ab5378a\")");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialized so that both the
                // base class and the tracker work against this open connection; callbacks then run
                // in the order they were registered.
                TransferDatabase_Impl.this.mDatabase = db;
                TransferDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TransferDatabase_Impl.this.mCallbacks != null) {
                    int _size = TransferDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TransferDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // onCreate runs only when the database file is first created, after
                // createAllTables; a null callback list simply means nothing is forwarded.
                if (TransferDatabase_Impl.this.mCallbacks != null) {
                    int _size = TransferDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        TransferDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds in the file; Column takes name, type, NOT NULL flag and primary-key
                // position, so id is 1 and every other column is 0, and the map capacity 22 equals
                // the contact column count.
                final HashMap<String, TableInfo.Column> _columnsContactEntity = new HashMap<String, TableInfo.Column>(22);
                _columnsContactEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsContactEntity.put("phone_numbers", new TableInfo.Column("phone_numbers", "TEXT", false, 0));
                _columnsContactEntity.put("addresses", new TableInfo.Column("addresses", "TEXT", false, 0));
                _columnsContactEntity.put("email_addresses", new TableInfo.Column("email_addresses", "TEXT", false, 0));
                _columnsContactEntity.put("web_sites", new TableInfo.Column("web_sites", "TEXT", false, 0));
                _columnsContactEntity.put("relations", new TableInfo.Column("relations", "TEXT", false, 0));
                _columnsContactEntity.put("events", new TableInfo.Column("events", "TEXT", false, 0));
                _columnsContactEntity.put("note", new TableInfo.Column("note", "TEXT", false, 0));
                _columnsContactEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
                _columnsContactEntity.put("is_inserted", new TableInfo.Column("is_inserted", "INTEGER", true, 0));
                _columnsContactEntity.put("prefix", new TableInfo.Column("prefix", "TEXT", false, 0));
                _columnsContactEntity.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
                _columnsContactEntity.put("givenName", new TableInfo.Column("givenName", "TEXT", false, 0));
                _columnsContactEntity.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0));
                _columnsContactEntity.put("familyName", new TableInfo.Column("familyName", "TEXT", false, 0));
                _columnsContactEntity.put("suffix", new TableInfo.Column("suffix", "TEXT", false, 0));
                _columnsContactEntity.put("phoneticGivenName", new TableInfo.Column("phoneticGivenName", "TEXT", false, 0));
                _columnsContactEntity.put("phoneticMiddleName", new TableInfo.Column("phoneticMiddleName", "TEXT", false, 0));
                _columnsContactEntity.put("phoneticFamilyName", new TableInfo.Column("phoneticFamilyName", "TEXT", false, 0));
                _columnsContactEntity.put("company", new TableInfo.Column("company", "TEXT", false, 0));
                _columnsContactEntity.put("department", new TableInfo.Column("department", "TEXT", false, 0));
                _columnsContactEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                // Contacts have no foreign keys or indices, so both sets are empty; an index added
                // to the real table alone would make the equals check below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysContactEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContactEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContactEntity = new TableInfo("ContactEntity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
                final TableInfo _existingContactEntity = TableInfo.read(db, "ContactEntity");
                // The first mismatching table throws with both the expected and the found schema
                // in the message, so tables after it are not checked at all.
                if (!_infoContactEntity.equals(_existingContactEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle ContactEntity(com.sysabex.lifebox.transfer.client.database.model.ContactEntity).\n"
                            + " Expected:\n" + _infoContactEntity + "\n"
                            + " Found:\n" + _existingContactEntity);
                }
                // The same check for ImageEntity, with a capacity of 5 for its five columns, where
                // id, size and is_downloaded are the NOT NULL ones.
                final HashMap<String, TableInfo.Column> _columnsImageEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsImageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsImageEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsImageEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsImageEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
                _columnsImageEntity.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageEntity = new TableInfo("ImageEntity", _columnsImageEntity, _foreignKeysImageEntity, _indicesImageEntity);
                final TableInfo _existingImageEntity = TableInfo.read(db, "ImageEntity");
                if (!_infoImageEntity.equals(_existingImageEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle ImageEntity(com.sysabex.lifebox.transfer.client.database.model.ImageEntity).\n"
                            + " Expected:\n" + _infoImageEntity + "\n"
                            + " Found:\n" + _existingImageEntity);
                }
                // VideoEntity is checked against the same five-column shape as ImageEntity.
                final HashMap<String, TableInfo.Column> _columnsVideoEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsVideoEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsVideoEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsVideoEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsVideoEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
                _columnsVideoEntity.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoEntity = new TableInfo("VideoEntity", _columnsVideoEntity, _foreignKeysVideoEntity, _indicesVideoEntity);
                final TableInfo _existingVideoEntity = TableInfo.read(db, "VideoEntity");
                if (!_infoVideoEntity.equals(_existingVideoEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle VideoEntity(com.sysabex.lifebox.transfer.client.database.model.VideoEntity).\n"
                            + " Expected:\n" + _infoVideoEntity + "\n"
                            + " Found:\n" + _existingVideoEntity);
                }
                // AudioEntity is checked last, with the same five-column shape; the method returns
                // normally only when all four tables match.
                final HashMap<String, TableInfo.Column> _columnsAudioEntity = new HashMap<String, TableInfo.Column>(5);
                _columnsAudioEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAudioEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0));
                _columnsAudioEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsAudioEntity.put("size", new TableInfo.Column("size", "INTEGER", true, 0));
                _columnsAudioEntity.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAudioEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAudioEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAudioEntity = new TableInfo("AudioEntity", _columnsAudioEntity, _foreignKeysAudioEntity, _indicesAudioEntity);
                final TableInfo _existingAudioEntity = TableInfo.read(db, "AudioEntity");
                if (!_infoAudioEntity.equals(_existingAudioEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle AudioEntity(com.sysabex.lifebox.transfer.client.database.model.AudioEntity).\n"
                            + " Expected:\n" + _infoAudioEntity + "\n"
                            + " Found:\n" + _existingAudioEntity);
                }
            }
        }, "7ee183e244045b99e62095d32ab5378a", "d4b79857f24abda7786bceebdb9584b1");
        // Wraps the open callback in a configuration carrying the context and database name from
        // Room's configuration; a null name gives an in-memory database under
        // SupportSQLiteOpenHelper's contract.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory chosen in Room's configuration builds the actual helper, so the file is not
        // opened here but on the first getWritableDatabase or getReadableDatabase call.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Deletes every row while keeping the tables and schema; assertNotMainThread makes a call from
     * the main thread fail instead of blocking it.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        // Getting the writable database may open the file first, which runs the delegate's
        // onCreate or onOpen before the transaction starts.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction: if any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the whole batch back,
            // so either every table is emptied or none is.
            super.beginTransaction();
            // DELETE does not reset SQLite's AUTOINCREMENT counters, so rows inserted afterwards
            // get ids above the highest id used before.
            _db.execSQL("DELETE FROM `ContactEntity`");
            _db.execSQL("DELETE FROM `ImageEntity`");
            _db.execSQL("DELETE FROM `VideoEntity`");
            _db.execSQL("DELETE FROM `AudioEntity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker watches exactly these four tables so observers are told after writes to
        // them; a name that does not match a real table would leave that table's changes
        // unreported.
        return new InvalidationTracker(this, "ContactEntity", "ImageEntity", "VideoEntity", "AudioEntity");
    }

    @Override
    public ContactDao contactDao() {
        // Fast path: once the DAO exists it is returned without taking the lock.
        if (contactDao != null) {
            return contactDao;
        } else {
            // Two threads can both see null above, so the null check is repeated under the lock
            // and only the first thread builds the ContactDaoImpl; every caller then shares that
            // one instance.
            synchronized (this) {
                if (contactDao == null) {
                    contactDao = new ContactDaoImpl(this);
                }
                return contactDao;
            }
        }
    }

    /**
     * The declared type is ImageDao while the instance is ImageDaoImpl, so callers see only
     * the ImageDao methods.
     */
    @Override
    public ImageDao imageDao() {
        // Same two-step check as contactDao, guarded by the same monitor on this, so building one
        // DAO briefly blocks the first creation of the others.
        if (imageDao != null) {
            return imageDao;
        } else {
            synchronized (this) {
                if (imageDao == null) {
                    imageDao = new ImageDaoImpl(this);
                }
                return imageDao;
            }
        }
    }

    @Override
    public VideoDao videoDao() {
        // Same pattern, caching a single VideoDaoImpl bound to this database.
        if (videoDao != null) {
            return videoDao;
        } else {
            synchronized (this) {
                if (videoDao == null) {
                    videoDao = new VideoDaoImpl(this);
                }
                return videoDao;
            }
        }
    }

    @Override
    public AudioDao audioDao() {
        // Same pattern, caching a single AudioDaoImpl bound to this database.
        if (audioDao != null) {
            return audioDao;
        } else {
            synchronized (this) {
                if (audioDao == null) {
                    audioDao = new AudioDaoImpl(this);
                }
                return audioDao;
            }
        }
    }
}
