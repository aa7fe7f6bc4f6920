/*
 * Encodes one object to a Writer as JSON. Each call builds a new JsonValueWriter from the config's
 * current tables and null setting, writes the value, then flushes.
 */
package json.encoder;

import java.io.IOException;
import java.io.Writer;

/**
 * A class capable of serialising JVM objects as JSON values to a {@link Writer}.
 */
public final class StreamEncoder {

    public final json.encoder.EncoderConfig config;

    public StreamEncoder(json.encoder.EncoderConfig config) {
        this.config = config;
    }

    public void encode(Object value, Writer out) throws IOException {
        json.encoder.EncoderConfig encoderConfig = this.config;
        json.encoder.JsonValueWriter writer = new json.encoder.JsonValueWriter(
                out,
                encoderConfig.objectEncoders,
                encoderConfig.valueEncoders,
                encoderConfig.fallbackEncoder,
                encoderConfig.serializeNulls
        );
        writer.writeValue(value);
        writer.checkActive();
        // Flushes JsonWriter and the underlying Writer without closing it, so the caller still
        // owns out.
        writer.jsonWriter.flush();
    }
}
