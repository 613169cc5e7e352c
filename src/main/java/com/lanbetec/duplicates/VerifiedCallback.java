package com.lanbetec.duplicates;

/**
 * A success callback that marks the result as verified and saves its key.
 */
public final class VerifiedCallback implements Callback {
    public final ResultSink owner;
    public final String url;

    public VerifiedCallback(ResultSink owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * The result must be a VerificationResult, or the cast throws. It is marked verified before
     * the URL is saved.
     */
    @Override
    public final void onSuccess(Object verificationResult) {
        ((VerificationResult) verificationResult).verified = true;
        owner.storage.save(url);
    }

    /**
     * Failures are ignored: nothing is marked and nothing is saved.
     */
    @Override
    public final void onFailure(Throwable error) {
    }
}
