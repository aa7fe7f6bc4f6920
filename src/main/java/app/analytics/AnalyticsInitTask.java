/*
 * Callable that, when enabled, hands a report task built from the controller and settings to the
 * controller's own executor and returns at once. The task is paired with a fresh completion source
 * inside a runnable; call never waits for it and always returns null.
 */
package app.analytics;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import reporting.ControllerTask;
import reporting.ExecutorUtils;
import reporting.ReportController;
import reporting.TaskRunnable;
import settings.SettingsHolder;

import tasks.CompletionSource;

public final class AnalyticsInitTask implements Callable {
    public final boolean enabled;
    public final ReportController controller;
    public final SettingsHolder settings;

    public AnalyticsInitTask(boolean enabled, ReportController reportController, SettingsHolder settingsHolder) {
        this.enabled = enabled;
        this.controller = reportController;
        this.settings = settingsHolder;
    }

    @Override
    public final Object call() {
        if (this.enabled) {
            ReportController reportController = this.controller;
            // Throws NullPointerException here if the controller is null, before any task is
            // built.
            reportController.getClass();
            ControllerTask task = new ControllerTask(reportController, this.settings);
            ExecutorService executorService = ExecutorUtils.executorService;
            CompletionSource completionSource = new CompletionSource<>();
            TaskRunnable runnable = new TaskRunnable(task, completionSource);
            reportController.executor.execute(runnable);
        }
        return null;
    }
}
