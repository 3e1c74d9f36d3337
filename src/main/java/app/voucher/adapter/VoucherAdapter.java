/*
 * Lists vouchers with an optional invest-card header (view type 1) at position 0, followed by
 * voucher rows (view type 2). selectedIds holds one entry while a card is set and none otherwise.
 * Its size is the number of header rows, used both in the item count and as the offset into
 * vouchers. For example, 3 vouchers plus a card give 4 items, and position 2 binds
 * vouchers.get(1).
 */
package app.voucher.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.zero.bean.voucher.InvestCard;
import com.dalsalor.zero.bean.voucher.VoucherBase;
import com.dalsalor.zero.main.user.adapter.viewholder.VoucherTopViewHolder;
import com.dalsalor.zero.main.user.adapter.viewholder.VoucherViewHolder;

import app.databinding.InvestCardBindingBase;
import app.databinding.ItemVoucherBinding;
import app.ui.callback.CardClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CardClickListener cardClickListener;
    public InvestCard investCard;
    public final Function1<? super InvestCard, Unit> onCardSelected;
    public String voucherTag;
    public int voucherType;
    public List<VoucherBase> vouchers;
    /**
     * Its size is the header offset and its first value is the header's view type. setInvestCard
     * only ever adds the value 1.
     */
    public List<Integer> selectedIds = new ArrayList<>();

    public VoucherAdapter(CardClickListener cardClickListener, ArrayList<VoucherBase> vouchers, int voucherType, String voucherTag, Function1<? super InvestCard, Unit> onCardSelected) {
        this.cardClickListener = cardClickListener;
        this.voucherType = voucherType;
        this.voucherTag = voucherTag;
        this.vouchers = vouchers;
        this.onCardSelected = onCardSelected;
    }

    /**
     * Rebuilds the header state from scratch: clear, then add type 1 only for a non-null card,
     * then refresh the whole list.
     */
    public void setInvestCard(InvestCard investCard) {
        this.investCard = investCard;
        this.selectedIds.clear();
        if (this.investCard != null) {
            this.selectedIds.add(1);
        }
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.vouchers.size() + this.selectedIds.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Position 0 takes the stored header type while a header exists; every other position, or
        // all positions when there is no header, takes type 2.
        return (this.selectedIds.size() <= 0 || position != 0) ? 2 : this.selectedIds.get(0).intValue();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder class decides the binding. Voucher rows subtract the header count, so with a
        // header, position 1 shows vouchers.get(0).
        if (viewHolder instanceof VoucherTopViewHolder) {
            ((VoucherTopViewHolder) viewHolder).bind(this.investCard);
        } else if (viewHolder instanceof VoucherViewHolder) {
            ((VoucherViewHolder) viewHolder).bind(this.vouchers.get(position - this.selectedIds.size()), this.cardClickListener, this.voucherType, this.voucherTag);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == 1) {
            InvestCardBindingBase inflate = InvestCardBindingBase.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new VoucherTopViewHolder(inflate, this.onCardSelected);
        } else if (viewType == 2) {
            ItemVoucherBinding inflate2 = ItemVoucherBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new VoucherViewHolder(inflate2);
        } else {
            return null;
        }
    }
}
