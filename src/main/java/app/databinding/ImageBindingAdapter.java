package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * Image loading for the binding classes and their users: a url goes into an ImageView through
 * Glide, with an optional drawable shown while loading and when the url is empty or fails.
 */
public class ImageBindingAdapter {

    public static void loadImage(ImageView view, @Nullable String url) {
        loadImage(view, url, null);
    }

    public static void loadImage(ImageView view, @Nullable String url, @Nullable Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            // Nothing to load: show the placeholder, or clear what a recycled view still showed.
            Glide.with(view).clear(view);
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * As loadImage, and the fallback also stands for a null url (Glide's fallback slot).
     */
    public static void loadImageWithFallback(ImageView view, @Nullable String url, @Nullable Drawable fallback) {
        Glide.with(view).load(url).placeholder(fallback).error(fallback).fallback(fallback).into(view);
    }

    public static void bind(ImageView view, @Nullable String url, @Nullable Drawable placeholder) {
        loadImage(view, url, placeholder);
    }
}
