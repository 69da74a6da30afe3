package com.soltebex.txutils.activity;

import com.soltebex.txutils.base.activity.BaseTxActivity;

/**
 * 首页基类
 */
public abstract class TxBaseMainActivity extends BaseTxActivity {
}
