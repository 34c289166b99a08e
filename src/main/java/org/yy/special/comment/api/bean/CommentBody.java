/*
 * JSON request body for CommentApi.add, holding the question id and the comment text.
 */
package org.yy.special.comment.api.bean;

public class CommentBody {

	public CommentBody(String qId, String content) {
		this.qId = qId;
		this.content = content;
	}

	public String qId;
	public String content;
}
