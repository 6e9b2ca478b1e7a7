/*
 * Holds one score record for a user and a lesson: the user name, a lesson, an integer mark and a
 * numeric id, set either through the constructor or through the setters.
 */
package com.landevan.learner.elementry;

public class Marks {

    String user;
    /**
     * Not set by either constructor, so it stays 0 until setId is called.
     */
    int id;
    String lesson;
    int marks;

    public Marks() {

    }

    /**
     * The user can only be given here; no setter changes it later.
     */
    public Marks(String user, String lesson, int marks){

        this.user = user;
        this.lesson = lesson;
        this.marks = marks;

    }

    public String getLesson() {

        return lesson;
    }

    public String getUser() {

        return user;
    }

    public int getMarks() {

        return marks;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLesson (String lesson){

        this.lesson = lesson;
    }

    public void setMark (int marks){

        this.marks = marks;
    }
}
