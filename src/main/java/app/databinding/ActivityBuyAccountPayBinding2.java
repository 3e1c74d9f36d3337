/*
 * Binds the buy-account pay screen: the order card with game icon, name, sale title and price, a
 * countdown text, the WeChat and Alipay rows with their check marks, and the buy button. The one
 * variable, a BuyAccountOrderDetailBean, is stored by setOrderDetail, which sets a dirty bit and
 * requests a rebind; executeBindings then copies the bean's fields into the four order views.
 * mDirtyFlags is shared between the setter and the pass under the binding's own lock, and the
 * countdown, check marks and button are not touched here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.buy_account.BuyAccountOrderDetailBean;

/**
 * Binding of layout/activity_buy_account_pay: the order being paid (game, listing title, price), the pay countdown, the Alipay and WeChat choices and the pay button.
 */
public class ActivityBuyAccountPayBinding2 extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow these numbers and the constructor's casts must match them; the pay
        // rows and the card are ConstraintLayouts, the check marks and the icon ImageViews.
        sViewsWithIds.put(R.id.cl_wechat_pay, 1);
        sViewsWithIds.put(R.id.cl_alipay_pay, 2);
        sViewsWithIds.put(R.id.tv_buy, 3);
        sViewsWithIds.put(R.id.iv_wechat_check, 4);
        sViewsWithIds.put(R.id.iv_alipay_check, 5);
        sViewsWithIds.put(R.id.buy_card_view, 6);
        sViewsWithIds.put(R.id.tv_count_down, 7);
        sViewsWithIds.put(R.id.iv_game_icon, 8);
        sViewsWithIds.put(R.id.tv_game_name, 9);
        sViewsWithIds.put(R.id.tv_sale_title, 10);
        sViewsWithIds.put(R.id.tv_sale_money, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout buyCardView;
    @NonNull
    public final ConstraintLayout clAlipayPay;
    @NonNull
    public final ConstraintLayout clWechatPay;
    @NonNull
    public final ImageView ivAlipayCheck;
    @NonNull
    public final ImageView ivGameIcon;
    @NonNull
    public final ImageView ivWechatCheck;
    @NonNull
    public final TextView tvBuy;
    @NonNull
    public final TextView tvCountDown;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvSaleMoney;
    @NonNull
    public final TextView tvSaleTitle;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private BuyAccountOrderDetailBean mOrderDetail;
    /**
     * Bit 0x1 stands for orderDetail; starting with all bits set keeps the binding pending until
     * its first pass.
     */
    public long mDirtyFlags = -1L;

    public ActivityBuyAccountPayBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in 0 and the id views in 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityBuyAccountPayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.clWechatPay = (ConstraintLayout) bindings[1];
        this.clAlipayPay = (ConstraintLayout) bindings[2];
        this.tvBuy = (TextView) bindings[3];
        this.ivWechatCheck = (ImageView) bindings[4];
        this.ivAlipayCheck = (ImageView) bindings[5];
        this.buyCardView = (ConstraintLayout) bindings[6];
        this.tvCountDown = (TextView) bindings[7];
        this.ivGameIcon = (ImageView) bindings[8];
        this.tvGameName = (TextView) bindings[9];
        this.tvSaleTitle = (TextView) bindings[10];
        this.tvSaleMoney = (TextView) bindings[11];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x3 includes bit 0x1, so a full invalidation refills the order views on the next
            // pass.
            mDirtyFlags = 0x3L;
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

    public void setOrderDetail(@Nullable BuyAccountOrderDetailBean orderDetail) {
        // Stored before the flag is raised, so the pass that requestRebind starts reads the new
        // bean; null is allowed and clears the four views.
        this.mOrderDetail = orderDetail;
        synchronized(this) {
            // Or-ed in so bits already pending are kept rather than overwritten.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public BuyAccountOrderDetailBean getOrderDetail() {
        return mOrderDetail;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No BR id of this layout is set through setVariable by its users; the setters above are.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags inside the lock means a setOrderDetail arriving during the pass raises
        // 0x1 again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all four views in this pass come from the same bean even if
        // the field changes meanwhile.
        BuyAccountOrderDetailBean orderDetail = this.mOrderDetail;
        // Example: after setOrderDetail on a clean binding the flags are 0x1, so 0x1 & 0x1 is
        // nonzero and the views update; with flags of 0 nothing is touched.
        if ((dirtyFlags & 0x1L) != 0) {
            ImageBindingAdapter.loadImage(ivGameIcon, orderDetail == null ? null : orderDetail.getGameIcon());
            tvGameName.setText(orderDetail == null ? null : orderDetail.getGameName());
            tvSaleTitle.setText(orderDetail == null ? null : orderDetail.getSaleTradeTitle());
            // The price gets a yuan sign in front, so a sale money of 128 shows as ¥128; a null
            // bean shows no text at all.
            tvSaleMoney.setText(orderDetail == null ? null : "¥" + orderDetail.getSaleMoney());
        }
    }

    @NonNull
    public static ActivityBuyAccountPayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyAccountPayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // for the new tree.
        return ViewDataBinding.<ActivityBuyAccountPayBinding2>inflateInternal(inflater, R.layout.activity_buy_account_pay, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyAccountPayBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBuyAccountPayBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityBuyAccountPayBinding2>inflateInternal(inflater, R.layout.activity_buy_account_pay, null, false, component);
    }

    public static ActivityBuyAccountPayBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBuyAccountPayBinding2 bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBuyAccountPayBinding2) bind(component, view, R.layout.activity_buy_account_pay);
    }
}
