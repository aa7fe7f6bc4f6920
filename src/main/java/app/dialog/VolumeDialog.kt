package app.dialog

import ac.voicenote.voicerecorder.audio.R
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat

class VolumeDialog(context: Context) {
    val dialog: Dialog = Dialog(context, R.style.VolumeDialogTheme)
    val handler = Handler(Looper.getMainLooper())
    val seekBar: SeekBar
    val volumeIcon: ImageView
    val volumeLevel: TextView
    val audioManager: AudioManager


    init {

        dialog.setContentView(R.layout.dialog_volume)
        dialog.window?.apply {
            setGravity(Gravity.END or Gravity.TOP) // Position top-right
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes?.apply {
                y = 100 // Move down from the top
                x = 48 // Move left from the edge
            }
        }
        seekBar = dialog.findViewById<SeekBar>(R.id.volumeSeekBar)!!
        volumeIcon = dialog.findViewById<ImageView>(R.id.volumeIcon)!!
        volumeLevel = dialog.findViewById<TextView>(R.id.volumeLevel)!!

        // Get AudioManager
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The bar runs from 0 to 30 whatever the stream's own maximum is, and the stream
        // volume is rescaled to the 0..15 range used by setVolume for its starting progress.
        seekBar.max = 30
        seekBar.progress = (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 15) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Set up SeekBar listener
        seekBar.setOnSeekBarChangeListener(VolumeSeekBarListener(this))
        dialog.setOnKeyListener(DialogKeyListener2(this)) // Handle physical volume button presses
    }

    fun setVolume(progress: Int) {
        if (progress <= 15) {
            // Scale progress only when it's 15 or below
            val mappedVolume = (progress * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) / 15
            // Flags of 0 keep the system volume panel from showing over this dialog.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mappedVolume, 0)
        } else {
            // If progress is above 15, set volume to max
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0)
        }
        Log.d("VolumeDialog", "Volume progress: $progress")
    }

    fun hideLater() {
        // Removing pending callbacks restarts the 2-second timer on each call, so the dialog hides
        // 2 seconds after the last key press.
        handler.removeCallbacksAndMessages(null) // Remove any pending callbacks
        handler.postDelayed((androidx.activity.n_2(11, this)), 2000) // Run after 2 seconds
    }

    /**
     * Step the progress for a volume key and apply it
     */
    fun adjustVolume(keyCode: Int) {
        var progress = seekBar.progress
        val step = 1


        when (keyCode) {
            // One step per key press, clamped to 0..seekBar.max.
            KeyEvent.KEYCODE_VOLUME_UP -> progress = (progress + step).coerceAtMost(seekBar.max)
            KeyEvent.KEYCODE_VOLUME_DOWN -> progress = (progress - step).coerceAtLeast(0)
        }

        // At either bound the progress is unchanged, but the level and volume are still applied
        // again and the dialog is shown.
        if (progress != seekBar.progress) {
            seekBar.progress = progress
            updateLevel(progress)
            setVolume(progress)
            dialog.show() // Only show if progress changed
            hideLater()
        }
        else {
            updateLevel(seekBar.progress)
            setVolume(seekBar.progress)

            hideLater()
            dialog.show()
            hideLater()
        }
    }


    /**
     * Updates UI based on volume level
     */
    fun updateLevel(progressLevel: Int) {
        volumeLevel.text = progressLevel.toString()


        volumeIcon.setImageResource(R.drawable.volume_high)
        // Above 15, where the volume is already at max, the bar is tinted app_Primary. Otherwise
        // it is white.
        val color = if (progressLevel > 15) ContextCompat.getColor(dialog.context, R.color.app_Primary) else ContextCompat.getColor(dialog.context, R.color.white)

        volumeLevel.setTextColor(ContextCompat.getColor(dialog.context, R.color.app_Primary))
        seekBar.progressTintList = ColorStateList.valueOf(color)
    }


}
