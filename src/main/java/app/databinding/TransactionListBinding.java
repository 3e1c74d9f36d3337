/*
 * Binds a transaction list layout that carries no data variables. The constructor maps three
 * slots, passes the loading view and RecyclerView to the parent and calls invalidateAll.
 * executeBindings then only clears the pending flag, because no view value is computed from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.huli.R;
import com.dalsalor.zero.custom.LoadingView;

public class TransactionListBinding extends TransactionBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * Assigns the RecyclerView to slot 1 and the loading view to slot 2; slot 0 is the root
	 * FrameLayout.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.rv_transaction, 1);
		viewIdMap.put(R.id.loading_view, 2);
	}

	@NonNull
	public final FrameLayout rootLayout;

	/**
	 * Non-zero means a pass is pending. It starts at -1, and invalidateAll sets it to 1.
	 */
	public long pendingFlags = -1L;

	@Override
	public void invalidateAll() {
		synchronized (this) {
			pendingFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports every id as handled while storing nothing.
		return true;
	}

	public TransactionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
	}

	public TransactionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (LoadingView) bindings[2], (RecyclerView) bindings[1]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// Clearing the flag under the lock is all a pass does, so hasPendingBindings returns
			// false afterwards.
			pendingFlags = 0;
		}
	}
}
