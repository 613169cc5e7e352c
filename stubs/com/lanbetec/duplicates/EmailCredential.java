package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's e-mail credential (not served here). */
public class EmailCredential {
    public final String email;
    public final String password;
    public final String additionalInfo;

    public EmailCredential(String email, String password, String additionalInfo) {
        this.email = email;
        this.password = password;
        this.additionalInfo = additionalInfo;
    }
}
