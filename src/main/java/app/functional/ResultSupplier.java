package app.functional;

/**
 * Zero-argument callback. ResetWaveformAction implements it and does its work in get().
 */
public interface ResultSupplier<R> extends zb.a_2<R> {
   R get();
}
