/*
 * Abstract base holding the invest card item's views: a background image, a Space marker, and text
 * views for the amount, the description, the open-card action and the receive action. A concrete
 * subclass passes the views into the protected constructor and implements setInvestCard. The card
 * bean sits in the protected @Bindable field investCard, which getInvestCard returns. The static
 * inflate and bind methods resolve R.layout.item_invest_card and return this base type.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_invest_card: the savings-card entry card (amount, description, open or receive); ItemInvestCardBinding is the class that the mapper builds.
 */
public abstract class InvestCardBindingBase extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBackground;
    /**
     * A Space draws nothing and only takes part in layout.
     */
    @NonNull
    public final androidx.legacy.widget.Space marker;
    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView describeText;
    @NonNull
    public final android.widget.TextView openCardText;
    @NonNull
    public final android.widget.TextView receiveView;

    /**
     * Null until a subclass's setInvestCard stores a card; unlike the m-prefixed fields elsewhere,
     * this name has no prefix, and it is what getInvestCard reads.
     */
    @Bindable
    protected com.dalsalor.zero.bean.voucher.InvestCard investCard;

    /**
     * The view arguments must arrive in the same order as the fields are assigned below.
     */
    protected InvestCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivBackground,
            androidx.legacy.widget.Space marker,
            android.widget.TextView amountText,
            android.widget.TextView describeText,
            android.widget.TextView openCardText,
            android.widget.TextView receiveView) {
        // _localFieldCount goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.marker = marker;
        this.amountText = amountText;
        this.describeText = describeText;
        this.openCardText = openCardText;
        this.receiveView = receiveView;
    }

    /**
     * The parameter is nullable, so implementations must accept a null card.
     */
    public abstract void setInvestCard(@Nullable com.dalsalor.zero.bean.voucher.InvestCard investCard);

    @Nullable
    public com.dalsalor.zero.bean.voucher.InvestCard getInvestCard() {
        // Returns the card as stored, or null before any card is set.
        return investCard;
    }

    @NonNull
    public static InvestCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InvestCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The object returned is whichever binding the mapper builds for
        // R.layout.item_invest_card.
        return ViewDataBinding.<InvestCardBindingBase>inflateInternal(inflater, R.layout.item_invest_card, root, attachToRoot, component);
    }

    @NonNull
    public static InvestCardBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InvestCardBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root carries no parent layout params.
        return ViewDataBinding.<InvestCardBindingBase>inflateInternal(inflater, R.layout.item_invest_card, null, false, component);
    }

    public static InvestCardBindingBase bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InvestCardBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_invest_card for this cast to hold.
        return (InvestCardBindingBase) bind(component, view, R.layout.item_invest_card);
    }
}
