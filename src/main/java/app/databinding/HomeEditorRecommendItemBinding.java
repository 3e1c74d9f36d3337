/*
 * Abstract data binding for an item that holds one RecyclerView and a bindable
 * SubjectListViewModel, which the concrete binding applies through setRecommendData. Both inflate
 * overloads end in inflateInternal on item_home_page_editor_recommend.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.huli.R;

import app.home.content.viewmodel.SubjectListViewModel;

public abstract class HomeEditorRecommendItemBinding extends ViewDataBinding {

  /**
   * View model for this item; it may be null, since setRecommendData accepts null.
   */
  @Bindable public SubjectListViewModel mRecommendData;

  @NonNull
  public final RecyclerView recyclerView;

  public HomeEditorRecommendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setRecommendData(@Nullable SubjectListViewModel recommendData);

  @NonNull
  public static HomeEditorRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeEditorRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is attached to root only when attachToRoot is true. root may be null when the
    // layout is not attached.
    return ViewDataBinding.<HomeEditorRecommendItemBinding>inflateInternal(inflater, R.layout.item_home_page_editor_recommend, root, attachToRoot, component);
  }
}
