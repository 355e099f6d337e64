/*
 * Checks whether a TLS peer's leaf certificate covers a requested host. verify takes the first
 * peer certificate and hands it to matchesCertificate. That method reads subject alternative names
 * through getSubjectAltNamesOfType and tests each one with matchesDomainName. When the certificate
 * has no DNS names, it instead scans the subject DN with a DnParser for the first cn attribute and
 * tests that value. No state is kept between calls, so the single INSTANCE can serve every
 * connection.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertHostnameVerifier implements HostnameVerifier {
    // Subject alternative name type 7 is iPAddress, type 2 is dNSName.
    public static ArrayList getAllSubjectAltNames(X509Certificate certificate) {
        List ipAddresses = getSubjectAltNamesOfType(certificate, 7);
        List dnsNames = getSubjectAltNamesOfType(certificate, 2);
        int size = ipAddresses.size();
        // IP entries come first, then DNS names; the list is sized to hold both.
        ArrayList allNames = new ArrayList(size + dnsNames.size());
        allNames.addAll(ipAddresses);
        allNames.addAll(dnsNames);
        return allNames;
    }

    /**
     * Returns the string values of SAN entries whose type equals type, in certificate order. A
     * certificate with no SAN extension, or one that fails to parse, yields the immutable
     * Collections.EMPTY_LIST, so callers must not add to the result.
     */
    public static List getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList result = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames != null) {
                for (List<?> entry : subjectAlternativeNames) {
                    if (entry != null) {
                        // Each entry is a [type, value] list as getSubjectAlternativeNames reports
                        // it; short entries, null types and null values are skipped rather than
                        // failing.
                        if (entry.size() >= 2) {
                            Integer entryType = (Integer) entry.get(0);
                            if (entryType != null && entryType.intValue() == type) {
                                Object value = entry.get(1);
                                if (value != null) {
                                    // For types 2 and 7 the JDK reports the value as a String, so
                                    // the cast holds for the types this class asks for.
                                    result.add((String) value);
                                }
                            }
                        }
                    }
                }
                return result;
            }
            return Collections.EMPTY_LIST;
        } catch (CertificateParsingException e) {
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Returns true as soon as one acceptable name matches. A host that bf1.p accepts is compared,
     * ignoring case, only with iPAddress entries, never with DNS names or the common name. Any
     * other host is tried against each dNSName in turn.
     */
    public static boolean matchesCertificate(String host, X509Certificate certificate) {
        if (bf1.p.matcher(host).matches()) {
            List ipAddresses = getSubjectAltNamesOfType(certificate, 7);
            int size = ipAddresses.size();
            for (int i = 0; i < size; i++) {
                if (host.equalsIgnoreCase((String) ipAddresses.get(i))) {
                    return true;
                }
            }
            return false;
        }
        // Lowercasing with Locale.US keeps the result independent of the default locale;
        // matchesDomainName relies on the host already being lowercase.
        String lowerHost = host.toLowerCase(Locale.US);
        boolean hasDnsNames = false;
        List dnsNames = getSubjectAltNamesOfType(certificate, 2);
        int dnsCount = dnsNames.size();
        int index = 0;
        while (true) {
            if (index >= dnsCount) {
                // The subject's common name is only consulted when there are no DNS names.
                if (!hasDnsNames) {
                    X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
                    // The cursor fields are reset and the DN's characters are copied into a fresh
                    // array, which the value branches below rewrite in place as they unescape.
                    DnParser dnParser = new DnParser(subjectX500Principal);
                    dnParser.position = 0;
                    dnParser.tokenStart = 0;
                    dnParser.tokenEnd = 0;
                    dnParser.valueFlag = 0;
                    String dn = dnParser.name;
                    dnParser.chars = dn.toCharArray();
                    // The result of readKeyword is taken as the attribute type; null here leaves
                    // commonName null, so the method returns false.
                    String attributeType = dnParser.readKeyword();
                    String commonName = null;
                    if (attributeType != null) {
                        // Walks attribute=value pairs from left to right and stops at the first
                        // whose type equals cn, ignoring case. For CN=host.example.com, O=Org the
                        // value host.example.com is used and the rest is never parsed.
                        while (true) {
                            int pos = dnParser.position;
                            int length = dnParser.length;
                            // A type followed by nothing at the end of the DN ends the scan
                            // without a common name.
                            if (pos == length) {
                                break;
                            }
                            char[] valueChars = dnParser.chars;
                            char first = valueChars[pos];
                            String attributeValue;
                            // Quoted value: the text between the quotes, with backslash escapes
                            // decoded by readChar, is compacted toward tokenStart. tokenEnd never
                            // passes position, so the in-place copy never overwrites characters
                            // still to be read.
                            if (first == '\"') {
                                int quotedStart = pos + 1;
                                dnParser.position = quotedStart;
                                dnParser.tokenStart = quotedStart;
                                dnParser.tokenEnd = quotedStart;
                                while (true) {
                                    int quotedPos = dnParser.position;
                                    // With no closing quote before the end of the DN,
                                    // LogUtil.throwIllegalStateMessage gets the whole DN; if that
                                    // call returns, the match fails.
                                    if (quotedPos == length) {
                                        LogUtil.throwIllegalStateMessage("Unexpected end of DN: ".concat(dn));
                                        return false;
                                    }
                                    char[] quotedChars = dnParser.chars;
                                    char quotedChar = quotedChars[quotedPos];
                                    if (quotedChar == '\"') {
                                        dnParser.position = quotedPos + 1;
                                        // Spaces after the closing quote are skipped so that
                                        // position lands on the separator.
                                        while (true) {
                                            int trailingPos = dnParser.position;
                                            if (trailingPos >= length || dnParser.chars[trailingPos] != ' ') {
                                                break;
                                            }
                                            dnParser.position = trailingPos + 1;
                                        }
                                        attributeValue = new String(dnParser.chars, dnParser.tokenStart, dnParser.tokenEnd - dnParser.tokenStart);
                                        break;
                                    } else if (quotedChar == '\\') {
                                        quotedChars[dnParser.tokenEnd] = dnParser.readChar();
                                    } else {
                                        quotedChars[dnParser.tokenEnd] = quotedChar;
                                    }
                                    dnParser.position++;
                                    dnParser.tokenEnd++;
                                }
                            } else if (first == '#') {
                                // Hex value: fewer than four characters after '#' are refused
                                // before scanning.
                                if (pos + 4 >= length) {
                                    LogUtil.throwIllegalStateMessage("Unexpected end of DN: ".concat(dn));
                                    return false;
                                }
                                dnParser.tokenStart = pos;
                                dnParser.position = pos + 1;
                                // Scans up to the next +, comma or ; or the end of the DN. A space
                                // ends the value and the spaces after it are skipped. Uppercase
                                // A–F digits are lowered in place by adding 32, the space
                                // character, so 'A' becomes 'a'.
                                while (true) {
                                    int hexPos = dnParser.position;
                                    if (hexPos != length) {
                                        char[] hexChars = dnParser.chars;
                                        char hexChar = hexChars[hexPos];
                                        if (hexChar != '+' && hexChar != ',' && hexChar != ';') {
                                            if (hexChar == ' ') {
                                                dnParser.tokenEnd = hexPos;
                                                dnParser.position = hexPos + 1;
                                                while (true) {
                                                    int trailingPos = dnParser.position;
                                                    if (trailingPos >= length || dnParser.chars[trailingPos] != ' ') {
                                                        break;
                                                    }
                                                    dnParser.position = trailingPos + 1;
                                                }
                                            } else {
                                                if (hexChar >= 'A' && hexChar <= 'F') {
                                                    hexChars[hexPos] = (char) (hexChar + ' ');
                                                }
                                                dnParser.position = hexPos + 1;
                                                continue;
                                            }
                                        }
                                    }
                                    dnParser.tokenEnd = hexPos;
                                    break;
                                }
                                int hexEnd = dnParser.tokenEnd;
                                int hexStart = dnParser.tokenStart;
                                int hexLength = hexEnd - hexStart;
                                // hexLength counts the '#' plus the digits, so it must be odd and
                                // at least 5, that is, at least two whole bytes: #0a0b passes and
                                // #0a0 fails.
                                if (hexLength < 5 || (hexLength & 1) == 0) {
                                    LogUtil.throwIllegalStateMessage("Unexpected end of DN: ".concat(dn));
                                    return false;
                                }
                                byte[] bytes = new byte[hexLength / 2];
                                int bytePos = hexStart + 1;
                                for (int byteIndex = 0; byteIndex < bytes.length; byteIndex++) {
                                    bytes[byteIndex] = (byte) dnParser.readHexByte(bytePos);
                                    bytePos += 2;
                                }
                                // The value kept is the '#'-prefixed text itself, not the bytes.
                                attributeValue = new String(dnParser.chars, dnParser.tokenStart, hexLength);
                            } else if (first != '+' && first != ',' && first != ';') {
                                // Unquoted value: characters are copied forward until a comma, +
                                // or ; or the end of the DN, with escapes decoded by readChar.
                                dnParser.tokenStart = pos;
                                dnParser.tokenEnd = pos;
                                while (true) {
                                    int valuePos = dnParser.position;
                                    char[] plainChars = dnParser.chars;
                                    if (valuePos >= length) {
                                        attributeValue = new String(plainChars, dnParser.tokenStart, dnParser.tokenEnd - dnParser.tokenStart);
                                        break;
                                    }
                                    char plainChar = plainChars[valuePos];
                                    if (plainChar != ' ') {
                                        if (plainChar != ';') {
                                            if (plainChar == '\\') {
                                                plainChars[dnParser.tokenEnd++] = dnParser.readChar();
                                                dnParser.position++;
                                                continue;
                                            }
                                            if (plainChar != '+' && plainChar != ',') {
                                                plainChars[dnParser.tokenEnd++] = plainChar;
                                                dnParser.position = valuePos + 1;
                                                continue;
                                            }
                                        }
                                        attributeValue = new String(plainChars, dnParser.tokenStart, dnParser.tokenEnd - dnParser.tokenStart);
                                        break;
                                    }
                                    // Remember where the spaces start so trailing spaces can be dropped.
                                    int spaceStart = dnParser.tokenEnd;
                                    // valueFlag records where this run of spaces began. If more
                                    // value text follows, the spaces are kept, so A B stays A B.
                                    dnParser.valueFlag = spaceStart;
                                    dnParser.position = valuePos + 1;
                                    dnParser.tokenEnd = spaceStart + 1;
                                    plainChars[spaceStart] = ' ';
                                    int nextPos;
                                    while (true) {
                                        nextPos = dnParser.position;
                                        if (nextPos >= length) {
                                            break;
                                        }
                                        char[] spaceChars = dnParser.chars;
                                        if (spaceChars[nextPos] != ' ') {
                                            break;
                                        }
                                        spaceChars[dnParser.tokenEnd++] = ' ';
                                        dnParser.position = nextPos + 1;
                                    }
                                    char following;
                                    // If the spaces run into a separator or the end of the DN, the
                                    // value is cut at valueFlag, so Foo  ,O=x gives Foo.
                                    if (nextPos == length || (following = dnParser.chars[nextPos]) == ',' || following == '+' || following == ';') {
                                        attributeValue = new String(dnParser.chars, dnParser.tokenStart, dnParser.valueFlag - dnParser.tokenStart);
                                        break;
                                    }
                                }
                            } else {
                                // A value that starts directly with a separator is empty.
                                attributeValue = "";
                            }
                            if ("cn".equalsIgnoreCase(attributeType)) {
                                commonName = attributeValue;
                                break;
                            }
                            // Not cn: position must sit on a separator, which is stepped over
                            // before the next type is read. Any other character is reported as
                            // malformed and the match fails.
                            int separatorPos = dnParser.position;
                            if (separatorPos >= length) {
                                break;
                            }
                            char[] separatorChars = dnParser.chars;
                            char separator = separatorChars[separatorPos];
                            if (separator != ',' && separator != ';' && separator != '+') {
                                LogUtil.throwIllegalStateMessage("Malformed DN: ".concat(dn));
                                return false;
                            }
                            dnParser.position = separatorPos + 1;
                            attributeType = dnParser.readKeyword();
                            if (attributeType == null) {
                                LogUtil.throwIllegalStateMessage("Malformed DN: ".concat(dn));
                                return false;
                            }
                        }
                    }
                    if (commonName != null) {
                        return matchesDomainName(lowerHost, commonName);
                    }
                }
                return false;
            } else if (matchesDomainName(lowerHost, (String) dnsNames.get(index))) {
                return true;
            } else {
                index++;
                hasDnsNames = true;
            }
        }
    }

    /**
     * Compares a lowercase host with a certificate name. A name that is null, is empty, starts
     * with a dot or ends in two dots never matches. Both names get a trailing dot, so example.com
     * and example.com. compare equal. Only the pattern is lowercased here.
     */
    public static boolean matchesDomainName(String hostName, String pattern) {
        if (hostName != null && hostName.length() != 0 && !hostName.startsWith(".") && !hostName.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
            if (!hostName.endsWith(".")) {
                hostName = hostName.concat(".");
            }
            if (!pattern.endsWith(".")) {
                pattern = pattern.concat(".");
            }
            String lowerPattern = pattern.toLowerCase(Locale.US);
            String wildcardPrefix = "*.";
            // A pattern with no * needs an exact string match.
            if (!lowerPattern.contains("*")) {
                return hostName.equals(lowerPattern);
            }
            // Only a single leading wildcard label is supported, and it matches exactly one label.
            if (lowerPattern.startsWith(wildcardPrefix) && lowerPattern.indexOf(42, 1) == -1 && hostName.length() >= lowerPattern.length() && !wildcardPrefix.equals(lowerPattern)) {
                // suffix drops only the *, so *.example.com. gives .example.com.; the part of the
                // host before the suffix must then be a single label.
                String suffix = lowerPattern.substring(1);
                if (hostName.endsWith(suffix)) {
                    int prefixLength = hostName.length() - suffix.length();
                    if (prefixLength <= 0 || hostName.lastIndexOf(46, prefixLength - 1) == -1) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * The class has no fields, so one shared instance serves every caller.
     */
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Only the first peer certificate is checked. An SSLException, which includes an
            // unverified peer, yields false instead of propagating.
            return matchesCertificate(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
