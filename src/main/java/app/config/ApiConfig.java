package app.config;

/**
 * API 配置文件
 */
public class ApiConfig {

    /**
     * 网关地址
     */
    public static String GATEWAY_URL = "https://mobilegw.alipay.com/mgw.htm";

    /**
     * 请求时自定义超时时间 单位millisecond
     */
    public static final int TIMEOUT_MS = 300000;

}
