/*
 * Copies one time segment of a file's first audio track, unchanged and without decoding, into a
 * new MPEG-4 output given as a file or as an open descriptor. Both entry points follow the same
 * order: open an extractor, select the audio track, check its MIME type, add the track to a muxer
 * and start it. They then let trimSamples copy from the start point through the end point and stop
 * and release the muxer. Failures are logged and rethrown, and releaseResources frees what is
 * still open.
 */
package app.audio2;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class AudioTrimmer {
	
	@SuppressLint("WrongConstant")
	public static void trimFile(File inputFile, File outputFile, long start, long end) throws IOException {
	MediaExtractor extractor = null;
	MediaMuxer muxer = null;
	try {
	if(!inputFile.exists())
	throw new IllegalArgumentException("Input file does not exist: " + inputFile.getAbsolutePath());
	// getParentFile() is used directly, so outputFile must include a parent directory.
	outputFile.getParentFile().mkdirs();
	extractor = new MediaExtractor();
	extractor.setDataSource(inputFile.getAbsolutePath());
	int audioTrackIndex = findAudioTrack(extractor);
	Log.d("AudioTrimmer", "Selected track index: " + audioTrackIndex);
	if(audioTrackIndex < 0)
	throw new IllegalArgumentException("No audio track found in " + inputFile.getAbsolutePath());
	extractor.selectTrack(audioTrackIndex);
	MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
	validateAudioFormat(format);
	muxer = new MediaMuxer(outputFile.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
	int muxerTrackIndex = muxer.addTrack(format);
	muxer.start();
	trimSamples(extractor, muxer, muxerTrackIndex, start, end);
	muxer.stop();
	muxer.release();
	muxer = null;
	Log.d("AudioTrimmer", "Audio trimming completed successfully");
	}
	catch(Exception e)
	{
	Log.e("AudioTrimmer", "Error during audio trimming", e);
	// Any file at the output path is deleted here, including one that existed before this call.
	if(outputFile.exists())
	outputFile.delete();
	throw e;
	}
	finally
	{
	releaseResources(extractor, muxer);
	}
	}
	
	/**
	 * Follows the same steps as trimFile but writes to a descriptor the caller owns; this method
	 * neither closes it nor removes output on failure. There is no existence check, so a missing
	 * input fails inside setDataSource.
	 */
	public static void trimToDescriptor(File inputFile, FileDescriptor outStream, long start, long end) throws IOException {
	MediaExtractor extractor = null;
	MediaMuxer muxer = null;
	try {
	extractor = new MediaExtractor();
	extractor.setDataSource(inputFile.getAbsolutePath());
	int audioTrackIndex = findAudioTrack(extractor);
	Log.d("AudioTrimmer", "Selected track index: " + audioTrackIndex);
	if(audioTrackIndex < 0)
	throw new IllegalArgumentException("No audio track found in " + inputFile.getAbsolutePath());
	extractor.selectTrack(audioTrackIndex);
	MediaFormat format = extractor.getTrackFormat(audioTrackIndex);
	validateAudioFormat(format);
	muxer = new MediaMuxer(outStream, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
	int muxerTrackIndex = muxer.addTrack(format);
	muxer.start();
	trimSamples(extractor, muxer, muxerTrackIndex, start, end);
	muxer.stop();
	muxer.release();
	muxer = null;
	}
	catch(Exception e)
	{
	Log.e("AudioTrimmer", "Error during audio trimming", e);
	throw e;
	}
	finally
	{
	releaseResources(extractor, muxer);
	}
	}
	
	/**
	 * Rejects a format whose MIME type is missing or does not start with "audio/", using
	 * IllegalArgumentException.
	 */
	public static void validateAudioFormat(MediaFormat format) {
	String mimeType = format.getString(MediaFormat.KEY_MIME);
	if(mimeType == null || !mimeType.startsWith("audio/"))
	throw new IllegalArgumentException("Invalid or unsupported audio format: " + mimeType);
	}
	
	public static int findAudioTrack(MediaExtractor extractor) {
	int numTracks = extractor.getTrackCount();
	for(int i = 0;
	i < numTracks;
	i++) {
	MediaFormat format = extractor.getTrackFormat(i);
	String mime = format.getString(MediaFormat.KEY_MIME);
	if(mime.startsWith("audio/"))
	return i;
	}
	return -1;
	}
	
	/**
	 * Original timestamps are kept, so output times begin near startTimeMs rather than at zero.
	 * SEEK_TO_CLOSEST_SYNC lands on the sync sample nearest startTimeUs, which may be slightly
	 * before or after it. Copying stops at the first sample later than endTimeUs, so with 10,000
	 * to 20,000 ms a sample at exactly 20,000,000 µs is still written.
	 */
	@SuppressLint("WrongConstant")
	public static void trimSamples(MediaExtractor extractor, MediaMuxer muxer, int muxerTrackIndex, long startTimeMs, long endTimeMs) {
	final int BUFFER_SIZE = 64 * 1024;
	ByteBuffer buffer = ByteBuffer.allocateDirect(BUFFER_SIZE);
	MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
	long totalData = 0;
	// Starting at 0 makes the first written sample log at once, since the current clock time is
	// far past 5000.
	long lastLogTime = 0;
	long startTimeUs = startTimeMs * 1000;
	long endTimeUs = endTimeMs * 1000;
	extractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
	while(true){
	buffer.clear();
	bufferInfo.offset = 0;
	bufferInfo.size = extractor.readSampleData(buffer, 0);
	if(bufferInfo.size < 0)
	{
	Log.d("AudioTrimmer", "Reached end of stream");
	break;
	}
	long presentationTimeUs = extractor.getSampleTime();
	if(presentationTimeUs > endTimeUs)
	{
	Log.d("AudioTrimmer", "Reached end time");
	break;
	}
	bufferInfo.presentationTimeUs = presentationTimeUs;
	bufferInfo.flags = extractor.getSampleFlags();
	try {
	muxer.writeSampleData(muxerTrackIndex, buffer, bufferInfo);
	totalData += bufferInfo.size;
	if(System.currentTimeMillis() - lastLogTime > 5000)
	{
	Log.d("AudioTrimmer", String.format("Processed %.2f MB", totalData / (1024.0 * 1024.0)));
	lastLogTime = System.currentTimeMillis();
	}
	}
	catch(Exception e)
	{
	Log.e("AudioTrimmer", "Error writing sample data", e);
	// A write error ends the copy and is passed on to the caller.
	throw e;
	}
	if(!extractor.advance())
	{
	Log.d("AudioTrimmer", "Could not advance extractor");
	break;
	}
	}
	Log.d("AudioTrimmer", String.format("Finished processing. Total data processed: %.2f MB", totalData / (1024.0 * 1024.0)));
	}
	
	/**
	 * release() sits in finally so it runs even when stop() throws, as it does on a muxer that was
	 * never started.
	 */
	public static void releaseResources(MediaExtractor extractor, MediaMuxer muxer) {
	if(muxer != null)
	{
	try {
	muxer.stop();
	}
	catch(Exception e)
	{
	Log.e("AudioTrimmer", "Error releasing muxer", e);
	}
	finally
	{
	muxer.release();
	}
	}
	if(extractor != null)
	{
	try {
	extractor.release();
	}
	catch(Exception e)
	{
	Log.e("AudioTrimmer", "Error releasing extractor", e);
	}
	}
	}
}
