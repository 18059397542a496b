/*
 * Escapes strings char by char using three sources: a lookup table of replacements indexed by char
 * value, a safe range of chars left as they are, and the subclass's escapeSlow for chars outside
 * that range that have no table entry.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

@GwtCompatible
@Beta
public abstract class ArrayCharEscaper extends CharEscaperBase {

    private final char[][] replacements;

    private final int replacementsLength;

    private final char safeMin;

    private final char safeMax;

    public ArrayCharEscaper(Map<Character, String> replacementMap, char safeMin, char safeMax) {
        this(EscaperReplacementMap.create(replacementMap), safeMin, safeMax);
    }

    public ArrayCharEscaper(EscaperReplacementMap replacementMap, char safeMin, char safeMax) {
        Checks.checkNotNull(replacementMap);
        this.replacements = replacementMap.getReplacementArray();
        this.replacementsLength = this.replacements.length;
        // An inverted range is replaced by an empty one (min 65535, max 0), so every char without
        // a table entry goes to escapeSlow.
        if (safeMax < safeMin) {
            safeMin = 65535;
            safeMax = 0;
        }
        this.safeMin = safeMin;
        this.safeMax = safeMax;
    }

    @Override
    public final String escape(String s) {
        Checks.checkNotNull(s);
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if ((c < this.replacementsLength && this.replacements[c] != null) || c > this.safeMax || c < this.safeMin) {
                // Hands off at the first char that needs work; if none does, the same string
                // instance is returned.
                return escapeRemaining(s, i);
            }
        }
        return s;
    }

    @Override
    public final char[] escapedCharsFor(char c) {
        if (c < this.replacementsLength && this.replacements[c] != null) {
            return this.replacements[c];
        }
        if (c >= this.safeMin && c <= this.safeMax) {
            return null;
        }
        return this.escapeSlow(c);
    }

    public abstract char[] escapeSlow(char c);
}
