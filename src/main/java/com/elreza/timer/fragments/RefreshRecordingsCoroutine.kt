/*
 * Refreshes the recordings screen of a TestPlayerFragment on the main thread. Outside a search it
 * sets the placeholder and manmanu from whether the adapter's items are empty, shows those items,
 * refreshes the adapter and clears pendingName. During a search it filters recordings by
 * searchQuery and shows only the matches.
 */
package com.elreza.timer.fragments

import android.util.Log
import android.view.View
import ac.voicenote.voicerecorder.audio.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.FileUtils
import utils.setVisible

suspend fun TestPlayerFragment.refreshRecordings() {
    withContext(Dispatchers.Main) {
        // Skips all view work once the fragment is detached, since getString would throw there.
        if (!isAdded) return@withContext

        if (!isSearching) {
            // Placeholder is shown only when the list is empty
            recordingsAdapter?.items?.let { list ->
                binding.recordingsPlaceholder.setVisible(list.isEmpty())
            }

            // Hidden but still taking its space when the list is empty
            recordingsAdapter?.items?.let { list ->
                binding.manmanu.apply {
                    if (list.isEmpty()) visibility = View.INVISIBLE else visibility = View.VISIBLE
                }
            }

            val items = recordingsAdapter?.items
            // Both branches show the items and make the container visible; only a non-null empty
            // list also sets the no-recordings text, while a null adapter or null items take the
            // else branch.
            if (recordingsAdapter != null && items != null && items.isEmpty()) {
                binding.emptyText.text = getString(R.string.no_recordings)
                binding.recordingsContainer.visibility = View.VISIBLE
                showRecordings(recordingsAdapter?.items)
            } else {
                showRecordings(recordingsAdapter?.items)
                binding.recordingsContainer.visibility = View.VISIBLE
            }

            recordingsAdapter?.refresh()
            pendingName = ""
        } else {
            // Match names without the .aac suffix, ignoring case
            val filteredList = recordings.filter { recording ->
                FileUtils
                    .withoutSuffix(recording.fileName, ".aac")
                    .contains(searchQuery, ignoreCase = true)
            }.toMutableList()
            // Log for search
            Log.e("alfatage","onSearchTextChanged: $searchQuery")
            if (isAdded) {
                showFilteredRecordings(filteredList, true, false)
            }
        }
    }
}
