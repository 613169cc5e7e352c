package androidx.work;

/** Stand-in for androidx.work's WorkerParameters (not served here); a is its RuntimeExtras, under the name its callers use. */
public final class WorkerParameters {

    /** Extras a worker is started with. */
    public static class a {
    }
}
