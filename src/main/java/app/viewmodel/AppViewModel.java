package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/** App-wide view model; holds whether the player is playing. */
public final class AppViewModel extends AndroidViewModel {
    public static boolean playing;

    public AppViewModel(Application application) {
        super(application);
    }

    public static void setPlaying(boolean isPlaying) {
        playing = isPlaying;
    }
}
