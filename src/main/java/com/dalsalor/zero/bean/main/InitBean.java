/*
 * Read-only holder of share app ids; with no setters, the fields stay null unless set
 * reflectively.
 */
package com.dalsalor.zero.bean.main;

/**
 * 启动初始化配置：分享用的第三方 appId
 */
public class InitBean {
    private String shareWXAppId;
    private String shareQQAppId;

    public String getShareWXAppId() {
        return shareWXAppId;
    }

    public String getShareQQAppId() {
        return shareQQAppId;
    }
}
