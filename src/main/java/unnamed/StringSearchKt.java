/*
 * Search helpers for strings: substring and character lookup, region comparison with optional case
 * folding, repetition and splitting. contains and indexOfDefault both lead to indexOf. indexOf
 * uses String.indexOf for case-sensitive String input; otherwise it walks candidate start
 * positions, calling regionMatches or regionMatchesAt. split uses indexOf directly for a single
 * non-empty delimiter; otherwise it hands the delimiters to KindedIterable and collects substrings
 * from the ranges it yields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class StringSearchKt extends StringSearchBase {
    public static boolean contains(String str, String str2) {
        // getClass() on a null str throws a NullPointerException before any search begins.
        str.getClass();
        // Passing flag 2 forces the search to start at index 0, and the search is case-sensitive.
        return indexOfDefault(str, str2, 0, 2) >= 0;
    }

    public static final int indexOf(CharSequence charSequence, String str, int i, boolean z) {
        Progression range;
        charSequence.getClass();
        str.getClass();
        // Case-sensitive String input takes the fast path through String.indexOf, which handles
        // out-of-range start values itself.
        if (!z && charSequence instanceof String) {
            return ((String) charSequence).indexOf(str, i);
        }
        int length = charSequence.length();
        if (i < 0) {
            i = 0;
        }
        int length2 = charSequence.length();
        // Candidate starts run from i up to the text length inclusive, in steps of 1. For text
        // "abcd" and i = 1, the candidates are 1 through 4; starts too close to the end fail the
        // region match.
        range = new Progression(i, length > length2 ? length2 : length, 1);

        int i2 = range.step;
        int i3 = range.last;
        // When i is beyond the text length the range is empty, so the method returns -1 without
        // comparing anything.
        if ((i2 > 0 && i <= i3) || (i2 < 0 && i3 <= i)) {
            if (charSequence instanceof String) {
                while (true) {
                    boolean regionMatches;
                    // z selects the case-insensitive overload of String.regionMatches.
                    if (!z) {
                        regionMatches = str.regionMatches(0, (String) charSequence, i, str.length());
                    } else {
                        regionMatches = str.regionMatches(z, 0, (String) charSequence, i, str.length());
                    }
                    if (regionMatches) {
                        return i;
                    } else if (i == i3) {
                        return -1;
                    } else {
                        i += i2;
                    }
                }
            } else {
                while (!regionMatchesAt(str, charSequence, i, str.length(), z)) {
                    if (i == i3) {
                        return -1;
                    }
                    i += i2;
                }
                return i;
            }
        }
        return -1;
    }

    public static int indexOfDefault(CharSequence charSequence, String str, int i, int i2) {
        // Only bit 2 of i2 is examined; when it is set, the caller's start index is ignored.
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return indexOf(charSequence, str, i, false);
    }

    public static int lastIndexOfChar(CharSequence charSequence, char c) {
        // The scan runs backward from the last index. String input returns directly from
        // String.lastIndexOf; other CharSequences are scanned by hand with case-sensitive
        // comparison and return -1 when empty.
        int length = charSequence.length() - 1;
        charSequence.getClass();
        int i = length;
        if (charSequence instanceof String) {
            return ((String) charSequence).lastIndexOf(c, i);
        }
        char[] chars = {c};
        if (charSequence instanceof String) {
            char c3 = chars[0];
            return ((String) charSequence).lastIndexOf(c3, i);
        }
        int length2 = charSequence.length() - 1;
        if (i > length2) {
            i = length2;
        }
        for (int i2 = i; i2 > -1; i2--) {
            char c4 = charSequence.charAt(i2);
            if (ViewUtils2.charEqualsIgnoreCase(chars[0], c4, false)) {
                return i2;
            }
        }
        return -1;
    }

    public static final boolean regionMatchesAt(String str, CharSequence charSequence, int i, int i2, boolean z) {
        str.getClass();
        charSequence.getClass();
        // Returns false when the start is negative, when the pattern is shorter than i2, or when
        // fewer than i2 characters remain after i. For example, a text of length 5 with i = 3 and
        // i2 = 3 fails because 3 > 2.
        if (i >= 0 && str.length() - i2 >= 0 && i <= charSequence.length() - i2) {
            for (int i3 = 0; i3 < i2; i3++) {
                if (!ViewUtils2.charEqualsIgnoreCase(str.charAt(i3), charSequence.charAt(i + i3), z)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Counts of 0 and empty strings give an empty string, and a negative count throws. A
     * one-character string fills a char array. Longer strings are appended i times into a builder
     * presized to length * i, so repeat(3, "ab") gives "ababab".
     */
    public static String repeat(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(("Count 'n' must be non-negative, but was " + i + '.').toString());
        } else if (i == 0) {
            return "";
        } else {
            if (i == 1) {
                return str.toString();
            }
            int length = str.length();
            if (length == 0) {
                return "";
            }
            if (length != 1) {
                StringBuilder sb = new StringBuilder(str.length() * i);
                for (int i2 = 1; i2 <= i; i2++) {
                    sb.append((CharSequence) str);
                }
                return sb.toString();
            }
            char charAt = str.charAt(0);
            char[] chars = new char[i];
            for (int i2 = 0; i2 < i; i2++) {
                chars[i2] = charAt;
            }
            return new String(chars);
        }
    }

    public static List split(String str, String[] strArr) {
        // With a single non-empty delimiter, repeated indexOf calls cut the pieces. Adjacent
        // delimiters yield empty pieces, and the tail is always added, so "a,,b" split on ","
        // gives "a", "", "b".
        if (strArr.length == 1) {
            String delimiter = strArr[0];
            if (delimiter.length() > 0) {
                int index = indexOf(str, delimiter, 0, false);
                if (index == -1) {
                    // When the delimiter is absent, the result is a one-element list holding the
                    // whole string.
                    return TypeUtils.singletonList(str.toString());
                }
                ArrayList mutableList = new ArrayList<>(10);
                int i = 0;
                do {
                    mutableList.add(str.subSequence(i, index).toString());
                    i = delimiter.length() + index;
                    index = indexOf(str, delimiter, i, false);
                } while (index != -1);
                mutableList.add(str.subSequence(i, str.length()).toString());
                return mutableList;
            }
        }
        // Several delimiters, or a single empty one, go through KindedIterable. Each yielded range
        // is first..last inclusive, hence the last + 1 passed to subSequence.
        List delimiters = Arrays.asList(strArr);
        KindedIterable kindedIterable = new KindedIterable(str, new SwitchingCallback(delimiters, (byte) 15), (byte) 0);
        ItemSourceIterable itemSourceIterable = new ItemSourceIterable(kindedIterable);
        ArrayList mutableList2 = new ArrayList<>(CollectionUtils.sizeOrDefault(itemSourceIterable));
        Iterator it = itemSourceIterable.iterator();
        while (it.hasNext()) {
            Progression range = (Progression) it.next();
            mutableList2.add(str.subSequence(range.first, range.last + 1).toString());
        }
        return mutableList2;
    }

    public static boolean startsWith(String str, String str2) {
        str.getClass();
        return str.startsWith(str2);
    }
}
