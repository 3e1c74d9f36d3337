/*
 * Binds one CategoryGameBean onto a game row. setCategoryGame stores the bean, sets dirty bit 0x2
 * and requests a rebind. executeBindings later copies the bean's tag list, icon URL, score,
 * service time, game tag and short description into the views and sets their visibility. The
 * setters, invalidateAll, hasPendingBindings and executeBindings share the dirty-flag word under
 * the object's monitor, and executeBindings reads and clears it in one step. The constructor maps
 * the row into 13 slots and finishes with invalidateAll so that the first pass binds everything.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.huli.R;
import com.dalsalor.zero.bean.category.CategoryGameBean;
import com.dalsalor.zero.bean.details.GameTagListBean;

import app.util.NumberUtils;

import java.util.List;

public class CategoryGameItemBinding2 extends ItemCategoryGameBinding2 {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

	/**
	 * Assigns the views found by id to binding slots 8–12, after the tagged views in slots 0–7.
	 * The array constructor reads these slots by index, so the two must stay in step.
	 */
	@Nullable
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.num, 8);
		viewIdMap.put(R.id.num_iv, 9);
		viewIdMap.put(R.id.tv_game_name, 10);
		viewIdMap.put(R.id.tv_discount, 11);
		viewIdMap.put(R.id.mid, 12);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView numberText;

	@NonNull
	public final TextView discountText;

	@NonNull
	public final TextView nameText2;

	@NonNull
	public final TextView tagText;

	/**
	 * Starts at -1, with every bit set, so a pass is pending from construction. Bit 0x2 marks a
	 * new bean and bit 0x4 a full invalidation. executeBindings touches views only when one of
	 * these two bits is set.
	 */
	public long dirtyFlags = -1L;

	@Override
	public void setCategoryGame(@Nullable CategoryGameBean gameBean) {
		this.mGameBean = gameBean;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		// Announces variable id 8, the same id that setVariable routes to this setter, before
		// scheduling the rebind.
		notifyPropertyChanged(8);
		super.requestRebind();
	}

	@Override
	public void setFlag(@Nullable Boolean selected) {
		// Stores the value without setting a dirty bit or requesting a rebind.
		this.mSelected = selected;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the flags with 4 rather than OR-ing. Bit 0x4 lies inside executeBindings'
			// 0x6 mask, so the next pass rebinds every view.
			dirtyFlags = 4L;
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
		// Id 20 goes to setFlag and id 8 to setCategoryGame; any other id returns false to say it
		// was not handled. A value of the wrong type makes the cast throw ClassCastException.
		if (20 == variableId) {
			setFlag((Boolean) variable);
		} else if (8 == variableId) {
			setCategoryGame((CategoryGameBean) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public CategoryGameItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Maps the root's views into a 13-slot array using viewIdMap, then passes that array to
		// the array constructor.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewIdMap));
	}

	public CategoryGameItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Passes slots 7, 2, 1, 12, 8, 9, 11 and 10 to the parent's view fields in its parameter
		// order. Slots 0 and 3–6 are kept as fields of this class.
		super(bindingComponent, root, 0, (OrderLayout) bindings[7], (ImageView) bindings[2], (RoundImageView) bindings[1], (LinearLayout) bindings[12], (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[11], (TextView) bindings[10]);
		// Clears the tags that marked these views for mapping.
		this.orderLayout.setTag(null);
		this.icon.setTag(null);
		this.roundIcon.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.numberText = (TextView) bindings[3];
		this.numberText.setTag(null);
		this.discountText = (TextView) bindings[4];
		this.discountText.setTag(null);
		this.nameText2 = (TextView) bindings[5];
		this.nameText2.setTag(null);
		this.tagText = (TextView) bindings[6];
		this.tagText.setTag(null);
		// The root tag links the root view back to this binding. invalidateAll runs last, after
		// every field is assigned, so the first pass starts from a full dirty set.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observables are registered (the local field count passed up is 0), so nothing reaches
		// this callback and it never reports a change.
		return false;
	}
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear happen under the lock. A setter that runs during the pass then
			// sets a fresh bit that schedules another pass, instead of having its bit wiped.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CategoryGameBean gameBean = this.mGameBean;
		boolean firstVisible = false;
		// Bits 0x2 (new bean) and 0x4 (full invalidation) both lead to the same full rebind, so
		// one mask covers them.
		long gameBeanFlags = dirtyFlags & 0x6L;
		List<GameTagListBean> gameTagList;
		boolean canShowDes2;
		String serviceTime;
		String iconUrl;
		String gameTag;
		String scoreText;
		boolean serviceTimeVisible;
		boolean scoreVisible;
		boolean gameTagVisible;
		String shortDesc;

		if (gameBeanFlags != 0) {
			int first;
			double score;
			if (gameBean != null) {
				gameTagList = gameBean.getGameTagList();
				first = gameBean.isFirst();
				canShowDes2 = gameBean.canShowDes2();
				score = gameBean.getScore();
				serviceTime = gameBean.getServiceTime();
				iconUrl = gameBean.getIconUrl();
				gameTag = gameBean.getGameTag();
				shortDesc = gameBean.getShortDesc();
			} else {
				score = 0.0;
				shortDesc = null;
				gameTagList = null;
				first = 0;
				canShowDes2 = false;
				serviceTime = null;
				iconUrl = null;
				gameTag = null;
			}
			// Only isFirst() == 1 shows the icon. Example: a score of 4.5 is shown, formatted by
			// NumberUtils.formatScore and placed into R.string.fraction. A score of 0.0 hides
			// numberText, though the string is still built.
			firstVisible = first == 1;
			scoreVisible = score != 0.0;
			String formattedScore = NumberUtils.formatScore(score);
			boolean serviceTimeEmpty = TextUtils.isEmpty(serviceTime);
			boolean gameTagEmpty = TextUtils.isEmpty(gameTag);
			// The string resource is resolved through numberText's Resources, so it follows that
			// view's context.
			scoreText = this.numberText.getResources().getString(R.string.fraction, formattedScore);
			serviceTimeVisible = !serviceTimeEmpty;
			gameTagVisible = !gameTagEmpty;
		} else {
			scoreText = null;
			shortDesc = null;
			scoreVisible = false;
			gameTagList = null;
			gameTagVisible = false;
			serviceTimeVisible = false;
			canShowDes2 = false;
			serviceTime = null;
			iconUrl = null;
			gameTag = null;
		}
		if (gameBeanFlags != 0) {
			com.dalsalor.zero.base.BindingCustomAttribute.setTagViewColor(this.orderLayout, gameTagList);
			VisibilityBindingAdapters.setViewVisibility(this.icon, firstVisible);
			ImageBindingAdapter.loadImage(this.roundIcon, iconUrl, null);
			TextViewBindingAdapter.setText(this.numberText, scoreText);
			VisibilityBindingAdapters.setViewVisibility(this.numberText, scoreVisible);
			TextViewBindingAdapter.setText(this.discountText, gameTag);
			VisibilityBindingAdapters.setViewVisibility(this.discountText, gameTagVisible);
			TextViewBindingAdapter.setText(this.nameText2, serviceTime);
			VisibilityBindingAdapters.setViewVisibility(this.nameText2, serviceTimeVisible);
			TextViewBindingAdapter.setText(this.tagText, shortDesc);
			// The short description's visibility follows canShowDes2 and not whether the text is
			// empty, unlike the game tag and service time views.
			VisibilityBindingAdapters.setViewVisibility(this.tagText, canShowDes2);
		}
	}
}
