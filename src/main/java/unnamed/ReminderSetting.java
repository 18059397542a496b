package unnamed;

/**
 * Morning and evening weather reminder times, each with its on/off switch.
 */
public class ReminderSetting {
    public boolean amEnabled;
    public int amHour;
    public int amMinute;
    public boolean pmEnabled;
    public int pmHour;
    public int pmMinute;
}
