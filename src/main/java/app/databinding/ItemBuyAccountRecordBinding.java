/*
 * Fills a purchase-record row from a BuyAccountRecordBean. The parent binding receives the
 * thirteen views in slots 1 to 13, and this class keeps the five action views in slots 14 to 18.
 * setBuyAccountRecord stores the bean in the parent's mBuyAccountRecord, sets bit 0x1 and
 * schedules a rebind. executeBindings then loads the icon, writes the name, title and price, and
 * shows or hides the four actions using isWaitPay, getBuyStatus and getTwoPassword. With a null
 * record, the texts become null and all four actions are hidden.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.huli.R;

/**
 * Binding of layout/item_buy_account_record: the concrete class over BuyAccountRecordItemBinding, which holds the views and the variables.
 */
public class ItemBuyAccountRecordBinding extends BuyAccountRecordItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 must follow the order of the parent constructor's view parameters, and
        // slots 14 to 18 the fields below; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.price_text, 5);
        sViewsWithIds.put(R.id.status_text, 6);
        sViewsWithIds.put(R.id.date_text, 7);
        sViewsWithIds.put(R.id.count_text, 8);
        sViewsWithIds.put(R.id.amount_text, 9);
        sViewsWithIds.put(R.id.name_text, 10);
        sViewsWithIds.put(R.id.type_text, 11);
        sViewsWithIds.put(R.id.remark_text, 12);
        sViewsWithIds.put(R.id.action_text, 13);
        sViewsWithIds.put(R.id.cl_buy_account, 14);
        sViewsWithIds.put(R.id.tv_show_second_password, 15);
        sViewsWithIds.put(R.id.tv_login_method, 16);
        sViewsWithIds.put(R.id.tv_pay, 17);
        sViewsWithIds.put(R.id.tv_delete, 18);
    }
    // the row's tap area and its action buttons
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBuyAccount;
    @NonNull
    public final android.widget.TextView tvShowSecondPassword;
    @NonNull
    public final android.widget.TextView tvLoginMethod;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvDelete;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits are set at the start, so the binding counts as pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemBuyAccountRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root in 0 and the id views in 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemBuyAccountRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 1 to 13 to the parent in parameter order, with 0 as the count of watched
        // observable fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slots 14 to 18 hold the views that only this class binds: the tap area and the four
        // actions.
        this.clBuyAccount = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.tvShowSecondPassword = (android.widget.TextView) bindings[15];
        this.tvLoginMethod = (android.widget.TextView) bindings[16];
        this.tvPay = (android.widget.TextView) bindings[17];
        this.tvDelete = (android.widget.TextView) bindings[18];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find it for that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks a new record and bit 0x2 a full refresh; 0x3 sets both.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for every id, so a record is stored only through setBuyAccountRecord.
        variableSet = false;
        return variableSet;
    }

    public void setBuyAccountRecord(@Nullable com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean buyAccountRecord) {
        // mBuyAccountRecord is declared in the parent. It is written before the bit is set, so a
        // pass that sees the bit reads this record.
        this.mBuyAccountRecord = buyAccountRecord;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean getBuyAccountRecord() {
        return mBuyAccountRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step, so a record set during the pass
            // schedules a fresh pass.
            mDirtyFlags = 0;
        }
        // Read once, so all views in this pass come from the same record.
        com.dalsalor.zero.bean.buy_account.BuyAccountRecordBean buyAccountRecord = this.mBuyAccountRecord;
        // Either bit binds every view below. A new record alone gives 0x1 & 0x3 = 0x1, which
        // passes the check.
        if ((dirtyFlags & 0x3L) != 0) {
            // ImageBindingAdapter gets the game icon, or null when there is no record.
            ImageBindingAdapter.loadImage(this.imageView, buyAccountRecord == null ? null : buyAccountRecord.getGameIcon());
            this.nameText.setText(buyAccountRecord == null ? null : buyAccountRecord.getFormatGameName());
            this.titleText.setText(buyAccountRecord == null ? null : buyAccountRecord.getSaleTradeTitle());
            // The guard turns a missing record into a null text. With a record whose sale money is
            // 30, the text reads ¥30.
            this.priceText.setText(buyAccountRecord == null ? null : "¥" + buyAccountRecord.getSaleMoney());
            // 0 waiting: pay; 1 done: second password (when there is one) and login method; not waiting: delete
            VisibilityBindingAdapters.setViewVisibility(this.tvPay, buyAccountRecord != null && buyAccountRecord.isWaitPay());
            // Needs both status 1 and a non-empty second password. Status 1 with an empty password
            // shows the login method but hides this view.
            VisibilityBindingAdapters.setViewVisibility(this.tvShowSecondPassword, buyAccountRecord != null && buyAccountRecord.getBuyStatus() == 1 && !buyAccountRecord.getTwoPassword().isEmpty());
            // Shown for status 1 alone, whatever isWaitPay returns.
            VisibilityBindingAdapters.setViewVisibility(this.tvLoginMethod, buyAccountRecord != null && buyAccountRecord.getBuyStatus() == 1);
            // With a record, pay and delete are opposites, so exactly one of them shows; with no
            // record, both are hidden.
            VisibilityBindingAdapters.setViewVisibility(this.tvDelete, buyAccountRecord != null && !buyAccountRecord.isWaitPay());
        }
    }

    @NonNull
    public static ItemBuyAccountRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyAccountRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates into root, attaching only when attachToRoot is true, and returns the binding
        // made for it.
        return ViewDataBinding.<ItemBuyAccountRecordBinding>inflateInternal(inflater, R.layout.item_buy_account_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemBuyAccountRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemBuyAccountRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemBuyAccountRecordBinding>inflateInternal(inflater, R.layout.item_buy_account_record, null, false, component);
    }

    public static ItemBuyAccountRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBuyAccountRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds this binding over a tree already inflated from item_buy_account_record.
        return (ItemBuyAccountRecordBinding) bind(component, view, R.layout.item_buy_account_record);
    }
}
