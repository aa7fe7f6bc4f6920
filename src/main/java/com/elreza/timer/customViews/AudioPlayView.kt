package com.elreza.timer.customViews

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

import runner.TaskRunner
import waveform.PointTask

private suspend fun AudioPlayView.updateRecordings(waveformData: CopyOnWriteArrayList<Int>) {
    if (waveformData.isEmpty()) return

    // 1. 데이터가 20000개를 넘으면 일정 간격으로 샘플링
    val sampledData = if (waveformData.size > 20000) {
        // Integer division, so more than 20000 values can remain: 50000 values give step 2 and
        // keep 25000.
        val step = waveformData.size / 20000
        waveformData.filterIndexed { index, _ -> index % step == 0 }
    } else {
        waveformData
    }

    val totalSize = sampledData.size
    val CHUNK_SIZE = 1000 // 한 번에 처리할 데이터 개수

    // 2. 데이터를 일정 크기(CHUNK_SIZE)로 나누어 List<List<Int>> 형태로 변환
    val batches = sampledData.chunked(CHUNK_SIZE)

    // 3. 나눠진 batches를 그대로 사용
    batches.forEach { batch ->
        batch.forEachIndexed { _, value ->
            if (value == 0) return@forEachIndexed
            try {
                val targetPointY = PointTask(this, value)
                TaskRunner.execute(targetPointY)
            } catch (e: Exception) {
            }
        }

        // Suspends between chunks so cancellation and other coroutines get a turn.
        yield()

    }
    // The view is invalidated on the main thread, once every chunk has been handed to TaskRunner.
    withContext(Dispatchers.Main) {
        invalidate()
    }
}
