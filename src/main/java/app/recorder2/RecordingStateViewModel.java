/*
 * ViewModel holding two boolean flags, recording and paused, each starting false. Writers use the
 * mutable flows, and observers use the read-only StateFlow views made by asStateFlow, so each pair
 * shares one value.
 */
package app.recorder2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecordingStateViewModel extends ViewModel {
    public final MutableStateFlow<Boolean> mutableRecording;
    public final StateFlow<Boolean> recording;
    public final MutableStateFlow<Boolean> mutablePaused;
    public final StateFlow<Boolean> paused;

    public RecordingStateViewModel() {
        MutableStateFlow<Boolean> c = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableRecording = c;
        this.recording = FlowKt.asStateFlow(c);
        MutableStateFlow<Boolean> c2 = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutablePaused = c2;
        this.paused = FlowKt.asStateFlow(c2);
    }
}
