/*
 * Lists the two server setups the app can point at, production and external test. Each constant
 * carries ten base addresses: the API root, a web host, several H5 page roots, a registration root
 * and two more API roots. The constructor assigns them by position, and parameter order does not
 * match field declaration order. Enum constants are single shared instances, and all fields here
 * are public and non-final, so any assignment to them is seen app-wide.
 */
package com.fenvetix.ytk.api;

public enum Environment {
    /**
     * 生产环境
     */
    PRODUCT("https://api.example/api/",
            "https://activity.example/",
            "https://h5.example/dsbx/index.html#/",
            "https://front.example/tk-merchants/index.html#/",
            "https://front.example/tk-account/index.html#/",
            "https://front.example/tk-partner/index.html#/",
            "https://api.example/registration/",
            "https://api.example/",
            "https://api.example/htkaccount/",
            "https://front.example/tk-terminal/index.html#/"),

    /**
     * 外网测试环境
     */
    DEV_OUTER("https://test-api.example/sit/htk-api/",
            "https://test-static.example/",
            "https://test-front.example/dsbx/index.html#/",
            "https://test-front.example/sit/tk-merchants/index.html#/",
            "https://test-front.example/sit/tk-account/index.html#/",
            "https://test-front.example/sit/tk-partner/index.html#/",
            "https://test-api.example/sit/htkregistration/",
            "https://test-api.example/sit/",
            "https://test-api.example/sit/htk/account/",
            "https://test-front.example/sit/tk-terminal/index.html#/"),

    /**
     * This lone semicolon ends the constant list. Java requires it before the fields and the
     * constructor can be declared.
     */
    ;

    /**
     * API path.
     */
    public String path;
    /**
     * Filled from the constructor's second argument, webHost.
     */
    public String webPath;
    public String dsWebPath;
    /**
     * 商户管理h5地址
     */
    public String merchantWebPath;
    /**
     * 钱包管理h5地址
     */
    public String accountWebPath;
    /**
     * 合伙人h5地址
     */
    public String paterWebPath;
    /**
     * Filled from the seventh argument, tkreWebPath, not from the second.
     */
    public String registerPath;
    public String tkApi;
    public String wsmsdApi;
    /**
     * 终端管理h5地址
     */
    public String terminalWebPath;


    /**
     * 自定义URL。
     */
    public String customUrl = "";

    /**
     * 本地服务URL。
     */
    public String localServeUrl = "";

    /**
     * Values must be given in this parameter order. For example, the fifth argument goes to
     * accountWebPath and the tenth goes to terminalWebPath. customUrl and localServeUrl are not
     * set here, so they keep their field initializers.
     */
    Environment(String path, String webHost, String dsWebPath,String merchantWebPath ,String walletManageWebPath,String paterWebPath,String tkreWebPath,String tkApi, String wsmsdApi ,String accWebPath) {
        this.merchantWebPath = merchantWebPath;
        this.path = path;
        this.webPath = webHost;
        this.registerPath = tkreWebPath;
        this.dsWebPath = dsWebPath;
        this.tkApi = tkApi;
        this.wsmsdApi = wsmsdApi;
        this.accountWebPath = walletManageWebPath;
        this.paterWebPath = paterWebPath;
        this.terminalWebPath = accWebPath;
    }
}
