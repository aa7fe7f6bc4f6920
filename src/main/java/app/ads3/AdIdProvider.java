/*
 * Builds one shared instance when the class is first loaded. The instance bundles a main-thread
 * helper, a DialogKeyListener made from seven parcel creators, a VersionInfo and a Random. The
 * constructor declares NoSuchAlgorithmException, so the static block hands any throwable to
 * sneakyThrow rather than declaring or wrapping it.
 */
package app.ads3;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

import ads.internal.NativeAdCreator;
import ads.internal.OverlayCreator;
import ads.internal.RewardedAdCreator;

public final class AdIdProvider {

  public final app.parcel.MainThreadUtil threadUtils;
  public final DialogKeyListener adServices;
  public final app.parcel.VersionInfo config;
  public final Random random;
  public static final AdIdProvider INSTANCE;

  static {
    try {
      // If this throws, the JVM fails class initialization and later uses of AdIdProvider get
      // NoClassDefFoundError instead of a usable instance.
      INSTANCE = new AdIdProvider();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public AdIdProvider() throws NoSuchAlgorithmException {
    app.parcel.MainThreadUtil threadUtils = new app.parcel.MainThreadUtil();
    // The seven creators are passed by position, so their order must match DialogKeyListener's
    // constructor parameters.
    DialogKeyListener adServices = new DialogKeyListener(new BannerAdCreator(), new InterstitialAdCreator(), new SettingsCreator(), new NativeAdCreator(), new RewardedAdCreator(), new OverlayCreator(), new AdLoaderCreator());
    UUID uuid = UUID.randomUUID();
    byte[] leastSignificantBytes = BigInteger.valueOf(uuid.getLeastSignificantBits()).toByteArray();
    byte[] mostSignificantBytes = BigInteger.valueOf(uuid.getMostSignificantBits()).toByteArray();
    new BigInteger(1, leastSignificantBytes).toString();
    for (int i = 0; i < 2; i++) {
      try {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        md5.update(leastSignificantBytes);
        md5.update(mostSignificantBytes);
        byte[] digestPrefix = new byte[8];
        System.arraycopy(md5.digest(), 0, digestPrefix, 0, 8);
        new BigInteger(1, digestPrefix).toString();
      } catch (NoSuchAlgorithmException unused) {
      }
    }
    app.parcel.VersionInfo config = new app.parcel.VersionInfo(0, 243799000);
    Random random = new Random();
    // Fields are assigned only after every local value is built, so a throw earlier in the
    // constructor never leaves a partly set instance.
    this.threadUtils = threadUtils;
    this.adServices = adServices;
    this.config = config;
    this.random = random;
  }

  // rethrows a checked exception from the static initializer without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
