/*
 * Holds static helpers that map small integer codes, starting at 1, to booleans or fixed names,
 * plus string concatenation and null or cast checks. Out-of-range codes behave in two ways. For a,
 * b and h they throw a NullPointerException through throw null. For i, j and k they return the
 * four-letter text "null", not a null reference.
 */
package androidx.activity;

public final class l_2 {
    public static boolean a(int i) {
        // Only codes 4 and 5 give true; codes 1 to 3 give false.
        if (i == 1) {
            return false;
        }
        if (i == 2) {
            return false;
        }
        if (i == 3) {
            return false;
        }
        if (i == 4) {
            return true;
        }
        if (i == 5) {
            return true;
        }
        // Any code outside 1 to 5 throws a NullPointerException.
        throw null;
    }

    /* Maps an index from 1 to 28 to a Java system property key. */
    public static String b(int i) {
        if (i == 1) {
            return "java.version";
        }
        if (i == 2) {
            return "java.vendor";
        }
        if (i == 3) {
            return "java.vendor.url";
        }
        if (i == 4) {
            return "java.home";
        }
        if (i == 5) {
            return "java.vm.specification.version";
        }
        if (i == 6) {
            return "java.vm.specification.vendor";
        }
        if (i == 7) {
            return "java.vm.specification.name";
        }
        if (i == 8) {
            return "java.vm.version";
        }
        if (i == 9) {
            return "java.vm.vendor";
        }
        if (i == 10) {
            return "java.vm.name";
        }
        if (i == 11) {
            return "java.specification.version";
        }
        if (i == 12) {
            return "java.specification.vendor";
        }
        if (i == 13) {
            return "java.specification.name";
        }
        if (i == 14) {
            return "java.class.version";
        }
        if (i == 15) {
            return "java.class.path";
        }
        if (i == 16) {
            return "java.library.path";
        }
        if (i == 17) {
            return "java.io.tmpdir";
        }
        if (i == 18) {
            return "java.compiler";
        }
        if (i == 19) {
            return "java.ext.dirs";
        }
        if (i == 20) {
            return "os.name";
        }
        if (i == 21) {
            return "os.arch";
        }
        if (i == 22) {
            return "os.version";
        }
        if (i == 23) {
            return "file.separator";
        }
        if (i == 24) {
            return "path.separator";
        }
        if (i == 25) {
            return "line.separator";
        }
        if (i == 26) {
            return "user.name";
        }
        if (i == 27) {
            return "user.home";
        }
        if (i == 28) {
            return "user.dir";
        }
        // Any code outside 1 to 28 throws a NullPointerException.
        throw null;
    }

    public static String c(String str, int i) {
        // Plain concatenation: c("id", 7) gives "id7".
        return str + i;
    }

    public static String d(String str, String str2, String str3, String str4) {
        // A null argument appears as the text "null" in the result.
        return str + str2 + str3 + str4;
    }

    public static void e(int i, int i2, Class cls) {
        throw null;
    }

    public static void f(int i, String str) {
        // Only an i of 0 throws; the message is String.valueOf(str), so a null str gives the
        // message "null", and any nonzero i returns normally.
        if (i == 0) {
            throw new NullPointerException(String.valueOf(str));
        }
    }

    public static void g(Object obj) {
        // Passes only for null; any non-null object throws a ClassCastException.
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static String h(int i) {
        if (i == 1) {
            return "Singleton";
        }
        if (i == 2) {
            return "Factory";
        }
        if (i == 3) {
            return "Scoped";
        }
        // Codes other than 1 to 3 throw a NullPointerException.
        throw null;
    }

    public static String i(int i) {
        if (i == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        // For example, i(2) gives "DROP_WORK_REQUEST", while i(0) and i(3) give "null".
        if (i != 2) {
            return "null";
        }
        return "DROP_WORK_REQUEST";
    }

    public static String j(int i) {
        if (i == 1) {
            return "OK";
        }
        // Only 1 and 2 have names; every other code returns the text "null".
        if (i != 2) {
            return "null";
        }
        return "BAD_CONFIG";
    }

    public static String k(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        // Codes 1 to 3 have names; any other code returns the text "null".
        if (i != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }
}
