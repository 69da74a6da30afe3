/*
 * Contract for a view: supply a layout resource id, set up the views, then load data.
 */
package com.soltebex.txutils.base.view;

public interface LayoutInit {

    int getLayoutByXml();

    void initView();

    void initData();

}
