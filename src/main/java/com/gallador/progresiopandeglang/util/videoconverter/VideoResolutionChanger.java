package com.gallador.progresiopandeglang.util.videoconverter;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Re-encodes a video to H.264 with its longer side at most OUTPUT_MAX_SIDE pixels, so that an
 * upload is smaller. Frames are decoded to YUV, scaled by nearest neighbour and encoded again; the
 * audio track is copied as it is. Returns the new file's path, or the input's path when the video
 * is already small enough. Any codec failure is thrown to the caller.
 */
public class VideoResolutionChanger {
    private static final int OUTPUT_MAX_SIDE = 640;
    private static final int OUTPUT_BIT_RATE = 1000000;
    private static final int OUTPUT_FRAME_RATE = 30;
    private static final int OUTPUT_IFRAME_INTERVAL = 10;
    private static final long TIMEOUT_US = 10000;

    private MediaCodec mEncoder;
    private MediaMuxer mMuxer;
    private int mVideoTrack = -1, mAudioTrack = -1;
    private MediaFormat mAudioFormat;
    private boolean mMuxerStarted;

    public String changeResolution(File f) throws Throwable {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(f.getAbsolutePath());
        int videoIndex = -1, audioIndex = -1;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/") && videoIndex < 0) videoIndex = i;
            else if (mime.startsWith("audio/") && audioIndex < 0) audioIndex = i;
        }
        if (videoIndex < 0) throw new IllegalArgumentException("no video track in " + f);
        MediaFormat inputFormat = extractor.getTrackFormat(videoIndex);
        int width = inputFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = inputFormat.getInteger(MediaFormat.KEY_HEIGHT);
        if (Math.max(width, height) <= OUTPUT_MAX_SIDE) {
            extractor.release();
            return f.getAbsolutePath();
        }
        float scale = (float) OUTPUT_MAX_SIDE / Math.max(width, height);
        int outWidth = Math.round(width * scale / 16) * 16;
        int outHeight = Math.round(height * scale / 16) * 16;
        File out = new File(f.getParentFile(), "resized_" + f.getName().replaceAll("\\.[^.]*$", "") + ".mp4");

        extractor.selectTrack(videoIndex);
        inputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        MediaCodec decoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME));
        decoder.configure(inputFormat, null, null, 0);

        MediaFormat outputFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, outWidth, outHeight);
        outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, OUTPUT_BIT_RATE);
        outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, OUTPUT_FRAME_RATE);
        outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, OUTPUT_IFRAME_INTERVAL);
        mEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        mEncoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        mMuxer = new MediaMuxer(out.getAbsolutePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        if (inputFormat.containsKey(MediaFormat.KEY_ROTATION))
            mMuxer.setOrientationHint(inputFormat.getInteger(MediaFormat.KEY_ROTATION));
        if (audioIndex >= 0) mAudioFormat = extractor.getTrackFormat(audioIndex);

        decoder.start();
        mEncoder.start();
        try {
            transcode(extractor, decoder, outWidth * outHeight * 3 / 2);
            if (audioIndex >= 0) copyAudio(f, audioIndex);
        } finally {
            extractor.release();
            decoder.stop();
            decoder.release();
            mEncoder.stop();
            mEncoder.release();
            if (mMuxerStarted) mMuxer.stop();
            mMuxer.release();
        }
        return out.getAbsolutePath();
    }

    private void transcode(MediaExtractor extractor, MediaCodec decoder, int frameSize) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false, decoderDone = false;
        while (!decoderDone) {
            if (!inputDone) {
                int inIndex = decoder.dequeueInputBuffer(TIMEOUT_US);
                if (inIndex >= 0) {
                    int size = extractor.readSampleData(decoder.getInputBuffer(inIndex), 0);
                    if (size < 0) {
                        decoder.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        decoder.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            int outIndex = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outIndex >= 0) {
                boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                int encIndex;
                while ((encIndex = mEncoder.dequeueInputBuffer(TIMEOUT_US)) < 0) drainEncoder(false);
                if (info.size > 0) {
                    Image frame = decoder.getOutputImage(outIndex);
                    scale(frame, mEncoder.getInputImage(encIndex));
                    mEncoder.queueInputBuffer(encIndex, 0, frameSize, info.presentationTimeUs,
                            end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                } else {
                    mEncoder.queueInputBuffer(encIndex, 0, 0, info.presentationTimeUs,
                            end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                }
                decoder.releaseOutputBuffer(outIndex, false);
                decoderDone = end;
            }
            drainEncoder(false);
        }
        drainEncoder(true);
    }

    private void drainEncoder(boolean untilEnd) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = mEncoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!untilEnd) return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                mVideoTrack = mMuxer.addTrack(mEncoder.getOutputFormat());
                if (mAudioFormat != null) mAudioTrack = mMuxer.addTrack(mAudioFormat);
                mMuxer.start();
                mMuxerStarted = true;
            } else if (index >= 0) {
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && mMuxerStarted) {
                    mMuxer.writeSampleData(mVideoTrack, mEncoder.getOutputBuffer(index), info);
                }
                mEncoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    private void copyAudio(File f, int audioIndex) throws Throwable {
        if (!mMuxerStarted) return;
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(f.getAbsolutePath());
        extractor.selectTrack(audioIndex);
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
            info.offset = 0;
            info.presentationTimeUs = extractor.getSampleTime();
            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            mMuxer.writeSampleData(mAudioTrack, buffer, info);
            extractor.advance();
        }
        extractor.release();
    }

    /**
     * Copies each of the three YUV 4:2:0 planes by nearest neighbour, honouring each image's row
     * and pixel strides, so planar and semi-planar layouts both work.
     */
    private static void scale(Image src, Image dst) {
        for (int p = 0; p < 3; p++) {
            int div = p == 0 ? 1 : 2;
            int sw = src.getWidth() / div, sh = src.getHeight() / div;
            int dw = dst.getWidth() / div, dh = dst.getHeight() / div;
            Image.Plane sp = src.getPlanes()[p], dp = dst.getPlanes()[p];
            ByteBuffer sb = sp.getBuffer(), db = dp.getBuffer();
            for (int y = 0; y < dh; y++) {
                int sRow = (y * sh / dh) * sp.getRowStride();
                int dRow = y * dp.getRowStride();
                for (int x = 0; x < dw; x++) {
                    db.put(dRow + x * dp.getPixelStride(), sb.get(sRow + (x * sw / dw) * sp.getPixelStride()));
                }
            }
        }
    }
}
