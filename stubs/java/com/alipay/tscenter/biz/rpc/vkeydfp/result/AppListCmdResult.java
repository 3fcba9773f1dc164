// Stand-in for Alipay's device-fingerprint RPC data class AppListCmdResult: named by app.rpc, which nothing calls.
package com.alipay.tscenter.biz.rpc.vkeydfp.result;

public class AppListCmdResult {
}
