/*
 * Binds download records to the rows of a RecyclerView list. setDataList copies the given records
 * and redraws the whole list. onBindViewHolder fills in the name and icon, then hands the record
 * to the row's download button and registers showProgress as that button's listener. Each update
 * the button reports then rewrites the percent, size, status text and network icon. Taps and long
 * presses on a row go to the optional OnItemActionListener with the row's current adapter
 * position.
 */
package app.download.manager.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsalor.common.db.entity.DownloadEntity;
import com.dalsalor.huli.R;
import com.dalsalor.zero.main.download.ADownloadAdapter;

import app.databinding.ItemMyGameDownloadBinding;
import app.download.manager.DownloadStatusHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the download screen: icon, name, percent, bytes, status text and the record's download
 * button (which keeps the row's texts current as the download moves).
 */
public class DownloadListAdapter extends ADownloadAdapter<DownloadListAdapter.ViewHolder, DownloadEntity> {

    /**
     * Receives taps on a whole row. The position is read when the tap happens, so it can be
     * RecyclerView.NO_POSITION if the row is being removed.
     */
    public interface OnItemActionListener {
        void onItemClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Used for the string resources and the file size formatting in showProgress and statusText.
     */
    public Context context;

    public OnItemActionListener listener;

    public List<DownloadEntity> dataList = new ArrayList<>();

    public DownloadListAdapter(Context context, OnItemActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setDataList(List<DownloadEntity> list) {
        // The list is copied, so later changes to the caller's list are not seen until it is set
        // again. A null list gives an empty list.
        dataList = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public List<DownloadEntity> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemMyGameDownloadBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadEntity entity = dataList.get(position);
        ItemMyGameDownloadBinding binding = holder.binding;
        binding.nameText.setText(entity.getGameName());
        Glide.with(binding.iconImage).load(entity.getIcon()).into(binding.iconImage);
        // The binding and its button are reused across recycled rows. Clearing first keeps a
        // listener added for an earlier record from writing into this row, and stops listeners
        // piling up on each rebind.
        binding.downloadButton.listeners.clear();
        binding.downloadButton.addListener(updated -> showProgress(binding, updated));
        binding.downloadButton.bind(entity, position, this);
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                // The position is asked for at tap time rather than taken from onBindViewHolder,
                // since rows can move without being rebound.
                listener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
        binding.getRoot().setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick(v, holder.getBindingAdapterPosition());
            }
            // Returning true consumes the long press, so no normal click follows it.
            return true;
        });
    }

    public final void showProgress(ItemMyGameDownloadBinding binding, DownloadEntity entity) {
        binding.progressText.setText(context.getString(R.string.download_state_progress, DownloadStatusHelper.getPercent(entity)));
        String done = Formatter.formatFileSize(context, entity.getOffset());
        // An unknown total (zero or less) shows as "--". For example, 1.5 MB done of an unknown
        // size reads as something like "1.5 MB/--".
        String total = entity.getTotal() > 0 ? Formatter.formatFileSize(context, entity.getTotal()) : "--";
        binding.sizeText.setText(done + "/" + total);
        binding.statusText.setText(statusText(entity.getStatus()));
        // The network icon appears only for status 14, the status that statusText labels as no
        // network.
        binding.networkIcon.setVisibility(entity.getStatus() == 14 ? View.VISIBLE : View.GONE);
    }

    /**
     * Maps a record status to its label. Statuses 6 and 13 both read as waiting, and any status
     * not listed gives an empty string, which leaves the status text blank.
     */
    public final String statusText(int status) {
        switch (status) {
            case 1:
                return context.getString(R.string.download_status_downloading);
            case 2:
                return context.getString(R.string.download_status_finished);
            case 5:
                return context.getString(R.string.download_status_failed);
            case 6:
            case 13:
                return context.getString(R.string.waiting);
            case 7:
                return context.getString(R.string.download_status_paused);
            case 14:
                return context.getString(R.string.download_status_no_network);
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A click on a row's button changes the record itself; the row follows through the button.
     */
    @Override
    public void onTaskStateChanged(DownloadEntity bean, int state, String message) {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemMyGameDownloadBinding binding;

        public ViewHolder(ItemMyGameDownloadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
