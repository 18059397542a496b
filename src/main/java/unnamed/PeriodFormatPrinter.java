/*
 * Prints a period for a locale to a Writer or a StringBuffer, and can report the printed length of
 * the whole period or of one field.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

public interface PeriodFormatPrinter {
    void printTo(Writer writer, PeriodReadable period, Locale locale) throws IOException;

    int calculatePrintedLength(PeriodReadable period, Locale locale);

    void appendTo(StringBuffer buf, PeriodReadable period, Locale locale);

    int getFieldValueLength(PeriodReadable period, int field, Locale locale);
}
