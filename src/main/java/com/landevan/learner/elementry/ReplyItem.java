/*
 * Holds three reply strings, each with a plain getter and setter; nothing is checked or derived,
 * so a field reads null until its setter runs.
 */
package com.landevan.learner.elementry;

/**
 * One reply to a forum topic as the server lists it.
 */
public class ReplyItem {
    private String reply_id;
    private String reply;
    private String replied_by;

    public String getReply_id() {
        return reply_id;
    }

    public void setReply_id(String reply_id) {
        this.reply_id = reply_id;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReplied_by() {
        return replied_by;
    }

    public void setReplied_by(String replied_by) {
        this.replied_by = replied_by;
    }
}
