/*
 * Downloads one URL into a file on an AsyncTask and reports the outcome to a listener.
 * doInBackground reads the whole response into memory sized by the reported content length, writes
 * it to the output file, and maps any exception to Failed; onPostExecute or onCancelled then calls
 * the matching listener method followed by onDownloadFinished.
 */
package com.gallador.progresiopandeglang.util;

import android.os.AsyncTask;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

public class Downloader extends AsyncTask<Void, Void, Downloader.DownloadState>{

    private DownloadListener mDownloadListener;
    private String mUrl;
    private File mOutputFile;

    public Downloader(DownloadListener listener, String url, File outputFile) {
        mDownloadListener = listener;
        mUrl = url;
        mOutputFile = outputFile;
    }

    private DownloadState downloadFile(String url, File outputFile) {
        DownloadState state;
        try {
            URL fileUrl = new URL(url);
            // The buffer is sized from this header; when the server sends no length it is -1, the
            // array allocation throws, and the download ends as Failed.
            int fileSize = fileUrl.openConnection().getContentLength();
            
            DataInputStream dataInputStream = new DataInputStream(fileUrl.openStream());
            
            byte[] buffer;
            try {
                buffer = new byte[fileSize];
                
                // readFully blocks until the buffer is full and throws if the stream ends early,
                // which also yields Failed.
                dataInputStream.readFully(buffer);
            } finally {
                dataInputStream.close();
            }
            
            DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(outputFile));
            try {
                dataOutputStream.write(buffer);
                dataOutputStream.flush();
            } finally {
                dataOutputStream.close();
            }
            
            state = DownloadState.Success;
        } catch (Exception e) {
            state = DownloadState.Failed;
        }
        
        return state;
    }
    
    @Override
    protected DownloadState doInBackground(Void... params) {
        // Called on the background thread, so a listener that touches views here has to post to
        // the main thread.
        mDownloadListener.onDownloadStart();
        DownloadState state = downloadFile(mUrl, mOutputFile);
        return state;
    }
    
    @Override
    protected void onPostExecute(DownloadState result) {
        super.onPostExecute(result);
        
        if (mDownloadListener != null) {
            if (result == DownloadState.Success) {
                mDownloadListener.onDownloadSuccess();
            } else if (result == DownloadState.Failed) {
                mDownloadListener.onDownloadFailed();
            } else if (isCancelled()) {
                mDownloadListener.onDownloadCanceled();
            }
            
            mDownloadListener.onDownloadFinished();
        }
    }

    @Override
    protected void onCancelled(DownloadState result) {
        super.onCancelled(result);
        
        if (mDownloadListener != null) {
            // When the task is cancelled, AsyncTask calls this instead of onPostExecute, so the
            // listener still gets onDownloadFinished.
            mDownloadListener.onDownloadCanceled();
            mDownloadListener.onDownloadFinished();
        }
    }

    public enum DownloadState {
        Success,
        Canceled,
        Failed
    }
    
    public interface DownloadListener {
        public void onDownloadStart();
        public void onDownloadSuccess();
        public void onDownloadFailed();
        public void onDownloadCanceled();
        public void onDownloadFinished();
    }
}
