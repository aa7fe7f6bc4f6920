/*
 * Holds the encoder tables that StreamEncoder hands to each JsonValueWriter: value encoders that
 * write a bare JSON value, object encoders that fill a JSON object, and a fallback that throws.
 * String, Boolean and Date start as value encoders. The constructor and registerEncoder each
 * remove the class from the other table, so a class sits in at most one table.
 */
package json.encoder;

import app.callback.d_2;
import app.callback.f;
import app.callback.g_2;
import f9.a_2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class EncoderConfig implements a_2<json.encoder.EncoderConfig> {
    public static final UnknownTypeEncoder DEFAULT_ENCODER = new UnknownTypeEncoder();
    public static final StringEncoder STRING_ENCODER = new StringEncoder();
    public static final BooleanEncoder BOOLEAN_ENCODER = new BooleanEncoder();
    public static final DateEncoder DATE_ENCODER = new DateEncoder();

    public final HashMap<Class<?>, d_2<?>> objectEncoders;
    public final HashMap<Class<?>, f<?>> valueEncoders;
    public final UnknownTypeEncoder fallbackEncoder;
    public boolean serializeNulls;

    public EncoderConfig() {
        super();
        fallbackEncoder = DEFAULT_ENCODER;
        objectEncoders = new HashMap<Class<?>, d_2<?>>();
        valueEncoders = new HashMap<Class<?>, f<?>>();

        valueEncoders.put(String.class, STRING_ENCODER);
        objectEncoders.remove(String.class);

        valueEncoders.put(Boolean.class, BOOLEAN_ENCODER);
        objectEncoders.remove(Boolean.class);

        valueEncoders.put(Date.class, DATE_ENCODER);
        objectEncoders.remove(Date.class);

        serializeNulls = false;
    }

    public a_2<json.encoder.EncoderConfig> registerEncoder(
            Class<?> cls, d_2<?> encoder
    ) {
        // Lookups are by exact class, so registering a class does not cover its subclasses;
        // returning the config allows calls to be chained.
        objectEncoders.put(cls, encoder);
        valueEncoders.remove(cls);
        return this;
    }

    public static final class DateEncoder implements f<Date> {
        /**
         * A DateFormat following ISO 8601 standard.
         * <pre>1972-05-20T00:00:00.000Z</pre>
         */
        public static final SimpleDateFormat ISO_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        static {
            // Pins the output to UTC so the literal Z suffix is correct; for example, new Date(0)
            // formats as 1970-01-01T00:00:00.000Z.
            ISO_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void a(Date value, g_2 ctx) throws IOException {
            ctx.b(ISO_DATE_FORMAT.format(value));
        }
    }
}
