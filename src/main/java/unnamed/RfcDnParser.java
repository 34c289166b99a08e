/*
 * Parses an X.500 principal's name, in RFC 2253 form, to look up one attribute's value. findValue
 * copies the name into chars and loops over the attributes: readKeyword reads each type, and the
 * first character of the value picks readQuoted, readHexString or readValue. These methods share
 * the cursor fields and rewrite chars in place, writing unescaped characters at end while reading
 * at pos. readEscaped and readHexChar decode backslash escapes, including UTF-8 sequences written
 * as hex pairs. Malformed input throws IllegalStateException.
 */
package unnamed;

import javax.security.auth.x500.X500Principal;

public final class RfcDnParser {
    public final String name;
    /**
     * Working copy of name that the read methods overwrite while unescaping; it is set only in
     * findValue.
     */
    public char[] chars;
    public final int length;
    public int beg;
    public int end;
    public int endWithoutWhitespace;
    public int pos;

    public RfcDnParser(X500Principal p) {
        this.name = p.getName("RFC2253");
        this.length = this.name.length();
    }

    public final String readValue() {
        // The write index end starts at pos and falls behind it only when an escape turns several
        // input characters into one, so the copy never overwrites unread input.
        this.end = this.beg = this.pos;
        while (this.pos < this.length) {
            switch (this.chars[this.pos]) {
                case ' ':
                    // trailing spaces do not belong to the value
                    this.endWithoutWhitespace = this.end;
                    this.pos++;
                    this.chars[this.end] = ' ';
                    this.end++;
                    // Spaces are copied in case the value goes on. If a separator or the end of
                    // the name follows, the value is cut at endWithoutWhitespace, so "ab  ,"
                    // yields "ab".
                    while (this.pos < this.length && this.chars[this.pos] == ' ') {
                        this.chars[this.end] = ' ';
                        this.end++;
                        this.pos++;
                    }
                    if (this.pos == this.length || this.chars[this.pos] == ',' || this.chars[this.pos] == '+' || this.chars[this.pos] == ';') {
                        return new String(this.chars, this.beg, this.endWithoutWhitespace - this.beg);
                    }
                    continue;
                case '\\':
                    this.chars[this.end] = readEscaped();
                    // readEscaped leaves pos on the last character of the escape, so this step
                    // moves past it.
                    this.pos++;
                    break;
                case ',':
                case '+':
                case ';':
                    return new String(this.chars, this.beg, this.end - this.beg);
                default:
                    this.chars[this.end] = this.chars[this.pos];
                    this.pos++;
                    break;
            }
            this.end++;
        }
        return new String(this.chars, this.beg, this.end - this.beg);
    }

    public final char readEscaped() {
        this.pos++;
        if (this.pos == this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
        }
        switch (this.chars[this.pos]) {
            case ' ':
            case '\"':
            case '#':
            case '%':
            case '*':
            case '+':
            case ',':
            case ';':
            case '<':
            case '=':
            case '>':
            case '\\':
            case '_':
                // These special characters stand for themselves; any other character must begin a
                // two-digit hex escape.
                return this.chars[this.pos];
            default:
                return readHexChar();
        }
    }

    public final char readHexChar() {
        // Decodes one byte, and for a UTF-8 lead byte, the continuation bytes that must follow as
        // further backslash hex pairs. Example: \C3\A9 gives lead 195, which keeps 195 & 31 = 3.
        // The continuation byte 169 passes because (169 & 192) == 128, and the result is (3 << 6)
        // + (169 & 63) = 233.
        int b = hexValue(this.pos);
        this.pos++;
        if (b < 128) {
            return (char) b;
        }
        // Bytes 128 to 191 are continuation bytes, and no lead byte is above 247, so both ranges
        // decode to '?'.
        if (b < 192 || b > 247) {
            return '?';
        }
        // count is the number of continuation bytes: one for leads up to 223, two up to 239, and
        // three above that. The mask keeps the lead's payload bits.
        int count;
        if (b <= 223) {
            count = 1;
            b &= 31;
        } else if (b <= 239) {
            count = 2;
            b &= 15;
        } else {
            count = 3;
            b &= 7;
        }
        for (int i = 0; i < count; i++) {
            this.pos++;
            if (this.pos != this.length && this.chars[this.pos] == '\\') {
                this.pos++;
                int v = hexValue(this.pos);
                this.pos++;
                // A continuation byte must have 10 as its top two bits. If it does not, or if no
                // backslash follows, the whole sequence becomes '?'.
                if ((v & 192) != 128) {
                    return '?';
                }
                b = (b << 6) + (v & 63);
            } else {
                return '?';
            }
        }
        return (char) b;
    }

    public final String readHexString() {
        if (this.pos + 4 >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
        }
        this.beg = this.pos;
        this.pos++;
        while (true) {
            if (this.pos == this.length || this.chars[this.pos] == '+' || this.chars[this.pos] == ',' || this.chars[this.pos] == ';') {
                this.end = this.pos;
                break;
            } else if (this.chars[this.pos] == ' ') {
                this.end = this.pos;
                this.pos++;
                while (this.pos < this.length && this.chars[this.pos] == ' ') {
                    this.pos++;
                }
                break;
            } else {
                // Upper-case hex digits are lowered in place, so the returned text is in lower
                // case.
                if (this.chars[this.pos] >= 'A' && this.chars[this.pos] <= 'F') {
                    this.chars[this.pos] = (char) (this.chars[this.pos] + ' ');
                }
                this.pos++;
            }
        }
        int hexLen = this.end - this.beg;
        // hexLen counts the '#', so it must be odd and at least 5, meaning '#' plus at least two
        // bytes of digits; e.g. "#0102" gives 5 and two bytes.
        if (hexLen < 5 || (hexLen & 1) == 0) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
        }
        byte[] encoded = new byte[(hexLen / 2)];
        int hexPos = this.beg + 1;
        for (int p = 0; p < encoded.length; p++) {
            encoded[p] = (byte) hexValue(hexPos);
            hexPos += 2;
        }
        return new String(this.chars, this.beg, hexLen);
    }

    public final String readKeyword() {
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        if (this.pos == this.length) {
            return null;
        }
        this.beg = this.pos;
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] != ' ') {
            this.pos++;
        }
        if (this.pos >= this.length) {
            throw new IllegalStateException("Unexpected end of DN: " + this.name);
        }
        this.end = this.pos;
        if (this.chars[this.pos] == ' ') {
            while (this.pos < this.length && this.chars[this.pos] != '=' && this.chars[this.pos] == ' ') {
                this.pos++;
            }
            if (this.chars[this.pos] != '=' || this.pos == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.name);
            }
        }
        // Steps over '=' and the spaces after it, which leaves pos on the first character of the
        // value.
        this.pos++;
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        // strip an "OID." prefix from the keyword
        if (this.end - this.beg > 4 && this.chars[this.beg + 3] == '.' && ((this.chars[this.beg] == 'O' || this.chars[this.beg] == 'o') && ((this.chars[this.beg + 1] == 'I' || this.chars[this.beg + 1] == 'i') && (this.chars[this.beg + 2] == 'D' || this.chars[this.beg + 2] == 'd')))) {
            this.beg += 4;
        }
        return new String(this.chars, this.beg, this.end - this.beg);
    }

    public final String readQuoted() {
        // pos starts on the opening quote. Characters up to the closing quote are copied with
        // escapes resolved, and a missing closing quote throws.
        this.pos++;
        this.beg = this.pos;
        this.end = this.beg;
        while (true) {
            if (this.pos == this.length) {
                throw new IllegalStateException("Unexpected end of DN: " + this.name);
            } else if (this.chars[this.pos] == '\"') {
                this.pos++;
                break;
            } else {
                if (this.chars[this.pos] == '\\') {
                    this.chars[this.end] = readEscaped();
                } else {
                    this.chars[this.end] = this.chars[this.pos];
                }
                this.pos++;
                this.end++;
            }
        }
        while (this.pos < this.length && this.chars[this.pos] == ' ') {
            this.pos++;
        }
        return new String(this.chars, this.beg, this.end - this.beg);
    }

    public final int hexValue(int i) {
        // Reads the two hex digits at i and i+1 in either case, e.g. 'e' then '9' gives (14 << 4)
        // + 9 = 233. A non-hex digit, or a pair running past the end, throws.
        if (i + 1 >= this.length) {
            throw new IllegalStateException("Malformed DN: " + this.name);
        }
        int res;
        if (this.chars[i] < '0' || this.chars[i] > '9') {
            if (this.chars[i] >= 'a' && this.chars[i] <= 'f') {
                res = (this.chars[i] - 'a') + 10;
            } else if (this.chars[i] < 'A' || this.chars[i] > 'F') {
                throw new IllegalStateException("Malformed DN: " + this.name);
            } else {
                res = (this.chars[i] - 'A') + 10;
            }
        } else {
            res = (this.chars[i] - '0');
        }
        int res2 = res << 4;
        int next = i + 1;
        if (this.chars[next] >= '0' && this.chars[next] <= '9') {
            return res2 + (this.chars[next] - '0');
        }
        if (this.chars[next] >= 'a' && this.chars[next] <= 'f') {
            return res2 + (this.chars[next] - 'a') + 10;
        }
        if (this.chars[next] >= 'A' && this.chars[next] <= 'F') {
            return res2 + (this.chars[next] - 'A') + 10;
        }
        throw new IllegalStateException("Malformed DN: " + this.name);
    }

    /**
     * Returns the first attribute whose type equals attributeType ignoring case. Returns null when
     * the DN is empty or has no such attribute. The name is copied again on every call because
     * earlier parses rewrote chars.
     */
    public String findValue(String attributeType) {
        // Resetting every cursor field lets findValue be called again on the same parser.
        this.chars = this.name.toCharArray();
        this.beg = 0;
        this.pos = 0;
        this.end = 0;
        this.endWithoutWhitespace = 0;
        String attType = readKeyword();
        if (attType == null) {
            return null;
        }
        while (true) {
            String attValue = "";
            // A type with nothing after '=' at the end of the name gives null, even when it is the
            // type asked for.
            if (this.pos != this.length) {
                switch (this.chars[this.pos]) {
                    case '\"':
                        attValue = readQuoted();
                        break;
                    case '#':
                        attValue = readHexString();
                        break;
                    case '+':
                    case ',':
                    case ';':
                        break;
                    default:
                        attValue = readValue();
                        break;
                }
                // Attributes joined by '+' are matched the same way as separate RDNs, and the
                // first match in string order wins.
                if (attributeType.equalsIgnoreCase(attType)) {
                    return attValue;
                }
                if (this.pos >= this.length) {
                    return null;
                }
                // After a value, pos must be on a separator. A missing type after the separator
                // throws rather than returning null.
                if (this.chars[this.pos] == ',' || this.chars[this.pos] == ';' || this.chars[this.pos] == '+') {
                    this.pos++;
                    attType = readKeyword();
                    if (attType == null) {
                        throw new IllegalStateException("Malformed DN: " + this.name);
                    }
                } else {
                    throw new IllegalStateException("Malformed DN: " + this.name);
                }
            } else {
                return null;
            }
        }
    }
}
