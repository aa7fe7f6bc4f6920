// Decompiled SDK internals moved out of App; no app code calls them; kept out of the build.
            @Override
            public final Object apply(Object argument) {
                DiApplication koinApplication = (DiApplication) argument;
                App app = App.this;
                DiContainer container = koinApplication.container;
                DiLogger logger = container.logger;
                LogLevel info = LogLevel.INFO;
                if (logger.isAt(info)) {
                    logger.info("[init] declare Android Context");
                }
                AndroidContextDeclaration declaration = new AndroidContextDeclaration(app);
                DiModule contextModule = new DiModule(false);
                declaration.apply(contextModule);
                // The context module loads first so the app modules' factories can resolve the
                // Android Context. It always allows override, while the app modules follow
                // allowOverride.
                container.loadModules(CollectionUtils.listOfOne(contextModule), true);
                List modules = CollectionUtils.listOfAll(new DiModule[]{app.preferencesModule, app.billingModule, app.databaseModule, app.remoteConfigModule, app.driveModule});
                if (logger.isAt(info)) {
                    // Load time is measured only when INFO logging is on, e.g. 2,500,000 ns / 1E06
                    // = 2.5 ms.
                    long start = System.nanoTime();
                    container.loadModules(modules, koinApplication.allowOverride);
                    long end = System.nanoTime();
                    double millis = ((Number) new ValuePair<>(UnitValue.INSTANCE, (end - start) / 1E06).second).doubleValue();
                    logger.info("loaded " + ((Map) container.registry.definitions).size() + " definitions - " + millis + " ms");
                } else {
                    container.loadModules(modules, koinApplication.allowOverride);
                }
                return UnitValue.INSTANCE;
            }
        }
        StartKoinBlock startKoinBlock = new StartKoinBlock();
        // Startup happens under the global lock. A second start in the same process throws
        // AlreadyStartedException, so this block must run once.
        synchronized (Globals.LOCK) {
            DiApplication koinApplication = new DiApplication();
            if (Globals.activeContainer != null) {
                throw new AlreadyStartedException();
            }
            // The container is published before its modules load. Eager instances are created only
            // after every module is in.
            Globals.activeContainer = koinApplication.container;
            startKoinBlock.apply(koinApplication);
            koinApplication.createEagerInstances();
        }

        AdUnits adUnits = AdUnits.INSTANCE;

        com.google.firebase.remoteconfig.internal.b_2 fetchHandler = remoteConfig.fetchHandler;
        com.google.firebase.remoteconfig.internal.c_2 metadata = fetchHandler.g;
        long defaultInterval = com.google.firebase.remoteconfig.internal.b_2.i;
        long interval = metadata.a.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        Map customHeaders = fetchHandler.h;
        // Custom headers are copied so adding the fetch-type header does not change the handler's
        // own map.
        HashMap headers = new HashMap<>(customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        PendingTask cachedTask = fetchHandler.e.b();
        FetchContinuation fetchContinuation = new FetchContinuation(fetchHandler, interval, headers);
        // The fetch starts only after the cached config task completes, and runs on the handler's
        // executor.
        PendingTask fetchTask = cachedTask.continueWithTask(fetchHandler.c, fetchContinuation).onSuccessTask(InlineExecutor.INSTANCE, new FetchResultContinuation(7));
        ActivateContinuation activateContinuation = new ActivateContinuation(3, remoteConfig);
        // Activation runs only after a successful fetch. The listener is told of completion
        // whether it succeeded or not.
        fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation).addOnCompleteListener(new ConfigCompleteListener());
