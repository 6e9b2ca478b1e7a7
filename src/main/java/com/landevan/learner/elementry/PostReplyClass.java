package com.landevan.learner.elementry;

/**
 * Posts a forum reply; the same form post as RegisterUserClass.
 */
public class PostReplyClass extends RegisterUserClass {
}
