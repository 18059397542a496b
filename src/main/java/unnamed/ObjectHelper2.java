package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Arrays;

/** Utility methods for implementing equals() and hashCode(). */
@GwtCompatible
public final class ObjectHelper2 extends GwtEmulatedBase {
  private ObjectHelper2() {}

  
  /**
   * Essentially a hashCode() that takes varargs. The order of arguments is significant.
   */
  public static int hash(Object... objects) {
    return Arrays.hashCode(objects);
  }

  
  /** Returns {@code true} if the arguments are equal to each other and {@code false} otherwise. */
  public static boolean equal(Object a, Object b) {
    return (a == b) || (a != null && a.equals(b));
  }

}
