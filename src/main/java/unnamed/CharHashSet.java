/*
 * Tests chars against a fixed set using a 64-bit filter and a linear-probing hash table of chars.
 * `from` builds the table and filter from a BitSet. `ᠲ` rejects a char early through the filter,
 * then probes the table. `Շ` writes the members back into a BitSet. The table is never changed
 * after construction, and the slot value 0 means "empty", so the char 0 is tracked separately in
 * `containsNull`.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.BitSet;

/**
 * Matcher for a fixed set of chars, which performs matching via a bitmask filter and an
 * open-addressed hash table.
 */
@GwtIncompatible
public final class CharHashSet extends ue22.u11fd {

  /**
   * One bit per char, at position c mod 64, because Java uses only the low six bits of a long
   * shift count; a clear bit proves absence, a set bit only allows it.
   */
  private final long bitMask;
  private final boolean containsNull;
  private final char[] table;

  // constants for the compactly-represented hash table.
  private static final int C1 = 0xcc9e2d51;
  private static final int C2 = 0x1b873593;
  public static final int MAX_TABLE_SIZE_MASK = (1<<10) - 1;
  private static final double LOAD_FACTOR = 0.5d;

  private CharHashSet(
      char[] tableIn,
      long bitMaskIn,
      boolean containsNullIn,
      String description) {
    super(description);
    this.table = tableIn;
    this.bitMask = bitMaskIn;
    this.containsNull = containsNullIn;
  }

  @VisibleForTesting
  public static int tableSizeFor(int setSize) {
    if (setSize == 1) {
      return 2;
    }
    // Rounds up to a power of two so `size - 1` works as an index mask, then doubles until half
    // the table covers the set, so an empty slot always remains. For example, 3 gives
    // highestOneBit(2)<<1 = 4; since 4*0.5 < 3 it becomes 8. An empty set gives 0, because
    // highestOneBit(-1) shifted left overflows to 0.
    int tableSize = Integer.highestOneBit(setSize - 1) << 1;
    while (tableSize * LOAD_FACTOR < setSize) {
      tableSize <<= 1;
    }
    return tableSize;
  }

  public static ue22 from(BitSet chars, String description) {
    int tableSize = tableSizeFor(chars.cardinality());
    char[] table = new char[tableSize];
    int mask = tableSize - 1;

    boolean containsNull = chars.get(0);

    long bitMask = 0;
    // Each member sets its filter bit and is placed by linear probing from its smeared hash,
    // wrapping through the mask; the spare slots guarantee the loop ends.
    for (int c = chars.nextSetBit(0); c != -1; c = chars.nextSetBit(c + 1)) {
      bitMask |= 1L << c;
      int tableIndex = smear(c) & mask;
      while (true) {
        // an empty slot holds 0
        if (table[tableIndex] == 0) {
          table[tableIndex] = (char) c;
          break;
        }
        tableIndex++;
        tableIndex = tableIndex & mask;
      }
    }

    return new CharHashSet(table, bitMask, containsNull, description);
  }

  public static int smear(int hashCode) {
    // Multiplies, rotates and multiplies again so the low bits that the mask keeps depend on every
    // bit of the input.
    return C2 * Integer.rotateLeft(hashCode * C1, 15);
  }

  private boolean mightContainBit(int c) {
    // checks whether the c bit might be set
    return 1L == ((bitMask >> c) & 1L);
  }

  @Override
  public void Շ(BitSet bitSet) {
    // The char 0 can never be found in the table, since 0 marks empty slots, so it is reported
    // from the flag.
    if (containsNull) {
      bitSet.set(0);
    }
    for (char c : table) {
      if (c != 0) {
        bitSet.set(c);
      }
    }
  }

  @Override
  public boolean ᠲ(char c) {

    // The char 0 is answered from the flag, because a table probe would mistake it for an empty
    // slot.
    if (c == 0) {
      return containsNull;
    }
    if (!mightContainBit(c)) {
      return false;
    }
    int mask = table.length - 1;
    int startingIndex = smear(c) & mask;
    int tableIndex = startingIndex;
    char q;

    // Probing stops at the first empty slot, which proves absence because insertion would have
    // filled it, or after one full lap.
    do {
      q = table[tableIndex];
      if (q == 0) {
        return false;
      }
      if (q == c) {
        return true;
      }
      tableIndex++;
      tableIndex = tableIndex & mask;
    } while (tableIndex != startingIndex);

    // the table is full and does not contain the character
    return false;
  }
}
