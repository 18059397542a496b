/*
 * Single-method callback that decides, per implementation, whether a given string is accepted.
 */
package unnamed;

public interface StringFilter {

  boolean accept(String value);
}
