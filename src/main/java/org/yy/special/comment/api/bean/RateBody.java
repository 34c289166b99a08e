/*
 * JSON request body for both RateApi calls, naming the comment by its cId.
 */
package org.yy.special.comment.api.bean;

public class RateBody {

	public RateBody(String cId) {
		this.cId = cId;
	}

	public String cId;
}
