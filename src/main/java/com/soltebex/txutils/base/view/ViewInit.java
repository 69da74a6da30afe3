package com.soltebex.txutils.base.view;

/**
 * view初始化参数
 */
public interface ViewInit {
    //获取布局文件
    int getViewByXml();

    //组件初始化
    void initView();

    //初始化数据
    void initData();
}
