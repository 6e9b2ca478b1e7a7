/*
 * Plain holder for one forum topic. ForumActivity fills it from the server's post_id, topic and
 * posted_by fields and reads it when the topic is opened; missing fields arrive as empty strings.
 */
package com.landevan.learner.elementry;

/**
 * One forum topic as the server lists it.
 */
public class FeedItem {
    private String post_id;
    private String topic;
    private String posted_by;

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPosted_by() {
        return posted_by;
    }

    public void setPosted_by(String posted_by) {
        this.posted_by = posted_by;
    }
}
