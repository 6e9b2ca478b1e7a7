/*
 * Supplies a RecyclerView with one row per reply. Each row shows the reply's id, text and author,
 * each rendered from HTML. The holder finds its three TextViews once, and onBindViewHolder then
 * only sets text on them.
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

    public class RepliesRecyclerAdapter extends RecyclerView.Adapter<RepliesRecyclerAdapter.ReplyRowHolder>{

        /**
         * The list is kept by reference, so changes made by the caller show up after the adapter
         * is notified.
         */
        private List<ReplyItem> replyItemList;
        private Context mContext;

        public RepliesRecyclerAdapter(Context context, List<ReplyItem> replyItemList) {
            this.replyItemList = replyItemList;
            this.mContext = context;
        }

        @Override
        public ReplyRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflating with a null parent means the parent's layout parameters are not applied to
            // the row root.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.replies_row, null);
            ReplyRowHolder mh = new ReplyRowHolder(view);
            return mh;
        }

        @Override
        public void onBindViewHolder(ReplyRowHolder replyRowHolder, int i) {

            ReplyItem replyItem = replyItemList.get(i);


            // Html.fromHtml turns tags and entities in the stored strings into styled text.
            replyRowHolder.reply_id.setText(Html.fromHtml(replyItem.getReply_id()));
            replyRowHolder.reply.setText(Html.fromHtml(replyItem.getReply()));
            replyRowHolder.replied_by.setText(Html.fromHtml(replyItem.getReplied_by()));

        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty and gives zero rows.
            return (null != replyItemList ? replyItemList.size() : 0);
        }

        public class ReplyRowHolder extends RecyclerView.ViewHolder {
            protected TextView reply_id;
            protected TextView reply;
            protected TextView replied_by;

            public ReplyRowHolder(View view) {
                super(view);

                this.reply_id = (TextView) view.findViewById(R.id.reply_id);
                this.reply = (TextView) view.findViewById(R.id.reply);
                this.replied_by = (TextView) view.findViewById(R.id.replied_by);



                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        }

    }
