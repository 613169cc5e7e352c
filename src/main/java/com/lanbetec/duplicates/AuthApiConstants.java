/*
 * Holds two shared client keys and two client builders for sign-in clients, and checks two scope
 * strings, the builders and the keys when the class is first loaded.
 */
package com.lanbetec.duplicates;

/**
 * Constant class that holds the client keys and client builders of two Apis.
 *
 */
public final class AuthApiConstants {
    public static final ApiSpec.ClientKey<SignInClient> profileClientKey = new ApiSpec.ClientKey<>();
    public static final ApiSpec.ClientKey<SignInClient> emailClientKey = new ApiSpec.ClientKey<>();

    /**
     * Both builders produce SignInClient instances but take different option types, so each key
     * must stay paired with its matching builder.
     */
    public static final ApiSpec.ClientBuilder<SignInClient, SignInOptions> profileClientBuilder = new SignInClientBuilder();
    public static final ApiSpec.ClientBuilder<SignInClient, UnsupportedKeyEquality> emailClientBuilder = new AuthClientBuilder();

    static {
        // The two scope strings are non-empty literals, so these checks only guard against the
        // literals being edited.
        Checks.checkNotEmpty("profile", "scopeUri must not be null or empty");
        Checks.checkNotEmpty("email", "scopeUri must not be null or empty");
        // The builders and keys are declared above this block, and Java runs static initialisers
        // in text order, so they are already set when checked here.
        Checks.checkNotNull(profileClientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Checks.checkNotNull(profileClientKey, "Cannot construct an Api with a null ClientKey");
        Checks.checkNotNull(emailClientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Checks.checkNotNull(emailClientKey, "Cannot construct an Api with a null ClientKey");
    }
}
