/*
 * Loads a picture into an ImageView from a background thread. attachImage uses mPath if set,
 * otherwise DIR_CONTENT plus mName, and starts a RegionImageThread whose BitmapWorkerTask does the
 * loading. The task decodes a local file downsampled to the view's current size, or downloads it
 * over HTTP from ipAddress when the path contains "upload/activity_photo". It then applies any
 * EXIF rotation, shows the result, and stores it in mBitmap for displayImage. attachDefaultImage
 * shows default.jpg from the storage root, or a white colour through DefaultDisplayThread.
 * setImageView must run before attaching, and setIpAddress before any remote load.
 */
package com.gallador.progresiopandeglang.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.gallador.progresiopandeglang.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class Image {
	
	/**
	 * Evaluated once at class load; names are appended directly, so it ends with a slash.
	 */
	public static final String DIR_CONTENT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/progresio/";
	
	private ImageView mIView;
	private Bitmap mBitmap;
	private boolean mIsLoaded;
	
	/**
	 * mName is relative to DIR_CONTENT, while mPath is a complete path that takes precedence in
	 * attachImage.
	 */
	private String mName;
	private String mPath;
	
	private int mPosition;
	
	/**
	 * Used verbatim as the host part of the download URL.
	 */
	private String ipAddress;

	/**
	 * False for directories as well as missing paths; BitmapWorkerTask uses this to choose between
	 * a local decode and a download.
	 */
	public static boolean checkFile(String path) {
		File f = new File(path);
		return f.isFile();
	}

	/**
	 * Same calculation as the three-argument overload, plus the name in the log. Example: a
	 * 4000x3000 image and a 1000x500 request give widthRatio 4 and heightRatio 6. The smaller
	 * ratio, 4, is chosen, so both decoded sides stay at or above the request (1000x750). An image
	 * that already fits returns 1. A zero request divides to float infinity, which Math.round
	 * turns into Integer.MAX_VALUE.
	 */
	public static int calculateInSampleSize(String name, BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		int heightRatio = 0;
		int widthRatio = 0;

		if (height > reqHeight || width > reqWidth) {
			heightRatio = Math.round((float) height / (float) reqHeight);
			widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

		}
		Log.d("Image", "calculateInSampleSize: name=" + name +
				"\nreqWidth=" + reqWidth + "\nreqHeight=" + reqHeight +
				"\nheight=" + height + "\nwidth=" + width + "\nheightRatio = height/reqHeight = " + heightRatio +
				"\nwidthRatio = width/reqWidth) = " + widthRatio +
				"\ninSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio =" + inSampleSize);

		return inSampleSize;
	}

	public static Bitmap decodeSampledBitmapFromResource(
			String path, int reqWidth, int reqHeight) {

		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
		// allocated.
		BitmapFactory.decodeFile(path, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(path, options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * When decoding is false, the file is not read and null is returned; BitmapWorkerTask passes
	 * !isCancelled(), so a cancelled task skips the decode.
	 */
	public static Bitmap decodeSampledBitmapFromResource(
			String path, int reqWidth, int reqHeight, boolean decoding) {

		if(decoding){
			// First decode with inJustDecodeBounds=true to check dimensions
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);

			// Calculate inSampleSize
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			return BitmapFactory.decodeFile(path, options);
		}

		return null;
	}

	public static int calculateInSampleSize(
			BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		int heightRatio = 0;
		int widthRatio = 0;

		if (height > reqHeight || width > reqWidth) {
			heightRatio = Math.round((float) height / (float) reqHeight);
			widthRatio = Math.round((float) width / (float) reqWidth);

			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

		}
		Log.d("Image", "calculateInSampleSize: " +
				"reqWidth=" + reqWidth + "\nreqHeight=" + reqHeight +
				"\nheight=" + height + "\nwidth=" + width + "\nheightRatio = height/reqHeight = " + heightRatio +
				"\nwidthRatio = width/reqWidth) = " + widthRatio +
				"\ninSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio =" + inSampleSize);

		return inSampleSize;
	}
	
	/**
	 * No mPath is set, so attachImage will look under DIR_CONTENT for the name.
	 */
	public Image(int position, String name) {
		mName = name;
		mPosition = position;
		setLoaded(false);
	}

	public Image(String path) {
		mPath = path;
	}
	
	public void setImageView(ImageView imageView) {
		mIView = imageView;
	}
	
	public void setIpAddress(String ip){
		ipAddress= ip;
	}
	
	public ImageView getImageView() {
		return mIView;
	}
	
	/**
	 * Both branches hand the current mIView to the thread, so it must be set beforehand.
	 */
	public void attachImage() {
		String path = DIR_CONTENT + mName;
		
		if (mPath == null)
			(new RegionImageThread(mIView, path)).start();
		else
			(new RegionImageThread(mIView, mPath)).start();
	}
	
	public void attachDefaultImage() {
		String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/default.jpg";
		File file = new File(path);
		if (file.exists()) {
			// The name is switched so this Image now refers to the default picture.
			mName = "default.jpg";
			(new RegionImageThread(mIView, path)).start();
		} else
			(new DefaultDisplayThread(mIView)).start();
	}
	
	public boolean isBitMapEmpty() {		
		return (mBitmap == null) ? true : false;
	}
	
	/**
	 * With no ImageView set, the NullPointerException is swallowed and nothing changes.
	 */
	public void displayImage() {
		try {
			if (mBitmap != null) {
				mIView.setImageBitmap(mBitmap);
			}
			mIView.setVisibility(View.VISIBLE);
		} catch (NullPointerException e) {}		
	}
	
	/**
	 * Frees the pixels of the view's current bitmap only when the view has a drawing cache.
	 */
	public void refreshBitmap(){
		if (getImageView().getDrawingCache() != null)
			((BitmapDrawable)getImageView().getDrawable()).getBitmap().recycle();
	}
	
	public boolean isLoaded() {
		return mIsLoaded;
	}

	public void setLoaded(boolean isLoaded) {
		mIsLoaded = isLoaded;
	}
	

	/**
	 * Inner, not static, so the worker task can read ipAddress and write mBitmap of the enclosing
	 * Image.
	 */
	public class RegionImageThread extends Thread {
		private ImageView iV;
		private String path;
		
		public RegionImageThread(ImageView iV, String path) {
			this.iV = iV;
			this.path = path;
		}
		
		public void run() {
			// Gives this new thread a Looper before the AsyncTask is created and executed from it.
			Looper.prepare();			 
			(new BitmapWorkerTask(iV)).execute(path);
		}

		class BitmapWorkerTask extends AsyncTask<String, Void, Bitmap> {
			private final WeakReference<ImageView> imageViewReference;
		    /**
		     * Holds the path passed to execute; it is both the decode or download source and the
		     * input to ExifInterface.
		     */
		    private String data = "";

		    public BitmapWorkerTask(ImageView imageView) {
		        // Use a WeakReference to ensure the ImageView can be garbage collected
		        imageViewReference = new WeakReference<ImageView>(imageView);
		    }

		    @Override
		    protected void onPreExecute() {
		    	ImageView imageView = imageViewReference.get();
				try {
				    // Recycles the bitmap already shown before loading a new one; a collected view
				    // makes this throw, and the exception is ignored.
				    if (imageView.getDrawingCache() != null)
					    ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
									    
				} catch (NullPointerException e) {
				}		
		    	
		    	super.onPreExecute();
		    }
		    
		    @Override
		    protected Bitmap doInBackground(String... params) {
		    	ImageView imageView = imageViewReference.get();
				// a missing view or bitmap cancels the task
				try {
				    if (imageView.getDrawingCache() != null)
					    ((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
		    	
					Log.d("Image",(imageViewReference.get().getLayoutParams().height)+" "+(imageViewReference.get().getLayoutParams().width));
			        data = params[0];
			        Bitmap bitmap = null;
			        
			        if(isCancelled()){
			        	return null;
			        }
			        // Uses the view's current width and height as the request, so a view not yet
			        // laid out asks for 0x0.
			        if (Image.checkFile(data)) {
			            bitmap = decodeSampledBitmapFromResource(data, (imageViewReference.get()).getWidth(), 
			            		(imageViewReference.get()).getHeight(), !isCancelled());	            
			        }else{
			        	
						if(data.contains("upload/activity_photo")){
							try{
								URL urlConnect = new URL("http://"+ipAddress+"/"+data);
								HttpURLConnection conn = (HttpURLConnection)urlConnect.openConnection();
								try {
									conn.setDoInput(true);
									conn.connect();
								
									InputStream is = conn.getInputStream();
									try {
										bitmap = BitmapFactory.decodeStream(is);
									} finally {
										// The finally blocks close the stream and disconnect even
										// when decoding throws.
										is.close();
									}
								} finally {
									conn.disconnect();
								}
							}catch(IOException e){
								// A failed download is only logged and leaves bitmap null.
								e.printStackTrace();
							}
						}else{
							bitmap= null;
						}

			        }

			        Matrix matrix = new Matrix();
			        try {

			            // When data is not a readable local file, this throws; the empty catch
			            // keeps the identity matrix, so the bitmap is copied unrotated.
			            ExifInterface exif = new ExifInterface(data);
			            int orientation = exif.getAttributeInt(
			                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			            Log.d("Image", "Exif: " + orientation);
			            // Orientation 6 turns 90 degrees, 3 turns 180, and 8 turns 270; every
			            // other value leaves the picture as decoded.
			            if (orientation == 6) {
			                matrix.postRotate(90);
			            } else if (orientation == 3) {
			                matrix.postRotate(180);
			            } else if (orientation == 8) {
			                matrix.postRotate(270);
			            }

			        }catch(Exception e){

			        }
					// Copies the bitmap through the rotation matrix with filtering, so rotated
					// pictures come out upright.
					Bitmap mutableBitmap = Bitmap.createBitmap(bitmap , 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				    return mutableBitmap;
				} catch (NullPointerException e) {
					// Cancels the task and interrupts the worker thread, then returns no bitmap.
					cancel(true);
					RegionImageThread.this.interrupt();
					return null;
				}

		    }

		    @Override
		    protected void onPostExecute(Bitmap bitmap) {
		        // Once complete, see if Image is still around and set bitmap.
		    	if(isCancelled()) {
		    		bitmap.recycle();
		    		bitmap = null;
		    	}
		    	
		        // The bitmap is kept in mBitmap even when the view has been collected, so
		        // displayImage can show it later.
		        if (imageViewReference != null && bitmap != null) {
		            ImageView imageView = imageViewReference.get();
		            if (imageView != null) {
		            	Log.d("MainActivity", "onPostExecute: line 98");
		                imageView.setImageBitmap(bitmap);
		                imageView.setVisibility(View.VISIBLE);
		            }
		            
		            mBitmap = bitmap;
		        }
		        
		        cancel(true);
		    }
		}
	}
	
	/**
	 * Fallback when no default.jpg exists; it clears the view to a plain white colour instead of
	 * decoding a file.
	 */
	public class DefaultDisplayThread extends Thread {
		private ImageView mImageView;
		
		public DefaultDisplayThread(ImageView imageView) {
			mImageView = imageView;
		}
		
		public void run() {
			(new DefaultDisplay(mImageView)).execute();
		}
		
		
		class DefaultDisplay extends AsyncTask<Void, Void, Void> {
			private final WeakReference<ImageView> imageViewReference;
			  
			 public DefaultDisplay(ImageView imageView) {
		        // Use a WeakReference to ensure the ImageView can be garbage collected
		        imageViewReference = new WeakReference<ImageView>(imageView);
		     }
	    
			    @Override
			    protected void onPreExecute() {
			    	ImageView imageView = imageViewReference.get();
					if (imageView.getDrawingCache() != null)
						((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
			    	
			    	super.onPreExecute();
			    }
			    
				@Override
				protected Void doInBackground(Void... params) {
					ImageView imageView = imageViewReference.get();
					if (imageView.getDrawingCache() != null)
						((BitmapDrawable) imageView.getDrawable()).getBitmap().recycle();
					
					return null;
				}
				
				@Override
			    protected void onPostExecute(Void result) {
					ImageView imageView = imageViewReference.get();
					// The colour resource is shown as the view's drawable, blanking the picture.
					imageView.setImageResource(R.color.white);
					imageView.setVisibility(View.VISIBLE);
				}
		}
	}
}
