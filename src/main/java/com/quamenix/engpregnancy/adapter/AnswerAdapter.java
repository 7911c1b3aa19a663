/*
 * Binds each Answers item to answer_item: the author's name, the answer text, its time, and a
 * profile picture loaded with Glide, with ic_profile as the placeholder. Each row decides whether
 * to show the edit control by comparing the answer's uid with the signed-in Firebase uid. The
 * static value field is the only place where the handler of update can find the answer's text.
 */
package com.quamenix.engpregnancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.auth.FirebaseAuth;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.helper.UpdateIntetface;
import com.quamenix.engpregnancy.model.Answers;

import java.util.ArrayList;

/**
 * The answers of a post. The signed-in user's own answers show an edit control, which puts the
 * answer's text in value and asks the screen to update that position.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    /**
     * The text of the answer being edited, read by the edit dialog.
     */
    public static String value;

    private final Context context;
    private final ArrayList<Answers> answers;
    private final UpdateIntetface updateIntetface;

    /**
     * The list is held by reference, so changes the caller makes to it appear once the adapter is
     * notified.
     */
    public AnswerAdapter(Context context, ArrayList<Answers> answers, UpdateIntetface updateIntetface, AnswerAdapter answerAdapter, TextView answersCount) {
        this.context = context;
        this.answers = answers;
        this.updateIntetface = updateIntetface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.answer_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Answers answer = answers.get(position);
        holder.name.setText(answer.getPersonName());
        holder.text.setText(answer.getAnswer());
        holder.time.setText(answer.getTime());
        Glide.with(context).load(answer.getPersonImage()).placeholder(R.drawable.ic_profile).dontAnimate().into(holder.image);
        // With no signed-in user getUid returns null, so equals gives false and the edit control
        // stays hidden.
        boolean own = answer.getUid().equals(FirebaseAuth.getInstance().getUid());
        // Visibility is set in both branches because a recycled holder may still show the edit
        // control from another user's answer.
        holder.edit.setVisibility(own ? View.VISIBLE : View.GONE);
        holder.edit.setOnClickListener(v -> {
            value = answer.getAnswer();
            // The position is read when the click happens rather than captured at bind time, so it
            // follows rows that have moved since binding.
            updateIntetface.update(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, text, time, edit;
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.answerName);
            text = view.findViewById(R.id.answerText);
            time = view.findViewById(R.id.answerTime);
            edit = view.findViewById(R.id.answerEdit);
            image = view.findViewById(R.id.answerImage);
        }
    }
}
