/*
 * Updates an AdSessionManager's shared SessionLimits from ad results, but only while the
 * SESSION_LIMITS flag is on. A success copies count and duration from the result's config. An
 * error whose message matches ERROR_PATTERN sets the count from the first captured group.
 */
package com.lanbetec.duplicates;

import java.util.regex.Matcher;

public final class SessionEventListener
    implements Callback
{

    public final AdSessionManager owner;

    public SessionEventListener(AdSessionManager manager)
    {
        owner = manager;
    }

    @Override
    public final void onError(Throwable throwable)
    {
        ConfigFlag flag = AdsFlags.SESSION_LIMITS;
        if ((Boolean) AdsClientConfig.instance.flags.get(flag) && throwable.getMessage() != null)
        {
            Matcher matcher = AdSessionManager.ERROR_PATTERN.matcher(throwable.getMessage());
            if (matcher.matches())
            {
                String value = matcher.group(1);
                SessionLimits limits = owner.limits;
                // Integer.parseInt throws NumberFormatException if the captured group is not a
                // decimal int, and that exception escapes onError.
                int i = Integer.parseInt(value);
                synchronized (limits.countLock)
                {
                    limits.count = i;
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object obj)
    {
        AdResult result = (AdResult)obj;
        ConfigFlag flag = AdsFlags.SESSION_LIMITS;
        if ((Boolean) AdsClientConfig.instance.flags.get(flag))
        {
            SessionLimits limits = owner.limits;
            int i = result.details.config.count;
            synchronized (limits.countLock)
            {
                limits.count = i;
            }
            // Count and duration are written under separate locks, so a reader holding one lock
            // can see a new count alongside the old duration.
            limits = owner.limits;
            long l = result.details.config.duration;
            synchronized (limits.durationLock)
            {
                limits.duration = l;
            }
        }
    }
}
