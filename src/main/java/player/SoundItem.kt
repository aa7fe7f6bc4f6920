package player

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.config.ConfigFlags

/**
 * What MusicService reports to the player screen: completion ([label]), play/pause ([playState]),
 * a new recording prepared ([prepared]), the position in ms ([progress]) and in whole seconds
 * ([position]). [state] is the playback state (0 playing, 2 paused).
 */
object SoundItem {
    class PlayState(@JvmField val isPlaying: Boolean)
    class Progress(@JvmField val progress: Int)
    class Position(@JvmField val seconds: Int)

    @JvmField val label: MutableLiveData<Any> = ConfigFlags.playbackCompleted
    @JvmField val playState = MutableLiveData<PlayState>()
    @JvmField val prepared = MutableLiveData<Any>()
    @JvmField val progress = MutableLiveData<Progress>()
    @JvmField val position = MutableLiveData<Position>()

    @JvmStatic var state: Int
        get() = ConfigFlags.playbackState
        set(value) { ConfigFlags.playbackState = value }

    /** The media-store URI of the audio item with this id. */
    @JvmStatic fun getUri(id: Int): Uri =
        ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toLong())
}
