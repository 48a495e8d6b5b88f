// Stand-in for the WeChat SDK (com.tencent.mm.sdk, not to be had), plain: a sign-in and share
// service that is not here.
package com.tencent.mm.sdk.openapi;

/**
 * No methods here, unlike WeChat's IWXAPI, which declares registerApp and sendReq.
 */
public interface IWXAPI {
}
