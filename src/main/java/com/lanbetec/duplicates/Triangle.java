package com.lanbetec.duplicates;

import android.graphics.PointF;

/**
 * Represents a triangle with {@link PointF} vertices.
 */
public class Triangle {
   public final PointF vertexA;
   public final PointF vertexB;
   public final PointF vertexC;

   /**
    * Creates a new triangle with vertex coordinates of {@code (0f, 0f)}.
    */
   public Triangle() {
      vertexA = new PointF();
      vertexB = new PointF();
      vertexC = new PointF();
   }

   /**
    * The points are stored by reference, not copied. final fixes the references, but their
    * coordinates stay mutable.
    */
   public Triangle(final PointF vertexA, final PointF vertexB, final PointF vertexC) {
      this.vertexA = vertexA;
      this.vertexB = vertexB;
      this.vertexC = vertexC;
   }
}
