/*
 * Eight int constants, each named after its own value, from 1 to 8.
 */
package unnamed;

public interface JobPriorities {
    int PRIORITY_8 = 8;
    int PRIORITY_2 = 2;
    int PRIORITY_6 = 6;
    int PRIORITY_7 = 7;
    int PRIORITY_1 = 1;
    int PRIORITY_5 = 5;
    int PRIORITY_4 = 4;
    int PRIORITY_3 = 3;
}
