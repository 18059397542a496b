/*
 * Maps a resource source, outer string and index, and locale to an int.
 */
package unnamed;

import java.util.Locale;

public interface LocalizedFormatter {

  int formatValue(
      ResourceSource source,
      String outerSource,
      int outerIndex,
      Locale locale);
}
