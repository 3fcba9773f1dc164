/*
 * Declares a device-data report call and a query that looks up an app list by a string key.
 */
package app.rpc;

import com.alipay.tscenter.biz.rpc.vkeydfp.request.DeviceDataReportRequest;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.AppListResult;
import com.alipay.tscenter.biz.rpc.vkeydfp.result.DeviceDataReportResult;

public interface DeviceRpc {

    public DeviceDataReportResult reportDeviceData(DeviceDataReportRequest deviceDataReportRequest);

    public AppListResult queryAppListByKey(String key);
}
