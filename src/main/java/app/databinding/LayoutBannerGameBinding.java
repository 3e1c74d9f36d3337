/*
 * Binds one home game card to a HomeGameViewModel, where eleven observable fields of the view
 * model drive the texts, tag rows, flipper and visibilities of the card's views. setViewModel or
 * invalidateAll sets dirty bits and requests a rebind, and a change in a registered observable
 * reaches onFieldChange, which routes it by slot to one onChange method that sets that slot's bit.
 * executeBindings then snapshots and clears the bits, rereads and re-registers only the fields
 * whose bits are set, and writes the matching views. The class reads and writes the bits inside
 * synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BindingCustomAttribute;
import com.dalsalor.zero.bean.details.GameTagListBean;

import java.util.List;

import app.home.content.viewmodel.HomeGameViewModel;

/**
 * The view fields and mViewModel come from BaseGameDetailBinding; this class fills the views from
 * the slot array and declares only the root layout itself.
 */
public class LayoutBannerGameBinding extends BaseGameDetailBinding {

    /**
     * No included layouts, so mapBindings resolves every slot from this layout's own views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to slots for views found by id rather than by binding tag; the static block
     * below fills it once when the class loads.
     */
    @Nullable
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Bits 0 to 10 are the observed slots, bit 11 (0x800) a new view model, and bit 12 (0x1000) a
     * full rebind. The all-ones start value is replaced by 0x1000 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * Slot 0, the layout root; unlike the other views it is stored here, and its tag is cleared
     * like theirs.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    // views without expressions, mapped to their binding slots
    static {
        viewIndexes.put(R.id.layout_game_name, 12);
        viewIndexes.put(R.id.iv_banner_rank, 13);
        viewIndexes.put(R.id.iv_arrow, 14);
        viewIndexes.put(R.id.iv_recommend, 15);
    }

    public LayoutBannerGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root in 0, the eleven expression views in 1 to 11, and the id-only views
        // in 12 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIndexes));
    }

    /**
     * Sets bit 11, which every read group in executeBindings tests, so the next pass rereads all
     * eleven fields of the new view model. It notifies property 12, the same id setVariable
     * accepts.
     */
    @Override
    public void setViewModel(@Nullable HomeGameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Slot 10, which executeBindings registers to the BtGame flag, sets bit 10 (0x400). Only
     * fieldId 0, the observable's own value changing, marks it dirty and returns true.
     */
    public final boolean onChangeFlagBoolean(ObservableBoolean ViewModelFlagBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, registered to the game name, sets bit 1 (0x2), so only the tvName group reruns.
     */
    public final boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, the gift-tag list, sets bit 4 (0x10), which refreshes both the colours and the
     * visibility of olGameTags.
     */
    public final boolean onChangeTags(ObservableField<List<GameTagListBean>> ViewModelTags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change that arrives while the views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeGameViewModel viewModel = mViewModel;
        List<String> viewModelTagListGet = null;
        String viewModelNameGet = null;
        String viewModelOpenServerTimeGet = null;
        boolean viewModelRecommendListGet = false;
        List<GameTagListBean> viewModelGameTagListGet = null;
        boolean viewModelGameTagListNotEmpty = false;
        String viewModelRecommendTextGet = null;
        String viewModelScoreGet = null;
        List<String> viewModelRecommendsGet = null;
        boolean viewModelScoredSafeUnbox = false;
        boolean viewModelRecommendSingleGet = false;
        boolean viewModelBtGameGet = false;

        // 0x1fff covers every bit. Each group below tests its own bit plus 0x1800, so a new view
        // model or a full rebind rereads all eleven fields, while one observer change rereads one
        // field.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<List<String>> viewModelTagList = null;
                if (viewModel != null) {
                    viewModelTagList = viewModel.getTagList();
                }
                // updateRegistration moves the slot 0 listener to the current observable; with a
                // null view model it drops the listener, so the old view model's changes stop
                // dirtying this binding.
                updateRegistration(0, viewModelTagList);
                if (viewModelTagList != null) {
                    viewModelTagListGet = viewModelTagList.get();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getGameName();
                }
                updateRegistration(1, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<String> viewModelOpenServerTime = null;
                if (viewModel != null) {
                    viewModelOpenServerTime = viewModel.getOpenServerTime();
                }
                updateRegistration(2, viewModelOpenServerTime);
                if (viewModelOpenServerTime != null) {
                    viewModelOpenServerTimeGet = viewModelOpenServerTime.get();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableBoolean viewModelRecommendList = null;
                if (viewModel != null) {
                    viewModelRecommendList = viewModel.getRecommendList();
                }
                updateRegistration(3, viewModelRecommendList);
                if (viewModelRecommendList != null) {
                    viewModelRecommendListGet = viewModelRecommendList.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<List<GameTagListBean>> viewModelGameTagList = null;
                if (viewModel != null) {
                    viewModelGameTagList = viewModel.getGameTagList();
                }
                updateRegistration(4, viewModelGameTagList);
                if (viewModelGameTagList != null) {
                    viewModelGameTagListGet = viewModelGameTagList.get();
                }
                // False only when the list exists and is empty; for example, three tags give true
                // and show olGameTags, and zero tags give false and hide it.
                viewModelGameTagListNotEmpty = !(viewModelGameTagListGet != null ? viewModelGameTagListGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<String> viewModelRecommendText = null;
                if (viewModel != null) {
                    viewModelRecommendText = viewModel.getRecommendText();
                }
                updateRegistration(5, viewModelRecommendText);
                if (viewModelRecommendText != null) {
                    viewModelRecommendTextGet = viewModelRecommendText.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> viewModelScore = null;
                if (viewModel != null) {
                    viewModelScore = viewModel.getScore();
                }
                updateRegistration(6, viewModelScore);
                if (viewModelScore != null) {
                    viewModelScoreGet = viewModelScore.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<List<String>> viewModelRecommends = null;
                if (viewModel != null) {
                    viewModelRecommends = viewModel.getRecommends();
                }
                updateRegistration(7, viewModelRecommends);
                if (viewModelRecommends != null) {
                    viewModelRecommendsGet = viewModelRecommends.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Boolean> viewModelScored = null;
                if (viewModel != null) {
                    viewModelScored = viewModel.getScored();
                }
                updateRegistration(8, viewModelScored);
                Boolean viewModelScoredGet = null;
                if (viewModelScored != null) {
                    viewModelScoredGet = viewModelScored.get();
                }
                // safeUnbox turns a null Boolean into false, so a missing scored value hides
                // llScored.
                viewModelScoredSafeUnbox = ViewDataBinding.safeUnbox(viewModelScoredGet);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableBoolean viewModelRecommendSingle = null;
                if (viewModel != null) {
                    viewModelRecommendSingle = viewModel.getRecommendSingle();
                }
                updateRegistration(9, viewModelRecommendSingle);
                if (viewModelRecommendSingle != null) {
                    viewModelRecommendSingleGet = viewModelRecommendSingle.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableBoolean viewModelBtGame = null;
                if (viewModel != null) {
                    viewModelBtGame = viewModel.getBtGame();
                }
                updateRegistration(10, viewModelBtGame);
                if (viewModelBtGame != null) {
                    viewModelBtGameGet = viewModelBtGame.get();
                }
            }
        }
        // Views are written only after every needed field is read. Each write tests the same mask
        // as its read group, so a view is touched only when its value was just recomputed.
        if ((dirtyFlags & 0x1a00L) != 0) {
            VisibilityBindingAdapters.setViewVisibility(this.flRecommendSingle, viewModelRecommendSingleGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            VisibilityBindingAdapters.setViewVisibility(this.ivBtGame, viewModelBtGameGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            BindingCustomAttribute.setTagViewColor(this.olGameTags, viewModelGameTagListGet);
            VisibilityBindingAdapters.setViewVisibility(this.olGameTags, viewModelGameTagListNotEmpty);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            VisibilityBindingAdapters.setViewVisibility(this.clRecommendList, viewModelRecommendListGet);
        }
        // Worked case: the scored observable fires, onFieldChange(8) sets 0x100, and of these
        // writes only the 0x1900 one runs, toggling llScored.
        if ((dirtyFlags & 0x1900L) != 0) {
            VisibilityBindingAdapters.setViewVisibility(this.llScored, viewModelScoredSafeUnbox);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // vfRecommends receives the whole recommends list in one call.
            GameBindingAdapters.setFlipperTexts(this.vfRecommends, viewModelRecommendsGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // tvTagList gets the list read from slot 0 unchanged; its display format is left to
            // MoneyTextFormatter.
            MoneyTextFormatter.setTextList(this.tvTagList, viewModelTagListGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.tvRecommendText, viewModelRecommendTextGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.tvScore, viewModelScoreGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            TextViewBindingAdapter.setText(this.tvOpenServerTime, viewModelOpenServerTimeGet);
        }
    }

    /**
     * Slot 5, registered to the recommend text, sets bit 5 (0x20) for tvRecommendText.
     */
    public final boolean onChangeSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, registered to the recommends list, sets bit 7 (0x80) for the flipper.
     */
    public final boolean onChangeTagNames(ObservableField<List<String>> ViewModelTagNames, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, registered to the score text, sets bit 6 (0x40) for tvScore.
     */
    public final boolean onChangeDescription(ObservableField<String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * True from any setter, observer change or invalidateAll until executeBindings clears the
     * bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, registered to the open-server time, sets bit 2 (0x4) for tvOpenServerTime.
     */
    public final boolean onChangeName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 12 alone is enough because every group mask
                // includes 0x1000, and any bits set earlier are covered by the full reread.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Slot 9, registered to recommendSingle, sets bit 9 (0x200) for flRecommendSingle.
     */
    public final boolean onChangeEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, registered to recommendList, sets bit 3 (0x8) for clRecommendList.
     */
    public final boolean onChangeVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, registered to the scored Boolean, sets bit 8 (0x100) for llScored.
     */
    public final boolean onChangeRating(ObservableField<Boolean> ViewModelRating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, registered to the tag list, sets bit 0 (0x1) for tvTagList.
     */
    public final boolean onChangeImages(ObservableField<List<String>> ViewModelImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes an observable change by the slot it was registered in. Each cast matches the type
     * executeBindings registers in that slot, and an id outside 0 to 10 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImages((ObservableField<List<String>>) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTags((ObservableField<List<GameTagListBean>>) object, fieldId);
            case 5 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeTagNames((ObservableField<List<String>>) object, fieldId);
            case 8 :
                return onChangeRating((ObservableField<Boolean>) object, fieldId);
            case 9 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeFlagBoolean((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 12 is the view model's variable id; any other id returns false, so the caller can
            // tell the variable was not taken.
            if (12 == variableId) {
                setViewModel((HomeGameViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public LayoutBannerGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the parent's view order, and the 11 passed to super is the number
        // of observed slots, 0 to 10.
        super(bindingComponent, root, 11
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (com.dalsalor.zero.main.home.view.TagLinearLayout) bindings[12]
                , (com.dalsalor.common.view.OrderLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.ViewFlipper) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (com.dalsalor.zero.custom.MarqueeTextView) bindings[4]
                );
        // Clears the layout tags that mapBindings used to find these views.
        this.flRecommendSingle.setTag(null);
        this.ivBtGame.setTag(null);
        this.olGameTags.setTag(null);
        this.clRecommendList.setTag(null);
        this.llScored.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vfRecommends.setTag(null);
        this.tvName.setTag(null);
        this.tvTagList.setTag(null);
        this.tvRecommendText.setTag(null);
        this.tvScore.setTag(null);
        this.tvOpenServerTime.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // full bind with bit 12.
        setRootTag(root);
        invalidateAll();
    }
}
