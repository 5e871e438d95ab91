/*
 * Turns a list of name/value pairs into a URL-encoded query string such as a=1&b=2. Each name and
 * value is encoded with the given charset, or with ISO-8859-1 when the charset is null.
 */
package net.daum.mf.map.common.net;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class FormEncoder {

    private static String encode(String content, String charset) {
        try {
            // An unknown charset name surfaces as an unchecked IllegalArgumentException, so
            // callers need not handle the checked exception.
            return URLEncoder.encode(content, charset != null ? charset : "ISO-8859-1");
        } catch (UnsupportedEncodingException ex) {
            throw new IllegalArgumentException(ex);
        }
    }

    public static String buildQuery(List<NameValue> parameters, String charset) {
        StringBuilder result = new StringBuilder();
        for (NameValue parameter : parameters) {
            final String encodedName = encode(parameter.getName(), charset);
            final String value = parameter.getValue();
            // A null value still emits its name, e.g. [(q, "a b"), (x, null)] in UTF-8 gives
            // q=a+b&x=.
            final String encodedValue = value != null ? encode(value, charset) : "";
            if (result.length() > 0) {
                result.append("&");
            }
            result.append(encodedName);
            result.append("=");
            result.append(encodedValue);
        }
        return result.toString();
    }
    
}
