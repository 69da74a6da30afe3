/*
 * Singleton created eagerly and reached through getInstance, with no other members.
 */
package com.soltebex.txutils.network.executor;

/**
 * 网络任务管理，单例
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }
}
