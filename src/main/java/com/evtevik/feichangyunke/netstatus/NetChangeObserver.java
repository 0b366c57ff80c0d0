package com.evtevik.feichangyunke.netstatus;

/**
 * 提供网络状态改变的回调
 */
public class NetChangeObserver {

    /**
     * 网络连接连接时调用
     */
    public void onNetConnected(NetUtils.NetType type) {
    }

    /**
     * 当前没有网络连接
     */
    public void onNetDisConnect() {
    }
}
