package app.audio;

import app.functional.ResultSupplier;

import com.elreza.timer.customAudioViews.WaveformView2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ResetWaveformAction extends Lambda implements ResultSupplier {
   public final WaveformView2 view;

   public ResetWaveformAction(WaveformView2 view) {
      super(0);
      this.view = view;
   }

   /**
    * Marks the view loaded, drops its cached pixel heights and calls invalidate so the view redraws.
    */
   @Override
   public final Object get() {

      WaveformView2 waveformView2 = this.view;
      Boolean loaded = true;
      waveformView2.loaded = loaded;
      waveformView2.setPixelHeights(null);
      waveformView2.invalidate();
      return Unit.INSTANCE;
   }
}
