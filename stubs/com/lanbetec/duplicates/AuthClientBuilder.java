package com.lanbetec.duplicates;

/** Stand-in for the e-mail sign-in client builder (not served here). */
public class AuthClientBuilder extends ApiSpec.ClientBuilder<SignInClient, UnsupportedKeyEquality> {
}
