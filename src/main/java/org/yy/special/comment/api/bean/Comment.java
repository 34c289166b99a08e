/*
 * Gson-mapped comment record returned by CommentApi.get, with author details and rate state.
 */
package org.yy.special.comment.api.bean;

public class Comment {

	public String avatar;
	public String nickname;
	public String userId;
	public String content;
	public String _id;
	public int rateCount;
	public boolean rate;
}
