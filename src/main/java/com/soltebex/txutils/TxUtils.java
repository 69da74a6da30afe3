package com.soltebex.txutils;

/**
 * 同 {@link TxSdk}：getInstance()返回TxSdk的单例
 */
public class TxUtils extends TxSdk {
}
