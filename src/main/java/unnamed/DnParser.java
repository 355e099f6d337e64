/*
 * Tokenizes the RFC 2253 string form of an X.500 principal. A cursor (position) walks the chars
 * array. readKeyword returns an attribute type and leaves the cursor on the first non-space
 * character of its value. readChar decodes one backslash escape, calling readHexByte for hex pairs
 * and assembling multi-byte UTF-8 sequences. Malformed input is mostly logged through LogUtil and
 * answered with null, 0 or '?', while readChar throws IllegalStateException when no character
 * follows the current position; chars must hold the name's characters before either reader is
 * called.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class DnParser {
    public final String name;
    public final int length;
    public char[] chars;
    /** index of the current character */
    public int position;
    /** index of first character of keyword */
    public int tokenStart;
    /** index after last character of keyword */
    public int tokenEnd;

    public int valueFlag;

    public DnParser(X500Principal principal) {
        // The name is taken in RFC 2253 form, so attributes are comma separated and special
        // characters are backslash-escaped; length caches its size for every bounds check below.
        name = principal.getName("RFC2253");
        length = name.length();
    }

    /**
     * Reads the two hex digits at the given index as one byte.
     */
    public final int readHexByte(int position) {
        int b1;
        int b2;

        // At least two characters must remain from position; otherwise the error is logged and 0
        // returned, the same value a real "00" pair yields.
        if (position + 1 >= length) {
            LogUtil.error(name, "Malformed DN: ");
            return 0;
        }

        if ((b1 = chars[position]) >= '0' && b1 <= '9') {
            b1 = b1 - '0';
        } else if (b1 >= 'a' && b1 <= 'f') {
            b1 = b1 - 'a' + 10;
        } else if (b1 >= 'A' && b1 <= 'F') {
            b1 = b1 - 'A' + 10;
        } else {
            LogUtil.error(name, "Malformed DN: ");
            return 0;
        }

        if ((b2 = chars[position + 1]) >= '0' && b2 <= '9') {
            b2 = b2 - '0';
        } else if (b2 >= 'a' && b2 <= 'f') {
            b2 = b2 - 'a' + 10;
        } else if (b2 >= 'A' && b2 <= 'F') {
            b2 = b2 - 'A' + 10;
        } else {
            LogUtil.error(name, "Malformed DN: ");
            return 0;
        }

        // The first digit is the high nibble and the second the low one: "4F" gives (4 << 4) + 15
        // = 79.
        return (b1 << 4) + b2;
    }

    /**
     * Returns the escaped character after the current position, unescaping it.
     * <p>
     * A preceding backslash (if present) is removed, and hex escaped sequences are replaced by a
     * single character.
     */
    public final char readChar() {
        // position is pre-incremented, so the caller leaves it on the backslash and this reads the
        // character after it; reaching length means the escape has nothing to escape.
        if (++position == length) {
            throw new IllegalStateException("Unexpected end of DN: " + name);
        }
        // These special characters are escaped literally and returned unchanged, with position
        // left on them.
        switch (chars[position]) {
            case ' ':
            case '%':
            case '\\':
            case '_':
            case '"':
            case '#':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
                return chars[position];
        }

        int first = position;

        // Anything else must be a two-digit hex escape; afterwards position sits on the second
        // digit, the last character consumed, just as in the single-character case.
        int c1 = readHexByte(first);
        position++;
        // A byte below 128 is plain ASCII and complete on its own.
        if (c1 < 128) {
            return (char) c1;
        }
        // Bytes 128..191 are UTF-8 continuation bytes and 248..255 never start a sequence, so both
        // decode to '?'.
        if (c1 < 192 || c1 > 247) {
            return '?'; // not a valid first utf-8 char
        }

        int res;
        int count;
        // The lead byte fixes how many continuation bytes follow and how many of its own bits
        // carry data: 192..223 keeps 5 bits with 1 more byte, 224..239 keeps 4 bits with 2, and
        // 240..247 keeps 3 bits with 3.
        if (c1 <= 223) {
            count = 1;
            res = c1 & 0x1F;
        } else if (c1 <= 239) {
            count = 2;
            res = c1 & 0x0F;
        } else {
            count = 3;
            res = c1 & 0x07;
        }

        // Each continuation byte must be written as its own backslash plus two hex digits and
        // match 10xxxxxx, and its low 6 bits are appended. For example, \C3\A9 gives lead 0xC3 and
        // res = 0x03, then 0xA9 adds 0x29, so res = (3 << 6) + 41 = 233.
        for (int i = 0; i < count; i++) {
            position++;
            if (position == length || chars[position] != '\\') {
                return '?'; // invalid
            }
            position++;
            int c = readHexByte(position);
            position++;
            if ((c & 0xC0) != 0x80) {
                return '?'; // invalid
            }
            res = (res << 6) + (c & 0x3F);
        }

        return (char) res;
    }

    /** Returns the key word starting at the current character. */
    public final String readKeyword() {
        // Leading spaces before the attribute type are skipped; a name with nothing but spaces
        // left yields null.
        while (position < length) {
            if (chars[position] != ' ') {
                break;
            }
            position++;
        }

        if (position == length) {
            return null; // only spaces left
        }

        // The type runs from its first character up to the first '=' or space, and tokenEnd marks
        // where it stops.
        tokenStart = position;
        position++;
        while (position < length) {
            if (chars[position] == '=' || chars[position] == ' ') {
                break;
            }
            position++;
        }

        if (position < length) {
            tokenEnd = position;
            // A space after the type is allowed only if more spaces lead up to '='; anything else
            // is logged and answered with null.
            if (chars[position] == ' ') {
                while (position < length) { // skip spaces before '='
                    if (chars[position] == '=' || chars[position] != ' ') {
                        break;
                    }
                    position++;
                }

                if (chars[position] != '=' || position == length) {
                    LogUtil.error(name, "Unexpected end of DN: ");
                    return null;
                }
            }
        } else  {
            // Reaching the end without '=' means a type with no value, which is logged and
            // answered with null.
            LogUtil.error(name, "Unexpected end of DN: ");
            return null;
        }

        position++; // skip '='

        while (position < length) { // ignore leading space
            if (chars[position] != ' ') {
                break;
            }
            position++;
        }

        // strip an "OID." prefix
        if ((tokenEnd - tokenStart > 4) && (chars[tokenStart + 3] == '.')
                && (chars[tokenStart] == 'O' || chars[tokenStart] == 'o')
                && (chars[tokenStart + 1] == 'I' || chars[tokenStart + 1] == 'i')
                && (chars[tokenStart + 2] == 'D' || chars[tokenStart + 2] == 'd')) {
            tokenStart += 4;
        }

        // On return, position is on the first non-space character of the value.
        return new String(chars, tokenStart, tokenEnd - tokenStart);
    }
}
