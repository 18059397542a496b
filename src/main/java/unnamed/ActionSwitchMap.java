/*
 * Builds a lookup table that turns each constant of a_2 into a fixed case number from 1 to 10,
 * indexed by the constant's ordinal. Code that switches on a_2 can then switch on small fixed
 * integers instead. The order of constants in a_2 does not matter to that code.
 */
package unnamed;

import com.xiaomi.xmpush.thrift.a_2;

/**
 * Maps action types to switch case indices.
 */
public class ActionSwitchMap {
	/**
	 * Sized from a_2.values() at class load. Any slot not set below keeps the int default 0, which
	 * matches none of the numbers 1 to 10.
	 */
	public static final int[] $SwitchMap$com$xiaomi$xmpush$thrift$a_2 = new int[a_2.values().length];

	// Constants missing at runtime are skipped
	static
	{
		try {
			// If Registration has ordinal 3, slot 3 becomes 1. Every later block works the same
			// way with its own number.
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.Registration.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.UnRegistration.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.Subscription.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.UnSubscription.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.SendMessage.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.AckMessage.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.SetConfig.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.ReportFeedback.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.Notification.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$xiaomi$xmpush$thrift$a_2[a_2.Command.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
	}
}
