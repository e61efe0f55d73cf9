/*
 * Pages through a list of photo paths, one page per path, each inflated from list_detail_image. A
 * path containing "upload" is loaded from the media server into a NetworkImageView, using the
 * IpGenerator media base and the shared Volley image loader. Any other path goes to the
 * ImageFetcher, which fills a plain ImageView. Long-pressing the network image queues a
 * DownloadManager request that saves the picture under /progresio on external storage. Pages are
 * added to and removed from the container here, and the inflated root view is itself the page key.
 */
package com.gallador.progresiopandeglang.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.toolbox.NetworkImageView;
import com.gallador.api.util.IpGenerator;
import com.gallador.api.volley.VolleyUtil;
import com.gallador.progresiopandeglang.R;
import com.gallador.progresiopandeglang.util.ImageFetcher;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

public class DetailImageAdapter extends PagerAdapter {
    private Activity mContext;
    private ArrayList<String> listPhoto;
    LayoutInflater mLayoutInflater;
    private ImageFetcher mImageFetcher;

    /**
     * listPhoto must not be null, since its size is read here and on every getCount.
     */
    public DetailImageAdapter(Activity context, ArrayList<String> listPhoto, ImageFetcher mImageFetcher) {
        this.mContext = context;
        this.mLayoutInflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         this.listPhoto = listPhoto;
        System.out.println("LIST PHOTO DITERIMA "+listPhoto.size());
        this.mImageFetcher = mImageFetcher;

    }

    @Override
    public int getCount() {
        return listPhoto.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated root, which this cast and destroyItem both assume is a
        // RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    /**
     * A holder is built for each page just to group its two image views; it is not kept after
     * instantiateItem returns.
     */
    private static class HolderView {
        public ImageView photoView1;
        public NetworkImageView photoView2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.list_detail_image, container, false);
        DetailImageAdapter.HolderView holder = new DetailImageAdapter.HolderView();
        holder.photoView1 = (ImageView) itemView.findViewById(R.id.imageViewDetail1);
        holder.photoView2 = (NetworkImageView) itemView.findViewById(R.id.imageViewDetail2);
        holder.photoView2.setDefaultImageResId(R.drawable.ic_no_image_sipokat);
        holder.photoView2.setErrorImageResId(R.drawable.ic_no_image_sipokat);
        // The page is added to the container before it is returned, as PagerAdapter requires of
        // instantiateItem.
        container.addView(itemView);
        final ImageView photoView1 = holder.photoView1;
        holder.photoView1.setImageResource(R.drawable.ic_no_image_sipokat);
        final String dirPhoto = listPhoto.get(position);
        System.out.println("DIR PHOTO DETAIL IMAGE"+dirPhoto);
        // For example, "upload/a.jpg" is shown from the media base plus "/upload/a.jpg", while any
        // path without "upload" goes to the fetcher unchanged.
        if (dirPhoto.contains("upload")) {
            holder.photoView1.setVisibility(View.GONE);
            holder.photoView2.setVisibility(View.VISIBLE);
            IpGenerator ipMedia = new IpGenerator(mContext.getApplicationContext());
            holder.photoView2.setImageUrl(ipMedia.getIpMedia() + "/" + dirPhoto, VolleyUtil.getInstance(mContext.getApplicationContext()).getImageLoader());
            System.out.println("SET IMAGE DETAIL LIST " + dirPhoto);
        } else {
            holder.photoView2.setVisibility(View.GONE);
            holder.photoView1.setVisibility(View.VISIBLE);
            System.out.println("IMAGE VIEW " + photoView1.toString());
            mImageFetcher.loadImage(dirPhoto, photoView1);
        }
        // Only the network image gets this listener, so long-press download works only on "upload"
        // pages.
        holder.photoView2.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                // The long press is refused only when both storage permissions are missing; with
                // either one granted, the download goes ahead, and returning false leaves the
                // event unconsumed.
                if ((ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    return false;
                }
                IpGenerator ipGenerator = new IpGenerator(mContext.getApplicationContext());
                // The download URL is built the same way as the display URL in instantiateItem.
                downloadFile(ipGenerator.getIpMedia() + "/" + dirPhoto);
                return true;
            }
        });


        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    /**
     * Writes a bitmap as a quality-90 JPEG into /progresio under a random name; errors are only
     * printed.
     */
    private void SaveImage(Bitmap finalBitmap) {

        String root = Environment.getExternalStorageDirectory().toString();
        File myDir = new File(root + "/progresio");
        myDir.mkdirs();
        Random generator = new Random();
        int n = 10000;
        // nextInt(10000) gives 0 to 9999, so names can repeat, and an existing file with the same
        // name is deleted before writing.
        n = generator.nextInt(n);
        String fname = "Image-" + n + ".jpg";
        File file = new File(myDir, fname);
        if (file.exists())
            file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            System.out.println("SAVE SUCCESS");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void downloadFile(String url) {

        // The toast appears before the request is queued, so it shows even if the download later
        // fails.
        Toast.makeText(mContext, "picture will be saved on " + Environment.getExternalStorageDirectory() + "/progresio", Toast.LENGTH_SHORT).show();
        File destinationFolder = new File(Environment.getExternalStorageDirectory() + "/progresio");
        if (!destinationFolder.exists())
            destinationFolder.mkdirs();

        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // The random suffix gives names such as the app name followed by "Image-42.jpeg"; a
        // repeated number can clash with an earlier file.
        int i = new Random().nextInt(10000);
        String imageName = mContext.getString(R.string.app_name) + "Image-" + i + ".jpeg";
        // The download may use Wi-Fi or mobile data but not roaming, and it lands in the public
        // external directory "/progresio".
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle(mContext.getString(R.string.app_name))
                .setDescription("Save Picture")
                .setDestinationInExternalPublicDir("/progresio", imageName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setMimeType("image/jpeg");
        request.allowScanningByMediaScanner();
        // The system download service runs the transfer and shows its notification, and the
        // returned request id is not kept.
        dm.enqueue(request);
    }

}
