/*
 * Shows images full screen in a ViewPager and saves the image on screen to external storage.
 * initViews reads the launch extras and picks an adapter: app mode gets one page showing a
 * drawable resource, and any other mode gets one page per URI string, loaded with Glide.
 * onPageSelected keeps currentPosition up to date, and the save path reads it. In app mode, saving
 * decodes the resource on the UI thread; otherwise a worker thread takes the current image's file
 * from Glide's cache and hands the path back to the UI thread to decode and write. Tapping a photo
 * closes the screen.
 */
package com.dalsalor.zero.main.game.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import app.util.StatusBarUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

import uk.co.senab.photoview.PhotoViewAttacher;

import org.jetbrains.annotations.NotNull;

import uk.co.senab.photoview.PhotoView;

public class ViewBigImageActivity extends BTBaseActivity implements
        ViewPager.OnPageChangeListener, PhotoViewAttacher.OnPhotoTapListener {

    /**
     * Intent extra keys read in initViews: CODE is the start page, IMAGE_URI a string list, SELECT
     * the mode and ID a drawable resource id.
     */
    public static final String CODE = "code";
    public static final String IMAGE_URI = "imageUri";
    public static final String IS_LOCAL = "isLocal";
    public static final String SELECT = "select";
    public static final String IS_APP = "isApp";
    public static final String ID = "id";

    public ViewPager viewPager;
    public TextView pageIndicatorText;
    public TextView saveButton;

    public int startIndex;
    /**
     * Only the value 2 has an effect: it turns on the "n / total" page text.
     */
    public int selectMode;
    public boolean isLocal;
    public List<String> imageUris;
    public boolean isApp;
    /**
     * Drawable resource shown and saved in app mode; 0 means none.
     */
    public int placeholderId;

    public ImagePagerAdapter imageAdapter;
    /**
     * Page on screen; decodeAndSave reads it when saving.
     */
    public int currentPosition;

    /**
     * Static accessors the inner adapters use to read the activity's fields.
     */
    public static int getPlaceholderId(ViewBigImageActivity activity) {
        return activity.placeholderId;
    }

    public static boolean isLocalMode(ViewBigImageActivity activity) {
        return activity.isLocal;
    }

    public static TextView getSaveButton(ViewBigImageActivity activity) {
        return activity.saveButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this);
        setContentView(R.layout.activity_view_big_image);
        initViews();
    }

    public final void initViews() {
        pageIndicatorText = findViewById(R.id.very_image_viewpager_text);
        saveButton = findViewById(R.id.tv_save_big_image);
        viewPager = findViewById(R.id.very_image_viewpager);
        saveButton.setOnClickListener(this::onSaveClick);

        // Without extras every field keeps its default, so isApp is false and imageUris stays
        // null, which ImagePagerAdapter counts as zero pages.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            startIndex = args.getInt(CODE);
            selectMode = args.getInt(SELECT);
            isLocal = args.getBoolean(IS_LOCAL, false);
            imageUris = args.getStringArrayList(IMAGE_URI);
            isApp = args.getBoolean(IS_APP, false);
            placeholderId = args.getInt(ID, 0);
        }

        // App mode registers no page listener, so currentPosition and the page text are never
        // updated.
        if (isApp) {
            SingleImagePagerAdapter adapter = new SingleImagePagerAdapter();
            viewPager.setAdapter(adapter);
            viewPager.setEnabled(false);
        } else {
            imageAdapter = new ImagePagerAdapter();
            viewPager.setAdapter(imageAdapter);
            viewPager.setCurrentItem(startIndex);
            // The listener is added after setCurrentItem, so the start page fires no
            // onPageSelected and currentPosition has to be set by hand.
            currentPosition = startIndex;
            viewPager.addOnPageChangeListener(this);
            viewPager.setEnabled(false);
            // The "n / total" text is shown only in select mode 2, here and in onPageSelected.
            // Example: startIndex 2 with 5 images shows "3 / 5".
            if (selectMode == 2) {
                pageIndicatorText.setText((startIndex + 1) + " / " + imageUris.size());
            }
        }
    }

    private void onSaveClick(View view) {
        showToast(getString(R.string.start_downloading_pictures));
        if (isApp) {
            // BitmapFactory returns null when the resource cannot be decoded; nothing is then
            // saved and only the starting toast shows.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), placeholderId);
            if (bitmap != null) {
                if (writeImageToGallery(ViewBigImageActivity.this, bitmap)) {
                    showToast(getString(R.string.saved_successfully));
                }
            }
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A separate thread is needed because downloadImageFile blocks on the Glide future
            // until the cached file is found or the lookup fails.
            new Thread(() -> decodeAndSave(options)).start();
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {
        public LayoutInflater inflater;

        ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        public Object getItem(int position) {
            return imageUris.get(position);
        }

        @Override
        public int getCount() {
            return (imageUris == null || imageUris.size() == 0) ? 0 : imageUris.size();
        }

        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, final int position) {
            View imageLayout = inflater.inflate(R.layout.viewpager_very_image, container, false);
            final PhotoView zoomImageView = imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = imageLayout.findViewById(R.id.loading);
            String url = (String) getItem(position);
            // Local paths get the file scheme for Glide, and the save button is hidden each time a
            // local page is built.
            if (isLocalMode(ViewBigImageActivity.this)) {
                url = "file://" + url;
                getSaveButton(ViewBigImageActivity.this).setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setClickable(false);
            // Both callbacks return false, so Glide still handles the result and puts a loaded
            // image into the view; they only hide the spinner.
            Glide.with(ViewBigImageActivity.this).load(url).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    zoomImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(zoomImageView);

            zoomImageView.setOnPhotoTapListener(ViewBigImageActivity.this);
            // The inflated layout is both the page view and the page key, which is why
            // isViewFromObject compares by identity and destroyItem removes it as a View.
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            container.removeView((View) object);
        }
    }

    public class SingleImagePagerAdapter extends PagerAdapter {
        @NotNull
        @Override
        public Object instantiateItem(@NotNull ViewGroup container, int position) {
            View imageLayout = getLayoutInflater().inflate(R.layout.viewpager_very_image, container, false);
            final PhotoView zoomImageView = imageLayout.findViewById(R.id.zoom_image_view);
            final ProgressBar progressBar = imageLayout.findViewById(R.id.loading);
            // The resource is set synchronously, so no spinner is shown; with id 0 the page stays
            // empty.
            progressBar.setVisibility(View.GONE);

            if (getPlaceholderId(ViewBigImageActivity.this) != 0) {
                zoomImageView.setImageResource(getPlaceholderId(ViewBigImageActivity.this));
            }
            zoomImageView.setOnPhotoTapListener(ViewBigImageActivity.this);
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page text follows the same mode 2 rule as initViews; the position is recorded in
        // every mode, so saving uses the page on screen.
        if (selectMode == 2) {
            pageIndicatorText.setText((position + 1) + " / " + imageUris.size());
        }
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    /**
     * Runs on the UI thread after decodeAndSave. A null url, from a cache miss or a failed lookup,
     * or a file that does not decode ends without any toast beyond the starting one.
     */
    private void saveDecodedImage(String url, BitmapFactory.Options options) {
        if (url != null) {
            Bitmap bitmap = BitmapFactory.decodeFile(url, options);
            if (bitmap != null) {
                if (writeImageToGallery(ViewBigImageActivity.this, bitmap)) {
                    showToast(getString(R.string.saved_successfully));
                }
            }
        }
    }

    /**
     * Runs on the thread started by onSaveClick; currentPosition is read once at the start, so a
     * swipe after that does not change which image is saved.
     */
    private void decodeAndSave(BitmapFactory.Options options) {
        final String url = downloadImageFile(imageUris.get(currentPosition));
        runOnUiThread(() -> saveDecodedImage(url, options));
    }

    /**
     * 保存图片到相册
     *
     * @param context 上下文
     * @param bmp     图片
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // Entry point for other code; the success flag from writeImageToGallery is dropped.
        writeImageToGallery(context, bmp);
    }

    private static boolean writeImageToGallery(Context context, Bitmap bmp) {
        // Writes a JPEG at quality 80 under "zero" in external storage, named by the current time
        // in milliseconds. The media scanner broadcast is sent only when writing succeeded.
        String filePath = "/zero";
        File appDir = new File(Environment.getExternalStorageDirectory(), filePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // try-with-resources closes the stream before the broadcast below, and a failed compress
        // or an IOException returns false.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            boolean compressed = bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            if (!compressed) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsoluteFile()));
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * Blocks until Glide answers, so it must run off the UI thread. onlyRetrieveFromCache makes
     * the request fail unless the image is already cached, for example from being shown in the
     * pager, and asFile yields the cached file. Returns its absolute path, or null when the future
     * fails or is interrupted.
     */
    public final String downloadImageFile(String imageUrl) {
        FutureTarget<File> futureTarget = Glide.with(ViewBigImageActivity.this)
                .asFile()
                .apply(RequestOptions.priorityOf(Priority.HIGH).onlyRetrieveFromCache(true))
                .load(imageUrl)
                .submit(500, 500);
        File imageFile = null;
        String url = null;
        try {
            imageFile = futureTarget.get();
            url = imageFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return url;
    }
}
