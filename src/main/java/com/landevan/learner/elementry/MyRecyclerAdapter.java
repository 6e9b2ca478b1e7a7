/*
 * Shows a list of forum posts in a RecyclerView, one row per FeedItem. onCreateViewHolder inflates
 * list_row, and TopicRowHolder looks up its three text views once. onBindViewHolder then fills
 * those views from the item at the same position, rendering each string as HTML. The adapter keeps
 * the caller's list reference, so the row count follows whatever that list holds.
 */
package com.landevan.learner.elementry;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.TopicRowHolder> {
    private List<FeedItem> feedItemList;
    private Context mContext;

    public MyRecyclerAdapter(Context context, List<FeedItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.mContext = context;
    }

    @Override
    public TopicRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, null);
        TopicRowHolder feedObjectHolder = new TopicRowHolder(view);
        return feedObjectHolder;
    }

    @Override
    public void onBindViewHolder(TopicRowHolder topicRowHolder, int i) {
        // Position i indexes straight into the list; there is no header row, so position 0 is the
        // first post.
        FeedItem feedItem = feedItemList.get(i);
        topicRowHolder.post_id.setText(Html.fromHtml(feedItem.getPost_id()));
        topicRowHolder.topic.setText(Html.fromHtml(feedItem.getTopic()));
        topicRowHolder.posted_by.setText(Html.fromHtml(feedItem.getPosted_by()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

    public  class TopicRowHolder extends RecyclerView.ViewHolder {
        protected TextView topic;

        protected TextView posted_by;
        protected TextView post_id;

        public TopicRowHolder(View view) {
            super(view);

            this.post_id = (TextView) view.findViewById(R.id.post_id);
            this.topic = (TextView) view.findViewById(R.id.topic);
            this.posted_by = (TextView) view.findViewById(R.id.posted_by );
               }
    }
}
