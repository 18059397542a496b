/*
 * Finds the major version of the phone's vendor system once and caches it. readBaseVersion tries
 * the version properties in order, reading each by reflection on android.os.SystemProperties, and
 * takes the first number of the first usable value. getRom wraps the result in a ROM object that
 * lasts for the life of the process.
 */
package com.obraren.tool.utils;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Which vendor system (ROM) the phone runs, read from the system properties, and its major version.
 */
public class OSUtilsEx {

    /**
     * The order decides which property wins when more than one is set.
     */
    private static final String[] VERSION_PROPERTIES = {
            "ro.miui.ui.version.name",      // MIUI: "V12"
            "ro.build.version.emui",        // EMUI: "EmotionUI_10.1.0"
            "ro.build.version.opporom",     // ColorOS: "V7.1"
            "ro.vivo.os.version",           // Funtouch OS: "3.0"
            "ro.build.display.id",          // Flyme: "Flyme 8.0.5.0A"
    };

    private static final Pattern FIRST_NUMBER = Pattern.compile("(\\d+)");

    private static ROM rom;

    public static class ROM {

        private final int baseVersion;

        ROM(int baseVersion) {
            this.baseVersion = baseVersion;
        }

        /** Major version of the vendor system, -1 when the system is not known. */
        public int getBaseVersion() {
            return baseVersion;
        }
    }

    public static synchronized ROM getRom() {
        if (rom == null) {
            rom = new ROM(readBaseVersion());
        }
        return rom;
    }

    private static int readBaseVersion() {
        for (String property : VERSION_PROPERTIES) {
            String value = getSystemProperty(property);
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            // ro.build.display.id counts only when its value contains "flyme" in any letter case;
            // any other display id is skipped.
            if (property.equals("ro.build.display.id") && !value.toLowerCase().contains("flyme")) {
                continue;
            }
            Matcher matcher = FIRST_NUMBER.matcher(value);
            if (matcher.find()) {
                return Integer.parseInt(matcher.group(1));
            }
        }
        return -1;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            // An unset property reads back as an empty string and any reflection failure returns
            // null; readBaseVersion skips both cases the same way.
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
