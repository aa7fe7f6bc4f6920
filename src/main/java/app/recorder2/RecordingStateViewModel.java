package app.recorder2;

import androidx.lifecycle.ViewModel;

/**
 * Recording and paused both start false. Outside code sees only the read-only views, and only the
 * mutable fields change them.
 */
public final class RecordingStateViewModel extends ViewModel {
    public final xc.l_2 mutableRecording;
    public final xc.i_2 recording;
    public final xc.l_2 mutablePaused;
    public final xc.i_2 paused;

    public RecordingStateViewModel() {
        xc.l_2 c = b2.a_2.c(Boolean.FALSE);
        this.mutableRecording = c;
        this.recording = new xc.i_2<>(c);
        xc.l_2 c2 = b2.a_2.c(Boolean.FALSE);
        this.mutablePaused = c2;
        this.paused = new xc.i_2<>(c2);
    }
}
