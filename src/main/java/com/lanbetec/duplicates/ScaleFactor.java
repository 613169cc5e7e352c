/*
 * Holds a scale value and that value times 1000 rounded to an int; equality compares the float
 * scale.
 */
package com.lanbetec.duplicates;

public final class ScaleFactor {

	public final float scale;
	public final int scaleKey;

	public ScaleFactor(float scale) {
		this.scale = scale;
		// 0.75 gives 750; 1.5 gives 1500.
		scaleKey = Math.round(scale * 1000f);
	}

	public static final ScaleFactor IDENTITY = new ScaleFactor(1f);

	@Override
	@SuppressWarnings({"EqualsGetClass", "FloatingPointEquality"})
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		ScaleFactor that = (ScaleFactor) o;
		return scale == that.scale;
	}

	@Override
	public final int hashCode() {
		int result = 17;
		// This term is constant, so the hash varies only with the raw bits of scale.
		result = 31 * result + Float.floatToRawIntBits(scale);
		result = 31 * result + Float.floatToRawIntBits(1f);
		return result;
	}
}
