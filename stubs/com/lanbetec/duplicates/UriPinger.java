package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's pinger of tracking URLs (not rebuilt here): there is no network here, so it pings nothing. */
public class UriPinger {

    public void ping(String url, Object extras) {
    }
}
