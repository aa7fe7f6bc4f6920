/*
 * Keeps events as text files and caps how many each session holds. persistEvent encodes an event
 * into a string, names the file "event" plus a ten-digit counter, and writes it through the file
 * store. It then lists that session's event files, sorts them by counter and deletes the
 * lowest-numbered ones beyond the limit read from settings. The static helpers read and write
 * whole files as UTF-8 and delete a list of files, while listAllFiles joins three store
 * directories in a fixed order.
 */
package app.crash.events;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import v8.k_2;

public final class EventStore {
    public static final Charset utf8 = Charset.forName("UTF-8");
    /**
     * EventFileComparator uses this as the length of the name prefix it compares: the five letters
     * of "event" plus ten digits make 15.
     */
    public static final int maxEventFiles = 15;
    public static final w8.a_2 encoders = new w8.a_2();
    public static final k0.d_2 fileComparator = new k0.d_2(1);
    public static final EventFileFilter eventFilter = new EventFileFilter();
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final a4.d_2 fileStore;
    public final a9.c_2 settingsProvider;

    public EventStore(a4.d_2 fileStore, a9.b_2 settingsProvider) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
    }

    public static void deleteFiles(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] bArr = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(bArr);
                // read returns -1 at end of file, which ends the loop and decodes everything
                // gathered as UTF-8.
                if (read > 0) {
                    byteArrayOutputStream.write(bArr, 0, read);
                } else {
                    return new String(byteArrayOutputStream.toByteArray(), utf8);
                }
            }
        }
    }

    public static void writeFile(File file, String str) throws IOException {
        // FileOutputStream is opened without append, so an existing file is replaced.
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), utf8)) {
            outputStreamWriter.write(str);
        }
    }

    public final ArrayList listAllFiles() {
        ArrayList arrayList = new ArrayList();
        a4.d_2 fileStore = this.fileStore;
        arrayList.addAll(a4.d_2.d(((File) fileStore.v).listFiles()));
        arrayList.addAll(a4.d_2.d(((File) fileStore.w).listFiles()));
        // Files from v and w are sorted together, while those from u are sorted on their own and
        // appended, so u's files always come after both.
        k0.d_2 comparator = fileComparator;
        Collections.sort(arrayList, comparator);
        List list = a4.d_2.d(((File) fileStore.u).listFiles());
        Collections.sort(list, comparator);
        arrayList.addAll(list);
        return arrayList;
    }

    public final void persistEvent(k_2 event, String sessionId, boolean addSuffix) {
        a4.d_2 fileStore = this.fileStore;
        int maxEvents = ((a9.b_2) this.settingsProvider).h.get().a().a;
        encoders.getClass();
        g9.d_2 encoder = w8.a_2.a;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        // An IOException from the encoder is swallowed, so whatever text was written before it is
        // still saved.
        try {
            encoder.a(event, stringWriter);
        } catch (IOException unused) {
        }
        String stringWriter2 = stringWriter.toString();
        int andIncrement = this.eventCounter.getAndIncrement();
        StringBuilder fileNameSuffix = new StringBuilder();
        fileNameSuffix.append(addSuffix ? "_" : "");
        // Locale.US keeps the digits ASCII; counter 42 with addSuffix gives "event0000000042_",
        // and the comparator orders only its first 15 characters.
        String fileNamePrefixNumbered = "event" + String.format(Locale.US, "%010d", Integer.valueOf(andIncrement)) + fileNameSuffix.toString();
        try {
            writeFile(fileStore.a(sessionId, fileNamePrefixNumbered), stringWriter2);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        SessionEventFileFilter sessionEventFilter = new SessionEventFileFilter();
        fileStore.getClass();
        File file2 = new File((File) fileStore.t, sessionId);
        // mkdirs makes sure the directory exists, since listFiles returns null for a path that is
        // not a directory.
        file2.mkdirs();
        List fileList = a4.d_2.d(file2.listFiles(sessionEventFilter));
        // Ascending counter order puts the oldest files first, so the loop below removes those.
        Collections.sort(fileList, new EventFileComparator());
        int size = fileList.size();
        Iterator it = fileList.iterator();
        // Delete the oldest event files until at most maxEvents remain
        while (it.hasNext()) {
            // With maxEvents 8 and 10 files, the two lowest-numbered are deleted and the loop
            // returns once size reaches 8.
            if (size <= maxEvents) {
                return;
            }
            File fileToRemove = (File) it.next();
            a4.d_2.c(fileToRemove);
            size--;
        }
    }
}
