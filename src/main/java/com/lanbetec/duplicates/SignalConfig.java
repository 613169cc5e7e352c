/*
 * Reads one JSON object into a params string and a Bundle of string signals. Values come from the
 * params and signal_dictionary keys, and all other keys are skipped.
 */
package com.lanbetec.duplicates;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class SignalConfig implements SignalSource
{
    /** Whether the signal loads run (ConfigurationLoader reads it); off unless set. */
    public boolean enabled;
    public String text;
    public Bundle signalParams = new Bundle();
    public final String params;

    public SignalConfig(JsonReader jsonreader)
        throws IOException
    {
        HashMap<String, String> signals = new HashMap<>();
        jsonreader.beginObject();
        String paramsValue = "";
        while (jsonreader.hasNext())
        {
            String name = jsonreader.nextName();
            // A null name is replaced with an empty string so the equals checks below cannot
            // throw.
            if (name == null)
            {
                name = "";
            }
            if (name.equals("params"))
            {
                paramsValue = jsonreader.nextString();
            }
            else if (name.equals("signal_dictionary"))
            {
                // A repeated signal_dictionary key replaces the earlier map rather than merging
                // with it; within one map, a repeated name keeps its last value.
                signals = new HashMap<>();
                jsonreader.beginObject();
                while (jsonreader.hasNext())
                {
                    signals.put(jsonreader.nextName(), jsonreader.nextString());
                }
                jsonreader.endObject();
            }
            else
            {
                jsonreader.skipValue();
            }
        }

        // params stays empty when the key is absent.
        params = paramsValue;
        jsonreader.endObject();
        // Entries are copied into the Bundle only after the whole object has been read; enabled
        // and text are left unchanged.
        for (Map.Entry<String, String> entry : signals.entrySet())
        {
            if (entry.getKey() != null && entry.getValue() != null)
            {
                signalParams.putString(entry.getKey(), entry.getValue());
            }
        }

    }
}
