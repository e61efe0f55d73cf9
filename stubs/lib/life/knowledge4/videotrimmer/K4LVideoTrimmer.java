/* Stand-in for k4l-video-trimmer (life.knowledge4.videotrimmer): plays the video given by
 * setVideoURI, lets the user choose a start and an end (at most setMaxDuration seconds apart) with
 * two bars, and on Save copies that part, without re-encoding, into a new MP4 file in the cache
 * directory (MediaExtractor into MediaMuxer), reporting it through OnTrimVideoListener. */
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Locale;

public class K4LVideoTrimmer extends LinearLayout {
    private final VideoView mVideoView;
    private final SeekBar mStartBar, mEndBar;
    private final TextView mRangeText;
    private OnTrimVideoListener mListener;
    private Uri mUri;
    private int mMaxDurationMs = Integer.MAX_VALUE, mDurationMs;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mVideoView = new VideoView(context);
        mRangeText = new TextView(context);
        mStartBar = new SeekBar(context);
        mEndBar = new SeekBar(context);
        SeekBar.OnSeekBarChangeListener keepRange = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // The other end follows so that 0 < end - start <= the maximum duration.
                SeekBar other = bar == mStartBar ? mEndBar : mStartBar;
                int gap = other.getProgress() - progress;
                if (bar == mEndBar) gap = -gap;
                if (gap <= 0 || gap > mMaxDurationMs) {
                    int span = Math.min(mMaxDurationMs, Math.max(1, gap));
                    other.setProgress(bar == mStartBar ? progress + span : progress - span);
                }
                mVideoView.seekTo(progress);
                showRange();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        mStartBar.setOnSeekBarChangeListener(keepRange);
        mEndBar.setOnSeekBarChangeListener(keepRange);
        Button cancel = new Button(context), save = new Button(context);
        cancel.setText("Cancel");
        save.setText("Save");
        cancel.setId(android.R.id.button2);
        save.setId(android.R.id.button1);
        cancel.setOnClickListener(v -> {
            mVideoView.stopPlayback();
            if (mListener != null) mListener.cancelAction();
        });
        save.setOnClickListener(v -> save());
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel, new LayoutParams(0, -2, 1f));
        buttons.addView(save, new LayoutParams(0, -2, 1f));
        addView(mVideoView, new LayoutParams(-1, 0, 1f));
        addView(mRangeText, new LayoutParams(-1, -2));
        addView(mStartBar, new LayoutParams(-1, -2));
        addView(mEndBar, new LayoutParams(-1, -2));
        addView(buttons, new LayoutParams(-1, -2));
    }

    /** The longest clip that can be kept, in seconds. */
    public void setMaxDuration(int seconds) {
        mMaxDurationMs = seconds * 1000;
        setRange();
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        mListener = listener;
    }

    public void setVideoURI(Uri uri) {
        mUri = uri;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isContent()) retriever.setDataSource(getContext(), uri);
            else retriever.setDataSource(uri.getPath());
            mDurationMs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            mDurationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        setRange();
        mVideoView.setVideoURI(uri);
        mVideoView.setOnPreparedListener(player -> mVideoView.start());
    }

    private boolean isContent() {
        return "content".equals(mUri.getScheme());
    }

    private void setRange() {
        mStartBar.setMax(mDurationMs);
        mEndBar.setMax(mDurationMs);
        mStartBar.setProgress(0);
        mEndBar.setProgress(Math.min(mDurationMs, mMaxDurationMs));
        showRange();
    }

    private void showRange() {
        mRangeText.setText(String.format(Locale.US, "%.1f s - %.1f s", mStartBar.getProgress() / 1000f, mEndBar.getProgress() / 1000f));
    }

    private void save() {
        if (mUri == null || mListener == null) return;
        mVideoView.pause();
        mListener.onTrimStarted();
        final long startUs = mStartBar.getProgress() * 1000L, endUs = mEndBar.getProgress() * 1000L;
        final File out = new File(getContext().getCacheDir(), "trimmed_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            try {
                trim(startUs, endUs, out);
                post(() -> mListener.getResult(Uri.fromFile(out)));
            } catch (Exception e) {
                out.delete();
                post(() -> mListener.onError(e.toString()));
            }
        }).start();
    }

    /** Copies the audio and video samples between the two times (from the key frame before the
     * start) into out. */
    private void trim(long startUs, long endUs, File out) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            if (isContent()) extractor.setDataSource(getContext(), mUri, null);
            else extractor.setDataSource(mUri.getPath());
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE))
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (isContent()) retriever.setDataSource(getContext(), mUri);
                else retriever.setDataSource(mUri.getPath());
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) muxer.setOrientationHint(Integer.parseInt(rotation));
            } finally {
                retriever.release();
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long baseUs = Math.max(0, extractor.getSampleTime());
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                long time = extractor.getSampleTime();
                if (time > endUs) break;
                if (time >= baseUs) {
                    info.offset = 0;
                    info.presentationTimeUs = time - baseUs;
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }
}
