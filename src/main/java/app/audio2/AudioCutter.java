/*
 * Removes a time range from a file's first audio track and writes what remains to a new MPEG-4
 * file, copying compressed samples without decoding them. cutAudio drives the work. It checks the
 * input, gets an extractor with the audio track selected from openExtractor, and creates a muxer.
 * It then lets copySamples stream every sample outside the range, moving later timestamps back,
 * and stops the muxer. On any failure it deletes the partial output and rethrows, and
 * releaseResources in the finally block frees whatever is still open.
 */
package app.audio2;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class AudioCutter {

    /**
     * Removes the section between startTimeMs and endTimeMs from the input audio file
     * and writes the remaining audio to the output file.
     *
     * @param inputFile   The input audio file.
     * @param outputFile  The output file where the remaining audio will be saved.
     * @param startTimeMs The start time in milliseconds of the removed section (inclusive).
     * @param endTimeMs   The end time in milliseconds of the removed section (inclusive).
     * @throws IOException If an I/O error occurs.
     */
    @SuppressLint("WrongConstant")
    public static void cutAudio(File inputFile, File outputFile, long startTimeMs, long endTimeMs) throws IOException {
        // Both start as null so the finally block can tell which resources were created before a
        // failure.
        MediaExtractor extractor = null;
        MediaMuxer muxer = null;

        try {
            
            validateInputFile(inputFile);

            
            // Missing parent folders are created before the muxer opens the path; a bare file name
            // has no parent and skips this.
            File outputDir = outputFile.getParentFile();
            if (outputDir != null && !outputDir.exists()) {
                outputDir.mkdirs();
            }

            
            // openExtractor releases its own extractor when it fails, so on that path this
            // variable stays null and nothing is released twice.
            extractor = openExtractor(inputFile);

            
            muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            
            copySamples(extractor, muxer, startTimeMs, endTimeMs);
            // A failed stop (e.g. no samples written) goes to the catch below, not to success.
            muxer.stop();
            muxer.release();
            // Clearing the reference keeps releaseResources from stopping or releasing this muxer
            // a second time.
            muxer = null;

        } catch (Exception e) {
            Log.e("AudioCutter", "Error during audio cutting", e);
            // Validation errors land here too, so a file already at the output path is deleted
            // even when it existed before this call; the original exception is then rethrown
            // unchanged.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            throw e;
        } finally {
            releaseResources(extractor, muxer);
        }
    }

    
    public static void validateInputFile(File inputFile) {
        if (!inputFile.exists()) {
            throw new IllegalArgumentException("Input file does not exist: " + inputFile.getAbsolutePath());
        }
        if (!inputFile.canRead()) {
            throw new IllegalArgumentException("Cannot read input file: " + inputFile.getAbsolutePath());
        }
    }

    
    /**
     * Returns an extractor whose selected track is the first audio track, so later reads yield
     * only its samples. On any failure the extractor is released here before the exception is
     * rethrown, so the caller never owns a half set-up one.
     */
    public static MediaExtractor openExtractor(File inputFile) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
        extractor.setDataSource(inputFile.getAbsolutePath());


        int trackIndex = findAudioTrack(extractor);
        if (trackIndex < 0) {
            throw new IllegalArgumentException("No audio track found in " + inputFile.getAbsolutePath());
        }
        extractor.selectTrack(trackIndex);

        
        MediaFormat format = extractor.getTrackFormat(trackIndex);
        String mimeType = format.getString(MediaFormat.KEY_MIME);
        Log.d("AudioCutter", "MIME type: " + mimeType);
        if (mimeType == null || !mimeType.startsWith("audio/")) {
            throw new IllegalArgumentException("Invalid or unsupported audio format: " + mimeType);
        }
        
        if (format.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            Log.d("AudioCutter", "Sample rate: " + format.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        }
        if (format.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            Log.d("AudioCutter", "Channel count: " + format.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        }

        return extractor;
        } catch (Exception e) {
            extractor.release();
            throw e;
        }
    }

    
    /**
     * Tracks with no MIME type are skipped. For tracks video/avc then audio/mp4a-latm this returns
     * 1, and -1 when no track matches.
     */
    public static int findAudioTrack(MediaExtractor extractor) {
        int numTracks = extractor.getTrackCount();
        for (int i = 0; i < numTracks; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                return i;
            }
        }
        return -1;
    }

    
    /**
     * Repeats the same track search as openExtractor, so the format added to the muxer is that of
     * the selected track. The muxer is started here after addTrack, as MediaMuxer requires, so the
     * caller passes it unstarted and stops it afterwards.
     */
    @SuppressLint("WrongConstant")
    public static void copySamples(MediaExtractor extractor, MediaMuxer muxer, long startTimeMs, long endTimeMs) {
        
        int trackIndex = findAudioTrack(extractor);
        MediaFormat format = extractor.getTrackFormat(trackIndex);

        
        int muxerTrackIndex = muxer.addTrack(format);
        muxer.start();

        
        final int BUFFER_SIZE = 64 * 1024; // 64KB
        // One direct buffer is reused for every sample; clear() and offset 0 on each pass make
        // readSampleData fill it from the start.
        ByteBuffer buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();

        long totalProcessedBytes = 0;
        int sampleCount = 0;
        long startTime = System.currentTimeMillis();
        long lastLogTime = startTime;

        // With 2000 ms to 5000 ms the compared range is 2,000,000 to 5,000,000 µs.
        long startTimeUs = startTimeMs * 1000;
        long endTimeUs = endTimeMs * 1000;

        while (true) {
            buffer.clear();
            bufferInfo.offset = 0;
            // A negative count means no samples remain, which ends the loop below.
            bufferInfo.size = extractor.readSampleData(buffer, 0);

            if (bufferInfo.size >= 0) {
                long presentationTimeUs = extractor.getSampleTime();

                // Only samples outside the removed range are written
                if (presentationTimeUs < startTimeUs || presentationTimeUs > endTimeUs) {
                    // Shift samples after the removed range back by its length
                    if (presentationTimeUs > endTimeUs) {
                        // With the range above, a sample at 6,000,000 µs is written at 3,000,000
                        // µs, while samples before 2,000,000 µs keep their time.
                        presentationTimeUs -= endTimeUs - startTimeUs;
                    }
                    bufferInfo.presentationTimeUs = presentationTimeUs;
                    // Extractor sample flags go straight into the buffer info; the SuppressLint on
                    // this method covers that constant mix.
                    bufferInfo.flags = extractor.getSampleFlags();

                    try {
                        muxer.writeSampleData(muxerTrackIndex, buffer, bufferInfo);
                        totalProcessedBytes += bufferInfo.size;
                        sampleCount++;

                        // Log progress every 5 seconds
                        long currentTime = System.currentTimeMillis();
                        if (currentTime - lastLogTime > 5000) {
                            // The position logged is the shifted output time, not the input time.
                            logProgress(startTime, currentTime, totalProcessedBytes, sampleCount, presentationTimeUs);
                            lastLogTime = currentTime;
                        }

                    } catch (Exception e) {
                        Log.e("AudioCutter", "Error writing sample data", e);
                        throw e;
                    }
                }
            } else {
                Log.d("AudioCutter", "Reached end of stream");
                break;
            }

            // advance() returning false also ends the loop, even if readSampleData had not yet
            // reported the end.
            if (!extractor.advance()) {
                Log.d("AudioCutter", "Could not advance extractor");
                break;
            }
        }

        // Log completion
        long endTime = System.currentTimeMillis();
        float totalTimeSeconds = (endTime - startTime) / 1000.0f;
        // Bytes are divided by 1,048,576, so 3,145,728 bytes logs as 3.00 MB; the time is
        // wall-clock time since the copy began.
        float totalDataMB = totalProcessedBytes / (1024.0f * 1024.0f);
        Log.d("AudioCutter", String.format("Completed: Processed %.2f MB, %d samples in %.1f seconds", totalDataMB, sampleCount, totalTimeSeconds));
    }

    
    /**
     * Logs cumulative size, elapsed time since startTime, and the current position in seconds, so
     * 4,500,000 µs logs as 4.50.
     */
    public static void logProgress(long startTime, long currentTime, long totalProcessedBytes, int sampleCount, long currentTimeUs) {
        float dataMB = totalProcessedBytes / (1024.0f * 1024.0f);
        float elapsedSeconds = (currentTime - startTime) / 1000.0f;
        Log.d("AudioCutter", String.format("Progress: Processed %.2f MB, %d samples in %.1f seconds", dataMB, sampleCount, elapsedSeconds));
        Log.d("AudioCutter", String.format("Current position: %.2f seconds", currentTimeUs / 1000000.0f));
    }

    
    /**
     * Each stop or release sits in its own try, so a failure is only logged and never skips the
     * next step. The extractor is released in a finally block even if the muxer block throws.
     * Stopping a muxer that was never started throws, and that is logged here too.
     */
    public static void releaseResources(MediaExtractor extractor, MediaMuxer muxer) {
        try {
            if (muxer != null) {
                try {
                    muxer.stop();
                } catch (Exception e) {
                    Log.e("AudioCutter", "Error stopping muxer", e);
                }
                try {
                    muxer.release();
                } catch (Exception e) {
                    Log.e("AudioCutter", "Error releasing muxer", e);
                }
            }
        } finally {
            if (extractor != null) {
                try {
                    extractor.release();
                } catch (Exception e) {
                    Log.e("AudioCutter", "Error releasing extractor", e);
                }
            }
        }
    }
}
