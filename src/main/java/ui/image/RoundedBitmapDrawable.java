/*
 * Drawable that paints a bitmap through a clamped BitmapShader inside a rounded rectangle, with an
 * optional stroked border, a white fill under the border, a dark overlay and a fade-in in circle
 * mode. Bounds changes and scale-type changes call updateShaderMatrix, which rebuilds borderRect,
 * innerRect and the shader's local matrix from the inset bounds, the display size in drawRect and
 * the ScaleType. draw then paints those rectangles through drawContent. The static wrap helper
 * turns a drawable, or each non-color layer of a TransitionDrawable, into an instance by first
 * rasterising it with toBitmap. The display size can be smaller than the bitmap, and a final
 * pre-scale maps display units back to source pixels.
 */
package ui.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.SystemClock;
import android.widget.ImageView.ScaleType;

/**
 * Draws a bitmap with rounded corners and an optional border.
 */
public class RoundedBitmapDrawable extends Drawable {
    /**
     * The only paint that samples the bitmap; setAlpha and the fade in draw change its alpha.
     */
    public final Paint   bitmapPaint;
    // bounds inset by the border width
    public final RectF bounds     = new RectF();
    // rectangle the bitmap shader is drawn into
    public final RectF innerRect  = new RectF();
    /**
     * Spans from the origin to the display size, which may be reduced; most scale types map it
     * onto innerRect.
     */
    public final RectF drawRect   = new RectF();
    /**
     * Rectangle for the border stroke, the white fill and the shadow overlay.
     */
    public final RectF borderRect = new RectF();

    /**
     * Display size, also reported as the intrinsic size; the constructor shrinks it below the
     * source size when fitting to the radius.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    // pixel size of the bitmap the shader samples
    private final int sourceWidth;
    private final int sourceHeight;

    /**
     * Clamp tiling repeats the edge pixels wherever innerRect reaches past the mapped bitmap.
     */
    public final BitmapShader shader;
    public Paint        backgroundPaint;
    public float        cornerRadius;
    public int          borderWidth;
    public int          borderColor;

    public Paint                        borderPaint;
    public ScaleType                    scaleType      = ScaleType.FIT_XY;
    public final Matrix                 imageMatrix    = new Matrix();
    public       boolean                showShadow     = false;
    /**
     * Set when the object is created, so the circle fade counts from construction, not from the
     * first draw.
     */
    public       long                   startTime      = SystemClock.uptimeMillis();
    /**
     * Cleared by draw once the fade has run its full 200 ms.
     */
    public       boolean                animating      = true;
    public       int                    alpha          = 255;                  //full alpha for the fade-in
    public       boolean                circle         = false;
    public       PorterDuffXfermode     xfermode       = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);

    /**
     * create a drawable for the given bitmap
     *
     * @param bitmap    the bitmap for creating the shader
     * @param isFitSize if {@code true}, the intrinsic size is scaled down to fit within {@code radius}
     */
    public RoundedBitmapDrawable(Bitmap bitmap, float radius, int borderWidth, int borderColor, boolean isFitSize, boolean isCircle) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
        sourceWidth = bitmapWidth;
        sourceHeight = bitmapHeight;
        circle = isCircle;
        // With isFitSize, radius 100 and a 400x200 bitmap, wscale is 4 and hscale is 2, so both
        // sides are divided by 4 and the display size becomes 100x50 with the aspect ratio kept; a
        // bitmap that already fits within radius stays at its size.
        if (isFitSize) {
            float wscale = (float) bitmapWidth / radius;
            float hscale = (float) bitmapHeight / radius;
            if (wscale > 1 || hscale > 1) {
                if (wscale > hscale) {
                    bitmapWidth = (int) (bitmapWidth / wscale);
                    bitmapHeight = (int) (bitmapHeight / wscale);
                } else {
                    bitmapWidth = (int) (bitmapWidth / hscale);
                    bitmapHeight = (int) (bitmapHeight / hscale);
                }
            }
        }
        drawRect.set(0, 0, bitmapWidth, bitmapHeight);
        cornerRadius = radius;

        // The local matrix stays identity until updateShaderMatrix runs after bounds are known.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(imageMatrix);
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setShader(shader);
        //the draw paint
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Converts a drawable to a bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
        // A BitmapDrawable hands back the bitmap it already holds rather than drawing into a new
        // one.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();

        Bitmap bitmap = null;
        // A drawable without positive intrinsic size, such as a ColorDrawable, gives null. Any
        // other drawable has its bounds changed as a side effect of drawing.
        if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    public static Drawable wrap(Drawable drawable, float radius, int borderWidth, int borderColor, boolean isFitSize) {
        // A null input gives null, and a drawable that cannot be rasterised is returned unchanged.
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable transitionDrawable = (TransitionDrawable) drawable;
            final int layerNum = transitionDrawable.getNumberOfLayers();
            Drawable[] drawables = new Drawable[layerNum];
            for (int i = 0; i < layerNum; i++) {
                Drawable layerDrawable = transitionDrawable.getDrawable(i);
                // Color layers are kept as they are. Other layers become rounded drawables when
                // they can be rasterised, and circle mode is always off here.
                if (layerDrawable instanceof ColorDrawable) {
                    drawables[i] = layerDrawable;
                } else {
                    Bitmap layerBitmap = toBitmap(layerDrawable);
                    drawables[i] = layerBitmap != null ? new RoundedBitmapDrawable(layerBitmap,
                            radius, borderWidth, borderColor, isFitSize, false) : layerDrawable;
                }
            }
            // The new transition starts in its initial state with the converted layers in their
            // original order.
            return new TransitionDrawable(drawables);
        } else {
            Bitmap bitmap = toBitmap(drawable);
            if (bitmap != null) {
                return new RoundedBitmapDrawable(bitmap, radius, borderWidth, borderColor, isFitSize, false);
            }
            return drawable;
        }
    }

    public final void drawContent(Canvas canvas) {
        // With a border, the white fill goes first so that bitmap transparency shows white instead
        // of what is behind it; circle mode skips that fill.
        if (borderWidth > 0) {
            if (!circle) {
                //white fill under the border
                backgroundPaint.setColor(Color.WHITE);
                backgroundPaint.setAlpha(255);
                canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, backgroundPaint);
            }
            // Reapplied on every frame so that setBorderColor and setBorderWidth take effect
            // without rebuilding the paint.
            initBorderPaint(borderColor, borderWidth);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
            // The inner radius shrinks by the border width so the image follows the inside of the
            // stroke: radius 10 with border 4 gives 6, and a border wider than the radius gives
            // square inner corners.
            canvas.drawRoundRect(innerRect, Math.max(cornerRadius - borderWidth, 0),
                    Math.max(cornerRadius - borderWidth, 0), bitmapPaint);
        } else {
            canvas.drawRoundRect(innerRect, cornerRadius, cornerRadius, bitmapPaint);
        }

        // The overlay is drawn last, black at alpha 100 of 255, so it darkens both the border and
        // the image.
        if (showShadow) {
            backgroundPaint.setColor(Color.BLACK);
            backgroundPaint.setAlpha(100);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, backgroundPaint);
        }
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void draw(Canvas canvas) {
        // The fade runs only in circle mode and spans 200 ms: at 100 ms elapse is 0.5, so with
        // alpha 255 the frame uses bitmap alpha 127.
        if (circle && animating) {
            float elapse = (SystemClock.uptimeMillis() - startTime) / 200f;
            // Once the fade is over, animating stays false, so later frames skip the timing check.
            if (elapse >= 1) {
                animating = false;
                drawContent(canvas);
            } else {
                // Alpha is lowered for this frame only and restored; invalidating
                // requests the next frame until the fade ends.
                bitmapPaint.setAlpha((int) (alpha * elapse));
                drawContent(canvas);
                bitmapPaint.setAlpha(alpha);
                invalidateSelf();
            }
        } else {
            drawContent(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only on an actual change. The alpha field is updated here.
        this.alpha = alpha;
        // The comparison is made against the paint, so if a fade frame is ever drawn with lower
        // alpha, the next call still restores the paint.
        if (alpha != bitmapPaint.getAlpha()) {
            bitmapPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bitmapPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // Always reported as TRANSLUCENT, whatever the bitmap content or alpha.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Creates the stroke paint on first use and only updates it afterwards. A color of 0 leaves
     * the color unchanged, so a paint created with color 0 keeps Paint's default black.
     */
    public final void initBorderPaint(int strokeColor, int strokeWidth) {
        if (borderPaint == null) {
            borderPaint = new Paint();
            borderPaint.setAntiAlias(true);
            borderPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(strokeWidth);
            if (strokeColor != 0) {
                borderPaint.setColor(strokeColor);
            }
        } else {
            borderPaint.setStrokeWidth(strokeWidth);
            if (strokeColor != 0) {
                borderPaint.setColor(strokeColor);
            }
        }
    }

    public void setBorderColor(int borderColor) {
        // Only stores the value; the paint picks it up at the next drawContent, and nothing is
        // invalidated here.
        this.borderColor = borderColor;
    }

    public void setBorderWidth(int borderWidth) {
        // The rectangles are not recomputed, so the old inset stays until the bounds or the scale
        // type change.
        this.borderWidth = borderWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmapHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmapWidth;
    }

    public void setCornerRadius(float cornerRadius) {
        // Used by the next draw; no redraw is requested here.
        this.cornerRadius = cornerRadius;
    }

    /**
     * Every case below sets borderRect and innerRect again and then builds imageMatrix in display
     * units; the pre-scale at the end converts to source pixels.
     */
    public final void updateShaderMatrix() {
        borderRect.set(bounds);
        innerRect.set(0 + borderWidth, 0 + borderWidth,
                borderRect.width() - borderWidth, borderRect.height() - borderWidth);
        switch (scaleType) {
            // The bitmap keeps its display size and is centred in innerRect, then moved by twice
            // the border width: inner width 200, bitmap width 100 and border 5 give dx = 50 + 10 =
            // 60.
            case CENTER: {
                borderRect.set(bounds);
                innerRect.set(bounds.left + borderWidth, bounds.top + borderWidth,
                        bounds.right - borderWidth, bounds.bottom - borderWidth);
                imageMatrix.set(null);
                float dx = (innerRect.width() - bitmapWidth) * 0.5f + borderWidth * 2;
                float dy = (innerRect.height() - bitmapHeight) * 0.5f + borderWidth * 2;
                imageMatrix.setTranslate(dx, dy);

                break;
            }
            case CENTER_CROP: {
                borderRect.set(bounds);
                innerRect.set(bounds.left + borderWidth, bounds.top + borderWidth,
                        bounds.right - borderWidth, bounds.bottom - borderWidth);
                imageMatrix.set(null);
                float scale;
                float dx = 0;
                float dy = 0;
                // Compares aspect ratios by cross-multiplying. A relatively wider bitmap is scaled
                // to the height and centred across: a 200x100 bitmap in a 100x100 inner rectangle
                // gets scale 1 and dx -50, before the border shift.
                if (bitmapWidth * innerRect.height() > innerRect.width() * bitmapHeight) {
                    scale = innerRect.height() / (float) bitmapHeight;
                    dx = (innerRect.width() - bitmapWidth * scale) * 0.5f;
                } else {
                    scale = innerRect.width() / (float) bitmapWidth;
                    dy = (innerRect.height() - bitmapHeight * scale) * 0.5f;
                }

                imageMatrix.setScale(scale, scale);
                imageMatrix.postTranslate(dx + borderWidth * 2, dy + borderWidth * 2);
                break;
            }
            case CENTER_INSIDE: {
                imageMatrix.set(null);
                // Scale stays 1 when the bitmap fits and otherwise uses the smaller ratio, so the
                // bitmap only ever shrinks.
                float scale = (bitmapWidth <= bounds.width() && bitmapHeight <= bounds.height()) ? 1
                        : Math.min(bounds.width() / (float) bitmapWidth, bounds.height() / (float) bitmapHeight);
                float dx = (bounds.width() - bitmapWidth * scale) * 0.5f;
                float dy = (bounds.height() - bitmapHeight * scale) * 0.5f;

                imageMatrix.setScale(scale, scale);
                imageMatrix.postTranslate(dx, dy);
                //calculate border size
                borderRect.set(borderWidth, borderWidth, drawRect.right - borderWidth, drawRect.bottom - borderWidth);
                imageMatrix.mapRect(borderRect);
                innerRect.set(borderRect.left + borderWidth, borderRect.top + borderWidth, borderRect.right - borderWidth,
                        borderRect.bottom - borderWidth);
                imageMatrix.setRectToRect(drawRect, innerRect, Matrix.ScaleToFit.FILL);

                break;
            }
            case FIT_CENTER: {
                borderRect.set(borderWidth, borderWidth, drawRect.right - borderWidth, drawRect.bottom - borderWidth);
                // The CENTER fit only positions borderRect; the last line replaces the matrix with
                // a stretch into innerRect.
                imageMatrix.setRectToRect(drawRect, bounds, Matrix.ScaleToFit.CENTER);
                imageMatrix.mapRect(borderRect);
                innerRect.set(borderRect.left + borderWidth, borderRect.top + borderWidth, borderRect.right - borderWidth, borderRect.bottom - borderWidth);
                imageMatrix.setRectToRect(drawRect, innerRect, Matrix.ScaleToFit.FILL);
                break;
            }
            case FIT_END: {
                borderRect.set(borderWidth, borderWidth, drawRect.right - borderWidth, drawRect.bottom - borderWidth);
                // Same steps as FIT_CENTER with the image aligned to the end of the bounds.
                imageMatrix.setRectToRect(drawRect, bounds, Matrix.ScaleToFit.END);
                imageMatrix.mapRect(borderRect);
                innerRect.set(borderRect.left + borderWidth, borderRect.top + borderWidth, borderRect.right - borderWidth, borderRect.bottom - borderWidth);
                imageMatrix.setRectToRect(drawRect, innerRect, Matrix.ScaleToFit.FILL);
                break;
            }
            case FIT_START: {
                borderRect.set(borderWidth, borderWidth, drawRect.right - borderWidth, drawRect.bottom - borderWidth);
                // Same steps as FIT_CENTER with the image aligned to the start of the bounds.
                imageMatrix.setRectToRect(drawRect, bounds, Matrix.ScaleToFit.START);
                imageMatrix.mapRect(borderRect);
                innerRect.set(borderRect.left + borderWidth, borderRect.top + borderWidth, borderRect.right - borderWidth, borderRect.bottom - borderWidth);
                imageMatrix.setRectToRect(drawRect, innerRect, Matrix.ScaleToFit.FILL);
                break;
            }
            case MATRIX:
            case FIT_XY:
            // MATRIX is treated like FIT_XY. Both rectangles are derived from drawRect, the
            // display size, not from bounds, and the image is stretched into innerRect.
            default: {
                borderRect.set(borderWidth, borderWidth, drawRect.right - borderWidth, drawRect.bottom - borderWidth);
                innerRect.set(borderRect.left + borderWidth, borderRect.top + borderWidth, borderRect.right - borderWidth, borderRect.bottom - borderWidth);
                imageMatrix.set(null);
                imageMatrix.setRectToRect(drawRect, innerRect, Matrix.ScaleToFit.FILL);
                break;
            }
        }

        // Converts from display units to source pixels: a 400x200 source shown at 100x50 gets a
        // pre-scale of 0.25, so the shader still covers the whole bitmap.
        imageMatrix.preScale((float) bitmapWidth / sourceWidth, (float) bitmapHeight / sourceHeight);
        shader.setLocalMatrix(imageMatrix);
    }

    /**
     * draws a translucent dark overlay over the drawable
     *
     * @param showShadow {@code true} to show shadow
     */
    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidateSelf();
    }

    public void setScaleType(ScaleType scaleType) {
        // Null falls back to FIT_XY. The matrix is rebuilt only on a real change, using whatever
        // bounds are stored at that moment.
        if (scaleType == null) {
            scaleType = ScaleType.FIT_XY;
        }
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;
            updateShaderMatrix();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The left and top insets use borderWidth instead of bounds.left and bounds.top, so bounds
        // (0,0,200,100) with border 4 are stored as (4,4,196,96) measured from the origin.
        this.bounds.set(borderWidth, borderWidth, bounds.right - borderWidth, bounds.bottom - borderWidth);
        updateShaderMatrix();
    }

}
