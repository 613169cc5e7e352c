/*
 * Holds one media period's id, uid, window index, duration, placeholder flag and ad playback
 * state, with value equality over all six. The ad accessors look up groups in adPlaybackState by
 * index. Several of them only null-check the state or the group and then return a fixed 0 or
 * false.
 */
package com.lanbetec.duplicates;

import java.util.Objects;

public final class PeriodInfo {

    public Object id;

    public Object uid;
    public int windowIndex;
    public long durationUs;

    /**
     * Defaults to AdPlaybackState.EMPTY rather than null, and hashCode dereferences it directly.
     */
    public AdPlaybackState adPlaybackState = AdPlaybackState.EMPTY;

    public final int getAdGroupCount() {
        Objects.requireNonNull(adPlaybackState);
        return 0;
    }

    public final int getFirstAdIndexToPlay(int adGroupIndex) {
        return adPlaybackState.getAdGroup(adGroupIndex).getNextAdIndexToPlay(-1);
    }

    public final long getAdDurationUs(int adGroupIndex, int adIndexInAdGroup) {
        AdGroup adGroup = adPlaybackState.getAdGroup(adGroupIndex);
        // A group count of -1 returns the fixed value -9223372036854775807 without reading
        // durationsUs. Otherwise adIndexInAdGroup must lie within durationsUs.
        return adGroup.count != -1 ? adGroup.durationsUs[adIndexInAdGroup] : -9223372036854775807L;
    }

    public final long getAdGroupTimeUs(int adGroupIndex) {
        Objects.requireNonNull(adPlaybackState.getAdGroup(adGroupIndex));
        return 0L;
    }

    public final long getPositionInWindowUs() {
        Objects.requireNonNull(adPlaybackState);
        return 0;
    }

    public final boolean hasPlayedAdGroup(int adGroupIndex) {
        Objects.requireNonNull(adPlaybackState.getAdGroup(adGroupIndex));
        return false;
    }

    public boolean isPlaceholder;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !PeriodInfo.class.equals(other.getClass())) {
            return false;
        }
        PeriodInfo that = (PeriodInfo) other;
        return CompareUtil.areEqual(id, that.id)
                && CompareUtil.areEqual(uid, that.uid)
                && windowIndex == that.windowIndex
                && durationUs == that.durationUs
                && isPlaceholder == that.isPlaceholder
                && CompareUtil.areEqual(adPlaybackState, that.adPlaybackState);
    }

    @Override
    public final int hashCode() {
        int result = 7;
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (uid == null ? 0 : uid.hashCode());
        result = 31 * result + windowIndex;
        // Folds the 64-bit duration into 32 bits by XOR-ing its two halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (durationUs ^ (durationUs >>> 32));
        // 961 is 31 squared. With null id and uid and a window index of 0, result runs 7, 217,
        // 6727, 208537 before the duration step.
        result = 961 * result + (isPlaceholder ? 1 : 0);
        result = 31 * result + adPlaybackState.hashCode();
        return result;
    }
}
