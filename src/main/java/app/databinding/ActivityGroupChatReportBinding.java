/*
 * Gives typed access to the group report screen's seven views found by id: a submit label, the
 * report text field and its ConstraintLayout, a success LinearLayout, a report type title and
 * RecyclerView, and a finish label. The public constructor passes the mapBindings slot array to
 * the private one. The private constructor casts each slot into its field, clears the root's tag,
 * records the binding on the root and marks it dirty. The layout has no variables, so any content
 * in these views comes from the code holding the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.huli.R;

/**
 * Binding of layout/activity_group_chat_report: the screen's views that its code looks up.
 */
public class ActivityGroupChatReportBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 7 in this order, and the constructor reads them back in the
        // same order; the array size of 8 passed to mapBindings is this count plus the root.
        sViewsWithIds.put(R.id.tv_submit, 1);
        sViewsWithIds.put(R.id.et_report_content, 2);
        sViewsWithIds.put(R.id.cl_edit_report, 3);
        sViewsWithIds.put(R.id.ll_report_success, 4);
        sViewsWithIds.put(R.id.tv_report_type_title, 5);
        sViewsWithIds.put(R.id.rv_report_type, 6);
        sViewsWithIds.put(R.id.tv_finish_report, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout clEditReport;
    @NonNull
    public final EditText etReportContent;
    @NonNull
    public final LinearLayout llReportSuccess;
    @NonNull
    public final RecyclerView rvReportType;
    @NonNull
    public final TextView tvFinishReport;
    @NonNull
    public final TextView tvReportTypeTitle;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 leaves every bit set, so the binding reports pending work as soon as it exists.
     */
    public long mDirtyFlags = -1L;

    public ActivityGroupChatReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root in 0 and the id views in 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityGroupChatReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; onFieldChange below therefore has nothing to act on.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvSubmit = (TextView) bindings[1];
        this.etReportContent = (EditText) bindings[2];
        this.clEditReport = (ConstraintLayout) bindings[3];
        // This LinearLayout is an inner view from slot 4, separate from the root LinearLayout in
        // slot 0.
        this.llReportSuccess = (LinearLayout) bindings[4];
        this.tvReportTypeTitle = (TextView) bindings[5];
        this.rvReportType = (RecyclerView) bindings[6];
        this.tvFinishReport = (TextView) bindings[7];
        // The root is the only view here with a layout tag to clear.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the pass is requested only once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Locked so this write cannot interleave with the read-and-clear in executeBindings.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class for a later pass; the views are not touched in this call.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under one lock means a request arriving mid-pass sets the flags
            // again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGroupChatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupChatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout id under the parent and hands back the binding for
        // its root; attachToRoot false only borrows the parent's layout parameters.
        return ViewDataBinding.<ActivityGroupChatReportBinding>inflateInternal(inflater, R.layout.activity_group_chat_report, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGroupChatReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityGroupChatReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityGroupChatReportBinding>inflateInternal(inflater, R.layout.activity_group_chat_report, null, false, component);
    }

    public static ActivityGroupChatReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGroupChatReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the base bind for an existing view; the cast expects that view to come from
        // activity_group_chat_report.
        return (ActivityGroupChatReportBinding) bind(component, view, R.layout.activity_group_chat_report);
    }
}
