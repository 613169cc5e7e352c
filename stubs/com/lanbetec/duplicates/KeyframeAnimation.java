package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the animation library's keyframe animation base (not served here): a progress, its listeners and a value callback. */
public abstract class KeyframeAnimation<K, A> {
    public final List<Listener> listeners = new ArrayList<>();
    public float progress;
    public ValueCallback2<A> valueCallback;

    public abstract A getValue();

    public void setProgress(float progress) {
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public float getMaxProgress() {
        return 1f;
    }

    /** Told when an animation's value changed. */
    public interface Listener {
        void onValueChanged();
    }
}
