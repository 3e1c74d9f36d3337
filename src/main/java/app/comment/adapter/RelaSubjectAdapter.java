/*
 * Shows a list of related-topic beans in a RecyclerView. onCreateViewHolder inflates one item
 * binding per holder without attaching it to the parent. onBindViewHolder hands each holder its
 * bean together with the shared click listener, so the holder handles item clicks.
 */
package app.comment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RelaSubjectItemBinding;
import app.category.holder.RelaSubjectViewHolder;
import app.util.OnItemClickListener;

import com.dalsalor.zero.bean.details.RelaSubjectBean;

import java.util.ArrayList;

/**
 * 相关专区
 */
public class RelaSubjectAdapter extends RecyclerView.Adapter<RelaSubjectViewHolder>{

    public OnItemClickListener listener;
    /**
     * The adapter keeps the caller's list itself, so changes made through getRelaSubjects show up
     * only after a notify call.
     */
    public ArrayList<RelaSubjectBean> relaSubjects;

    public RelaSubjectAdapter(ArrayList<RelaSubjectBean> relaSubjects, OnItemClickListener listener){
        this.relaSubjects = relaSubjects;
        this.listener = listener;
    }

    public ArrayList<RelaSubjectBean> getRelaSubjects() {
        return relaSubjects;
    }

    @Override
    public void onBindViewHolder(@NonNull RelaSubjectViewHolder holder, int position) {
        // The same listener instance goes to every holder, and the holder decides what it reports
        // on click.
        holder.bind(relaSubjects.get(position),listener);
    }

    @NonNull
    @Override
    public RelaSubjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to RecyclerView, which requires it.
        return new RelaSubjectViewHolder(
                RelaSubjectItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public int getItemCount() {
        // The item count always follows the current size of relaSubjects.
        return relaSubjects.size();
    }
}
