/*
 * Wraps one SQLite helper in a process-wide singleton and offers synchronized insert, query,
 * update, delete and bulk-insert primitives. The message methods read and write MessageInfo rows
 * on top of these primitives. MessageInfoConverter turns rows into objects and back, and
 * selections are built by appending ids or the type to decoded clause prefixes. getInstance must
 * be called before any use, and releaseInstance drops the singleton so the next getInstance builds
 * a fresh helper.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obraren.stepaward.push.data.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDatabase {
    /**
     * Shared by every caller of getInstance, and set or cleared only inside the synchronized
     * static methods.
     */
    private static MessageDatabase instance;
    private MessageDbHelper dbHelper;

    /**
     * release() does nothing, so this only drops the reference and does not close the helper here.
     */
    public static synchronized void releaseInstance() {
        if(MessageDatabase.instance != null) {
            MessageDatabase.instance.release();
            MessageDatabase.instance = null;
        }
    }

    public static synchronized MessageDatabase getInstance(Context context) {
        if(MessageDatabase.instance == null) {
            MessageDatabase.instance = new MessageDatabase(context);
        }
        return MessageDatabase.instance;
    }

    private MessageDatabase(Context context) {
        this.dbHelper = new MessageDbHelper(context);
    }

    /**
     * Each primitive returns a neutral value when dbHelper is null (0 rows, -1 id or a null
     * cursor). The constructor always sets dbHelper, so these branches guard a state the shown
     * code never reaches.
     */
    public synchronized int delete(String tableName, String selection, String[] selectionArgs) {
        if(this.dbHelper != null) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            return db.delete(tableName, selection, selectionArgs);
        }
        return 0;
    }

    public synchronized long insert(String tableName, String nullColumnHack, ContentValues values) {
        if(this.dbHelper != null) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            return db.insert(tableName, nullColumnHack, values);
        }
        return -1;
    }

    /**
     * The caller owns the returned cursor and is the one to close it.
     */
    public synchronized Cursor query(String tableName, String[] columns, String selection, String[] selectionArgs,
                                     String groupBy, String having, String orderBy) {
        if(this.dbHelper != null) {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            return db.query(tableName, columns, selection, selectionArgs, groupBy, having, orderBy);
        }
        return null;
    }

    public synchronized int update(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        if(this.dbHelper != null) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            return db.update(tableName, values, whereClause, whereArgs);
        }
        return 0;
    }

    /**
     * Reads every row of the message table, skipping rows the converter returns null for. A null
     * or empty cursor yields an empty list.
     */
    public ArrayList<MessageInfo> getAllMessages() {
        ArrayList<MessageInfo> result = new ArrayList<MessageInfo>();
        Cursor cursor = this.query(StringDecoder.decode(""), null, null, null, null, null, null);
        if(cursor != null && cursor.moveToFirst()) {
            do {
                final MessageInfo message = MessageInfoConverter.fromCursor(cursor);
                if(message != null) {
                    result.add(message);
                }
            } while(cursor.moveToNext());
        }

        if(cursor != null) {
            cursor.close();
        }

        return result;
    }

    public long insertMessage(MessageInfo message) {
        final ContentValues values = MessageInfoConverter.toContentValues(message);
        return this.insert(StringDecoder.decode(""), null, values);
    }

    public ArrayList<MessageInfo> getMessagesByType(int type) {
        String selection;
        ArrayList<MessageInfo> result = new ArrayList<MessageInfo>();
        // A type of -1 selects with a separate decoded clause. Any other type is appended to a
        // prefix, so type 3 gives the prefix followed by "3".
        if(type == -1) {
            selection = StringDecoder.decode("");
        } else {
            selection = StringDecoder.decode("") + type;
        }
        Cursor cursor = this.query(StringDecoder.decode(""), null, selection, null, null, null, null);
        if(cursor != null && cursor.moveToFirst()) {
            do {
                MessageInfo message = MessageInfoConverter.fromCursor(cursor);
                if(message != null) {
                    result.add(message);
                }
            } while(cursor.moveToNext());
        }
        if(cursor != null) {
            cursor.close();
        }
        return result;
    }

    public int deleteMessage(MessageInfo message) {
        final String selection = StringDecoder.decode("") + message.getId();
        return this.delete(StringDecoder.decode(""), selection, null);
    }

    /**
     * Builds one selection for all non-null messages, joining per-id clauses with a decoded
     * separator so a single delete covers them all. A null or empty list returns 0 without
     * touching the database.
     */
    public int deleteMessages(ArrayList<MessageInfo> array) {
        if(array == null || array.isEmpty()) return 0;

        StringBuffer selection = new StringBuffer();
        for(MessageInfo message: array) {
            if(message == null) continue;

            if(selection.length() > 0) {
                selection.append(StringDecoder.decode(""));
            }
            selection.append(StringDecoder.decode("") + message.getId());
        }

        return this.delete(StringDecoder.decode(""), selection.toString(), null);
    }

    public long insertMessages(List<MessageInfo> messages) {
        List<ContentValues> contentValues = new ArrayList<ContentValues>();
        for(MessageInfo message: messages) {
            final ContentValues values = MessageInfoConverter.toContentValues(message);
            contentValues.add(values);
        }
        return this.bulkInsert(StringDecoder.decode(""), null, contentValues);
    }

    /**
     * All inserts share one transaction and are committed together. The per-row results of insert
     * are not checked, and 1 is returned whenever the helper exists.
     */
    public synchronized long bulkInsert(String tableName, String nullColumnHack, List<ContentValues> values) {
        if(this.dbHelper != null) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            db.beginTransaction();
            for(ContentValues contentValues: values) {
                db.insert(tableName, nullColumnHack, contentValues);
            }
            db.setTransactionSuccessful();
            db.endTransaction();
            // The database handle is closed after the batch, and the helper's next
            // getWritableDatabase call opens it again.
            db.close();
            return 1;
        }
        return -1;
    }

    /**
     * Scans every row, parses the extra column as JSON, then parses the nested content string as
     * JSON. It deletes the first row whose inner message id equals extraMessageId and returns the
     * delete count, while -1 means no row matched.
     */
    public int deleteByExtra(String extraMessageId) {
        Cursor cursor = this.query(StringDecoder.decode(""), new String[] {
            StringDecoder.decode(""), StringDecoder.decode("")},
            null, null, null, null, null
        );

        if(cursor != null && cursor.moveToFirst()) {
            do {
                String extraString =
                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                long id = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                if(!TextUtils.isEmpty(extraString)) {
                    try {
                        JSONObject json = new JSONObject(extraString);
                        String content = json.optString(StringDecoder.decode(""));
                        if(!TextUtils.isEmpty(content)) {
                            JSONObject contentJson = new JSONObject(content);
                            String messageId = contentJson.optString(StringDecoder.decode(""));
                            if(messageId.equals(extraMessageId)) {
                                final String selection = StringDecoder.decode("") + id;
                                return this.delete(StringDecoder.decode(""), selection, null);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } while(cursor.moveToNext());
        }
        return -1;
    }

    public void release() {
        // do nothing
    }

    /**
     * Runs one decoded SQL statement on the writable database, and unlike the primitives it
     * neither checks dbHelper nor takes the lock.
     */
    public void clearMessages() {
        this.dbHelper.getWritableDatabase().execSQL(StringDecoder.decode(""));
    }

    /**
     * Compares the given string with the stored detail column of each row and stops at the first
     * exact match. Null or empty input returns false at once.
     */
    public boolean containsMessage(String messageBundle) {
        if(TextUtils.isEmpty(messageBundle)) {
            return false;
        }

        boolean result = false;
        Cursor cursor = this.query(StringDecoder.decode(""), new String[]{StringDecoder.decode("")}, null, null, null, null, null);
        if(cursor != null && cursor.moveToFirst()) {
            do {
                String messageDetail =
                    cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                if(!TextUtils.isEmpty(messageDetail)
                    && messageDetail.equals(messageBundle)) {
                    result = true;
                    break;
                }
            } while(cursor.moveToNext());
        }

        return result;
    }

    /**
     * Overwrites the row whose id matches the message's id with all of its converted values and
     * returns the number of rows changed.
     */
    public int updateMessage(MessageInfo message) {
        final ContentValues values = MessageInfoConverter.toContentValues(message);
        final String selection = StringDecoder.decode("") + message.getId();
        return this.update(StringDecoder.decode(""), values, selection, null);
    }
}
