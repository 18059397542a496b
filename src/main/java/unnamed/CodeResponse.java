/*
 * Wraps a response message whose data is a JSON string and extracts a numeric status code from a
 * nested object in it; each CODE_ constant holds the number in its name.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CodeResponse extends BaseMessage {

    public static final int CODE_14 = 14;

    public static final int CODE_6 = 6;

    public static final int CODE_7 = 7;

    public static final int CODE_8 = 8;

    public static final int CODE_9 = 9;

    public static final int CODE_13 = 13;

    public static final int CODE_4 = 4;

    public static final int CODE_5 = 5;

    public static final int CODE_11 = 11;

    public static final int CODE_3 = 3;

    public static final int CODE_2 = 2;

    public static final int CODE_10 = 10;

    public static final int CODE_12 = 12;

    public static final int CODE_15 = 15;

    public static final int CODE_16 = 16;

    public static final int CODE_1 = 1;

    public CodeResponse() {
    }

    public CodeResponse(int code) {
        super(code);
    }

    public CodeResponse(int code, Object object) {
        super(code, object);
    }

    public Integer getCode() {
        try {

            // getData() must hold JSON text; any parse or lookup failure ends in the catch below,
            // and the method returns null.
            JSONObject jsonObject = new JSONObject((String) getData());

            JSONObject status = jsonObject.getJSONObject(StringDecoder.decode(""));
            if (status == null) {
                return null;
            }

            // The keys for the nested object and for its field both come from StringDecoder.
            int code = status.getInt(StringDecoder.decode(""));
            return code;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
