// Stand-in: platform tasks.
package com.zeus.core.impl.module.task;

import com.zeus.log.api.LogUtils;

public class TaskManager {
    public static void onAuthSuccess() {
        LogUtils.d("TaskManager", "onAuthSuccess");
    }
}
