/*
 * Abstract SignInCallbacks base that passes BinderBase a fixed ISignInCallbacks descriptor string.
 */
package com.lanbetec.duplicates;

public abstract class SignInCallbacksStub
        extends BinderBase implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
}
