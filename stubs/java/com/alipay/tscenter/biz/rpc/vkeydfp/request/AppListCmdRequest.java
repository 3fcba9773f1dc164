// Stand-in for Alipay's device-fingerprint RPC data class AppListCmdRequest: named by app.rpc, which nothing calls.
package com.alipay.tscenter.biz.rpc.vkeydfp.request;

public class AppListCmdRequest {
}
