/*
 * Runnable that completes a TaskSource's task with a ClearcutLogResult. The result is built from a
 * fresh default ClearcutLogConfig, and the task logs that Clearcut logging is disabled.
 */
package com.lanbetec.duplicates;

import android.util.Log;

public final class ClearcutDisableTask
    implements Runnable
{

    public final TaskSource client;

    public ClearcutDisableTask(TaskSource source)
    {
        client = source;
    }

    @Override
    public final void run()
    {
        TaskSource source = client;
        ClearcutLogConfig config = new ClearcutLogConfig();
        Log.d("GASS", "Clearcut logging disabled");
        ClearcutLogResult result = new ClearcutLogResult(config);
        source.task.setResult(result);
    }
}
