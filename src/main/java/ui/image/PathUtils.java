/*
 * Builds an Android Path that outlines a rectangle with a separate radius for each corner.
 * Negative radii are raised to zero, and each radius is capped at half the shorter side. A square
 * whose four radii all reach that cap becomes a circle. Any other shape is traced with relative
 * moves from the right edge just below the top-right corner, then across the top, down the left
 * side, along the bottom and up the right side, with a quadratic curve at each rounded corner.
 */
package ui.image;

import android.graphics.Path;

public final class PathUtils {
	  public static Path buildRoundRectPath(float left, float top,
              float right, float bottom, float leftTopCorner,
                                               float rightTopCorner, float rightBottomCorner,
                                                       float leftBottomCorner) {
        Path path = new Path();
        if (leftTopCorner < 0) {
            leftTopCorner = 0;
        }

        if (rightTopCorner < 0) {
            rightTopCorner = 0;
        }

        if (rightBottomCorner < 0) {
            rightBottomCorner = 0;
        }

        if (leftBottomCorner < 0) {
            leftBottomCorner = 0;
        }

        float width = right - left;
        float height = bottom - top;

        // With width 100 and height 60, minWHHalf is 30, so a requested radius of 40 becomes 30
        // and two corners on the short side meet without overlapping.
        float minWHHalf = Math.min(width, height) / 2;
        if (leftTopCorner > minWHHalf) {
            leftTopCorner = minWHHalf;
        }

        if (rightTopCorner > minWHHalf) {
            rightTopCorner = minWHHalf;
        }

        if (rightBottomCorner > minWHHalf) {
            rightBottomCorner = minWHHalf;
        }

        if (leftBottomCorner > minWHHalf) {
            leftBottomCorner = minWHHalf;
        }

        // When all four radii hit the cap on a square, a circle with the side as diameter is returned,
        // touching the left and top edges.
        if (width == height && leftTopCorner == rightTopCorner && rightTopCorner == rightBottomCorner && rightBottomCorner == leftBottomCorner && leftTopCorner == minWHHalf) {
            path.addCircle(left + minWHHalf, top + minWHHalf, minWHHalf, Path.Direction.CW);
            return path;
        } else {
            // The start point sits where the top-right corner's curve ends on the right edge; the
            // closing line returns to it.
            path.moveTo(right, top + rightTopCorner);
            if (rightTopCorner > 0) {
                // Both points are relative: the control point is the exact corner (right, top) and
                // the end point is (right - r, top).
                path.rQuadTo(0, -rightTopCorner, -rightTopCorner, -rightTopCorner);
            } else {
                // The radius is zero here because of the clamp above, so both moves have zero
                // length and the corner stays square.
                path.rLineTo(0, -rightTopCorner);
                path.rLineTo(-rightTopCorner, 0);
            }

            // Covers the straight part of the top edge between the two top corners; with width 100
            // and radii 10 and 20 it is 70 long.
            path.rLineTo(-(width - rightTopCorner - leftTopCorner), 0);
            if (leftTopCorner > 0) {
                path.rQuadTo(-leftTopCorner, 0, -leftTopCorner, leftTopCorner);
            } else {
                path.rLineTo(-leftTopCorner, 0);
                path.rLineTo(0, leftTopCorner);
            }

            // Straight part of the left edge, which is the height minus both left radii.
            path.rLineTo(0, height - leftTopCorner - leftBottomCorner);
            if (leftBottomCorner > 0) {
                path.rQuadTo(0, leftBottomCorner, leftBottomCorner, leftBottomCorner);
            } else {
                path.rLineTo(0, leftBottomCorner);
                path.rLineTo(leftBottomCorner, 0);
            }

            // Straight part of the bottom edge, between the two bottom corners.
            path.rLineTo(width - leftBottomCorner - rightBottomCorner, 0);
            if (rightBottomCorner > 0) {
                path.rQuadTo(rightBottomCorner, 0, rightBottomCorner, -rightBottomCorner);
            } else {
                path.rLineTo(rightBottomCorner, 0);
                path.rLineTo(0, -rightBottomCorner);
            }

            // Rises back to the start point. close() then adds only a zero-length segment to end
            // the contour.
            path.rLineTo(0, -(height - rightBottomCorner - rightTopCorner));
            path.close();
            return path;
        }
    }
}
