/*
 * Provides two binding adapters that turn a boolean layout attribute into a visibility value,
 * returning silently for a null view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.BindingAdapter;

/**
 * Description: View 显隐 BindingAdapter
 */

public class VisibilityBindingAdapters {

    @BindingAdapter("view_visibility")
    public static void setViewVisibility(View view, boolean show) {
        if (view == null) return;
        // GONE takes the view out of layout, so siblings move into its space.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("view_invisible")
    public static void setViewInvisible(View view, boolean show) {
        if (view == null) return;
        // INVISIBLE hides the view but keeps its space.
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
