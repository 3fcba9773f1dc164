/*
 * Declares the two app-list query calls, each taking an AppListCmdRequest and returning an
 * AppListCmdResult.
 */
package app.rpc;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.AppListCmdRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListCmdResult;

public interface AppListRpc {

    public AppListCmdResult queryAppListCmd(AppListCmdRequest request);

    public AppListCmdResult queryAppList(AppListCmdRequest request);
}
