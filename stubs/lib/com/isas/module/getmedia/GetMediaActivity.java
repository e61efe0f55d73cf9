/* Stand-in for the getmedia module (com.isas.module.getmedia): a portrait camera screen with
 * Capture, Switch (camera) and Gallery. Capture returns RESULT_OK with the camera's JPEG as the
 * sensor took it (not turned upright) in "byteImages", "cameraId" 0 for a back and 1 for a front
 * camera, and "fromGalery" false. Gallery (hidden when the "HIDE_GALLERY" extra is true) lets the
 * user choose a photo, or a photo or video when "TYPE_CALL_MEDIA" is 0, copies it to the cache
 * directory and returns RESULT_OK with "fromGalery" true and an ArrayList<model.Image> in "images". */
package com.isas.module.getmedia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.isas.module.getmedia.model.Image;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class GetMediaActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    private static final int REQUEST_GALLERY = 1, REQUEST_CAMERA_PERMISSION = 2;
    private SurfaceHolder mHolder;
    private boolean mSurfaceReady, mTaking;
    private Camera mCamera;
    private int mCameraIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        SurfaceView preview = new SurfaceView(this);
        mHolder = preview.getHolder();
        mHolder.addCallback(this);
        LinearLayout bar = new LinearLayout(this);
        Button gallery = button(bar, android.R.id.button2, "Gallery", v -> openGallery());
        button(bar, android.R.id.button1, "Capture", v -> capture());
        Button swap = button(bar, android.R.id.button3, "Switch", v -> {
            closeCamera();
            mCameraIndex = (mCameraIndex + 1) % Camera.getNumberOfCameras();
            openCamera();
        });
        if (getIntent().getBooleanExtra("HIDE_GALLERY", false)) gallery.setVisibility(View.GONE);
        if (Camera.getNumberOfCameras() < 2) swap.setVisibility(View.GONE);
        FrameLayout root = new FrameLayout(this);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        root.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        setContentView(root);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    private Button button(LinearLayout bar, int id, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1f));
        return button;
    }

    /** The clockwise turn, in degrees, that the JPEG's EXIF orientation asks for (0 if none). */
    public static int getOrientation(byte[] jpeg) {
        try {
            switch (new ExifInterface(new ByteArrayInputStream(jpeg)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private void openCamera() {
        if (mCamera != null || !mSurfaceReady || Camera.getNumberOfCameras() == 0
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return;
        try {
            mCamera = Camera.open(mCameraIndex);
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size best = null;
            // Keeps the JPEG small enough to travel in the result intent.
            for (Camera.Size size : parameters.getSupportedPictureSizes()) {
                if (size.width * size.height <= 1600 * 1200 && (best == null || size.width * size.height > best.width * best.height)) best = size;
            }
            if (best != null) parameters.setPictureSize(best.width, best.height);
            parameters.setJpegQuality(85);
            mCamera.setParameters(parameters);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(mCameraIndex, info);
            mCamera.setDisplayOrientation(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - info.orientation) % 360 : info.orientation);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            closeCamera();
            Toast.makeText(this, "Camera cannot be opened", Toast.LENGTH_SHORT).show();
        }
    }

    private void closeCamera() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    private void capture() {
        if (mCamera == null || mTaking) return;
        mTaking = true;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraIndex, info);
        final int cameraId = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 1 : 0;
        mCamera.takePicture(null, null, (data, camera) -> {
            setResult(RESULT_OK, new Intent().putExtra("byteImages", data).putExtra("cameraId", cameraId).putExtra("fromGalery", false));
            finish();
        });
    }

    private void openGallery() {
        boolean withVideo = getIntent().getIntExtra("TYPE_CALL_MEDIA", 1) == 0;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(withVideo ? "*/*" : "image/*");
        if (withVideo) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GALLERY || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        try {
            ArrayList<Image> images = new ArrayList<>();
            images.add(new Image(toFile(data.getData())));
            setResult(RESULT_OK, new Intent().putExtra("fromGalery", true).putParcelableArrayListExtra("images", images));
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "The file cannot be read", Toast.LENGTH_SHORT).show();
        }
    }

    /** The file of a file: Uri, or a copy in the cache directory of what a content: Uri holds. */
    private String toFile(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String type = getContentResolver().getType(uri);
        String extension = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) extension = type != null && type.startsWith("video/") ? "mp4" : "jpg";
        File file = new File(getCacheDir(), "media_" + System.currentTimeMillis() + "." + extension);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file.getPath();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        openCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        closeCamera();
    }
}
