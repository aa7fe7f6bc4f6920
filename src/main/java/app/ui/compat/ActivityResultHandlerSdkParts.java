// Decompiled SDK internals moved out of ActivityResultHandler; no app code calls them; kept out of the build.
    /**
     * Stores the provided component into the owner's b holder. The log line runs only when the
     * FirebaseCrashlytics tag is loggable at level 3, which is Log.DEBUG.
     */
    @Override
    public final void d(k9.b_2 provider) {
        q8.c_2 deferredProxy = (q8.c_2) this.owner;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The provided value is cast without a check; a different type fails here, before anything
        // is stored.
        q8.a_2 component = (q8.a_2) provider.get();
        deferredProxy.b.set(component);
    }

