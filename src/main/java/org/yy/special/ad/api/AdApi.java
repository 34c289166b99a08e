package org.yy.special.ad.api;

import org.yy.special.ad.api.bean.AdConfig;
import org.yy.special.base.api.BaseResponse;

import unnamed.pm;
import unnamed.zl;

/**
 * The response wraps the AdConfig bean with the ad ids and source.
 */
public interface AdApi {
    @zl("api/ad")
    pm<BaseResponse<AdConfig>> getConfig();
}
