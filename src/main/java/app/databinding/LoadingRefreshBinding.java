/*
 * Holds a LoadingView, a RecyclerView and a SwipeRefreshLayout as final public fields, assigned
 * once by the constructor, so screens get typed references to a list, its pull-to-refresh
 * container and its loading indicator.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.zero.custom.LoadingView;

public abstract class LoadingRefreshBinding extends ViewDataBinding {
	@NonNull
	public final LoadingView loadingView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SwipeRefreshLayout refreshLayout;

	public LoadingRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingView loadingView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.loadingView = loadingView;
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}
}
