/*
 * Binds a ContentListViewModel to a game card whose values live in ten observable fields on the
 * model. setItem sets bit 0x400 and invalidateAll sets bit 0x800. Each observable is registered
 * under local ids 0–9 by updateRegistration and reports changes through onFieldChange, whose
 * handlers set bits 0x1–0x200 in the same order. executeBindings snapshots and clears these bits,
 * re-reads only the affected fields and updates only the views that depend on them. Bits
 * 0x1000–0x8000 are set on the pass's local copy to record branch outcomes and never reach the
 * stored word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.details.GameTagListBean;
import com.dalsalor.zero.base.BindingCustomAttribute;
import com.dalsalor.zero.custom.tabs.TabLayout;

import app.home.content.viewmodel.ContentListViewModel;
import app.im.util.TextViewKt;

import java.util.List;

public class GameDetailCardBinding extends ItemBigGameBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * Ids here fill slots 11–13 of the 14-slot mapping. Slot 12 is the CardView, and slots 11 and
	 * 13 are the plain Views passed to the parent.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.view_click, 11);
		viewIdMap.put(R.id.card_media, 12);
		viewIdMap.put(R.id.view_divider, 13);
	}

	@NonNull
	public final FrameLayout rootLayout;

	@NonNull
	public final View dividerView;

	@NonNull
	public final Space spaceView;

	/**
	 * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
	 * 0x800.
	 */
	public long dirtyFlags = -1L;

	@Override
	public void setItem(@Nullable ContentListViewModel item) {
		this.mItem = item;
		synchronized (this) {
			dirtyFlags |= 0x400L;
		}
		// Announces variable id 8, the id that setVariable routes to this setter.
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 2048 is bit 0x800, which lies in every group mask (0xc81, 0xc0a, 0xc44 and the
			// rest), so the next pass re-reads every field and rebinds every view.
			dirtyFlags = 2048L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (8 == variableId) {
			setItem((ContentListViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public GameDetailCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps the root into 14 slots before the array constructor picks views out by index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
	}

	public GameDetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 10 is the number of local observable slots, matching ids 0–9 used by updateRegistration
		// and onFieldChange.
		super(bindingComponent, root, 10, (CardView) bindings[12], (LinearLayout) bindings[4], (OrderLayout) bindings[3], (RecyclerView) bindings[8], (TabLayout) bindings[7], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[10], (View) bindings[11], (View) bindings[13]);
		this.container.setTag(null);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.dividerView = (View) bindings[6];
		this.dividerView.setTag(null);
		this.spaceView = (Space) bindings[9];
		this.spaceView.setTag(null);
		this.orderLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.tabLayout.setTag(null);
		this.firstText.setTag(null);
		this.secondText.setTag(null);
		this.thirdText.setTag(null);
		this.fourthText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Dispatches on the local id the observable was registered under. Each handler sets one
		// bit, from 0x1 for id 0 up to 0x200 for id 9, in step with the masks in executeBindings.
		switch (localFieldId) {
			case 0:
				return onFirstChanged((ObservableBoolean) object, fieldId);
			case 1:
				return onImageListChanged((ObservableField<List<String>>) object, fieldId);
			case 2:
				return onDescriptionChanged((ObservableField<String>) object, fieldId);
			case 3:
				return onCountChanged((ObservableInt) object, fieldId);
			case 4:
				return onTimeChanged((ObservableField<String>) object, fieldId);
			case 5:
				return onSelectedChanged((ObservableBoolean) object, fieldId);
			case 6:
				return onFavoriteChanged((ObservableBoolean) object, fieldId);
			case 7:
				return onExpandedChanged((ObservableBoolean) object, fieldId);
			case 8:
				return onTagListChanged((ObservableField<List<GameTagListBean>>) object, fieldId);
			case 9:
				return onShowChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	/**
	 * Only fieldId 0 sets the bit; that is the id an observable field reports when its whole value
	 * changes. Returning true asks the framework for a rebind; any other fieldId is ignored and
	 * returns false. The nine handlers below follow the same pattern with their own bits.
	 */
	public final boolean onFirstChanged(ObservableBoolean field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onImageListChanged(ObservableField<List<String>> field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onDescriptionChanged(ObservableField<String> field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onCountChanged(ObservableInt field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onTimeChanged(ObservableField<String> field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onSelectedChanged(ObservableBoolean field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x20L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onFavoriteChanged(ObservableBoolean field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x40L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onExpandedChanged(ObservableBoolean field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x80L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onTagListChanged(ObservableField<List<GameTagListBean>> field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x100L;
				}
				return true;
			}
		}
		return false;
	}
	public final boolean onShowChanged(ObservableBoolean field, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					dirtyFlags |= 0x200L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		ContentListViewModel item = this.mItem;
		String description;
		String time;
		boolean selected;
		ObservableBoolean expandedField;
		boolean expanded;
		int count;
		boolean favorite;
		List<String> imageList;
		boolean first;
		boolean hasTagList;
		List<GameTagListBean> tagList;
		boolean show;

		// 0xfff covers all twelve stored bits. When none is set, only defaults are assigned and no
		// view is touched.
		if ((dirtyFlags & 0xfffL) != 0) {
			// Each group mask is its field's bit plus 0xc00 (new item or full invalidation), so a
			// new item re-reads every field. This mask also includes 0x80 because fourthText
			// depends on both first and expanded.
			if ((dirtyFlags & 0xc81L) != 0) {
				ObservableBoolean firstField = item != null ? item.getShowBadge() : null;
				// Re-registering under id 0 moves the listener to the current item's
				// ObservableBoolean, or drops it when that is null, so onFirstChanged hears the
				// field now in use.
				updateRegistration(0, firstField);
				first = firstField != null ? firstField.get() : false;
				// the expanded state is read again below only when first is set
				if (first) {
					dirtyFlags |= 0x8000L;
				} else {
					dirtyFlags |= 0x4000L;
				}
			} else {
				first = false;
			}
			// getTagList and getPlayersNum are read together because thirdText takes both in a
			// single call.
			if ((dirtyFlags & 0xc0aL) != 0) {
				ObservableField<List<String>> imageListField;
				ObservableInt countField;
				if (item != null) {
					imageListField = item.getTagList();
					countField = item.getPlayersNum();
				} else {
					imageListField = null;
					countField = null;
				}
				updateRegistration(1, imageListField);
				updateRegistration(3, countField);
				imageList = imageListField != null ? imageListField.get() : null;
				count = countField != null ? countField.get() : 0;
			} else {
				imageList = null;
				count = 0;
			}
			if ((dirtyFlags & 0xc44L) != 0) {
				ObservableField<String> descriptionField;
				ObservableBoolean favoriteField;
				if (item != null) {
					// getGameName and getBtGame are read together because TextViewKt.setGameName
					// takes both values.
					descriptionField = item.getGameName();
					favoriteField = item.getBtGame();
				} else {
					favoriteField = null;
					descriptionField = null;
				}
				updateRegistration(2, descriptionField);
				updateRegistration(6, favoriteField);
				description = descriptionField != null ? descriptionField.get() : null;
				favorite = favoriteField != null ? favoriteField.get() : false;
			} else {
				favorite = false;
				description = null;
			}
			if ((dirtyFlags & 0xc10L) != 0) {
				// The string from getScore is what secondText shows.
				ObservableField<String> timeField = item != null ? item.getScore() : null;
				updateRegistration(4, timeField);
				time = timeField != null ? timeField.get() : null;
			} else {
				time = null;
			}
			if ((dirtyFlags & 0xc20L) != 0) {
				// getShowDivider drives only the tabLayout's visibility.
				ObservableBoolean selectedField = item != null ? item.getShowDivider() : null;
				updateRegistration(5, selectedField);
				selected = selectedField != null ? selectedField.get() : false;
			} else {
				selected = false;
			}
			if ((dirtyFlags & 0xc80L) != 0) {
				// getShowAction drives the divider, space and recycler view, and, combined with
				// first, the fourth text.
				expandedField = item != null ? item.getShowAction() : null;
				updateRegistration(7, expandedField);
				expanded = expandedField != null ? expandedField.get() : false;
			} else {
				expanded = false;
				expandedField = null;
			}
			if ((dirtyFlags & 0xd00L) != 0) {
				ObservableField<List<GameTagListBean>> tagListField = item != null ? item.getGameTagList() : null;
				updateRegistration(8, tagListField);
				tagList = tagListField != null ? tagListField.get() : null;
				// Records null or non-null as bit 0x1000 or 0x2000 for later use. An empty but
				// non-null list still sets 0x2000.
				hasTagList = tagList != null;
				if (hasTagList) {
					dirtyFlags |= 0x2000L;
				} else {
					dirtyFlags |= 0x1000L;
				}
			} else {
				tagList = null;
				hasTagList = false;
			}
			if ((dirtyFlags & 0xe00L) != 0) {
				// getScored drives the container's visibility.
				ObservableBoolean showField = item != null ? item.getScored() : null;
				updateRegistration(9, showField);
				show = showField != null ? showField.get() : false;
			} else {
				show = false;
			}
		} else {
			// Nothing is dirty: defaults are assigned only so the later expressions compile, and
			// no view update below runs.
			show = false;
			tagList = null;
			hasTagList = false;
			first = false;
			imageList = null;
			favorite = false;
			count = 0;
			expanded = false;
			description = null;
			time = null;
			selected = false;
			expandedField = null;
		}
		// The emptiness test runs only when 0x2000 was set in this pass. A null list yields false.
		boolean tagListNotEmpty = (dirtyFlags & 0x2000L) != 0 ? !(tagList != null ? tagList.isEmpty() : false) : false;
		// Example: only first changed (0x1), and it is now true. The 0xc80 block was skipped, so
		// expanded was still false. This re-read registers and loads the real value before
		// fourthText's visibility is worked out.
		if ((dirtyFlags & 0x8000L) != 0) {
			if (item != null) {
				expandedField = item.getShowAction();
			}
			updateRegistration(7, expandedField);
			if (expandedField != null) {
				expanded = expandedField.get();
			}
		}
		long tagListFlags = dirtyFlags & 0xd00L;
		// example: an empty tag list hides orderLayout, yet setTagViewColor below still receives it
		boolean orderLayoutVisible = tagListFlags != 0 ? hasTagList ? tagListNotEmpty : false : false;
		long firstFlags = dirtyFlags & 0xc81L;
		// fourthText shows only when first and expanded are both true. For example, first true
		// with expanded false leaves it hidden.
		boolean fourthTextVisible = firstFlags != 0 ? first ? expanded : false : false;
		if ((dirtyFlags & 0xe00L) != 0) {
			VisibilityBindingAdapters.setViewVisibility(this.container, show);
		}
		// These three views depend on expanded alone, so they always share one visibility.
		if ((dirtyFlags & 0xc80L) != 0) {
			VisibilityBindingAdapters.setViewVisibility(this.dividerView, expanded);
			VisibilityBindingAdapters.setViewVisibility(this.spaceView, expanded);
			VisibilityBindingAdapters.setViewVisibility(this.recyclerView, expanded);
		}
		if (tagListFlags != 0) {
			VisibilityBindingAdapters.setViewVisibility(this.orderLayout, orderLayoutVisible);
			BindingCustomAttribute.setTagViewColor(this.orderLayout, tagList);
		}
		if ((dirtyFlags & 0xc20L) != 0) {
			VisibilityBindingAdapters.setViewVisibility(this.tabLayout, selected);
		}
		if ((dirtyFlags & 0xc44L) != 0) {
			TextViewKt.setGameName(this.firstText, description, favorite);
		}
		if ((dirtyFlags & 0xc10L) != 0) {
			TextViewBindingAdapter.setText(this.secondText, time);
		}
		if ((dirtyFlags & 0xc0aL) != 0) {
			// Runs when either the list bit (0x2) or the count bit (0x8) is set, since both values
			// go into one adapter call.
			TagBindingAdapter.setTagText(this.thirdText, imageList, count, null);
		}
		// Reuses the 0xc81 mask, so a change to expanded alone still refreshes fourthText.
		if (firstFlags != 0) {
			VisibilityBindingAdapters.setViewVisibility(this.fourthText, fourthTextVisible);
		}
	}
}
