package app.audio;

import app.functional.ResultSupplier;

import com.elreza.timer.customAudioViews.WaveformView2;

import mc.k_2;

public final class ResetWaveformAction extends k_2 implements ResultSupplier {
   public final WaveformView2 view;

   public ResetWaveformAction(WaveformView2 view) {
      super(0);
      this.view = view;
   }

   /**
    * Marks the view loaded, drops cachedData and calls invalidate so the view redraws.
    */
   @Override
   public final Object get() {

      WaveformView2 waveformView2 = this.view;
      Boolean loaded = true;
      waveformView2.loaded = loaded;
      waveformView2.cachedData = null;
      waveformView2.invalidate();
      return zb.k_2.a;
   }
}
