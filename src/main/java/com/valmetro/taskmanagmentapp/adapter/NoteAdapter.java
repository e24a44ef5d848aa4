/*
 * Shows notes as cards, using the chat message model: talk is the note text and chatdate its date.
 * Each bind sets a click listener on the card. The listener passes the note's id and text to the
 * ButtonClick supplied by the caller, which decides what opening a note does.
 */
package com.valmetro.taskmanagmentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetro.taskmanagmentapp.databinding.RowNoteBinding;
import com.valmetro.taskmanagmentapp.model.Chat;

import java.util.List;

/**
 * One card per note with its text and date. Tapping a card hands the note's id and text to
 * buttonClick.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {
    /**
     * Held by reference; a caller that changes the list must notify the adapter itself.
     */
    List<Chat.Data> noteList;
    Context ctx;
    ButtonClick buttonClick;

    public NoteAdapter(List<Chat.Data> noteList, Context ctx, ButtonClick buttonClick) {
        this.noteList = noteList;
        this.ctx = ctx;
        this.buttonClick = buttonClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowNoteBinding binding = RowNoteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Chat.Data note = noteList.get(position);
        holder.binding.tvNote.setText(note.getTalk());
        holder.binding.tvDate.setText(note.getChatdate());
        // Set on every bind, so a recycled card drops the listener of its earlier note and reports
        // the note now at this position.
        holder.binding.cardNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonClick.onButtonClick(note.getId(), note.getTalk());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so an empty list shows no cards.
        return noteList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowNoteBinding binding;

        public ViewHolder(@NonNull RowNoteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
