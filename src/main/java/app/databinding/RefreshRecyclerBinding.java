/*
 * Exposes two RecyclerViews, a LoadingView and a SwipeRefreshLayout as final public fields,
 * assigned once by the constructor. Callers get typed references to a refreshable list layout that
 * has a second list and a loading indicator.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.zero.custom.LoadingView;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final LoadingView loadingView;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	@NonNull
	public final RecyclerView secondRecyclerView;

	/**
	 * Subclasses must pass the views in this order: first list, loading view, refresh layout,
	 * second list.
	 */
	public RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LoadingView loadingView, SwipeRefreshLayout refreshLayout, RecyclerView secondRecyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.recyclerView = recyclerView;
		this.loadingView = loadingView;
		this.refreshLayout = refreshLayout;
		this.secondRecyclerView = secondRecyclerView;
	}
}
