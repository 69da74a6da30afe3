package com.soltebex.txutils;

/**
 * 同 {@link SessionManager}：getInstance()返回SessionManager的单例
 */
public class TxUserManager extends SessionManager {
}
