package com.lanbetec.duplicates;

/** Stand-in for the sign-in client builder (not served here). */
public class SignInClientBuilder extends ApiSpec.ClientBuilder<SignInClient, SignInOptions> {
}
