/*
 * Shows the intro tab of a game's detail page: version notes, description, screenshots, welfare
 * text, comments, related games and related topics. initData reads gameId and wires up the
 * LiveData: GameInfoViewModel comes from the activity scope and GameTopicViewModel from this
 * fragment's. A GameInfoResult arrives through onGameInfoLoaded, either from outside or via
 * loadComments when an "update_game_comment" event names this game. showGameInfo then binds each
 * section and requests related games and topics. Liking a comment calls praiseComment, and
 * handleLikeResult writes the reply into the matching comment and its visible row.
 */
package com.dalsalor.zero.main.game.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.utils.GGSMD;
import com.dalsalor.common.utils.tracker.Tracker;
import com.dalsalor.huli.R;
import com.dalsalor.zero.base.BaseFragment;
import com.dalsalor.zero.bean.base.BaseDataListModel;
import com.dalsalor.zero.bean.base.BaseDataModel;
import com.dalsalor.zero.bean.base.BasePageModel;
import com.dalsalor.zero.bean.details.GameCommentResultBean;
import com.dalsalor.zero.bean.details.GameInfoResult;
import com.dalsalor.zero.bean.details.GameRelateResult;
import com.dalsalor.zero.bean.details.RelaSubjectBean;
import com.dalsalor.zero.bean.details.TopicLikeBean;
import com.dalsalor.zero.main.game.activity.GameTopicActivity;
import com.dalsalor.zero.main.game.viewmodel.GameInfoViewModel;
import com.google.gson.Gson;

import app.databinding.FragmentGameInfoBinding;
import app.comment.adapter.CommentVideoAdapter;
import app.comment.adapter.GameImageAdapter;
import app.comment.adapter.RelateGameAdapter;
import app.comment.adapter.RelaSubjectAdapter;
import app.core.common.ui.user.decoration.ItemSpacingDecoration;
import app.viewmodel.GameTopicViewModel;
import app.home.callback.ItemBindListener;
import app.util.ToastUtils;
import app.util.LogUtils;
import app.util.LoginHelper;
import app.util.OnItemClickListener;
import app.util.ListUtils;
import app.util.ScreenUtils2;
import app.util.StringUtils;
import app.comment.adapter.item.CommentViewHolder;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 游戏简介
 */
public class GameInfoFragment extends BaseFragment implements OnItemClickListener {

    public FragmentGameInfoBinding binding;

    /**
     * Backing list handed once to CommentVideoAdapter; bindComments clears and refills this same
     * list, so the adapter keeps seeing it.
     */
    public ArrayList<GameCommentResultBean> commentList = new ArrayList<>();
    /**
     * Read from the fragment arguments, 0 when absent; the requests in showGameInfo use the
     * activity intent's "gameId" instead.
     */
    public int gameId;
    public CommentVideoAdapter commentAdapter;
    public GameImageAdapter screenshotAdapter;
    public RelateGameAdapter gameRelateAdapter;
    public GameInfoViewModel viewModel;
    public GameTopicViewModel subjectViewModel;
    public RelaSubjectAdapter relaSubjectAdapter;
    /**
     * Last result shown, null until showGameInfo runs; handleLikeResult and onItemClick read it.
     */
    public GameInfoResult gameInfo;

    public static GameInfoViewModel getViewModel(GameInfoFragment fragment) {
        return fragment.viewModel;
    }

    public static int getGameId(GameInfoFragment fragment) {
        return fragment.gameId;
    }

    /**
     * The id travels as the "gameId" argument, so it is kept with the fragment and read back in
     * initData.
     */
    public static GameInfoFragment newInstance(int gameId) {
        GameInfoFragment f = new GameInfoFragment();
        Bundle args = new Bundle();
        args.putInt("gameId", gameId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initData() {
        Bundle b = getArguments();
        if (null != b) {
            gameId = b.getInt("gameId");
        }
        // Scoped to the activity, so this fragment shares the instance with the activity. Related
        // games arrive through getData and like replies through getAgreeComment; the topic model
        // below is scoped to this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(GameInfoViewModel.class);
        viewModel.getData().observe(this, this::onRelateResult);
        viewModel.getAgreeComment().observe(getViewLifecycleOwner(), this::handleLikeResult);
        subjectViewModel = new ViewModelProvider(this).get(GameTopicViewModel.class);
        subjectViewModel.relaSubjectLiveData.observe(this, this::bindRelaSubjects);
    }

    public final void handleLikeResult(BaseDataModel<TopicLikeBean> topicLikeBeanBaseDataModel) {
        // Code 0 is success and -1 a generic error; any other code shows the server's message.
        switch (topicLikeBeanBaseDataModel.getCode()) {
            case 0:
                if (gameInfo == null) {
                    break;
                }
                // Matches by id, updates the bean's like count and own-like flag, then redraws the
                // row directly instead of rebinding the adapter.
                for (GameCommentResultBean gameCommentResultBean : gameInfo.getCommentList()) {
                    if (gameCommentResultBean.getId() == topicLikeBeanBaseDataModel.getData().getId()) {
                        gameCommentResultBean.setLikeNum(topicLikeBeanBaseDataModel.getData().getLikeNum());
                        gameCommentResultBean.setLikeSelf(topicLikeBeanBaseDataModel.getData().getType());
                        // The index in gameInfo's comment list serves as the adapter position,
                        // because bindComments fills the adapter list from the same result's list
                        // in the same order.
                        int position = gameInfo.getCommentList().indexOf(gameCommentResultBean);
                        if (position < 0) {
                            return;
                        }
                        RecyclerView.ViewHolder viewHolder = binding.commentRecycler.findViewHolderForAdapterPosition(position);
                        // A row that is off screen has no holder, so only the bean changes.
                        if (viewHolder instanceof CommentViewHolder) {
                            CommentViewHolder holder = (CommentViewHolder) viewHolder;
                            holder.getBinding().tvAgreeNum.setText(topicLikeBeanBaseDataModel.getData().getLikeNum());
                            // Type 0 gets the not-liked icon and grey count; any other type gets
                            // the liked look.
                            if (topicLikeBeanBaseDataModel.getData().getType() == 0) {
                                holder.getBinding().ivAgree.setImageResource(R.drawable.ic_agree);
                                holder.getBinding().tvAgreeNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_8a8a8f));
                            } else {
                                holder.getBinding().ivAgree.setImageResource(R.drawable.ic_agree_choice);
                                holder.getBinding().tvAgreeNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_text));
                            }
                        }
                        // Stops at the first matching id, so a later duplicate id is not updated.
                        return;
                    }
                }
                break;
            case -1:
                ToastUtils.show(requireActivity(), getString(R.string.system_error));
                break;
            default:
                ToastUtils.show(requireContext(), topicLikeBeanBaseDataModel.getMessage());
        }
    }

    @Override
    public void initViewProperty() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity());
        binding.infoList.setLayoutManager(linearLayoutManager);
        binding.infoList.setHasFixedSize(true);
        binding.infoList.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenUtils2.adaptScreen(getActivity(), getActivity().getApplication());
        // The binding is created before the base class gets its root view; every bind method below
        // reads views through it.
        binding = FragmentGameInfoBinding.inflate(inflater, container, false);
        return super.onCreateView(binding.getRoot());
    }

    private void onCommentEntryClick(@NonNull GameInfoResult result, View view) {
        // The payload is an empty string, so only the tag carries information.
        EventBus.getDefault().post("", "to_game_comment");

        Tracker.INSTANCE.detailspageDetailtabAllcommentClickCount(gameId, result.getGameName());


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both adapters exist only once their data has arrived, hence the null checks before
        // releasing their videos.
        if (screenshotAdapter != null) {
            screenshotAdapter.releaseVideoView();
        }
        if (null != commentAdapter) {
            commentAdapter.releaseVideos();
        }
    }

    public final void bindComments(@NonNull GameInfoResult result) {
        LinearLayout layout = binding.commentLayout;
        // An empty comment list hides the whole block and leaves the adapter and commentList as
        // they were.
        if (result.getCommentList().isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }
        // The adapter and its like listener are made only on the first non-empty result, so the
        // game name they use for tracking stays the one from that result.
        if (commentAdapter == null) {
            commentAdapter = new CommentVideoAdapter(commentList, requireContext(), gameId, result.getGameName());
            binding.commentRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
            binding.commentRecycler.setAdapter(commentAdapter);
            commentAdapter.setListener(new ItemBindListener() {
                @Override
                public void select(int position) {

                }

                @Override
                public void bindItem(int position, @NotNull TextView topicName, @NotNull ImageView coverImg) {
                    // When not logged in, nothing is sent. A like goes out with the id of the
                    // comment at that position, and the reply arrives in handleLikeResult.
                    if (!LoginHelper.checkLogin(requireContext())) {
                        return;
                    }
                    viewModel.praiseComment(commentList.get(position).getId());
                    Tracker.INSTANCE.detailspageDetailtabGoodClickCount(gameId, result.getGameName());

                }
            });
        }
        commentList.clear();
        commentList.addAll(result.getCommentList());
        commentAdapter.notifyDataSetChanged();
        layout.setVisibility(View.VISIBLE);
        int commentNum = result.getCommentNum();
        // The all-comments entry needs more than three comments in total: 5 shows it and 3 hides
        // it. Its click listener is replaced on each bind with the latest result.
        if (commentNum > 3) {
            binding.allCommentEntry.setVisibility(View.VISIBLE);
            binding.allCommentEntry.setOnClickListener(v -> onCommentEntryClick(result, v));
        } else {
            binding.allCommentEntry.setVisibility(View.GONE);
        }
    }

    public final void bindDescription(@NonNull GameInfoResult gameInfoResult) {
        if (gameInfoResult != null && !StringUtils.isEmpty(gameInfoResult.getDesc())) {
            binding.descText.setText(gameInfoResult.getDesc());
            // Posted so the line count is read after the new text has been laid out, and before
            // the 2-line clamp, so it measures the full text.
            binding.descText.post(() -> {
                // The expand button appears only when the full text runs past two lines: 3 lines
                // shows it and 2 hide it.
                if (binding.descText.getLineCount() <= 2) {
                    binding.descExpand.setVisibility(View.GONE);
                } else {
                    binding.descExpand.setVisibility(View.VISIBLE);
                }
                binding.descText.setMaxLines(2);
            });
        } else {
            // A null result or an empty description shows the placeholder text with no expand
            // button.
            binding.descText.setText(R.string.no_information_yet);
            binding.descExpand.setVisibility(View.GONE);
        }
    }

    public final void bindScreenshots(@NonNull GameInfoResult gameInfoResult) {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.screenshotList.setLayoutManager(manager);
        // The layout manager is set before this check, so it is in place even while the list is
        // hidden.
        if (gameInfoResult == null || gameInfoResult.getImglist() == null || gameInfoResult.getImglist().size()<=0) {
            binding.screenshotList.setVisibility(View.GONE);
            return;
        }
        binding.screenshotList.setVisibility(View.VISIBLE);
        LogUtils.log("", "mList==" + gameInfoResult.getImglist().size());
        // A new adapter is built on every bind; its video view is what onDestroy releases.
        screenshotAdapter = new GameImageAdapter(gameInfoResult.getImglist(), gameInfoResult.getVideo(), gameInfoResult.getVideoPicture(), gameInfoResult.getImglistType());
        binding.screenshotList.setAdapter(screenshotAdapter);
        // Checking the count keeps repeated binds from stacking spacing decorations.
        if (binding.screenshotList.getItemDecorationCount() == 0) {
            binding.screenshotList.addItemDecoration(new ItemSpacingDecoration());
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "update_game_comment")
    public void update(int gameId) {
        // Events for other games are ignored.
        if (gameId == this.gameId) {
            loadComments();
        }
    }

    public final void loadComments() {
        // Reloads the full game detail, not just comments, and routes the result through
        // handleGameInfoModel.
        viewModel.loadGameDetail(gameId).observe(this, this::handleGameInfoModel);
    }

    private void handleGameInfoModel(BaseDataModel<GameInfoResult> baseDataModel) {
        // Failed loads are dropped, so the page keeps showing the previous data.
        if (baseDataModel.isSuccess()) {
            onGameInfoLoaded(baseDataModel.getData());
        }
    }

    public final void bindVersion(@NonNull GameInfoResult gameInfoResult) {
        // The block is hidden only when both version fields are empty; with just a description,
        // the version line is still formatted using the empty version.
        if (StringUtils.isEmpty(gameInfoResult.getVersion()) && StringUtils.isEmpty(gameInfoResult.getVersionDesc())) {
            binding.versionLayout.setVisibility(View.GONE); //更新块隐藏
        } else {
            binding.versionLayout.setVisibility(View.VISIBLE); //更新块显示
            binding.versionCodeText.setText(getString(R.string.version_code_text, gameInfoResult.getVersion()));
            if (!TextUtils.isEmpty(gameInfoResult.getVersionDesc())) {
                binding.versionContentText.setText(getString(R.string.version_content_text, gameInfoResult.getVersionDesc()));
            } else {
                binding.versionContentText.setText("");
            }
        }
    }

    public final void bindRelaSubjects(BaseDataListModel<RelaSubjectBean> baseDataListModel) {
        LogUtils.log("relaSubject", new Gson().toJson(baseDataListModel));
        // Null or empty data hides the title and list. The data list must be an ArrayList at
        // runtime for the cast below, and this fragment becomes the click listener, so clicks land
        // in onItemClick.
        if (baseDataListModel == null || !ListUtils.isNotEmpty(baseDataListModel.getDataList())) {
            binding.relaSubjectTitle.setVisibility(View.GONE);
            binding.relaSubjectList.setVisibility(View.GONE);
            return;
        }
        LogUtils.log("", "mList==" + baseDataListModel.getDataList().size());
        binding.relaSubjectTitle.setVisibility(View.VISIBLE);
        binding.relaSubjectList.setVisibility(View.VISIBLE);
        relaSubjectAdapter = new RelaSubjectAdapter(
                (ArrayList<RelaSubjectBean>) baseDataListModel.getDataList(), this);
        binding.relaSubjectList.setAdapter(relaSubjectAdapter);
    }

    public final void initRelaSubjectList(GameInfoResult gameInfoResult) {
        // Only sets the horizontal layout manager; bindRelaSubjects supplies the adapter when the
        // topics arrive.
        LinearLayoutManager relaSubjectManager = new LinearLayoutManager(getActivity());
        relaSubjectManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.relaSubjectList.setLayoutManager(relaSubjectManager);
    }

    @Override
    public void onItemClick(View view, int position) {
        // relaSubjectAdapter is set only by bindRelaSubjects, and only for a non-empty list.
        ArrayList<RelaSubjectBean> relaSubjects = relaSubjectAdapter.getRelaSubjects();

        if (relaSubjects == null || relaSubjects.size() <= 0) {
            return;
        }
        RelaSubjectBean bean = relaSubjects.get(position);
        // Nothing happens until gameInfo has been set by showGameInfo.
        if( gameInfo!= null && bean != null) {

            // Tracking gets a one-based position: the first card reports 1.
            GGSMD.detailsPageNewsButtonClickCount(gameId,gameInfo.getGameName(),bean.getSubjectType(),bean.getSubjectId(),bean.getTitle(), position+1);
            GameTopicActivity.Companion.start(requireContext(), bean.getSubjectId());
        }
    }

    public void onGameInfoLoaded(@Nullable GameInfoResult gameInfoResult) {
        // Posting to the root view runs the binding on the UI thread after pending work, whichever
        // thread delivered the result.
        binding.getRoot().post(() -> showGameInfo(gameInfoResult));
    }

    private void showGameInfo(@Nullable GameInfoResult gameInfoResult) {
        // A missing or finishing activity skips binding.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Stored before any binding, so handleLikeResult and onItemClick see the result now shown.
        gameInfo = gameInfoResult;
        bindVersion(gameInfoResult);    //更新区
        bindDescription(gameInfoResult);//简介区

        bindScreenshots(gameInfoResult);//截图区
        initRelaSubjectList(gameInfoResult);

        binding.descExpand.setOnClickListener(this::onDescExpandClick);

        String welfareName = gameInfoResult.getWelfareName();
        String welfareContent = gameInfoResult.getWelfareContent();
        // Welfare shows only when both name and content are non-empty; its toggle is measured
        // after layout, as with the description.
        if (TextUtils.isEmpty(welfareName) || TextUtils.isEmpty(welfareContent)) {
            binding.welfareNameText.setVisibility(View.GONE);    //福利块隐藏
            binding.welfareContentLayout.setVisibility(View.GONE);
        } else {
            binding.welfareNameText.setVisibility(View.VISIBLE);    //福利块显示
            binding.welfareNameText.setText(welfareName);
            binding.welfareContentText.setText(welfareContent);
            binding.welfareContentText.post(this::updateWelfareToggle);
            binding.welfareContentLayout.setVisibility(View.VISIBLE);
        }
        binding.welfareExpand.setOnClickListener(this::onWelfareExpandClick);

        // Both requests use the activity intent's "gameId" extra, -1 when absent, not this
        // fragment's gameId field.
        viewModel.searchHotGame(getActivity().getIntent().getIntExtra("gameId", -1), this);
        // 加载相关版块
        subjectViewModel.loadRelaSubjects(String.valueOf(getActivity().getIntent().getIntExtra("gameId", -1)));
        bindComments(gameInfoResult);   //评论区
    }

    private void updateWelfareToggle() {
        // Three laid-out lines show the expand button and two or fewer hide it; the text is then
        // clamped to two lines either way.
        int maxLineNum = 2;
        if (binding.welfareContentText.getLineCount() <= maxLineNum) {
            binding.welfareExpand.setVisibility(View.GONE); //隐藏展开按钮
        } else {
            binding.welfareExpand.setVisibility(View.VISIBLE);
        }
        binding.welfareContentText.setMaxLines(maxLineNum);  //设置为2行
    }

    private void onDescExpandClick(View view) {
        // Raising the limit to 100 lines shows text up to that length and hides the button, until
        // the next bindDescription clamps it again.
        int maxLineNum = 100;
        binding.descText.setMaxLines(maxLineNum);
        binding.descExpand.setVisibility(View.GONE);
    }

    private void onWelfareExpandClick(View view) {
        // Same toggle as for the description, applied to the welfare text.
        int maxLineNum = 100;
        binding.welfareContentText.setMaxLines(maxLineNum);
        binding.welfareExpand.setVisibility(View.GONE);
    }

    public void onRelateResult(BasePageModel<GameRelateResult> gameRelateResultBasePageModel) {
        // A null model, page or result list leaves the section as it was.
        if (gameRelateResultBasePageModel == null
                || gameRelateResultBasePageModel.getDataPage() == null
                || gameRelateResultBasePageModel.getDataPage().getResult() == null)
            return;
        // A non-empty list builds a new adapter in a three-column grid; an empty one hides the
        // block.
        if (gameRelateResultBasePageModel.getDataPage().getResult().size() > 0) {
            gameRelateAdapter = new RelateGameAdapter(gameRelateResultBasePageModel.getDataPage().getResult());
            binding.relateGameLayout.setVisibility(View.VISIBLE);    //相关游戏块显示
            binding.relateGameList.setLayoutManager(new GridLayoutManager(getContext(), 3));
            binding.relateGameList.setAdapter(gameRelateAdapter);
        } else {
            binding.relateGameLayout.setVisibility(View.GONE);    //相关游戏块隐藏
        }
    }
}
