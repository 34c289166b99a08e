/*
 * One feedback request; the constructor stores the three strings in public fields, and those
 * fields form the posted body.
 */
package org.yy.special.fb.api.bean;

/**
 * Gson sends these fields as the JSON keys qId, title and content; null fields (feedback not about
 * a question) are left out.
 */
public class FeedBackBody {

    public FeedBackBody(String qId, String title, String content) {
        this.qId = qId;
        this.title = title;
        this.content = content;
    }

    public String qId, title, content;
}
