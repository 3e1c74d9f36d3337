/*
 * Gives typed access to the seventeen id-bearing views of layout/activity_sale_account and its
 * root LinearLayout. These include seven EditTexts, eight TextViews, an ImageView, a RecyclerView
 * and a title bar. The static block assigns each id a slot from 1 to 17. The constructor's
 * mapBindings call walks the root's tree to fill those slots, and the constructor casts each slot
 * into its public field. No variables or observable fields exist, so mDirtyFlags is the only
 * changing state: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears
 * it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.TitleLayout;

/**
 * Binding of layout/activity_sale_account: the screen's views that its code looks up.
 */
public class ActivitySaleAccountBinding extends ViewDataBinding {

    /**
     * Null because no sub-layout is included, so mapBindings binds none.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each key is a view id and each value is its slot in the bindings array. For example,
        // et_second_password maps to 12, and the constructor casts bindings[12] to EditText for
        // etSecondPassword. Adding a view here means a new slot 18, a slot count of 19 in the
        // public constructor and a matching cast.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.et_role, 3);
        sViewsWithIds.put(R.id.et_zone, 4);
        sViewsWithIds.put(R.id.et_price, 5);
        sViewsWithIds.put(R.id.et_title, 6);
        sViewsWithIds.put(R.id.et_reason, 7);
        sViewsWithIds.put(R.id.tv_self_upload, 8);
        sViewsWithIds.put(R.id.tv_sale, 9);
        sViewsWithIds.put(R.id.tv_bargain_yes, 10);
        sViewsWithIds.put(R.id.tv_bargain_not, 11);
        sViewsWithIds.put(R.id.et_second_password, 12);
        sViewsWithIds.put(R.id.et_remark, 13);
        sViewsWithIds.put(R.id.tv_service_upload, 14);
        sViewsWithIds.put(R.id.rv_content, 15);
        sViewsWithIds.put(R.id.tv_upload_hint, 16);
        // title_layout takes the last slot, 17, so the highest index is 17 and the array needs 18
        // entries including the root at 0.
        sViewsWithIds.put(R.id.title_layout, 17);
    }
    // views
    @NonNull
    public final EditText etPrice;
    @NonNull
    public final EditText etReason;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final EditText etRole;
    @NonNull
    public final EditText etSecondPassword;
    @NonNull
    public final EditText etTitle;
    @NonNull
    public final EditText etZone;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TitleLayout titleLayout;
    @NonNull
    public final TextView tvBargainNot;
    @NonNull
    public final TextView tvBargainYes;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvSale;
    @NonNull
    public final TextView tvSelfUpload;
    @NonNull
    public final TextView tvServiceUpload;
    @NonNull
    public final TextView tvUploadHint;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L sets every bit, so the binding reads as pending until the first executeBindings zeroes
     * it.
     */
    public long mDirtyFlags = -1L;

    /**
     * Builds the binding over an already inflated root. mapBindings walks that tree once and
     * places each view with a mapped id into its slot.
     */
    public ActivitySaleAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in 0 and the id views in 1 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySaleAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields, so onFieldChange never has
        // work.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each cast must match the view type at that id in the layout. A TextView under et_role,
        // for instance, would make the EditText cast for slot 3 throw ClassCastException.
        this.ivIcon = (ImageView) bindings[1];
        this.tvGameName = (TextView) bindings[2];
        this.etRole = (EditText) bindings[3];
        this.etZone = (EditText) bindings[4];
        this.etPrice = (EditText) bindings[5];
        this.etTitle = (EditText) bindings[6];
        this.etReason = (EditText) bindings[7];
        this.tvSelfUpload = (TextView) bindings[8];
        this.tvSale = (TextView) bindings[9];
        // tv_bargain_yes and tv_bargain_not sit in adjacent slots 10 and 11. Swapping their
        // numbers in the static map without swapping these lines would cross the two fields.
        this.tvBargainYes = (TextView) bindings[10];
        this.tvBargainNot = (TextView) bindings[11];
        this.etSecondPassword = (EditText) bindings[12];
        this.etRemark = (EditText) bindings[13];
        this.tvServiceUpload = (TextView) bindings[14];
        this.rvContent = (RecyclerView) bindings[15];
        this.tvUploadHint = (TextView) bindings[16];
        this.titleLayout = (TitleLayout) bindings[17];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so DataBindingUtil can retrieve it from that view.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so a first pass is scheduled once construction
        // ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock that hasPendingBindings and executeBindings also take, so threads
        // see a consistent value.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll until executeBindings has taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no fields are registered, so no observed change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes in one locked block, so an invalidateAll on another thread is
            // either consumed by this pass or left for the next one. No view is written here,
            // because the layout binds no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivitySaleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySaleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_sale_account under root, attaching it only when attachToRoot
        // is true, and returns the binding built for the new tree.
        return ViewDataBinding.<ActivitySaleAccountBinding>inflateInternal(inflater, R.layout.activity_sale_account, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySaleAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySaleAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false: the tree is created standalone and is not attached to any parent.
        return ViewDataBinding.<ActivitySaleAccountBinding>inflateInternal(inflater, R.layout.activity_sale_account, null, false, component);
    }

    public static ActivitySaleAccountBinding bind(@NonNull View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySaleAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an activity_sale_account tree, because the base bind
        // resolves the binding by that layout id.
        return (ActivitySaleAccountBinding) bind(component, view, R.layout.activity_sale_account);
    }
}
