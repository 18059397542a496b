/*
 * Sends analytics events through the SensorsDataAPI shared instance and holds groups of string
 * constants decoded by StringDecoder. Every send goes through track, which writes a debug log line
 * and then calls the SDK with or without a property object. trackPairs and trackWithPairs first
 * turn a flat list of alternating keys and values into a JSONObject and then call track. The
 * object keeps no mutable state between calls.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object EventTracker {
    /**
     * Logs the event name joined with the property JSON, where a null prop appears as the text
     * null, then forwards the event to the SDK. A null prop selects the one-argument SDK call, so
     * no property object is sent at all rather than an empty one.
     */
    @JvmStatic
    fun track(event: String, prop: JSONObject?) {
        DebugLog.log(StringDecoder.decode(""), "$event${StringDecoder.decode("")}${prop?.toString()}")
        if (prop == null) SensorsDataAPI.sharedInstance().track(event)
        else SensorsDataAPI.sharedInstance().track(event, prop)
    }

    /**
     * Sends one event whose name is a decoded string, so callers supply only properties. An even
     * count is read as key, value, key, value: ("a","1","b","2") yields {a:1,b:2}, and no
     * arguments yield an empty object. An odd count keeps only the first argument, as a value
     * under a single decoded key: ("x","y","z") sends just "x".
     */
    @JvmStatic
    fun trackPairs(vararg pairs: String) {
        val trimmedPairs: MutableList<String> = pairs.toMutableList()
        var obj = if (trimmedPairs.size % 2 != 0) {
            JSONObject().put(StringDecoder.decode(""), trimmedPairs[0])
        } else {
            JSONObject().apply {
                // The range stops before size - 1 so i + 1 stays in bounds; with size 4 it visits
                // 0 and 2. A repeated key overwrites the earlier value, as JSONObject.put does.
                for (i in 0 until trimmedPairs.size - 1 step 2) {
                    this.put(trimmedPairs[i], trimmedPairs[i + 1])
                }
            }
        }
        track(StringDecoder.decode(""), obj)
    }

    /**
     * Sends the caller's event with properties read from alternating keys and values. Unlike
     * trackPairs, an odd count is padded with an empty value rather than changing shape:
     * ("a","1","b") becomes {a:"1",b:""}.
     */
    @JvmStatic
    fun trackWithPairs(event: String, vararg pairs: String){
        val trimmedPairs = pairs.toMutableList()
        if (trimmedPairs.size%2!=0){
            trimmedPairs.add("")
        }
        // Any exception from building the object or from track is caught and discarded, so that
        // event is not sent and nothing reaches the caller.
        try {
            val prop = JSONObject().apply {
                for (index in 0 until trimmedPairs.size-1 step 2){
                    this.put(trimmedPairs[index], trimmedPairs[index+1])
                }
            }
            track(event,prop)
        }catch (e:Exception){

        }
    }

    interface Keys1 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
            @JvmField val KEY_3 = StringDecoder.decode("")
            @JvmField val KEY_4 = StringDecoder.decode("")
            @JvmField val KEY_5 = StringDecoder.decode("")
            @JvmField val KEY_6 = StringDecoder.decode("")
            @JvmField val KEY_7 = StringDecoder.decode("")
            @JvmField val KEY_8 = StringDecoder.decode("")
            @JvmField val KEY_9 = StringDecoder.decode("")
            @JvmField val KEY_10 = StringDecoder.decode("")
            @JvmField val KEY_11 = StringDecoder.decode("")
            @JvmField val KEY_12 = StringDecoder.decode("")
            @JvmField val KEY_13 = StringDecoder.decode("")
            @JvmField val KEY_14 = StringDecoder.decode("")
            @JvmField val KEY_15 = StringDecoder.decode("")
            @JvmField val KEY_16 = StringDecoder.decode("")
            @JvmField val KEY_17 = StringDecoder.decode("")
            @JvmField val KEY_18 = StringDecoder.decode("")
            @JvmField val KEY_19 = StringDecoder.decode("")
            @JvmField val KEY_20 = StringDecoder.decode("")
            @JvmField val KEY_21 = StringDecoder.decode("")
            @JvmField val KEY_22 = StringDecoder.decode("")
            @JvmField val KEY_23 = StringDecoder.decode("")
            @JvmField val KEY_24 = StringDecoder.decode("")
            @JvmField val KEY_25 = StringDecoder.decode("")
            @JvmField val KEY_26 = StringDecoder.decode("")
            @JvmField val KEY_27 = StringDecoder.decode("")
            @JvmField val KEY_28 = StringDecoder.decode("")
            @JvmField val KEY_29 = StringDecoder.decode("")
            @JvmField val KEY_30 = StringDecoder.decode("")
            @JvmField val KEY_31 = StringDecoder.decode("")
            @JvmField val KEY_32 = StringDecoder.decode("")
            @JvmField val KEY_33 = StringDecoder.decode("")
            @JvmField val KEY_34 = StringDecoder.decode("")
            @JvmField val KEY_35 = StringDecoder.decode("")
            @JvmField val KEY_36 = StringDecoder.decode("")
            @JvmField val KEY_37 = StringDecoder.decode("")
            @JvmField val KEY_38 = StringDecoder.decode("")
            @JvmField val KEY_39 = StringDecoder.decode("")
            @JvmField val KEY_40 = StringDecoder.decode("")
            @JvmField val KEY_41 = StringDecoder.decode("")
            @JvmField val KEY_42 = StringDecoder.decode("")
        }
    }

    /**
     * Keys2 through Keys22 repeat that pattern at a smaller size, each holding between one and
     * five constants numbered from KEY_1.
     */
    interface Keys2 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
            @JvmField val KEY_3 = StringDecoder.decode("")
            @JvmField val KEY_4 = StringDecoder.decode("")
        }
    }

    interface Keys3 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
            @JvmField val KEY_3 = StringDecoder.decode("")
        }
    }

    interface Keys4 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
            @JvmField val KEY_3 = StringDecoder.decode("")
            @JvmField val KEY_4 = StringDecoder.decode("")
        }
    }

    interface Keys5 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys6 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
            @JvmField val KEY_3 = StringDecoder.decode("")
        }
    }

    interface Keys7 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
        }
    }

    interface Keys8 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys9 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys10 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys11 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys12 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys13 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys14 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
        }
    }

    interface Keys15 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    interface Keys16 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
        }
    }

    interface Keys17 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
        }
    }

    interface Keys18 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    /**
     * Keys19 is the largest of the later groups, with five constants.
     */
    interface Keys19 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
            @JvmField val KEY_3 = StringDecoder.decode("")
            @JvmField val KEY_4 = StringDecoder.decode("")
            @JvmField val KEY_5 = StringDecoder.decode("")
        }
    }

    interface Keys20 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
            @JvmField val KEY_2 = StringDecoder.decode("")
        }
    }

    interface Keys21 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }

    /**
     * Keys22 is the last group, with a single constant; like every field here it is a val, so its
     * decoded value cannot be reassigned after initialization.
     */
    interface Keys22 {
        companion object {
            @JvmField val KEY_1 = StringDecoder.decode("")
        }
    }
}
