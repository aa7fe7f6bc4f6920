/*
 * Walks an object graph and writes it through Android's JsonWriter, choosing a JSON form for each
 * value in writeValue. Null, numbers, arrays, collections and maps with string keys are handled
 * directly; other objects go to an encoder looked up by their exact class. Object encoders call
 * back into this writer through a, d, e and f to write named members, so nesting recurses through
 * writeField and writeValue. All output goes to the one JsonWriter, which StreamEncoder flushes
 * afterwards.
 */
package json.encoder;

import android.util.Base64;
import android.util.JsonWriter;

import app.callback.b_2;
import app.callback.c_2;
import app.callback.d_2;
import app.callback.e_2;
import app.callback.f;
import app.callback.g_2;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A context for writing JSON values!
 */
public final class JsonValueWriter implements e_2, g_2 {

    public final JsonWriter jsonWriter;
    public final Map<Class<?>, d_2<?>> objectEncoders;
    public final Map<Class<?>, f<?>> valueEncoders;
    public final d_2<Object> fallbackEncoder;
    public final boolean serializeNulls;

    /**
     * Checked before each write; once false, this context can no longer be used.
     */
    public boolean open = true;

    public JsonValueWriter(Writer out,
                    HashMap<Class<?>, d_2<?>> objectEncoders,
                    HashMap<Class<?>, f<?>> valueEncoders,
                    UnknownTypeEncoder fallbackEncoder,
                    boolean serializeNulls) {
        jsonWriter = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public e_2 a(c_2 fieldDescriptor, Object value) throws IOException {return writeField(value, fieldDescriptor.a);
    }

    @Override
    public g_2 b(String str) throws IOException {
        checkActive();
        jsonWriter.value(str);
        return this;
    }

    @Override
    public g_2 c(boolean value) throws IOException {
        checkActive();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public e_2 d(c_2 fieldDescriptor, boolean flag) throws IOException {
        String name = fieldDescriptor.a;
        checkActive();
        // The name must come before its value, since JsonWriter rejects a bare value inside an
        // object.
        jsonWriter.name(name);

        checkActive();
        jsonWriter.value(flag);
        return this;
    }

    @Override
    public e_2 e(c_2 fieldDescriptor, long l) throws IOException {
        String name = fieldDescriptor.a;
        checkActive();
        jsonWriter.name(name);

        checkActive();
        jsonWriter.value(l);
        return this;
    }

    @Override
    public e_2 f(c_2 fieldDescriptor, int i) throws IOException {
        String name = fieldDescriptor.a;
        checkActive();
        jsonWriter.name(name);

        checkActive();
        jsonWriter.value(i);
        return this;
    }

    /**
     * Checks run in a fixed order and the first match wins: null and Number, then arrays,
     * Collection and Map, then the object table, the value table, enums, and last the fallback. So
     * an encoder registered for ArrayList is never reached, because Collection matches first.
     */
    public JsonValueWriter writeValue(Object obj) throws IOException {

        JsonWriter writer = jsonWriter;

        if (obj == null) {
            writer.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }

        if (obj.getClass().isArray()) {

            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkActive();
                // A byte array becomes one Base64 string rather than a JSON array, and NO_WRAP
                // keeps it on one line; the bytes {1, 2, 3} give "AQID".
                jsonWriter.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
                return this;
            }

            // Other arrays become JSON arrays; primitive elements are written directly, and
            // reference elements recurse, so nested arrays and objects follow the same rules.
            writer.beginArray();
            if (obj instanceof int[]) {
                for (int i : (int[]) obj) {
                    writer.value(i);
                }
            }
            else if (obj instanceof long[]) {
                for (long l : (long[]) obj) {
                    checkActive();
                    jsonWriter.value(l);
                }
            }
            else if (obj instanceof double[]) {
                for (double v : (double[]) obj) {
                    writer.value(v);
                }
            }
            else if (obj instanceof boolean[]) {
                for (boolean z : (boolean[]) obj) {
                    writer.value(z);
                }
            }
            else if (obj instanceof Number[]) {
                for (Number n : (Number[]) obj) {
                    writeValue(n);
                }
            }
            else {
                for (Object o : (Object[]) obj) {
                    writeValue(o);
                }
            }
            writer.endArray();
            return this;
        }

        // Any Collection, a Set included, is written as a JSON array in its iteration order.
        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            writer.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                writeValue(next);
            }
            writer.endArray();
            return this;
        }

        // A map becomes a JSON object whose member names are its keys; each value goes through
        // writeField.
        if (obj instanceof Map) {
            Map map = (Map) obj;
            writer.beginObject();
            Set entries = map.entrySet();
            Iterator it2 = entries.iterator();
            while (true) {
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    Object key = entry.getKey();
                    try {
                        // A key that is not a String, such as the Integer 5, fails this cast, and
                        // the error is wrapped in a b_2 that names the key and its type.
                        String key2 = (String) key;
                        writeField(entry.getValue(), key2);
                    }
                    catch (ClassCastException e) {
                        throw new b_2(
                                String.format(
                                        "Only String keys are currently supported in maps, got %s of type %s instead.",
                                        key, key.getClass()
                                ),
                                (Throwable) e
                        );
                    }
                }
                writer.endObject();
                return this;
            }
        }

        Class<?> cls = obj.getClass();
        // This lookup is by exact class, so a subclass of a registered type, such as
        // java.sql.Timestamp for Date, is missed here and in the value table below, and falls to
        // the enum check or the fallback.
        d_2 objectEncoder = objectEncoders.get(cls);
        if (objectEncoder != null) {
            // The object encoder writes only the members, so the braces are written around its
            // call.
            writer.beginObject();
            objectEncoder.a(obj, (e_2) this);
            writer.endObject();
            return this;
        }

        Class<?> cls2 = obj.getClass();
        // Value encoders write a bare value without braces; with the default tables, String,
        // Boolean and Date end up here.
        f callback = valueEncoders.get(cls2);
        if (callback != null) {
            callback.a(obj, this);
            return this;
        }
        if (obj instanceof Enum) {
            // An enum is written as its constant name, so a constant RED becomes "RED".
            String valueOf = String.valueOf(((Enum) obj).name());
            checkActive();
            jsonWriter.value(valueOf);
            return this;
        }
        // The default fallback from EncoderConfig throws inside these braces, so encoding stops
        // with the object still open.
        writer.beginObject();
        fallbackEncoder.a(obj, this);
        writer.endObject();
        return this;
    }

    /**
     * Writes one named member: the name, then the value through writeValue, so nested values
     * follow the same type rules.
     */
    public JsonValueWriter writeField(Object value, String name) throws IOException {
        JsonWriter jsonWriter = this.jsonWriter;

        if (serializeNulls) {
            if (value == null) {
                return this;
            }
            checkActive();
            jsonWriter.name(name);
            return writeValue(value);
        }

        checkActive();
        jsonWriter.name(name);
        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }
        return writeValue(value);
    }

    /**
     * Throws IllegalStateException when open is false; every JsonWriter call in b, c, d, e, f and
     * writeField goes through this check first.
     */
    public void checkActive() {
        if (!open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
