package com.dalsalor.zero.main.user.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BTBaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.util.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import uk.co.senab.photoview.PhotoViewAttacher;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图片
 */

public class ViewBigImageActivity extends BTBaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener {

    /**
     * Index of the first page to show, from the "code" extra.
     */
    public int code; //当前页数
    public List<String> imageUris;
    public ImageListAdapter imageAdapter;
    /**
     * Read from the "selet" extra; only 2 turns on the "n / total" text.
     */
    public int selectType; //1 无页数提醒 2 有页数提醒
    public TextView pageIndicator;
    /**
     * When true, each URI is a file path, and the save button is hidden.
     */
    public boolean isLocal; //是否本地图片

    /**
     * Page index of the image the save button acts on.
     */
    public int currentPosition;
    public ViewPager viewPager;

    public boolean isApp;
    /**
     * Drawable resource shown and saved in app mode; 0 means no image is set.
     */
    public int imageResId;

    public TextView saveButton;

    /**
     * 返回图片
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    /**
     * 单张图片适配器
     */
    public class SingleImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // This adapter always has exactly one page, the drawable resource.
            return 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View view =
                    getLayoutInflater().inflate(R.layout.viewpager_very_image, container, false);
            final PhotoView photoView = view.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = view.findViewById(R.id.loading);
            // The resource is set synchronously, so the spinner is never shown.
            progressBar.setVisibility(View.GONE);

            if (imageResId != 0) {
                photoView.setImageResource(imageResId);
            }

            photoView.setOnPhotoTapListener(ViewBigImageActivity.this);

            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * Adapter that makes one zoomable page per entry of imageUris, loading each image
     * asynchronously with Glide.
     */
    public class ImageListAdapter extends PagerAdapter {

        public LayoutInflater inflater;

        ImageListAdapter() {
            inflater = getLayoutInflater();
        }

        public Object getItem(int position) {
            return imageUris.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView((View) obj);
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero pages.
            return imageUris == null || imageUris.size() == 0 ? 0 : imageUris.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            final View imageLayout =
                    inflater.inflate(R.layout.viewpager_very_image, view, false);
            final PhotoView photoView = imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = imageLayout.findViewById(R.id.loading);

            String uri = (String) getItem(position);
            if (isLocal) {
                uri = "file://" + uri;
                // Runs for each page that is built, so in local mode the save button stays hidden.
                saveButton.setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setClickable(false);
            Glide.with(ViewBigImageActivity.this).load(uri)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target,
                                                    boolean isFirstResource) {
                            // On failure the spinner is removed and a toast is shown; returning
                            // false lets Glide run its own error handling on the target.
                            showToast(getString(R.string.resource_loading_exception));
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model,
                                                       Target<Drawable> target,
                                                       DataSource dataSource,
                                                       boolean isFirstResource) {
                            progressBar.setVisibility(View.GONE);
                            photoView.getHeight();
                            getWindowManager().getDefaultDisplay().getHeight();
                            // Returning false below lets Glide still put the drawable into
                            // photoView itself.
                            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            return false;
                        }
                    }).into(photoView);
            // Tapping an image on any page closes the viewer through onPhotoTap.
            photoView.setOnPhotoTapListener(ViewBigImageActivity.this);
            // Index 0 is used, as in SingleImageAdapter; the pager finds each page again through
            // isViewFromObject.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.initStatusBar(this);
        setContentView(R.layout.activity_view_big_image);
        initViews();

    }

    /**
     * 页数
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        if (selectType == 2)
            pageIndicator.setText(i + 1 + " / " + imageUris.size());   //指示器内容
        // downloadAndSave reads this value to pick the image to save.
        this.currentPosition = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void onSaveClick(View v) {
        showToast(getString(R.string.start_downloading_pictures));

        if (isApp) {
            // If decoding the resource gives null, nothing is saved and no success toast is shown.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageResId);
            if (bitmap != null) {
                saveImageToGallery(this, bitmap);
                showToast(getString(R.string.saved_successfully));
            }
        } else {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The Glide download blocks, so it runs on a new thread; decoding and saving go back
            // to the UI thread.
            new Thread(() -> downloadAndSave(options)).start();
        }
    }

    private void saveDecodedImage(String path, BitmapFactory.Options options) {
        // A null path means the download failed, and the save is skipped without a toast.
        if (path != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                saveImageToGallery(this, bitmap);
                showToast(getString(R.string.saved_successfully));
            }
        }
    }

    private void downloadAndSave(BitmapFactory.Options options) {
        // Reads currentPosition when the worker runs, not when the button was clicked.
        String path = getCachedImagePath(imageUris.get(currentPosition));
        // Toasts and the gallery insert run on the UI thread.
        runOnUiThread(() -> saveDecodedImage(path, options));
    }

    /**
     * Writes the bitmap to a JPEG file in a "Buff" folder under external storage, adds it to
     * MediaStore, and broadcasts a media scan for the file.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "/Buff");
        if (!appDir.exists()) {
            // mkdir creates only this one folder level, and its result is not checked.
            appDir.mkdir();
        }
        // File names come from the current time in milliseconds, so two saves in the same
        // millisecond get the same name.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 80 on the 0–100 JPEG scale; a write failure is only printed, and the gallery
            // insert below still runs.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 其次把图片插入到系统图库（用手上已解码的 bitmap，不再从文件解码一次）
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp, fileName, null);
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsoluteFile())));
    }

    /**
     * Blocks on future.get() until Glide has the file in its cache, so it must not run on the main
     * thread. Returns null on interruption or load failure.
     */
    public final String getCachedImagePath(String imgUrl) {
        FutureTarget<File> future = Glide.with(this)
                .load(imgUrl)
                .downloadOnly(500, 500);
        try {
            File cacheFile = future.get();
            return cacheFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取视图以及参数
     */
    public final void initViews() {
        pageIndicator = findViewById(R.id.very_image_viewpager_text);
        saveButton = findViewById(R.id.tv_save_big_image);
        viewPager = findViewById(R.id.very_image_viewpager);
        saveButton.setOnClickListener(this::onSaveClick);

        // The extras must be present; every field below is read from them.
        Bundle bundle = getIntent().getExtras();
        code = bundle.getInt("code");
        selectType = bundle.getInt("selet");
        isLocal = bundle.getBoolean("isLocal", false);

        imageUris = bundle.getStringArrayList("imageuri");
        isApp = bundle.getBoolean("isApp", false);
        imageResId = bundle.getInt("id", 0);
        if (isApp) {
            SingleImageAdapter adapter = new SingleImageAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setEnabled(false);
        } else {
            imageAdapter = new ImageListAdapter();
            viewPager.setAdapter(imageAdapter);
            // The current item is set before the page listener is added, so onPageSelected does
            // not fire for it. currentPosition and the indicator are therefore set by hand.
            viewPager.setCurrentItem(code);
            currentPosition = code;
            viewPager.setOnPageChangeListener(this);
            viewPager.setEnabled(false);
            if (selectType == 2)
                pageIndicator.setText((code + 1) + " / " + imageUris.size()); //设置文字指示器
        }
    }

}
