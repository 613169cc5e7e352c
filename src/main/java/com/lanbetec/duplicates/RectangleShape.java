/*
 * Immutable rectangle description: name, animated position and size, animated corner radius and a
 * hidden flag, turned into drawable content by toContent.
 */
package com.lanbetec.duplicates;

import android.graphics.PointF;

public class RectangleShape implements ContentModel {
  public final String name;
  public final PointAnimatable<PointF, PointF> position;
  public final PointAnimatable<PointF, PointF> size;
  public final FloatAnimation cornerRadius;
  public final boolean hidden;

  public RectangleShape(String name, PointAnimatable<PointF, PointF> position, PointAnimatable<PointF, PointF> size,
      FloatAnimation cornerRadius, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.cornerRadius = cornerRadius;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable host, BaseLayer layer) {
    // Each call creates a new RectangleContent bound to the given host and layer.
    return new RectangleContent(host, layer, this);
  }

  @Override
  public String toString() {
    // Only position and size appear; name, corner radius and the hidden flag are left out.
    return StringUtils.newBuilder("RectangleShape{position=").append(position).append(", size=").append(size).append('}').toString();
  }
}
