/*
 * Binds Post items to user_item_post through view binding: the author, text, time, answer count, a
 * like count taken from the size of the post's array, the author's picture, and an optional post
 * image. filteredList swaps the displayed list and redraws every row. The full list kept from
 * construction stays the reference for the positions sent to PostInterface.
 */
package com.quamenix.engpregnancy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quamenix.engpregnancy.R;
import com.quamenix.engpregnancy.databinding.UserItemPostBinding;
import com.quamenix.engpregnancy.helper.NotificationCallBack;
import com.quamenix.engpregnancy.helper.PostInterface;
import com.quamenix.engpregnancy.model.Post;

import java.util.List;

/**
 * Forum rows over user_item_post. Taps report the post's position in the full list handed in at
 * construction, also while filteredList shows only part of it.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {

    private final List<Post> allPosts;
    /**
     * This starts as the same list object as allPosts, and filteredList replaces it without
     * copying.
     */
    private List<Post> shownPosts;
    private final Context context;
    private final PostInterface postInterface;

    public PostAdapter(List<Post> posts, Context context, PostInterface postInterface, NotificationCallBack notificationCallBack) {
        this.allPosts = posts;
        this.shownPosts = posts;
        this.context = context;
        this.postInterface = postInterface;
    }

    public void filteredList(List<Post> posts) {
        shownPosts = posts;
        // notifyDataSetChanged carries no detail about which items changed, so every visible row
        // is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(UserItemPostBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Post post = shownPosts.get(position);
        UserItemPostBinding binding = holder.binding;
        binding.idName.setText(post.getPersonName());
        binding.idPostText.setText(post.getDescription());
        binding.idStatus.setText(post.getTime());
        binding.textAnswers.setText(String.valueOf(post.getAnswers()));
        binding.totalLikes.setText(String.valueOf(post.getArray().size()));
        Glide.with(context).load(post.getPersonImage()).placeholder(R.drawable.ic_profile).dontAnimate().into(binding.postUserImage);
        // An empty image URL hides the post picture; both branches set visibility because holders
        // are reused between rows.
        if (post.getImageUrl().isEmpty()) {
            binding.idImage.setVisibility(View.GONE);
        } else {
            binding.idImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(post.getImageUrl()).into(binding.idImage);
        }
        // indexOf compares with equals and returns the first match, so the position sent is the
        // post's place in allPosts, not its row in the filtered view. For example, a post shown as
        // row 0 of a filtered list but stored third in allPosts is reported as 2.
        binding.getRoot().setOnClickListener(v -> postInterface.post_click(allPosts.indexOf(post)));
        binding.totalLikes.setOnClickListener(v -> postInterface.like_click(allPosts.indexOf(post)));
    }

    @Override
    public int getItemCount() {
        return shownPosts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final UserItemPostBinding binding;

        ViewHolder(UserItemPostBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
