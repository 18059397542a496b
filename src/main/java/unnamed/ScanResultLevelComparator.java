/*
 * Orders Wi-Fi scan results by signal level, strongest first, through a raw Comparator that casts
 * both arguments.
 */
package unnamed;

import android.net.wifi.ScanResult;

import java.util.Comparator;

public final class ScanResultLevelComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByLevel((ScanResult) lhs, (ScanResult) rhs);
    }

    public int compareByLevel(ScanResult lhs, ScanResult rhs) {
        // rhs minus lhs sorts in descending order, e.g. lhs -40 and rhs -70 give -30, so -40 comes
        // first.
        return rhs.level - lhs.level;
    }
}
