/* Stand-in for k4l-video-trimmer (life.knowledge4.videotrimmer): what the trimmer view reports. */
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {
    void onTrimStarted();

    /** The trimmed clip, written as an MP4 file. */
    void getResult(Uri uri);

    void cancelAction();

    void onError(String message);
}
