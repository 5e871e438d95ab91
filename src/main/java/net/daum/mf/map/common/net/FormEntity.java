/*
 * Holds a form body as bytes. FormEncoder query-encodes the pairs, the text is turned into bytes
 * in the same charset, and the content type is set to application/x-www-form-urlencoded.
 * HttpRequest reads the type, encoding and length to build headers, then calls writeTo to send the
 * bytes.
 */
package net.daum.mf.map.common.net;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;

public class FormEntity {

    protected final byte[] content;
    private String contentType;
    private String contentEncoding;

    public FormEntity(List<NameValue> parameters, String charset) throws UnsupportedEncodingException {
        super();
        String content = FormEncoder.buildQuery(parameters, charset);
        if (content == null) {
            throw new IllegalArgumentException("Source string may not be null");
        }
        charset = charset != null ? charset : "ISO-8859-1";
        // The null fallback matches FormEncoder's, so the encoded text and its bytes use one
        // charset. With an empty list nothing was encoded earlier, so an unknown charset is
        // reported here as UnsupportedEncodingException instead of IllegalArgumentException.
        this.content = content.getBytes(charset);
        this.setContentType("application/x-www-form-urlencoded");
    }
    
    public String getContentEncoding() {
        return contentEncoding;
    }

    public long getContentLength() {
        return content.length;
    }

    public String getContentType() {
        return contentType;
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setContentType(String type) {
        this.contentType = type;
    }

    public void writeTo(OutputStream outstream) throws IOException {
        if (outstream == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        // Writes the whole body in one call and flushes it, leaving the stream open for the
        // caller.
        outstream.write(this.content);
        outstream.flush();
    }
    
}
