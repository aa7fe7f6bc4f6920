/*
 * Creates one settings, one loader and one store service eagerly, when the class loads, and
 * exposes them through a single static INSTANCE.
 */
package app.ads3;

public final class AdServiceRegistry {

  public static final AdServiceRegistry INSTANCE = new AdServiceRegistry();
  public final ads.internal.SettingsService settingsService;
  public final ads.internal.LoaderService loaderService;
  public final ads.internal.StoreService storeService;

  public AdServiceRegistry() {

    ads.internal.SettingsService settingsService = new ads.internal.SettingsService();
    ads.internal.LoaderService loaderService = new ads.internal.LoaderService();
    ads.internal.StoreService storeService = new ads.internal.StoreService();
    this.settingsService = settingsService;
    this.loaderService = loaderService;
    this.storeService = storeService;

  }
}
