/*
 * Converts MessageInfo between three forms: a JSONObject (read only), a database Cursor row
 * (read), and ContentValues (for writing a row). All field and column names come from
 * EncodedStrings.decode. Each method returns null for null input and otherwise builds a new object
 * field by field. The three methods fill different sets of fields. For example, only fromCursor
 * sets id, clicked, shown and extraInfo. Only toContentValues reads url, and fromCursor never
 * calls setUrl, so url does not survive a write followed by a read.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import com.obraren.stepaward.push.data.MessageInfo;

import org.json.JSONObject;

/**
 * 消息转换类
 */
public class MessageInfoConverter {

    /**
     * json 转 MessageInfo
     */
    public static MessageInfo fromJson(JSONObject json){
        // Absent JSON keys fall back to org.json defaults: an empty string for optString and 0 for
        // optInt and optLong. The exception is subType, which falls back to -1.
        if(json==null){
            return null;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMsgId(json.optString(EncodedStrings.decode("")));
        messageInfo.setType(json.optInt(EncodedStrings.decode("")));
        messageInfo.setSubType(json.optInt(EncodedStrings.decode(""),-1));
        messageInfo.setTitle(json.optString(EncodedStrings.decode("")));
        messageInfo.setContent(json.optString(EncodedStrings.decode("")));
        messageInfo.setExtra(json.optString(EncodedStrings.decode("")));
        messageInfo.setStatus(json.optInt(EncodedStrings.decode("")));
        messageInfo.setPriority(json.optInt(EncodedStrings.decode("")));
        messageInfo.setRead(json.optInt(EncodedStrings.decode("")));
        messageInfo.setImage(json.optString(EncodedStrings.decode("")));
        messageInfo.setSceneId(json.optInt(EncodedStrings.decode("")));
        messageInfo.setCreateTime(json.optLong(EncodedStrings.decode("")));
        messageInfo.setFlags(json.optInt(EncodedStrings.decode("")));
        messageInfo.setVersion(json.optInt(EncodedStrings.decode("")));
        return messageInfo;
    }

    /**
     * cursor 转 MessageInfo
     */
    public static MessageInfo fromCursor(Cursor cursor){
        // The cursor must already be positioned on a row. If a column is missing, getColumnIndex
        // returns -1, and that index is then passed straight to the getter.
        if(cursor==null){
            return null;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setId(cursor.getLong(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setType(cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setSubType(cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setTitle(cursor.getString(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setContent(cursor.getString(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setExtra(cursor.getString(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setStatus(cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setPriority(cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setRead(cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setImage(cursor.getString(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setMsgId(cursor.getString(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setCreateTime(cursor.getLong(cursor.getColumnIndex(EncodedStrings.decode(""))));
        // Only a stored value of exactly 1 becomes true. For example, 0 or 2 both give false.
        // Clicked is read as a long and shown as an int.
        messageInfo.setClicked(cursor.getLong(cursor.getColumnIndex(EncodedStrings.decode(""))) == 1);
        messageInfo.setShown(cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode(""))) == 1);
        messageInfo.setVersion(cursor.getInt(cursor.getColumnIndex(EncodedStrings.decode(""))));
        messageInfo.setExtraInfo(cursor.getString(cursor.getColumnIndex(EncodedStrings.decode(""))));
        return messageInfo;
    }

    /**
     * MessageInfo 转成 ContentValue
     */
    public static ContentValues toContentValues(MessageInfo messageInfo){
        // No id is put, so the row's id is not set from messageInfo.
        if(messageInfo==null){
            return null;
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put(EncodedStrings.decode(""),messageInfo.getType());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getSubType());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getTitle());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getContent());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getUrl());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getStatus());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getPriority());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getRead());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getImage());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getMsgId());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getCreateTime());
        // Booleans are stored as 1 or 0, which matches the "== 1" checks in fromCursor.
        contentValues.put(EncodedStrings.decode(""),messageInfo.isClicked() ? 1 : 0);
        contentValues.put(EncodedStrings.decode(""),messageInfo.isShown() ? 1 : 0);
        contentValues.put(EncodedStrings.decode(""),messageInfo.getVersion());
        contentValues.put(EncodedStrings.decode(""),messageInfo.getExtra());
        return contentValues;
    }
}
