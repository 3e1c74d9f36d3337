/*
 * Gives typed access to the five id'd views of the splash layout and runs the data-binding
 * lifecycle with nothing to bind. The public constructor maps the view tree into a six-slot array,
 * and the private one casts each slot into its field, registers the binding on the root and marks
 * it dirty. The later rebind only clears the flag. The inflate and bind overloads go through the
 * data-binding library, which picks this class by the layout id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/splash, the launch screen of SplashActivity: the launch image, and the ad
 * layer (shown only for an ad with an image) with its image, skip button and countdown label.
 */
public class SplashBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: mapBindings stores a view found
        // with one of these ids at that index, so splash_image lands in slot 1 and countdown_text
        // in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.splash_image, 1);
        sViewsWithIds.put(R.id.ad_layout, 2);
        sViewsWithIds.put(R.id.ad_image, 3);
        sViewsWithIds.put(R.id.skip_layout, 4);
        sViewsWithIds.put(R.id.countdown_text, 5);
    }
    // views
    @NonNull
    public final ImageView adImage;
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final LinearLayout skipLayout;
    @NonNull
    public final ImageView splashImage;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Nonzero means a rebind is pending. It starts at -1, invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root in 0 and the id views in 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is filled from the root's layout tag, so this cast holds only when the inflated
        // root is a FrameLayout.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.splashImage = (ImageView) bindings[1];
        this.adLayout = (FrameLayout) bindings[2];
        this.adImage = (ImageView) bindings[3];
        this.skipLayout = (LinearLayout) bindings[4];
        this.countdownText = (TextView) bindings[5];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind; with nothing bound, the rebind only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, here, in hasPendingBindings
        // and in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id, so a caller sees every variable as accepted even though none is
     * kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the library, which looks the layout id up in its mapper to build
        // the binding. The cast to this class holds only when the mapper maps R.layout.splash
        // here.
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.splash, root, attachToRoot, component);
    }

    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.splash, null, false, component);
    }

    public static SplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (SplashBinding) bind(component, view, R.layout.splash);
    }
}
