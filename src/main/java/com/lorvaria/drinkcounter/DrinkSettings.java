package com.lorvaria.drinkcounter;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.UserProfile;

/**
 * What the drink counter keeps outside its records: the user's profile and the days punched in.
 */
public class DrinkSettings {

    private static final String PREFS_NAME = "drink_counter";
    private static final String KEY_PUNCH_DAY = "punchDay";
    private static final String KEY_PUNCH_DAYS = "punchDays";

    public static final int SPORTS_NEVER = 0;
    public static final int SPORTS_LOW = 1;
    public static final int SPORTS_MEDIUM = 2;
    public static final int SPORTS_HIGH = 3;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean hasProfile(Context context) {
        return prefs(context).contains(UserProfile.KEY_WEIGHT);
    }

    /** The saved profile, or null when none has been set up yet. */
    public static UserProfile getProfile(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(UserProfile.KEY_WEIGHT)) {
            return null;
        }
        return new UserProfile(prefs.getInt(UserProfile.KEY_WEIGHT, 0),
                prefs.getInt(UserProfile.KEY_GENDER, UserProfile.GENDER_FEMALE),
                prefs.getInt(UserProfile.KEY_SPORTS_LEVEL, SPORTS_NEVER));
    }

    public static void saveProfile(Context context, UserProfile profile) {
        prefs(context).edit()
                .putInt(UserProfile.KEY_WEIGHT, profile.getWeight())
                .putInt(UserProfile.KEY_GENDER, profile.getGender())
                .putInt(UserProfile.KEY_SPORTS_LEVEL, profile.getSportsLevel())
                .apply();
    }

    /**
     * The day's water target in ml: one ml for each kcal of the energy the sports level burns
     * (no profile counts as no sport).
     */
    public static int getTargetMl(UserProfile profile) {
        int level = profile == null ? SPORTS_NEVER : profile.getSportsLevel();
        switch (level) {
            case SPORTS_LOW:
                return UserProfile.ENERGY_MEDIUM;
            case SPORTS_MEDIUM:
                return UserProfile.ENERGY_HIGH;
            case SPORTS_HIGH:
                return UserProfile.ENERGY_VERY_HIGH;
            default:
                return UserProfile.ENERGY_LOW;
        }
    }

    /**
     * Punches in for the given day: the first drink of a day adds one punch day, later ones add
     * nothing. Returns whether this call added the day.
     */
    public static boolean punch(Context context, int day) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getInt(KEY_PUNCH_DAY, Integer.MIN_VALUE) == day) {
            return false;
        }
        prefs.edit()
                .putInt(KEY_PUNCH_DAY, day)
                .putInt(KEY_PUNCH_DAYS, prefs.getInt(KEY_PUNCH_DAYS, 0) + 1)
                .apply();
        return true;
    }

    public static int getPunchDays(Context context) {
        return prefs(context).getInt(KEY_PUNCH_DAYS, 0);
    }
}
