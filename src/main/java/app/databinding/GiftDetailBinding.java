/*
 * Abstract base for the gift detail screen's binding. It holds the icon, the loading view and the
 * title bar, plus text views for game name, gift name, content, requirement, use method and valid
 * date, each with a tips label, and the receive text. A concrete subclass gets the views from its
 * own view mapping, passes them in through the protected constructor, and implements
 * setGiftDetail. The static inflate and bind methods return this base type, so callers see only
 * these fields and the gift detail accessors, while the framework picks the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.gift.GiftDetailBean;
import com.dalsalor.zero.custom.LoadingView;
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Base of the binding of layout/activity_gift_detail (GiftDetailActivity): the views that
 * GiftDetailBindingImpl fills from the gift detail, in the order of its constructor.
 */
public abstract class GiftDetailBinding extends ViewDataBinding {
    /**
     * The view fields are final and set once by the constructor, and they refer to views under
     * this binding's root.
     */
    @NonNull
    public final RoundImageView ivIcon;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGiftContent;
    @NonNull
    public final TextView tvGiftContentTips;
    @NonNull
    public final TextView tvGiftName;
    @NonNull
    public final TextView tvReceive;
    @NonNull
    public final TextView tvRequirement;
    @NonNull
    public final TextView tvRequirementTips;
    @NonNull
    public final TextView tvUseMethod;
    @NonNull
    public final TextView tvUseMethodTips;
    @NonNull
    public final TextView tvValidDate;
    @NonNull
    public final TextView tvValidDateTips;

    /**
     * Protected so that a subclass's setGiftDetail can write it; getGiftDetail returns it as
     * stored, and it is null until set.
     */
    @Bindable
    protected GiftDetailBean mGiftDetail;

    /**
     * _localFieldCount is the number of observed slots the subclass tracks and goes to
     * ViewDataBinding unchanged; the view arguments must come in the order the fields are assigned
     * below.
     */
    protected GiftDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RoundImageView ivIcon, LoadingView loadingView, TitleLayout titleLayout,
            TextView tvGameName, TextView tvGiftContent, TextView tvGiftContentTips, TextView tvGiftName,
            TextView tvReceive, TextView tvRequirement, TextView tvRequirementTips, TextView tvUseMethod,
            TextView tvUseMethodTips, TextView tvValidDate, TextView tvValidDateTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.loadingView = loadingView;
        this.titleLayout = titleLayout;
        this.tvGameName = tvGameName;
        this.tvGiftContent = tvGiftContent;
        this.tvGiftContentTips = tvGiftContentTips;
        this.tvGiftName = tvGiftName;
        this.tvReceive = tvReceive;
        this.tvRequirement = tvRequirement;
        this.tvRequirementTips = tvRequirementTips;
        this.tvUseMethod = tvUseMethod;
        this.tvUseMethodTips = tvUseMethodTips;
        this.tvValidDate = tvValidDate;
        this.tvValidDateTips = tvValidDateTips;
    }

    /**
     * Each concrete binding decides how the bean is stored and which views it refreshes; the
     * parameter is nullable, so implementations must accept null.
     */
    public abstract void setGiftDetail(@Nullable GiftDetailBean giftDetail);

    @Nullable
    public GiftDetailBean getGiftDetail() {
        // Returns null until a gift detail has been set.
        return mGiftDetail;
    }

    @NonNull
    public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The declared type is the base class; the object is whichever binding the mapper builds
        // for R.layout.activity_gift_detail.
        return ViewDataBinding.<GiftDetailBinding>inflateInternal(inflater, R.layout.activity_gift_detail, root, attachToRoot, component);
    }

    @NonNull
    public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GiftDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root carries no parent layout params.
        return ViewDataBinding.<GiftDetailBinding>inflateInternal(inflater, R.layout.activity_gift_detail, null, false, component);
    }

    public static GiftDetailBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_gift_detail layout for this cast to
        // hold.
        return (GiftDetailBinding) bind(component, view, R.layout.activity_gift_detail);
    }
}
