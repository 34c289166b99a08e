/*
 * JSON request body for ReportApi, carrying the comment id cId and the question id qId.
 */
package org.yy.special.comment.api.bean;

public class ReportBody {

	public ReportBody(String cId, String qId) {
		this.cId = cId;
		this.qId = qId;
	}

	public String cId, qId;
}
